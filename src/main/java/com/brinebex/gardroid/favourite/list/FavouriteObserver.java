/*
 * Forwards LiveData changes to a FavouriteFragment's static handlers, picking the handler by the
 * case number given at construction: case 0 treats the value as a Resource, and every other case
 * treats it as a list of sort options.
 */
package com.brinebex.gardroid.favourite.list;

import androidx.lifecycle.Observer;

import com.brinebex.gardroid.model.Resource;

import java.util.List;

public final class FavouriteObserver implements Observer<Object> {
    public final int caseId;
    public final FavouriteFragment fragment;

    public FavouriteObserver(FavouriteFragment favouriteFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = favouriteFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                FavouriteFragment.onResourceChanged(this.fragment, (Resource) obj);
                return;
            default:
                FavouriteFragment.onSortOptionsChanged(this.fragment, (List) obj);
                return;
        }
    }
}
