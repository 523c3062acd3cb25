/*
 * Parcelable note with text, an image string, a creation time and links to a plant and a bed. A
 * new note is stamped with the current time, which setCreatedAt can replace. The parcel
 * constructor reads the six fields in the order writeToParcel writes them, so the two must change
 * together.
 */
package com.brinebex.gardroid.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Note implements Parcelable {
    private long id;
    private long createdAt;
    private String noteText;
    private String image;
    private MyPlant myPlant;
    private Bed bed;

    public Note() {
        // Wall-clock milliseconds since the epoch, taken when the object is built; a note restored
        // from a parcel keeps its stored time instead.
        createdAt = System.currentTimeMillis();
    }

    public Note(Parcel in) {
        id = in.readLong();
        createdAt = in.readLong();
        noteText = in.readString();
        image = in.readString();
        // Either link may be null: writeParcelable writes a marker for null, and readParcelable
        // turns it back into null.
        myPlant = in.readParcelable(MyPlant.class.getClassLoader());
        bed = in.readParcelable(Bed.class.getClassLoader());
    }

    public static final Creator<Note> CREATOR = new Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel in) {
            return new Note(in);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
        }
    };

    public Bed getBed() {
        return bed;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public MyPlant getMyPlant() {
        return myPlant;
    }

    public String getNoteText() {
        return noteText;
    }

    public void setBed(Bed bed) {
        this.bed = bed;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMyPlant(MyPlant myPlant) {
        this.myPlant = myPlant;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(createdAt);
        parcel.writeString(noteText);
        parcel.writeString(image);
        parcel.writeParcelable(myPlant, i);
        // Plant and bed are written in full, after the plain fields, matching the read order in
        // the parcel constructor.
        parcel.writeParcelable(bed, i);
    }
}
