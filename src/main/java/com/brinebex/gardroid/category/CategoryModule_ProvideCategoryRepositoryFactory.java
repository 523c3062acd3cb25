/*
 * Exposes the CategoryRepository binding as a Factory. get() asks the CategoryService provider for
 * a service only when it is called, then passes that service and the module to the static helper,
 * which calls the module method. This class caches nothing: each get() builds a new repository,
 * and reuse comes from the Singleton scope recorded on the class.
 */
package com.brinebex.gardroid.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CategoryModule_ProvideCategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final CategoryModule module;

  private final Provider<CategoryService> categoryServiceProvider;

  public CategoryModule_ProvideCategoryRepositoryFactory(CategoryModule module,
      Provider<CategoryService> categoryServiceProvider) {
    this.module = module;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  @Override
  public CategoryRepository get() {
    return provideCategoryRepository(module, categoryServiceProvider.get());
  }

  public static CategoryModule_ProvideCategoryRepositoryFactory create(CategoryModule module,
      Provider<CategoryService> categoryServiceProvider) {
    return new CategoryModule_ProvideCategoryRepositoryFactory(module, categoryServiceProvider);
  }

  public static CategoryRepository provideCategoryRepository(CategoryModule instance,
      CategoryService categoryService) {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null,
    // because this binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryRepository(categoryService));
  }
}
