/*
 * Tile holds a grid cell's position, database id, owning bed and planted plant, plus drawing
 * state: a bitmap, a screen rectangle and the selected, thirsty and watered flags. Only id, row,
 * column, bed and plant are parcelled, written and read in the same order. After a tile passes
 * through a Parcel, the image and rect are null and all three flags are false, so whoever draws it
 * must set them again.
 */
package com.brinebex.gardroid.model.pojo;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * A square of the garden grid. It belongs to a bed and may hold a plant.
 */
public class Tile implements Parcelable {
    /**
     * Stays zero until the tile is stored; BedRepository.addTileToBed treats an id above zero as
     * already saved and updates instead of creating.
     */
    private long id;
    /**
     * Row and column index the grid; BedRepository compares column with the bed's x and row with
     * its y to keep the bed at its top left tile.
     */
    private int row;
    private int column;
    private Bed bed;
    private MyPlant myPlant;
    private Bitmap image;
    private RectF rect;
    private boolean selected;
    private boolean thirsty;
    private boolean watered;

    public Tile() {
    }

    public Tile(int row, int column) {
        this.row = row;
        this.column = column;
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a field added to one method must be
     * added at the same position in the other.
     */
    public Tile(Parcel in) {
        id = in.readLong();
        row = in.readInt();
        column = in.readInt();
        bed = in.readParcelable(Bed.class.getClassLoader());
        myPlant = in.readParcelable(MyPlant.class.getClassLoader());
    }

    public static final Creator<Tile> CREATOR = new Creator<Tile>() {
        @Override
        public Tile createFromParcel(Parcel in) {
            return new Tile(in);
        }

        @Override
        public Tile[] newArray(int size) {
            return new Tile[size];
        }
    };

    public Bed getBed() {
        return bed;
    }

    public int getColumn() {
        return column;
    }

    public long getId() {
        return id;
    }

    public Bitmap getImage() {
        return image;
    }

    public MyPlant getMyPlant() {
        return myPlant;
    }

    public RectF getRect() {
        return rect;
    }

    public int getRow() {
        return row;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isThirsty() {
        return thirsty;
    }

    public boolean isWatered() {
        return watered;
    }

    public void setBed(Bed bed) {
        this.bed = bed;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setMyPlant(MyPlant myPlant) {
        this.myPlant = myPlant;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setThirsty(boolean thirsty) {
        this.thirsty = thirsty;
    }

    public void setWatered(boolean watered) {
        this.watered = watered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeInt(row);
        parcel.writeInt(column);
        // Bed and plant may be null; writeParcelable records the null and readParcelable gives
        // null back in the Parcel constructor.
        parcel.writeParcelable(bed, i);
        parcel.writeParcelable(myPlant, i);
    }
}
