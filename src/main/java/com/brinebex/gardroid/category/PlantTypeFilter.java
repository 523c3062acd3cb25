/*
 * Filters plant streams with one of five predicates chosen by type. Each predicate gets the stored
 * int value and the item cast to the kind it needs.
 */
package com.brinebex.gardroid.category;

import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.plant.PlantRepository;

import io.reactivex.rxjava3.functions.Predicate;

// Shared predicate; the type selects which filter body runs.
public final class PlantTypeFilter implements Predicate
{
    public final int type;
    public final int value;
    
    /**
     * Value comes first and type second, the same order as CategoryListMapper.
     */
    public PlantTypeFilter(final int value, final int type) {
        this.type = type;
        this.value = value;
    }
    
    public final boolean test(final Object o) {
        switch (this.type) {
            // Any type other than 0 to 3 casts to Plant and uses PlantRepository.filterPlant.
            // Codes 0 to 3 need Fruit, Flower, Vegetable or Herb items respectively, and a
            // mismatched item throws ClassCastException.
            default: {
                return PlantRepository.filterPlant(this.value, (Plant)o);
            }
            case 3: {
                return CategoryServiceImpl.herbHardinessPredicate(this.value, (Herb)o);
            }
            case 2: {
                return CategoryServiceImpl.vegetableHardinessPredicate(this.value, (Vegetable)o);
            }
            case 1: {
                return CategoryServiceImpl.flowerHardinessPredicate(this.value, (Flower)o);
            }
            case 0: {
                return CategoryServiceImpl.fruitHardinessPredicate(this.value, (Fruit)o);
            }
        }
    }
}
