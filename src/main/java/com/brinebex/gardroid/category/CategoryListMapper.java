/*
 * Maps a list through one of four CategoryServiceImpl hardiness-source helpers, chosen by type,
 * and passes the stored value along with the list.
 */
package com.brinebex.gardroid.category;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

// Shared list mapping function; the type selects which mapping body runs.
public final class CategoryListMapper implements Function
{
    public final int type;
    public final int value;
    
    /**
     * The value argument comes first and the type second. Both are ints, so swapping them still
     * compiles and silently picks the wrong helper.
     */
    public CategoryListMapper(final int value, final int type) {
        this.type = type;
        this.value = value;
    }
    
    public final Object apply(final Object o) {
        switch (this.type) {
            // Any type outside 0 to 2 reaches the herb helper, for example 3 or -1. Herbs is
            // therefore the fallback and not an error.
            default: {
                return CategoryServiceImpl.herbsHardinessSource(this.value, (List)o);
            }
            case 2: {
                return CategoryServiceImpl.vegetablesHardinessSource(this.value, (List)o);
            }
            case 1: {
                return CategoryServiceImpl.flowersHardinessSource(this.value, (List)o);
            }
            case 0: {
                return CategoryServiceImpl.fruitsHardinessSource(this.value, (List)o);
            }
        }
    }
}
