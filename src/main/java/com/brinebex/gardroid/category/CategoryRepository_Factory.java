/*
 * Builds CategoryRepository objects for Dagger: the constructor or create only stores a
 * CategoryService provider, and each get call asks that provider for a service and passes it to
 * newInstance.
 */
package com.brinebex.gardroid.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
  private final Provider<CategoryService> categoryServiceProvider;

  public CategoryRepository_Factory(Provider<CategoryService> categoryServiceProvider) {
    this.categoryServiceProvider = categoryServiceProvider;
  }

  @Override
  public CategoryRepository get() {
    // Nothing is cached here, so each call builds a new repository, whatever scope the provider
    // applies to the service.
    return newInstance(categoryServiceProvider.get());
  }

  public static CategoryRepository_Factory create(
      Provider<CategoryService> categoryServiceProvider) {
    return new CategoryRepository_Factory(categoryServiceProvider);
  }

  /**
   * Takes a service directly, without any provider.
   */
  public static CategoryRepository newInstance(CategoryService categoryService) {
    return new CategoryRepository(categoryService);
  }
}
