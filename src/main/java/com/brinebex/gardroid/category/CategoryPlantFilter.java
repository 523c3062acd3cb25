/*
 * Serves two unrelated callbacks from one object. As an RxJava predicate it picks one of eight
 * CategoryServiceImpl last-frost checks by type. As an accessibility command it forwards to
 * SideSheetBehavior. Both roles read the same target and argument, so an instance fits only the
 * role whose cast its target satisfies.
 */
package com.brinebex.gardroid.category;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.brinebex.gardroid.model.pojo.Plant;

import io.reactivex.rxjava3.functions.Predicate;

// Shared predicate and accessibility command; the type selects which body runs.
public final class CategoryPlantFilter implements Predicate, AccessibilityViewCommand {
    public final int type;
    /**
     * test casts this to CategoryServiceImpl and perform casts it to SideSheetBehavior. A non-null
     * target of the wrong kind makes that method throw ClassCastException.
     */
    public final Object target;
    /**
     * Passed unchanged as the int argument to whichever helper runs.
     */
    public final int argument;
    
    public CategoryPlantFilter(final Object target, final int argument, final int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public boolean perform(final View view, final CommandArguments commandArguments) {
        return SideSheetBehavior.a((SideSheetBehavior)this.target, this.argument, view, commandArguments);
    }
    
    @Override
    public boolean test(final Object o) {
        switch (this.type) {
            // Codes outside 0 to 6, such as 7 or -1, select the vegetable outside-frost check, the
            // eighth variant.
            default: {
                return CategoryServiceImpl.vegetablesLastFrostOutsidePredicate((CategoryServiceImpl)this.target, this.argument, (Plant)o);
            }
            case 6: {
                return CategoryServiceImpl.herbsLastFrostOutsidePredicate((CategoryServiceImpl)this.target, this.argument, (Plant)o);
            }
            case 5: {
                return CategoryServiceImpl.fruitsLastFrostInsidePredicate((CategoryServiceImpl)this.target, this.argument, (Plant)o);
            }
            case 4: {
                return CategoryServiceImpl.flowersLastFrostOutsidePredicate((CategoryServiceImpl)this.target, this.argument, (Plant)o);
            }
            case 3: {
                return CategoryServiceImpl.herbsLastFrostInsidePredicate((CategoryServiceImpl)this.target, this.argument, (Plant)o);
            }
            case 2: {
                return CategoryServiceImpl.flowersLastFrostInsidePredicate((CategoryServiceImpl)this.target, this.argument, (Plant)o);
            }
            case 1: {
                return CategoryServiceImpl.vegetablesLastFrostInsidePredicate((CategoryServiceImpl)this.target, this.argument, (Plant)o);
            }
            case 0: {
                return CategoryServiceImpl.fruitsLastFrostOutsidePredicate((CategoryServiceImpl)this.target, this.argument, (Plant)o);
            }
        }
    }
}
