/*
 * Describes a plant whose attributes, including the vegetable, herb and fruit fields, all live in
 * one object, and carries it through Android Parcels. Unknown numeric values are marked -1
 * (temperatures -1000) by the no-arg constructor and when copying from another Plant.
 * writeToParcel and the Parcel constructor handle Plant's own part first, then the fields here in
 * one fixed order, with a presence byte before each nullable list and set. Companions and foes are
 * kept twice, as Plant objects and as string keys, and each pair of sets is edited by its own
 * methods.
 */
package com.brinebex.gardroid.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomPlant extends Plant implements Parcelable {

    public static final Creator<CustomPlant> CREATOR = new Creator<CustomPlant>() {
        @Override
        public CustomPlant createFromParcel(Parcel in) {
            return new CustomPlant(in);
        }

        @Override
        public CustomPlant[] newArray(int size) {
            return new CustomPlant[size];
        }
    };

    /**
     * Is -1 until setId assigns a value. getObjectId and getKey both return it as text, so a plant
     * never given an id yields "-1".
     */
    private long id;

    private int transplant;

    //data from vegetable
    private double lowTemperature;
    private double highTemperature;
    //data from herb
    private boolean annual;
    //data from fruit
    private int fertility;
    private boolean selfFertile;
    private boolean shelter;

    //set of plants
    private Set<Plant> companions;
    /**
     * Every constructor here starts these sets non-null, and the add and remove methods below
     * depend on that.
     */
    private Set<Plant> foes;

    //set of string keys
    private Set<String> companionKeys;
    /**
     * String keys are kept apart from the Plant sets above. Adding a key does not touch companions
     * or foes, and the parcel carries both kinds.
     */
    private Set<String> foeKeys;

    /**
     * Marks every numeric attribute as unknown: -1 for most of them, and -1000 for the two
     * temperatures, the same markers the Plant-copying constructor uses. The capacities 12 and 14
     * only size the backing arrays, and all the lists start empty.
     */
    public CustomPlant() {
        id = -1;
        depth = -1;
        height = -1;
        distance = -1;
        row = -1;
        containerDepth = -1;
        germination = -1;
        bloomDay = -1;
        transplant = -1;
        day = -1;
        water = -1;
        pH = -1;
        soilType = -1;
        fertilize = -1;
        lowTemperature = -1000;
        highTemperature = -1000;
        fertility = -1;
        sowMonths = new ArrayList<>(12);
        plantMonths = new ArrayList<>(12);
        bloomMonths = new ArrayList<>(12);
        harvestMonths = new ArrayList<>(12);
        hardinessZones = new ArrayList<>(14);
        companions = new HashSet<>();
        foes = new HashSet<>();
        companionKeys = new HashSet<>();
        foeKeys = new HashSet<>();
    }

    /**
     * super(in) must run first because writeToParcel writes Plant's part before its own.
     * Everything after it reads in the same order as it was written.
     */
    public CustomPlant(Parcel in) {
        super(in);
        id = in.readLong();
        botanic = in.readString();
        depth = in.readDouble();
        height = in.readDouble();
        distance = in.readDouble();
        row = in.readDouble();
        containerDepth = in.readDouble();
        germination = in.readInt();
        transplant = in.readInt();
        sunny = in.readByte() != 0;
        water = in.readInt();
        pH = in.readDouble();
        soilType = in.readInt();
        fertilize = in.readInt();
        drainage = in.readByte() != 0;
        // A presence byte comes before each list. With 0 the list stays null, matching
        // writeToParcel, which writes 0 for a null list. An empty list is written with byte 1 and
        // comes back empty, not null.
        if (in.readByte() == 1) {
            sowMonths = new ArrayList<>();
            in.readList(sowMonths, Number.class.getClassLoader());
        } else {
            sowMonths = null;
        }
        if (in.readByte() == 1) {
            plantMonths = new ArrayList<>();
            in.readList(plantMonths, Number.class.getClassLoader());
        } else {
            plantMonths = null;
        }
        if (in.readByte() == 1) {
            bloomMonths = new ArrayList<>();
            in.readList(bloomMonths, Number.class.getClassLoader());
        } else {
            bloomMonths = null;
        }
        if (in.readByte() == 1) {
            harvestMonths = new ArrayList<>();
            in.readList(harvestMonths, Number.class.getClassLoader());
        } else {
            harvestMonths = null;
        }
        if (in.readByte() == 1) {
            hardinessZones = new ArrayList<>();
            in.readList(hardinessZones, Number.class.getClassLoader());
        } else {
            hardinessZones = null;
        }
        indoors = in.readByte() != 0;
        outdoors = in.readByte() != 0;
        lowTemperature = in.readDouble();
        highTemperature = in.readDouble();
        annual = in.readByte() != 0;
        container = in.readByte() != 0;
        selfFertile = in.readByte() != 0;
        shelter = in.readByte() != 0;
        fertility = in.readInt();
        if (in.readByte() == 1) {
            // readArray returns Object[], and copyOf into Plant[] gives a typed array for the set.
            // It throws ArrayStoreException if any element is not a Plant.
            Object[] p = in.readArray(Plant.class.getClassLoader());
            companions = new HashSet<>(Arrays.asList(Arrays.copyOf(p, p.length, Plant[].class)));
        } else {
            // The writer sends flag 0 for both a null set and an empty one, so either way the set
            // comes back here as an empty HashSet.
            companions = new HashSet<>();
        }

        if (in.readByte() == 1) {
            Object[] p = in.readArray(Plant.class.getClassLoader());
            foes = new HashSet<>(Arrays.asList(Arrays.copyOf(p, p.length, Plant[].class)));
        } else {
            foes = new HashSet<>();
        }
        image = in.readString();
        thumbnail = in.readString();
        // writeStringList(null) makes createStringArrayList return null, so a null key set comes
        // back as an empty set rather than null.
        List<String> ck = in.createStringArrayList();
        companionKeys = ck == null ? new HashSet<String>() : new HashSet<>(ck);
        List<String> fk = in.createStringArrayList();
        foeKeys = fk == null ? new HashSet<String>() : new HashSet<>(fk);
        hardiness = in.readInt();
        npk = in.readString();
    }

    /**
     * Copies from any Plant and turns each non-positive number into the unknown marker. Example: a
     * depth of 0 or -2 becomes -1, while 3.5 is kept. Fields not assigned here keep Java defaults,
     * so a plant that is not a Vegetable ends with transplant 0 and temperatures 0.0, and one that
     * is not a Fruit ends with fertility 0.
     */
    public CustomPlant(Plant plant) {
        id = -1;
        // plantLocal is taken from the source even when it is null. name is copied from it only
        // when it exists, and otherwise is left unassigned here.
        if((plantLocal = plant.getPlantLocal()) != null){
            name = plant.getPlantLocal().getName();
        }
        botanic = plant.getBotanic();
        depth = plant.getDepth()>0? plant.getDepth(): -1;
        height = plant.getHeight()>0? plant.getHeight(): -1;
        distance = plant.getDistance()>0? plant.getDistance(): -1;
        row = plant.getRow()>0? plant.getRow(): -1;
        containerDepth = plant.getContainerDepth()>0? plant.getContainerDepth(): -1;
        germination = plant.getGermination()>0? plant.getGermination(): -1;
        bloomDay = plant.getBloomDay()>0? plant.getBloomDay(): -1;
        day = plant.getDay()>0? plant.getDay(): -1;
        sunny = plant.isSunny();
        water = plant.getWater()>0? plant.getWater(): -1;
        pH = plant.getpH()>0? plant.getpH(): -1;
        soilType = plant.getSoilType()>0? plant.getSoilType(): -1;
        fertilize = plant.getFertilize()>0? plant.getFertilize(): -1;
        drainage = plant.needsDrainage();
        // The lists are assigned as the source's getters return them. Null ones are replaced below
        // with new empty lists, so none of these five lists is null after this constructor.
        sowMonths = plant.getSowMonths();
        plantMonths = plant.getPlantMonths();
        bloomMonths = plant.getBloomMonths();
        harvestMonths = plant.getHarvestMonths();
        hardiness = plant.getHardiness();
        hardinessZones = plant.getHardinessZones();

        if(sowMonths == null) sowMonths = new ArrayList<>(12);
        if(plantMonths == null) plantMonths = new ArrayList<>(12);
        if(bloomMonths == null) bloomMonths = new ArrayList<>(12);
        if(harvestMonths == null) harvestMonths = new ArrayList<>(12);
        if(hardinessZones == null) hardinessZones = new ArrayList<>(14);

        npk = plant.getNpk();
        indoors = plant.isIndoors();
        outdoors = plant.isOutdoors();
        image = plant.getImage();
        thumbnail = plant.getThumbnail();

        // Vegetable-only, herb-only and fruit-only fields are filled only for the matching type. A
        // vegetable temperature of 0 or below becomes -1000, so a low of -5 is stored as -1000.
        if(plant instanceof Vegetable){
            Vegetable vegetable = (Vegetable) plant;
            lowTemperature = vegetable.getLowTemperature()>0? vegetable.getLowTemperature(): -1000;
            highTemperature = vegetable.getHighTemperature()>0? vegetable.getHighTemperature(): -1000;
            transplant = vegetable.getTransplant()>0? vegetable.getTransplant(): -1;
        }
        else if(plant instanceof Herb){
            Herb herb = (Herb) plant;
            annual = herb.isAnnual();
            container = herb.isContainer();
        }
        else if(plant instanceof Fruit){
            Fruit fruit = (Fruit) plant;
            fertility = fruit.getFertility()>0? fruit.getFertility(): -1;
            // Uses the raw fertility, before the -1 mapping above. A fertility of 0 gives
            // fertility -1 and selfFertile true, and a fertility of 2 gives 2 and false.
            selfFertile = fruit.getFertility()<1;
            shelter = fruit.isSheltered();
        }
        // Companion and foe data are not taken from the source, so the new plant starts with empty
        // sets.
        companions = new HashSet<>();
        foes = new HashSet<>();
        companionKeys = new HashSet<>();
        foeKeys = new HashSet<>();
    }

    @Override
    public int getPlantType() {
        // This fixed type code is returned for every CustomPlant, in place of Plant's value.
        return 3;
    }

    public long getId() {
        return id;
    }

    public String getBotanic() {
        return botanic;
    }

    public double getDepth() {
        return depth;
    }

    public double getHeight() {
        return height;
    }

    public double getDistance() {
        return distance;
    }

    public double getContainerDepth() {
        return containerDepth;
    }

    public int getGermination() {
        return germination;
    }

    public int getDay() {
        return day;
    }

    public double getRow() {
        return row;
    }

    public int getWater() {
        return water;
    }

    public double getpH() {
        return pH;
    }

    public List<Integer> getSowMonths() {
        return sowMonths;
    }

    public List<Integer> getBloomMonths() {
        return bloomMonths;
    }

    public List<Integer> getPlantMonths() {
        return plantMonths;
    }

    public List<Integer> getHarvestMonths() {
        return harvestMonths;
    }

    public boolean isOutdoors() {
        return outdoors;
    }

    public List<Integer> getHardinessZones() {
        return hardinessZones;
    }

    public boolean isContainer() {
        return container;
    }

    public boolean isSunny() {
        return sunny;
    }

    public int getTransplant() {
        return transplant;
    }

    public int getSoilType() {
        return soilType;
    }

    public boolean needsDrainage() {
        return drainage;
    }

    public int getFertilize() {
        return fertilize;
    }

    public boolean isIndoors() {
        return indoors;
    }

    public double getHighTemperature() {
        return highTemperature;
    }

    public double getLowTemperature() {
        return lowTemperature;
    }

    public boolean isAnnual() {
        return annual;
    }

    public int getFertility() {
        return fertility;
    }

    public boolean isSelfFertile() {
        return selfFertile;
    }

    public Set<Plant> getCompanions() {
        return companions;
    }

    public Set<Plant> getFoes() {
        return foes;
    }

    public boolean isSheltered() {
        return shelter;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setWaterInt(int water) {
        this.water = water;
    }

    public void setSowMonths(List<Integer> sowMonths) {
        this.sowMonths = sowMonths;
    }

    public void setBloomMonths(List<Integer> bloomMonths) {
        this.bloomMonths = bloomMonths;
    }

    public void setPlantMonths(List<Integer> planMonths) {
        this.plantMonths = planMonths;
    }

    public void setHarvestMonths(List<Integer> harvestMonths) {
        this.harvestMonths = harvestMonths;
    }

    public void setHardinessZones(List<Integer> hardinessZones) {
        this.hardinessZones = hardinessZones;
    }

    public void setContainer(boolean container) {
        this.container = container;
    }

    public void setTransplant(int transplant) {
        this.transplant = transplant;
    }

    public void setSoilType(int soilType) {
        this.soilType = soilType;
    }

    public void setDrainage(boolean drainage) {
        this.drainage = drainage;
    }

    public void setFertilize(int fertilize) {
        this.fertilize = fertilize;
    }

    public void setLowTemperature(double lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public void setHighTemperature(double highTemperature) {
        this.highTemperature = highTemperature;
    }

    public void setAnnual(boolean annual) {
        this.annual = annual;
    }

    public void setFertility(int fertility) {
        this.fertility = fertility;
    }

    public void setSelfFertile(boolean selfFertile) {
        this.selfFertile = selfFertile;
    }

    public void setCompanions(Set<Plant> companions) {
        this.companions = companions;
    }

    public void setFoes(Set<Plant> foes) {
        this.foes = foes;
    }

    public void setShelter(boolean shelter) {
        this.shelter = shelter;
    }

    /**
     * These are sets, so adding a plant already present (by Plant's equals and hashCode) changes
     * nothing, and removing an absent one is a no-op.
     */
    public void addCompanion(Plant companion){
        companions.add(companion);
    }

    public void removeCompanion(Plant companion){
        companions.remove(companion);
    }

    public void addFoe(Plant foe){
        foes.add(foe);
    }

    public void removeFoe(Plant foe){
        foes.remove(foe);
    }

    public void addCompanionKey(String companion){
        companionKeys.add(companion);
    }

    public void removeCompanionKey(String companion){
        companionKeys.remove(companion);
    }

    public void addFoeKey(String foe){
        foeKeys.add(foe);
    }

    public void removeFoeKey(String foe){
        foeKeys.remove(foe);
    }

    public Set<String> getCompanionKeys() {
        return companionKeys;
    }

    public void setCompanionKeys(Set<String> companionKeys) {
        this.companionKeys = companionKeys;
    }

    public Set<String> getFoeKeys() {
        return foeKeys;
    }

    public void setFoeKeys(Set<String> foeKeys) {
        this.foeKeys = foeKeys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Plant's part goes first, and CustomPlant(Parcel) reads in this same order, so a field
        // added here must be read at the same point there.
        super.writeToParcel(parcel, i);
        parcel.writeLong(id);
        parcel.writeString(botanic);
        parcel.writeDouble(depth);
        parcel.writeDouble(height);
        parcel.writeDouble(distance);
        parcel.writeDouble(row);
        parcel.writeDouble(containerDepth);
        parcel.writeInt(germination);
        parcel.writeInt(transplant);
        parcel.writeByte((byte) (sunny ? 1 : 0));
        parcel.writeInt(water);
        parcel.writeDouble(pH);
        parcel.writeInt(soilType);
        parcel.writeInt(fertilize);
        parcel.writeByte((byte) (drainage ? 1 : 0));
        if(sowMonths == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(sowMonths);
        }
        if(plantMonths == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(plantMonths);
        }
        if(bloomMonths == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(bloomMonths);
        }
        if(harvestMonths == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(harvestMonths);
        }
        if(hardinessZones == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(hardinessZones);
        }
        parcel.writeByte((byte) (indoors ? 1 : 0));
        parcel.writeByte((byte) (outdoors ? 1 : 0));
        parcel.writeDouble(lowTemperature);
        parcel.writeDouble(highTemperature);
        parcel.writeByte((byte) (annual ? 1 : 0));
        parcel.writeByte((byte) (container ? 1 : 0));
        parcel.writeByte((byte) (selfFertile ? 1 : 0));
        parcel.writeByte((byte) (shelter ? 1 : 0));
        parcel.writeInt(fertility);
        // Companions are written only when the set has entries, and a null or empty set both give
        // flag 0. writeArray sends each element through Parcel.writeValue, so every element must
        // be a type that method accepts.
        if(companions != null && companions.size() != 0) {
            parcel.writeByte((byte) 1);
            parcel.writeArray(companions.toArray(new Plant[0]));
        } else {
            parcel.writeByte((byte) 0);
        }
        if(foes != null && foes.size() != 0) {
            parcel.writeByte((byte) 1);
            parcel.writeArray(foes.toArray(new Plant[0]));
        } else {
            parcel.writeByte((byte) 0);
        }
        parcel.writeString(image);
        parcel.writeString(thumbnail);
        // The keys are copied into an ArrayList because writeStringList takes a List. HashSet
        // order is not fixed, so the order of keys in the parcel can vary from one write to the
        // next.
        parcel.writeStringList(companionKeys == null ? null : new ArrayList<>(companionKeys));
        parcel.writeStringList(foeKeys == null ? null : new ArrayList<>(foeKeys));
        parcel.writeInt(hardiness);
        parcel.writeString(npk);
    }

    public void setCustomPlantLocal(CustomPlantLocal plantLocal) {
        this.plantLocal = plantLocal;
    }

    /**
     * Stores the given HashMap object itself, and getPlantLocals hands back that same map typed as
     * a Map.
     */
    public void setPlantLocals(HashMap<String, PlantLocal> plantLocals){
        this.plantLocals = plantLocals;
    }
    public Map<String, PlantLocal> getPlantLocals(){
        return plantLocals;
    }

    @Override
    public String getObjectId() {
        // Returns the same value as getKey, the id as text. For example, id 42 gives "42", and an
        // id never set by setId or a parcel gives "-1".
        return String.valueOf(id);
    }

    @Override
    public String getPlantIdConstant() {
        return "customPlantId";
    }

    @Override
    public String getKey() {
        return String.valueOf(id);
    }
}
