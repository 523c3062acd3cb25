/*
 * Wraps a custom plant and a numeric id on top of PlantLocal and makes the pair Parcelable. The
 * private Parcel constructor must read fields in exactly the order writeToParcel writes them: id,
 * name, a presence byte, the info list, then the plant. Instances sort by name only.
 */
package com.brinebex.gardroid.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class CustomPlantLocal extends PlantLocal implements Parcelable {


	private long id;

	private CustomPlant parseObject;

	public CustomPlantLocal() {
		// The id stays at -1 until setId is called.
		id = -1;
	}

	/**
	 * The flags argument is ignored; this just delegates to the private Parcel constructor.
	 */
	public CustomPlantLocal(Parcel in, int flags) {
		this(in);
	}

	public long getId() {
		return id;
	}

	public CustomPlant getPlant() {
		return (CustomPlant) parseObject;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setPlant(CustomPlant plant) {
		this.parseObject = plant;
	}

	@Override
	public int compareTo(@NonNull PlantLocal another) {
		// Ids are not compared, so two plants with equal names compare as 0.
		return getName().compareTo(another.getName());
	}

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		// The marker byte lets a null info list be read back as null rather than as an empty list.
		if (info == null) {
			dest.writeByte((byte) 0x00);
		} else {
			dest.writeByte((byte) 0x01);
			dest.writeList(info);
		}
		dest.writeValue(parseObject);
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<CustomPlantLocal> CREATOR = new Parcelable.Creator<CustomPlantLocal>() {
		@Override
		public CustomPlantLocal createFromParcel(Parcel in) {
			return new CustomPlantLocal(in, 0);
		}

		@Override
		public CustomPlantLocal[] newArray(int size) {
			return new CustomPlantLocal[size];
		}
	};

	private CustomPlantLocal(Parcel in) {
		id = in.readLong();
		name = in.readString();
		if (in.readByte() == 0x01) {
			info = new ArrayList<>();
			// Reads the list into a fresh ArrayList; this is only reached when the marker byte is
			// 1.
			in.readList(info, String.class.getClassLoader());
		} else {
			info = null;
		}
		parseObject = (CustomPlant) in.readValue(CustomPlant.class.getClassLoader());
	}

}
