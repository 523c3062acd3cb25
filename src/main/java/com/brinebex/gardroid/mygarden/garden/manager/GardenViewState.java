/*
 * An immutable snapshot of a garden view's zoom level, pinch focus point and pan offset. It is
 * Parcelable, so it can be written into a Parcel and rebuilt later. GardenView builds one from its
 * fields in getScaleState and copies the values back in setScaleState.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import android.os.Parcel;
import android.os.Parcelable;

public class GardenViewState implements Parcelable {
    private final float scaleFactor;
    private final float lastFocusX;
    private final float lastFocusY;
    private final float posX;
    private final float posY;

    public GardenViewState(float scaleFactor, float lastFocusX, float lastFocusY, float posX, float posY) {
        this.scaleFactor = scaleFactor;
        this.lastFocusX = lastFocusX;
        this.lastFocusY = lastFocusY;
        this.posX = posX;
        this.posY = posY;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public float getLastFocusX() {
        return lastFocusX;
    }

    public float getLastFocusY() {
        return lastFocusY;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    /**
     * Reads the five floats in the same order writeToParcel writes them. If the order changes in
     * only one of the two methods, values such as focus and position are silently swapped.
     */
    private GardenViewState(Parcel in) {
        scaleFactor = in.readFloat();
        lastFocusX = in.readFloat();
        lastFocusY = in.readFloat();
        posX = in.readFloat();
        posY = in.readFloat();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(scaleFactor);
        parcel.writeFloat(lastFocusX);
        parcel.writeFloat(lastFocusY);
        parcel.writeFloat(posX);
        parcel.writeFloat(posY);
    }

    /**
     * Android looks up this static field to rebuild instances from a parcel, and createFromParcel
     * hands the parcel to the private reading constructor.
     */
    public static final Creator<GardenViewState> CREATOR = new Creator<GardenViewState>() {
        @Override
        public GardenViewState createFromParcel(Parcel source) {
            return new GardenViewState(source);
        }

        @Override
        public GardenViewState[] newArray(int size) {
            return new GardenViewState[size];
        }
    };
}
