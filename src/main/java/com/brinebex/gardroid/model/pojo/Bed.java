/*
 * Holds one garden bed's name, color, grid position, size and selection flags, plus links to its
 * garden, tiles and plants, and carries it between Android components through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, and neither of them
 * handles tiles or myPlants. compareTo gives beds a sort order based on name, color and position.
 */
package com.brinebex.gardroid.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class Bed implements Parcelable, Comparable<Bed> {
    private long id;
    private String name;
    private int color;
    private int x;
    private int y;
    private int length;
    private int width;
    private boolean selected;
    private boolean initializeWithSize;
    private Garden garden;
    private List<Tile> tiles;
    private List<MyPlant> myPlants;

    public Bed() {
        // Bed(int, int) chains to this constructor, so sized beds also get this default color and
        // -1 coordinates.
        this.color = 0xFF70CC38;
        this.x = -1;
        this.y = -1;
    }

    public Bed(int length, int width) {
        this();
        this.length = length;
        this.width = width;
    }

    /**
     * Does not call this(), so color, x and y stay at Java's zero defaults instead of the values
     * set in Bed(). Every field except id is null, 0 or false.
     */
    public Bed(long id) {
        this.id = id;
    }

    /**
     * Shallow copy: garden, tiles and myPlants point to the same objects as the source bed, so
     * adding a tile to one bed's list also shows in the other's.
     */
    public Bed(Bed bed) {
        this.id = bed.id;
        this.name = bed.name;
        this.color = bed.color;
        this.x = bed.x;
        this.y = bed.y;
        this.length = bed.length;
        this.width = bed.width;
        this.selected = bed.selected;
        this.initializeWithSize = bed.initializeWithSize;
        this.garden = bed.garden;
        this.tiles = bed.tiles;
        this.myPlants = bed.myPlants;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change to one must be
     * made in the other. tiles and myPlants are not in the parcel, so they are null on a bed
     * rebuilt here.
     */
    public Bed(Parcel in) {
        id = in.readLong();
        name = in.readString();
        color = in.readInt();
        x = in.readInt();
        y = in.readInt();
        length = in.readInt();
        width = in.readInt();
        // Each boolean travels as a single byte, and any nonzero byte reads back as true.
        selected = in.readByte() != 0;
        initializeWithSize = in.readByte() != 0;
        garden = in.readParcelable(Garden.class.getClassLoader());
    }

    public static final Creator<Bed> CREATOR = new Creator<Bed>() {
        @Override
        public Bed createFromParcel(Parcel in) {
            return new Bed(in);
        }

        @Override
        public Bed[] newArray(int size) {
            return new Bed[size];
        }
    };

    public int getColor() {
        return color;
    }

    public Garden getGarden() {
        return garden;
    }

    public long getId() {
        return id;
    }

    public int getLength() {
        return length;
    }

    public List<MyPlant> getMyPlants() {
        return myPlants;
    }

    public String getName() {
        return name;
    }

    public List<Tile> getTiles() {
        return tiles;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isInitializeWithSize() {
        return initializeWithSize;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setGarden(Garden garden) {
        this.garden = garden;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInitializeWithSize(boolean initializeWithSize) {
        this.initializeWithSize = initializeWithSize;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMyPlants(List<MyPlant> myPlants) {
        this.myPlants = myPlants;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTiles(List<Tile> tiles) {
        this.tiles = tiles;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeInt(color);
        parcel.writeInt(x);
        parcel.writeInt(y);
        parcel.writeInt(length);
        parcel.writeInt(width);
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeByte((byte) (initializeWithSize ? 1 : 0));
        // The garden is nested as its own Parcelable, so the constructor has to pass Garden's
        // class loader when it reads it back.
        parcel.writeParcelable(garden, 0);
    }

    @Override
    public int compareTo(@NonNull Bed bed) {
        String otherName = bed.getName();
        int result;
        if (name == null || otherName == null) {
            result = name == null ? (otherName == null ? 0 : -1) : 1;
        } else {
            result = name.compareTo(otherName);
        }
        if (result != 0) {
            return result;
        }
        result = Integer.compare(color, bed.getColor());
        if (result != 0) {
            return result;
        }
        result = Integer.compare(x, bed.getX());
        if (result != 0) {
            return result;
        }
        return Integer.compare(y, bed.getY());
    }
}
