/*
 * Plant subtype for flowers, identified by plant type 4 and the id constant "flowerId". It exposes
 * the inherited plantLocals map and is rebuilt from a Parcel through the parent constructor, so it
 * carries only what Plant parcels.
 */
package com.brinebex.gardroid.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class Flower extends Plant {

    @Override
    public int getPlantType() {
        return 4;
    }

    @Override
    public String getPlantIdConstant() {
        return "flowerId";
    }

    public Flower() {
    }

    public Map<String, PlantLocal> getPlantLocals() {
        return plantLocals;
    }

    /**
     * Stores the given map itself rather than a copy, so later changes to that map show up here.
     */
    public void setPlantLocals(HashMap<String, PlantLocal> plantLocals) {
        this.plantLocals = plantLocals;
    }

    public int describeContents() {
        return 0;
    }

    public Flower(Parcel in) {
        super(in);
    }

    /**
     * Lets a Parcel recreate a Flower rather than a plain Plant.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Flower> CREATOR = new Parcelable.Creator<Flower>() {
        public Flower createFromParcel(Parcel in) {
            return new Flower(in);
        }

        public Flower[] newArray(int size) {
            return new Flower[size];
        }
    };
}
