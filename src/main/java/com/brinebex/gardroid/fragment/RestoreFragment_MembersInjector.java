/*
 * Dagger members injector for RestoreFragment. It holds a provider of BackupUtils, and
 * injectMembers asks that provider for an instance and writes it into the fragment's
 * package-private backupUtils field. The static injectBackupUtils does only the field write, so a
 * component can pass an instance it already holds.
 */
package com.brinebex.gardroid.fragment;

import com.brinebex.gardroid.utils.BackupUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RestoreFragment_MembersInjector implements MembersInjector<RestoreFragment> {
    private final Provider<BackupUtils> backupUtilsProvider;

    public RestoreFragment_MembersInjector(Provider<BackupUtils> backupUtilsProvider) {
        this.backupUtilsProvider = backupUtilsProvider;
    }

    public static MembersInjector<RestoreFragment> create(Provider<BackupUtils> backupUtilsProvider) {
        return new RestoreFragment_MembersInjector(backupUtilsProvider);
    }

    @Override
    public void injectMembers(RestoreFragment instance) {
        // The provider is asked again on each call; whether that yields a new object depends on
        // how BackupUtils is bound.
        injectBackupUtils(instance, backupUtilsProvider.get());
    }

    @InjectedFieldSignature("com.brinebex.gardroid.fragment.RestoreFragment.backupUtils")
    public static void injectBackupUtils(RestoreFragment instance, BackupUtils backupUtils) {
        instance.backupUtils = backupUtils;
    }
}
