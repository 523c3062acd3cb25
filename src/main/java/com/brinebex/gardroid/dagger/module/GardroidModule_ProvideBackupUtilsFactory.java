/*
 * Lets the graph obtain BackupUtils from GardroidModule. get() delegates to the static helper,
 * which invokes provideBackupUtils on the stored module and null-checks the returned object.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.utils.BackupUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GardroidModule_ProvideBackupUtilsFactory implements Factory<BackupUtils> {
  private final GardroidModule module;

  public GardroidModule_ProvideBackupUtilsFactory(GardroidModule module) {
    this.module = module;
  }

  @Override
  public BackupUtils get() {
    return provideBackupUtils(module);
  }

  public static GardroidModule_ProvideBackupUtilsFactory create(GardroidModule module) {
    return new GardroidModule_ProvideBackupUtilsFactory(module);
  }

  /**
   * Because the module builds BackupUtils from its stored Context, a module constructed with a
   * different context yields a helper bound to that context.
   */
  public static BackupUtils provideBackupUtils(GardroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackupUtils());
  }
}
