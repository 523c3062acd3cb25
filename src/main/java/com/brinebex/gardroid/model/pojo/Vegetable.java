/*
 * Vegetable kind of plant that adds a high and low temperature and a transplant value, written to
 * a parcel after the base plant fields.
 */
package com.brinebex.gardroid.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class Vegetable extends Plant {

    /**
     * Vegetables report type 0; Herb reports 1.
     */
    @Override
    public int getPlantType() {
        return 0;
    }

    @Override
    public String getPlantIdConstant() {
        // Intent extra key under which a vegetable's key is passed, as
        // PlantFragment.onCompanionClick does.
        return "vegetableId";
    }

    private double highTemperature;
    private double lowTemperature;
    private int transplant;

    public Vegetable() {
    }

    public double getHighTemperature() {
        return highTemperature;
    }

    public double getLowTemperature() {
        return lowTemperature;
    }

    public int getTransplant() {
        return transplant;
    }

    /**
     * Exposes the plantLocals map inherited from Plant.
     */
    public Map<String, PlantLocal> getPlantLocals() {
        return plantLocals;
    }

    public void setHighTemperature(double highTemperature) {
        this.highTemperature = highTemperature;
    }

    public void setLowTemperature(double lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public void setTransplant(int transplant) {
        this.transplant = transplant;
    }

    public void setPlantLocals(HashMap<String, PlantLocal> plantLocals) {
        this.plantLocals = plantLocals;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order high, low, transplant after the base fields must match Vegetable(Parcel)
        // exactly, or values land in the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeDouble(highTemperature);
        dest.writeDouble(lowTemperature);
        dest.writeInt(transplant);
    }

    public Vegetable(Parcel in) {
        super(in);
        highTemperature = in.readDouble();
        lowTemperature = in.readDouble();
        transplant = in.readInt();
    }

    /**
     * Lets Android rebuild vegetables from a parcel through Vegetable(Parcel).
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Vegetable> CREATOR = new Parcelable.Creator<Vegetable>() {
        public Vegetable createFromParcel(Parcel in) {
            return new Vegetable(in);
        }

        public Vegetable[] newArray(int size) {
            return new Vegetable[size];
        }
    };
}
