/*
 * Dagger factory that builds a CategoryViewModel from a CategoryRepository. get asks the provider
 * for a repository on each call and passes it to newInstance, so each call returns a new view
 * model.
 */
package com.brinebex.gardroid.category.ui;

import com.brinebex.gardroid.category.CategoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<CategoryRepository> repositoryProvider;

  public CategoryViewModel_Factory(Provider<CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CategoryViewModel_Factory create(Provider<CategoryRepository> repositoryProvider) {
    return new CategoryViewModel_Factory(repositoryProvider);
  }

  // Static entry point that constructs the view model straight from a given repository without
  // going through any provider.
  public static CategoryViewModel newInstance(CategoryRepository repository) {
    return new CategoryViewModel(repository);
  }
}
