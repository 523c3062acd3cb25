/*
 * Turns a Firebase Realtime Database read into an RxJava emission: onDataChange maps every child
 * of the snapshot to tClass, emits the whole list once and then completes the emitter, while
 * onCancelled fails the emitter with the error converted to an exception.
 */
package com.brinebex.gardroid.model.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class PlantsValueListener<T> implements ValueEventListener {

    private Class<T> tClass;
    private ObservableEmitter<List<T>> emitter;

    public PlantsValueListener(Class<T> tClass, ObservableEmitter<List<T>> emitter) {
        this.tClass = tClass;
        this.emitter = emitter;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Presized to the child count; a node with no children yields an empty list rather than an
        // error.
        List<T> items = new ArrayList<>((int) dataSnapshot.getChildrenCount());
        for (DataSnapshot shot : dataSnapshot.getChildren()) {
            items.add(shot.getValue(tClass));
        }
        emitter.onNext(items);
        emitter.onComplete();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        emitter.onError(databaseError.toException());
    }
}
