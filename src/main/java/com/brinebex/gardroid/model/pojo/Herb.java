/*
 * Herb kind of plant that adds an annual flag and parcels it after the base plant fields.
 */
package com.brinebex.gardroid.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class Herb extends Plant {

    /**
     * Herbs report type 1; Vegetable reports 0.
     */
    @Override
    public int getPlantType() {
        return 1;
    }

    /**
     * Intent extra key under which a herb's key is passed, as PlantFragment.onCompanionClick does.
     */
    @Override
    public String getPlantIdConstant() {
        return "herbId";
    }

    private boolean annual;

    public Herb() {
    }

    public boolean isAnnual() {
        return annual;
    }

    public Map<String, PlantLocal> getPlantLocals() {
        return plantLocals;
    }

    public void setAnnual(boolean annual) {
        this.annual = annual;
    }

    public void setPlantLocals(HashMap<String, PlantLocal> plantLocals) {
        this.plantLocals = plantLocals;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields and read back in the same order in Herb(Parcel); 1 means
        // annual, 0 not.
        dest.writeByte((byte) (annual ? 1 : 0));
    }

    public Herb(Parcel in) {
        super(in);
        annual = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild herbs from a parcel through Herb(Parcel).
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Herb> CREATOR = new Parcelable.Creator<Herb>() {
        public Herb createFromParcel(Parcel in) {
            return new Herb(in);
        }

        public Herb[] newArray(int size) {
            return new Herb[size];
        }
    };
}
