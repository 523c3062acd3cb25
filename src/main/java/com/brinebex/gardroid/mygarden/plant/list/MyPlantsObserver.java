/*
 * Lets one Observer class serve four LiveData streams of MyPlantsFragment, picking the handler by
 * the id given at construction. The observer is raw, so each branch casts the emitted value
 * itself. Ids 0, 1 and 2 expect a Resource, an Event and an Event; any other id expects a List.
 * Pairing an id with a stream of another type throws ClassCastException on the first emission.
 */
package com.brinebex.gardroid.mygarden.plant.list;

import androidx.lifecycle.Observer;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.viewmodel.Event;

import java.util.List;

public final class MyPlantsObserver implements Observer {
  public final int id;
  public final MyPlantsFragment fragment;

  public MyPlantsObserver(MyPlantsFragment myPlantsFragment, int id) {
    this.id = id;
    this.fragment = myPlantsFragment;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    int i = this.id;
    MyPlantsFragment myPlantsFragment = this.fragment;
    switch (i) {
      case 0:
        MyPlantsFragment.onPlantsResource(myPlantsFragment, (Resource) obj);
        return;
      case 1:
        MyPlantsFragment.openPlantFromEvent(myPlantsFragment, (Event) obj);
        return;
      case 2:
        MyPlantsFragment.showToastEvent(myPlantsFragment, (Event) obj);
        return;
      // Every id above 2 falls through to setSortOptions.
      default:
        MyPlantsFragment.setSortOptions(myPlantsFragment, (List) obj);
        return;
    }
  }
}
