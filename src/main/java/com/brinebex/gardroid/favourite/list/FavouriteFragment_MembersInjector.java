/*
 * Fills the factory and gardener fields of a FavouriteFragment from two providers. The
 * constructor, or create, stores the providers. Each injectMembers call asks each provider for one
 * value and assigns it straight to the fragment's field, factory first, then gardener. The static
 * inject methods each set one field and can be used on their own.
 */
package com.brinebex.gardroid.favourite.list;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.utils.Gardener;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FavouriteFragment_MembersInjector implements MembersInjector<FavouriteFragment> {
  /**
   * get is called on every injectMembers, so whether fragments share one factory depends on how
   * this provider is bound.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Gardener> gardenerProvider;

  public FavouriteFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Gardener> gardenerProvider) {
    this.factoryProvider = factoryProvider;
    this.gardenerProvider = gardenerProvider;
  }

  public static MembersInjector<FavouriteFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Gardener> gardenerProvider) {
    return new FavouriteFragment_MembersInjector(factoryProvider, gardenerProvider);
  }

  @Override
  public void injectMembers(FavouriteFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectGardener(instance, gardenerProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.favourite.list.FavouriteFragment.factory")
  public static void injectFactory(FavouriteFragment instance, ViewModelProvider.Factory factory) {
    // This is a direct field write, so the field must be visible to this package.
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.favourite.list.FavouriteFragment.gardener")
  public static void injectGardener(FavouriteFragment instance, Gardener gardener) {
    instance.gardener = gardener;
  }
}
