/*
 * Represents one plant a user is growing, with dates held as epoch milliseconds, a 0 to 4 watering
 * level and state flags. It is built in one of three ways: from a catalogue Plant, which derives
 * the watering level and the sow, harvest and bloom dates; as a copy of another MyPlant; or from a
 * Parcel. The today field is a timestamp taken at construction, and getCurrentProgress measures
 * against it, so progress does not advance on an existing instance. Only scalar and string fields
 * are parcelled. The bed, plant, tiles, notes, alerts and the computed watering fields are left at
 * defaults on the receiving side.
 */
package com.brinebex.gardroid.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.Converter;

import java.util.Calendar;
import java.util.List;

public class MyPlant implements Parcelable {

	private long id;
	private String name;
	private String variety;
	private int days;
	private int transplant;
	private int water;
	private long lastWatered;
	private long sowDate;
	private long bloomDate;
	private long harvestDate;
	private String parseObject;
	private int progress;
	private String image;
	private String thumbnail;
	private int plantType;
	private String language;
	private boolean transplanted;
	private boolean harvested;
	private boolean archived;
	private List<Tile> tiles;
	private List<Note> notes;
	private Bed bed;
	private PlantLocal plant;
	private List<Alert> alerts;
	/**
	 * needsWater, remainingWaterDays and maxProgress are set only through setters. They are not
	 * parcelled, though equals still compares the last two.
	 */
	private boolean needsWater;
	private int remainingWaterDays;
	private long maxProgress;
	/**
	 * Captured once by the constructors. The id-only constructor leaves it at 0.
	 */
	private long today;

	public long getMaxProgress() {
		return maxProgress;
	}

	public void setMaxProgress(long maxProgress) {
		this.maxProgress = maxProgress;
	}

	public int getRemainingWaterDays() {
		return remainingWaterDays;
	}

	public void setRemainingWaterDays(int remainingWaterDays) {
		this.remainingWaterDays = remainingWaterDays;
	}

	public boolean needsWater() {
		return needsWater;
	}

	public void setNeedsWater(boolean needsWater) {
		this.needsWater = needsWater;
	}

	public List<Note> getNotes() {
		return notes;
	}

	public void setNotes(List<Note> notes) {
		this.notes = notes;
	}

	public MyPlant() {
		today = System.currentTimeMillis();
	}

	public MyPlant(long id) {
		this.id = id;
	}

	/**
	 * The sow time and the last-watered time are stored as the same instant. transplant is taken
	 * only from a Vegetable; any other plant type keeps 0. The water level comes from getWaterNeed
	 * below.
	 */
	public MyPlant(Plant plant) {
		this.name = plant.getPlantLocal().getName();
		this.days = plant.getDay();
		if (plant instanceof Vegetable) {
			this.transplant = ((Vegetable) plant).getTransplant();
		}

		this.water = getWaterNeed(plant);

		this.lastWatered = this.sowDate = Calendar.getInstance().getTimeInMillis();

		this.language = Constants.getCurrentLanguage();
		this.parseObject = plant.getKey();
		this.plantType = plant.getPlantType();

		final Calendar harvestCalendar = Calendar.getInstance();
		int harvestDate = harvestCalendar.get(Calendar.DATE);
		// The harvest date lies days days ahead and is then truncated to midnight by the following
		// lines. With days of 0 or less it becomes yesterday instead. For example, days = 60 on 1
		// March gives 30 April at 00:00, while days = 0 gives the previous day.
		if (this.days > 0) harvestCalendar.add(Calendar.DAY_OF_YEAR, this.days);
		else harvestCalendar.add(Calendar.DAY_OF_YEAR, -1);
		harvestCalendar.set(Calendar.HOUR_OF_DAY, 0);
		harvestCalendar.set(Calendar.MINUTE, 0);
		harvestCalendar.set(Calendar.SECOND, 0);
		this.harvestDate = harvestCalendar.getTimeInMillis();

		// bloomDate stays 0 unless the plant reports a positive bloom day count. When it is set,
		// it uses the same midnight truncation as the harvest date.
		if (plant.getBloomDay() > 0) {
			final Calendar bloomCalendar = Calendar.getInstance();
			bloomCalendar.add(Calendar.DAY_OF_YEAR, plant.getBloomDay());
			bloomCalendar.set(Calendar.HOUR_OF_DAY, 0);
			bloomCalendar.set(Calendar.MINUTE, 0);
			bloomCalendar.set(Calendar.SECOND, 0);
			this.bloomDate = bloomCalendar.getTimeInMillis();
		}

		today = System.currentTimeMillis();
		this.image = plant.getImage();
		this.thumbnail = plant.getThumbnail();
	}

