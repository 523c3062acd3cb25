/*
 * Routes one RxJava mapping call to one of many static helpers, chosen by the integer type fixed
 * at construction. The input is cast to whatever the chosen helper takes: a List, Optional, Pair,
 * MyPlant or a single plant record. The code given here must therefore match the kind of item
 * flowing through the stream. The helpers live in PlantRepository, CompanionRepository, several
 * view models and CategoryServiceImpl. Case 0 alone calls RxJava directly.
 */
package com.brinebex.gardroid.category;

import androidx.core.util.Pair;

import com.brinebex.gardroid.customplant.detail.CustomPlantViewModel;
import com.brinebex.gardroid.customplant.list.CustomPlantsViewModel;
import com.brinebex.gardroid.model.Optional;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.mygarden.garden.manager.GardenViewModel;
import com.brinebex.gardroid.mygarden.plant.list.MyPlantsViewModel;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.plant.companion.CompanionRepository;
import com.brinebex.gardroid.plant.detail.PlantViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

// Shared mapping function; the type selects which mapping body runs.
public final class CategoryMapFunction implements Function
{
    /**
     * Distinct codes run from 0 to 28, and every other value ends in the default branch.
     */
    public final int type;
    
    public CategoryMapFunction(final int type) {
        this.type = type;
    }
    
    /**
     * Cases 2, 3, 5, 8, 20 to 28 and the default take one object. All the other cases cast their
     * input to List.
     */
    public final Object apply(final Object o) {
        switch (this.type) {
            // Any code not listed, such as 29 or -1, lands here. A mistyped code then shows up as
            // a ClassCastException on a non-Optional input, not as an unknown-type error.
            default: {
                return PlantViewModel.isPresent((Optional)o);
            }
            case 19: {
                // The cases are out of numeric order, but the switch dispatches only on the value.
                // A new case needs an unused number, not a particular position.
                return PlantRepository.mapVegetableEntries((List)o);
            }
            case 18: {
                return PlantRepository.mapHerbItems((List)o);
            }
            case 17: {
                return PlantRepository.mapFruitList((List)o);
            }
            case 16: {
                return PlantRepository.mapFlowerList((List)o);
            }
            case 15: {
                return PlantRepository.mapVegetableItems((List)o);
            }
            case 14: {
                return PlantRepository.mapVegetableList((List)o);
            }
            case 13: {
                return PlantRepository.mapVegetables((List)o);
            }
            case 12: {
                return PlantRepository.mapCustomPlants((List)o);
            }
            case 11: {
                return PlantRepository.mapHerbList((List)o);
            }
            case 10: {
                return PlantRepository.mapHerbs((List)o);
            }
            case 9: {
                return PlantRepository.mapFruits((List)o);
            }
            case 8: {
                // Cases 8 and 20 to 23 pass a single record to PlantRepository. Cases 24 to 28
                // hand the same record kinds to CompanionRepository methods instead.
                return PlantRepository.customPlantToPlant((CustomPlant)o);
            }
            case 7: {
                return PlantRepository.mapFlowers((List)o);
            }
            case 6: {
                return MyPlantsViewModel.asIterable((List)o);
            }
            case 5: {
                return MyPlantsViewModel.markArchivedAndHarvested((MyPlant)o);
            }
            case 4: {
                return GardenViewModel.mapMyPlants((List)o);
            }
            case 3: {
                return CustomPlantsViewModel.applyFavourite((Pair)o);
            }
            case 2: {
                return CustomPlantViewModel.hasFavourite((Optional)o);
            }
            case 1: {
                // This is the only case routed to CategoryServiceImpl, and it passes no stored
                // value, unlike CategoryListMapper's hardiness sources.
                return CategoryServiceImpl.customPlantsHardinessSource((List)o);
            }
            case 0: {
                // Returns an Observable that emits the list's elements one by one in iteration
                // order and then completes. An empty list gives one that completes with no items.
                return Observable.fromIterable((List)o);
            }
            case 20: {
                return PlantRepository.vegetableToPlant((Vegetable)o);
            }
            case 21: {
                return PlantRepository.herbToPlant((Herb)o);
            }
            case 22: {
                return PlantRepository.fruitToPlant((Fruit)o);
            }
            case 23: {
                return PlantRepository.flowerToPlant((Flower)o);
            }
            case 24: {
                return CompanionRepository.vegetableAsPlant((Vegetable)o);
            }
            case 25: {
                return CompanionRepository.herbAsPlant((Herb)o);
            }
            case 26: {
                return CompanionRepository.fruitAsPlant((Fruit)o);
            }
            case 27: {
                return CompanionRepository.flowerAsPlant((Flower)o);
            }
            case 28: {
                return CompanionRepository.customPlantAsPlant((CustomPlant)o);
            }
        }
    }
}
