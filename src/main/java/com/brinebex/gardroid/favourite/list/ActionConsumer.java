/*
 * Passes each value an RxJava stream emits to one of several targets, picked by the integer case
 * fixed at construction, so one Consumer class can serve several subscriptions. The target and the
 * value are cast to the types that case expects, so a mismatched pair fails with a
 * ClassCastException inside accept.
 */
package com.brinebex.gardroid.favourite.list;

import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.mygarden.bed.BedRepository;
import com.brinebex.gardroid.mygarden.bed.edit.EditBedViewModel;
import com.brinebex.gardroid.mygarden.garden.manager.GridManager;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ActionConsumer implements Consumer {
    public final int caseId;
    public final Object target;

    public ActionConsumer(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                ((MutableLiveData) this.target).setValue((List) obj);
                return;
            case 1:
                EditBedViewModel.applyLoadedBed((EditBedViewModel) this.target, (Bed) obj);
                return;
            case 2:
                ((BedRepository) this.target).updateBed((Bed) obj);
                return;
            case 4:
                ((GridManager) this.target).generateGrid((Garden) obj);
                return;
            // Case 3 and any other unlisted case drop the value without doing anything.
            default:
                return;
        }
    }
}