	/**
	 * Maps the plant's watering category onto a 0 to 4 scale: DRY gives 0, LESS gives 1, GENEROUS
	 * gives 3 and WET gives 4. Any category not listed falls through to 2.
	 */
	private int getWaterNeed(Plant plant) {
		switch (plant.getWaterNeed()) {
			case DRY: {
				return 0;
			}
			case LESS: {
				return 1;
			}
			case GENEROUS: {
				return 3;
			}
			case WET: {
				return 4;
			}
		}
		return 2;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public long getLastWatered() {
		return lastWatered;
	}

	public void setLastWatered(long lastWatered) {
		this.lastWatered = lastWatered;
	}

	public long getHarvestDate() {
		return harvestDate;
	}

	public void setHarvestDate(long harvestDate) {
		this.harvestDate = harvestDate;
	}

	public String getParseObject() {
		return parseObject;
	}

	public void setParseObject(String parseObject) {
		this.parseObject = parseObject;
	}

	public PlantLocal getPlant() {
		return plant;
	}

	public void setPlant(PlantLocal plant) {
		this.plant = plant;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getVariety() {
		return variety;
	}

	public void setVariety(String variety) {
		this.variety = variety;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public int getPlantType() {
		return plantType;
	}

	public void setPlantType(int plantType) {
		this.plantType = plantType;
	}

	public List<Tile> getTiles() {
		return tiles;
	}

	public void setTiles(List<Tile> tiles) {
		this.tiles = tiles;
	}

	public long getBloomDate() {
		return bloomDate;
	}

	public void setBloomDate(long bloomDate) {
		this.bloomDate = bloomDate;
	}

	public int getTransplant() {
		return transplant;
	}

	public void setTransplant(int transplant) {
		this.transplant = transplant;
	}

	public int getWater() {
		return water;
	}

	public void setWater(int water) {
		this.water = water;
	}

	public long getSowDate() {
		return sowDate;
	}

	public void setSowDate(long sowDate) {
		this.sowDate = sowDate;
	}

	/**
	 * Returns the days elapsed between sowDate and the construction timestamp, converted by
	 * Converter and cast to int. Calling it repeatedly on one instance therefore gives the same
	 * answer.
	 */
	public int getCurrentProgress() {
		return (int) Converter.convertMillisToDays(today - sowDate);
	}

	/**
	 * Turns the 0 to 4 watering level into an interval in days: 0 gives 10, 1 gives 7, 2 gives 4,
	 * 3 gives 2, 4 gives 1, and anything else gives 2. A GENEROUS plant is stored as 3 by
	 * getWaterNeed, so this returns 2.
	 */
	public int getWaterDays() {
		switch (water) {
			case 0:
				return 10;
			case 1:
				return 7;
			case 2:
				return 4;
			case 3:
				return 2;
			case 4:
				return 1;
			default:
				return 2;
		}
	}

	public Bed getBed() {
		return bed;
	}

	public void setBed(Bed bed) {
		this.bed = bed;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Copies primitive and string fields, while plant, notes, alerts, tiles and bed are assigned
	 * by reference, so both instances share the same lists and objects. Unlike the other
	 * constructors, it keeps the source's today timestamp rather than taking a new one.
	 */
	public MyPlant(MyPlant plant) {
		this.id = plant.id;
		this.name = plant.name;
		this.variety = plant.variety;
		this.days = plant.days;
		this.transplant = plant.transplant;
		this.water = plant.water;
		this.lastWatered = plant.lastWatered;
		this.sowDate = plant.sowDate;
		this.bloomDate = plant.bloomDate;
		this.harvestDate = plant.harvestDate;
		this.parseObject = plant.parseObject;
		this.progress = plant.progress;
		this.image = plant.image;
		this.thumbnail = plant.thumbnail;
		this.plantType = plant.plantType;
		this.language = plant.language;

		this.transplanted = plant.transplanted;
		this.harvested = plant.harvested;
		this.archived = plant.archived;
		this.today = plant.today;
		this.needsWater = plant.needsWater;
		this.remainingWaterDays = plant.remainingWaterDays;
		this.maxProgress = plant.maxProgress;

		this.plant = plant.plant;
		this.notes = plant.notes;
		this.alerts = plant.alerts;
		this.tiles = plant.tiles;
		this.bed = plant.bed;
	}

	/**
	 * Writes 19 values in a fixed order that the Parcel constructor reads back one for one, with
	 * the three flags written as single bytes. Adding a parcelled field means changing both
	 * methods in step.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeString(variety);
		dest.writeInt(days);
		dest.writeInt(transplant);
		dest.writeInt(water);
		dest.writeLong(lastWatered);
		dest.writeLong(sowDate);
		dest.writeLong(bloomDate);
		dest.writeLong(harvestDate);
		dest.writeString(parseObject);
		dest.writeInt(progress);
		dest.writeString(image);
		dest.writeString(thumbnail);
		dest.writeInt(plantType);
		dest.writeString(language);
		dest.writeByte((byte) (transplanted ? 1 : 0));
		dest.writeByte((byte) (harvested ? 1 : 0));
		dest.writeByte((byte) (archived ? 1 : 0));
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<MyPlant> CREATOR = new Parcelable.Creator<MyPlant>() {
		@Override
		public MyPlant createFromParcel(Parcel in) {
			return new MyPlant(in);
		}

		@Override
		public MyPlant[] newArray(int size) {
			return new MyPlant[size];
		}
	};

	/**
	 * Reads in exactly the order writeToParcel wrote. today is set afresh to the current time
	 * instead of being taken from the sender, so getCurrentProgress reflects the receiving moment.
	 */
	public MyPlant(Parcel in) {
		id = in.readLong();
		name = in.readString();
		variety = in.readString();
		days = in.readInt();
		transplant = in.readInt();
		water = in.readInt();
		lastWatered = in.readLong();
		sowDate = in.readLong();
		bloomDate = in.readLong();
		harvestDate = in.readLong();
		parseObject = in.readString();
		progress = in.readInt();
		image = in.readString();
		thumbnail = in.readString();
		plantType = in.readInt();
		language = in.readString();
		transplanted = in.readByte() != 0;
		harvested = in.readByte() != 0;
		archived = in.readByte() != 0;
		today = System.currentTimeMillis();
	}


	/**
	 * Compares id, the dates and counters, the three flags, maxProgress and remainingWaterDays. It
	 * also compares name, variety and parseObject, where null equals only null. today, needsWater,
	 * language, image, thumbnail and the referenced lists and objects are not compared.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MyPlant myPlant = (MyPlant) o;

		boolean namesEqual = (name == null && myPlant.name == null) || (name != null && name.equals(myPlant.name));
		boolean varietiesEqual = (variety == null && myPlant.variety == null) || (variety != null && variety.equals(myPlant.variety));
		boolean parseObjectsEqual = (parseObject == null && myPlant.parseObject == null) || (parseObject != null && parseObject.equals(myPlant.parseObject));

		return id == myPlant.id &&
				days == myPlant.days &&
				transplant == myPlant.transplant &&
				water == myPlant.water &&
				lastWatered == myPlant.lastWatered &&
				sowDate == myPlant.sowDate &&
				bloomDate == myPlant.bloomDate &&
				harvestDate == myPlant.harvestDate &&
				progress == myPlant.progress &&
				plantType == myPlant.plantType &&
				transplanted == myPlant.transplanted &&
				harvested == myPlant.harvested &&
				maxProgress == myPlant.maxProgress &&
				remainingWaterDays == myPlant.remainingWaterDays &&
				archived == myPlant.archived &&
				namesEqual && varietiesEqual && parseObjectsEqual;
	}

	/**
	 * Mixes in only fields that equals also compares, so equal instances always hash alike. A null
	 * variety or parseObject skips its multiply step instead of mixing in 0.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + days;
		result = 31 * result + water;
		result = 31 * result + progress;
		result = 31 * result + plantType;
		result = 31 * result + remainingWaterDays;
		if (variety != null) result = 31 * result + variety.hashCode();
		if (parseObject != null) result = 31 * result + parseObject.hashCode();
		return result;
	}

	public void setAlerts(List<Alert> alerts) {
		this.alerts = alerts;
	}

	public List<Alert> getAlerts() {
		return alerts;
	}

	public void setTransplanted(boolean transplanted) {
		this.transplanted = transplanted;
	}

	public boolean isTransplanted() {
		return transplanted;
	}

	public void setHarvested(boolean harvested) {
		this.harvested = harvested;
	}

	public boolean isHarvested() {
		return harvested;
	}

	public void setArchived(boolean archived) {
		this.archived = archived;
	}

	public boolean isArchived() {
		return archived;
	}
}
