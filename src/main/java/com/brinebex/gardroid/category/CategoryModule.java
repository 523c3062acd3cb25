/*
 * Binds the category layer for Dagger: CategoryService is built as a CategoryServiceImpl over
 * PlantService and CustomPlantService, and CategoryRepository wraps that service. Both bindings
 * are singleton-scoped, so the repository receives the component's one service instance.
 */
package com.brinebex.gardroid.category;

import com.brinebex.gardroid.customplant.CustomPlantService;
import com.brinebex.gardroid.plant.PlantService;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class CategoryModule {
    @Provides
    @Singleton
    public CategoryRepository provideCategoryRepository(CategoryService categoryService) {
        return new CategoryRepository(categoryService);
    }

    @Provides
    @Singleton
    public CategoryService provideCategoryService(
            PlantService plantService,
            CustomPlantService customPlantService) {
        return new CategoryServiceImpl(plantService, customPlantService);
    }
}
