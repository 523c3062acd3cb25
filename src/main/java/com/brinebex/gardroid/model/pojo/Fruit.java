/*
 * Holds the data of one fruit plant. Most getters and setters read and write fields inherited from
 * Plant, while annual, container, sheltered and fertility are declared here. Instances move
 * between Android components as a Parcelable. writeToParcel lets Plant write its part first and
 * then appends these four values. The Parcel constructor reads them back in the same order after
 * super(in), so both sides must be changed together.
 */
package com.brinebex.gardroid.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fruit extends Plant {

	/**
	 * Fixed type code. MyPlant copies it into its plantType field when a tracked plant is built
	 * from a Fruit.
	 */
	@Override
	public int getPlantType() {
		return 2;
	}

	/**
	 * Returns a fixed string. Because this is an override, code that holds a Plant reference gets
	 * this value for fruits.
	 */
	@Override
	public String getPlantIdConstant() {
		return "fruitId";
	}

	/**
	 * These fields belong to fruit only, and the parcel code at the end of this class carries them
	 * after the inherited state.
	 */
	private boolean annual;
	private boolean container;

	private boolean sheltered;
	private int fertility;

	/**
	 * Leaves the four fields declared here at false or 0; inherited state is whatever Plant's own
	 * initialisation provides.
	 */
	public Fruit() {
	}

	public String getName() {
		return name;
	}

	public String getKey() {
		return key;
	}

	public String getBotanic() {
		return botanic;
	}

	public int getGermination() {
		return germination;
	}

	public int getHardiness() {
		return hardiness;
	}

	public List<Integer> getHardinessZones() {
		return hardinessZones;
	}

	public String getNpk() {
		return npk;
	}

	public int getBloomDay() {
		return bloomDay;
	}

	public int getDay() {
		return day;
	}

	public boolean isAnnual() {
		return annual;
	}

	public int getFertilize() {
		return fertilize;
	}

	public List<Integer> getFirstFrostOut() {
		return firstFrostOut;
	}

	public List<Integer> getLastFrostIn() {
		return lastFrostIn;
	}

	public List<Integer> getLastFrostOut() {
		return lastFrostOut;
	}

	public double getHeight() {
		return height;
	}

	public double getRow() {
		return row;
	}

	public double getDepth() {
		return depth;
	}

	public double getContainerDepth() {
		return containerDepth;
	}

	public double getDistance() {
		return distance;
	}

	public int getWater() {
		return water;
	}

	public int getSoilType() {
		return soilType;
	}

	public double getpH() {
		return pH;
	}

	public boolean isSheltered() {
		return sheltered;
	}

	public boolean isDrainage() {
		return drainage;
	}

	public boolean isIndoors() {
		return indoors;
	}

	public boolean isOutdoors() {
		return outdoors;
	}

	public boolean isSunny() {
		return sunny;
	}

	public boolean isContainer() {
		return container;
	}

	public Map<String, PlantLocal> getPlantLocals() {
		return plantLocals;
	}

	public String getAmazon() {
		return amazon;
	}

	public String getAmazonDE() {
		return amazonDE;
	}

	public String getAmazonFR() {
		return amazonFR;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setBotanic(String botanic) {
		this.botanic = botanic;
	}

	public void setGermination(int germination) {
		this.germination = germination;
	}

	public void setHardiness(int hardiness) {
		this.hardiness = hardiness;
	}

	public void setHarvestMonths(List<Integer> harvestMonths) {
		this.harvestMonths = harvestMonths;
	}

	public void setHardinessZones(List<Integer> hardinessZones) {
		this.hardinessZones = hardinessZones;
	}

	public void setNpk(String npk) {
		this.npk = npk;
	}

	public void setBloomDay(int bloomDay) {
		this.bloomDay = bloomDay;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setAnnual(boolean annual) {
		this.annual = annual;
	}

	public void setFertilize(int fertilize) {
		this.fertilize = fertilize;
	}

	public void setFirstFrostOut(List<Integer> firstFrostOut) {
		this.firstFrostOut = firstFrostOut;
	}

	public void setLastFrostIn(List<Integer> lastFrostIn) {
		this.lastFrostIn = lastFrostIn;
	}

	public void setLastFrostOut(List<Integer> lastFrostOut) {
		this.lastFrostOut = lastFrostOut;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public void setRow(double row) {
		this.row = row;
	}

	public void setDepth(double depth) {
		this.depth = depth;
	}

	public void setContainerDepth(double containerDepth) {
		this.containerDepth = containerDepth;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setWater(int water) {
		this.water = water;
	}

	public void setSoilType(int soilType) {
		this.soilType = soilType;
	}

	public void setpH(double pH) {
		this.pH = pH;
	}

	public void setSheltered(boolean sheltered) {
		this.sheltered = sheltered;
	}

	public void setDrainage(boolean drainage) {
		this.drainage = drainage;
	}

	public void setIndoors(boolean indoors) {
		this.indoors = indoors;
	}

	public void setOutdoors(boolean outdoors) {
		this.outdoors = outdoors;
	}

	public void setSunny(boolean sunny) {
		this.sunny = sunny;
	}

	public void setContainer(boolean container) {
		this.container = container;
	}

	public void setSowMonths(List<Integer> sowMonths) {
		this.sowMonths = sowMonths;
	}

	public void setPlantMonths(List<Integer> plantMonths) {
		this.plantMonths = plantMonths;
	}

	/**
	 * Takes a HashMap even though the getter returns a Map, so a caller holding another Map
	 * implementation cannot pass it in directly.
	 */
	public void setPlantLocals(HashMap<String, PlantLocal> plantLocals) {
		this.plantLocals = plantLocals;
	}


	/**
	 * Returns the same value as isDrainage(); both read the inherited drainage flag.
	 */
	public boolean needsDrainage() {
		return isDrainage();
	}

	public void setAmazon(String amazon) {
		this.amazon = amazon;
	}

	public void setAmazonDE(String amazonDE) {
		this.amazonDE = amazonDE;
	}

	public void setAmazonFR(String amazonFR) {
		this.amazonFR = amazonFR;
	}

	public int getFertility() {
		return fertility;
	}

	public void setFertility(int fertility) {
		this.fertility = fertility;
	}

	/**
	 * 0 declares that the parcel carries no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * The order is part of the format. The superclass data come first, then annual, container and
	 * sheltered as 1 or 0 ints, then fertility. A reader expecting another order would assign
	 * values to the wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(annual ? 1 : 0);
		dest.writeInt(container ? 1 : 0);
		dest.writeInt(sheltered ? 1 : 0);
		dest.writeInt(fertility);
	}

	/**
	 * Must read in the same order that writeToParcel writes. Any nonzero int becomes true for the
	 * three flags, so only an exact 0 reads as false.
	 */
	public Fruit(Parcel in) {
		super(in);
		annual = in.readInt() != 0;
		container = in.readInt() != 0;
		sheltered = in.readInt() != 0;
		fertility = in.readInt();
	}

	/**
	 * Android locates this static field by name when unparcelling. newArray only allocates an
	 * empty array of the requested size.
	 */
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<Fruit> CREATOR = new Parcelable.Creator<Fruit>() {
		public Fruit createFromParcel(Parcel in) {
			return new Fruit(in);
		}

		public Fruit[] newArray(int size) {
			return new Fruit[size];
		}
	};
}
