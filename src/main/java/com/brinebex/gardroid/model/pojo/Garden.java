/*
 * Parcelable garden with an id, a name, a grid height and width, and a list of beds. Height and
 * width are 10 unless set. Only id, name, height and width go into a parcel, so a garden rebuilt
 * from a parcel has a null bed list.
 */
package com.brinebex.gardroid.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class Garden implements Parcelable {
    private long id;
    private String name;
    private int height = 10;
    private int width = 10;
    private List<Bed> beds;

    public Garden() {
    }

    /**
     * Reads id, name, height and width in the same order writeToParcel writes them; beds stay
     * null.
     */
    public Garden(Parcel in) {
        id = in.readLong();
        name = in.readString();
        height = in.readInt();
        width = in.readInt();
    }

    public static final Creator<Garden> CREATOR = new Creator<Garden>() {
        @Override
        public Garden createFromParcel(Parcel in) {
            return new Garden(in);
        }

        @Override
        public Garden[] newArray(int size) {
            return new Garden[size];
        }
    };

    /**
     * Null until setBeds is called, which includes every garden restored from a parcel.
     */
    public List<Bed> getBeds() {
        return beds;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public void setBeds(List<Bed> beds) {
        this.beds = beds;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeInt(height);
        parcel.writeInt(width);
    }
}
