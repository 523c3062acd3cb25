/*
 * Receives LiveData updates and hands each one, cast to Resource, to the screen it was built for:
 * the alert detail fragment, the note fragment, or one of eleven category fragments that show
 * plants. The kind decides both the type the target is cast to and the call made, so target and
 * kind must be paired correctly when the observer is created.
 */
package com.brinebex.gardroid.alert.detail;

import androidx.lifecycle.Observer;

import com.brinebex.gardroid.category.ui.DayFragment;
import com.brinebex.gardroid.category.ui.HardinessFragment;
import com.brinebex.gardroid.category.ui.HardinessZoneFragment;
import com.brinebex.gardroid.category.ui.LastFrostWeekInsideFragment;
import com.brinebex.gardroid.category.ui.LastFrostWeekOutsideFragment;
import com.brinebex.gardroid.category.ui.LocationFragment;
import com.brinebex.gardroid.category.ui.MonthFragment;
import com.brinebex.gardroid.category.ui.PHFragment;
import com.brinebex.gardroid.category.ui.SoilFragment;
import com.brinebex.gardroid.category.ui.SunFragment;
import com.brinebex.gardroid.category.ui.WaterFragment;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.note.detail.NoteFragment;

public final class ResourceObserver implements Observer {
    public final int kind;
    /**
     * Typed as Object because it may be any of thirteen fragment types; each case casts it to its
     * own type.
     */
    public final Object target;

    public ResourceObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every handled case casts the new value to Resource, so the observed LiveData must carry
     * Resource values; a null value passes the cast and reaches the handler.
     */
    @Override
    public final void onChanged(Object obj) {
        // Kinds 2 through 12 map in order to the category screens, for example kind 7 to
        // LocationFragment and kind 12 to WaterFragment.
        switch (this.kind) {
            case 0:
                AbstractAlertFragment.handleAlertResource((AbstractAlertFragment) this.target, (Resource) obj);
                return;
            case 2:
                ((DayFragment) this.target).showPlants((Resource) obj);
                return;
            case 3:
                ((HardinessFragment) this.target).showPlants((Resource) obj);
                return;
            case 4:
                ((HardinessZoneFragment) this.target).showPlants((Resource) obj);
                return;
            case 5:
                ((LastFrostWeekInsideFragment) this.target).showPlants((Resource) obj);
                return;
            case 6:
                ((LastFrostWeekOutsideFragment) this.target).showPlants((Resource) obj);
                return;
            case 7:
                ((LocationFragment) this.target).showPlants((Resource) obj);
                return;
            case 8:
                ((MonthFragment) this.target).showPlants((Resource) obj);
                return;
            case 9:
                ((PHFragment) this.target).showPlants((Resource) obj);
                return;
            case 10:
                ((SoilFragment) this.target).showPlants((Resource) obj);
                return;
            case 11:
                ((SunFragment) this.target).showPlants((Resource) obj);
                return;
            case 12:
                ((WaterFragment) this.target).showPlants((Resource) obj);
                return;
            // Kind 17 is the only note case, and unlike the category kinds it goes through a
            // static helper on NoteFragment instead of an instance method.
            case 17:
                NoteFragment.onNoteResourceChanged((NoteFragment) this.target, (Resource) obj);
                return;
            default:
                // kinds 1, 13-16 and 18-20 served screens that now observe with their own lambdas
                return;
        }
    }
}
