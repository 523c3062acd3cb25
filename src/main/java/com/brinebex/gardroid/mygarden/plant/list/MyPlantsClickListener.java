/*
 * Sends a view click to one of two static MyPlantsFragment handlers, chosen by the id given at
 * construction: 0 goes to onCreateButtonClick, any other value goes to undoDelete.
 */
package com.brinebex.gardroid.mygarden.plant.list;

import android.view.View;

public final class MyPlantsClickListener implements View.OnClickListener {
  public final int id;
  public final MyPlantsFragment fragment;

  public MyPlantsClickListener(MyPlantsFragment myPlantsFragment, int id) {
    this.id = id;
    this.fragment = myPlantsFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.id) {
      case 0:
        MyPlantsFragment.onCreateButtonClick(this.fragment, view);
        return;
      // Any id other than 0 lands here, not only 1.
      default:
        MyPlantsFragment.undoDelete(this.fragment, view);
        return;
    }
  }
}
