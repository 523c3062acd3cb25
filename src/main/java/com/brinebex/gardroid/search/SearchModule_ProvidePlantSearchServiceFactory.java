/*
 * Exposes SearchModule's providePlantSearchService as a Factory. The get method calls the module
 * method through the static helper, which rejects a null result with checkNotNullFromProvides. The
 * Singleton scope is only recorded as metadata here, and this class calls the module on every get.
 */
package com.brinebex.gardroid.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchModule_ProvidePlantSearchServiceFactory implements Factory<PlantSearchService> {
  private final SearchModule module;

  public SearchModule_ProvidePlantSearchServiceFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public PlantSearchService get() {
    return providePlantSearchService(module);
  }

  public static SearchModule_ProvidePlantSearchServiceFactory create(SearchModule module) {
    return new SearchModule_ProvidePlantSearchServiceFactory(module);
  }

  // Throws NullPointerException if the module method returns null.
  public static PlantSearchService providePlantSearchService(SearchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlantSearchService());
  }
}
