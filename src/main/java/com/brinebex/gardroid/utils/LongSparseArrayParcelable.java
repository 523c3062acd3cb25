/*
 * Lets a LongSparseArray of Tile values pass through a Parcel. writeToParcel writes the size, then
 * all keys as a long array, then all values as an object array. CREATOR reads them back in that
 * same order and puts each pair into a new array. The type is generic, but both directions cast
 * the values to Tile, so any other value type fails with ClassCastException.
 */
package com.brinebex.gardroid.utils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.LongSparseArray;

import com.brinebex.gardroid.model.pojo.Tile;

public class LongSparseArrayParcelable<E> extends LongSparseArray implements Parcelable {


    public static Creator<LongSparseArrayParcelable> CREATOR = new Creator<LongSparseArrayParcelable>() {
        @Override
        public LongSparseArrayParcelable createFromParcel(Parcel parcel) {
            LongSparseArrayParcelable array = new LongSparseArrayParcelable();
            int length = parcel.readInt();
            long[] keys = new long[length];
            Tile[] values = new Tile[length];
            // readLongArray needs a target array that already has the written length, which is why
            // the size is read first.
            parcel.readLongArray(keys);
            Object[] readValues = parcel.readArray(Tile.class.getClassLoader());
            if (readValues != null) {
                // Bounding by both lengths keeps a shorter value array from being overrun. Missing
                // values stay null and are still put.
                for (int i = 0; i < length && i < readValues.length; i++) {
                    values[i] = (Tile) readValues[i];
                }
            }

            for (int i = 0; i < length; i++) {
                array.put(keys[i], values[i]);
            }

            return array;
        }

        @Override
        public LongSparseArrayParcelable[] newArray(int i) {
            return new LongSparseArrayParcelable[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long[] keys = new long[size()];
        Tile[] values = new Tile[size()];
        for (int index = 0; index < size(); index++) {
            keys[index] = keyAt(index);
            values[index] = (Tile) valueAt(index);
        }
        parcel.writeInt(size());
        parcel.writeLongArray(keys);
        parcel.writeArray(values);
    }

    public LongSparseArrayParcelable() {
        super();
    }

    /**
     * Copies every key-value pair of the given array into the new one, in index order.
     */
    public LongSparseArrayParcelable(LongSparseArray array) {
        super();
        for (int index = 0; index < array.size(); index++) {
            put(array.keyAt(index), array.valueAt(index));
        }
    }

}
