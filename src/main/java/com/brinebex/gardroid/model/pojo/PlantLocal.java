/*
 * A plant name with an optional list of info strings that sorts by name and can pass between
 * Android components as a Parcelable. writeToParcel writes the name, then a one-byte flag, then
 * the list only when it exists. The Parcel constructor reads the same fields in the same order, so
 * the two methods must change together. A null list comes back as null, not as an empty list.
 */
package com.brinebex.gardroid.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PlantLocal implements Comparable<PlantLocal>, Parcelable {

    protected String name;

    protected List<String> info;

    public PlantLocal() {
    }

    public PlantLocal(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getInfo() {
        return info;
    }

    public void setInfo(List<String> info) {
        this.info = info;
    }

    @Override
    public int compareTo(@NonNull PlantLocal another) {
        // Orders by name with String.compareTo, so the order is case-sensitive, and it throws
        // NullPointerException when either name is null.
        return getName().compareTo(another.getName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // The flag byte lets a null list survive the round trip: 0x00 means no list follows, 0x01
        // means writeList output follows.
        if (info == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(info);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PlantLocal> CREATOR = new Parcelable.Creator<PlantLocal>() {
        @Override
        public PlantLocal createFromParcel(Parcel in) {
            return new PlantLocal(in);
        }

        @Override
        public PlantLocal[] newArray(int size) {
            return new PlantLocal[size];
        }
    };

    protected PlantLocal(Parcel in) {
        name = in.readString();
        if (in.readByte() == 0x01) {
            info = new ArrayList<>();
            // Items are read into a fresh ArrayList using the String class loader, so the result
            // is a new list, not the sender's instance.
            in.readList(info, String.class.getClassLoader());
        } else {
            info = null;
        }
    }
}
