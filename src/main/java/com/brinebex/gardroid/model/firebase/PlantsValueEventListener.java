/*
 * Bridges a Firebase Realtime Database value listener into an RxJava Observable. On a snapshot it
 * maps every child to the given class, pushes the list once through the emitter and then
 * completes. A cancelled read becomes an error on the same emitter.
 */
package com.brinebex.gardroid.model.firebase;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class PlantsValueEventListener<T> implements ValueEventListener {

    private Class<T>valueClass;
    private ObservableEmitter<List<T>>emitter;

    public PlantsValueEventListener(Class<T>valueClass, ObservableEmitter<List<T>>emitter) {
        this.valueClass = valueClass;
        this.emitter = emitter;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        emitter.onError(error.toException());
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Capacity comes from the child count, so a snapshot with three children preallocates
        // three slots; the long count is narrowed to int.
        List<T>plants = new ArrayList<>((int) dataSnapshot.getChildrenCount());
        for (DataSnapshot data : dataSnapshot.getChildren()) {
            T plant = data.getValue(valueClass);
            plants.add(plant);
        }
        emitter.onNext(plants);
        emitter.onComplete();
    }

}
