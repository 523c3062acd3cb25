/*
 * Models one plant's growing data: spacing and depth measures, month calendars, soil, water and
 * hardiness codes, shop links and per-language text. The no-argument constructor gets its
 * preferences helper from the injector. The sow, plant, bloom and harvest month getters read that
 * helper to shift months for the Southern Hemisphere, while the frost lists are returned as
 * stored. Localized text is picked lazily from a map keyed by the current language and cached, and
 * sorting uses that localized name. Parcelling carries only a small subset of fields, written and
 * read in one fixed order.
 */
package com.brinebex.gardroid.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Concrete plant types supply their id constant and type code; everything else, including
 * equality, hashing, ordering and parcelling, is shared here.
 */
public abstract class Plant implements Comparable<Plant>, Parcelable {

    /**
     * Hardiness codes run from 1 for the hardiest to 3 for the most tender;
     * getHardinessStringResource turns them into display strings.
     */
    public static final int HARDINESS_WARM_TENDER = 3;
    public static final int HARDINESS_COLD_HALF_HARDY = 2;
    public static final int HARDINESS_COLD_HARDY = 1;

    public static final int SOIL_TYPE_CLAY = 3;
    public static final int SOIL_TYPE_LOAMY = 2;
    public static final int SOIL_TYPE_LOOSE = 1;
    public static final int SOIL_TYPE_ANY = 0;

    public static final int FERTILIZE_RICH = 3;
    public static final int FERTILIZE_AVERAGE = 2;
    public static final int FERTILIZE_POOR = 1;

    /**
     * These values are day counts, not the 0 to 4 codes that getWaterNeed reads from the water
     * field.
     */
    public static final int WATER_DAYS_MOIST = 4;
    public static final int WATER_DAYS_GENEROUS = 2;
    public static final int WATER_DAYS_LESS = 7;


    protected String key;
    protected double depth;
    protected double containerDepth;
    protected double distance;
    protected double row;
    protected double height;
    /**
     * Month lists hold month numbers. The sow, plant, bloom and harvest lists pass through
     * adjustMonthsForHemisphere on read, but the three frost lists are handed out unchanged.
     */
    protected List<Integer> lastFrostIn;
    protected List<Integer> firstFrostOut;
    protected List<Integer> lastFrostOut;
    protected List<Integer> sowMonths;
    protected List<Integer> plantMonths;
    protected List<Integer> bloomMonths;
    protected List<Integer> harvestMonths;
    protected String name;
    protected String image;
    protected String thumbnail;
    protected String amazon;
    protected String amazonDE;
    protected String amazonFR;
    protected String botanic;
    protected String npk;
    protected boolean drainage;
    protected List<Integer> hardinessZones;
    /**
     * Per-language text keyed by the string Constants.getCurrentLanguage returns; getPlantLocal
     * reads it when plantLocal is still empty.
     */
    protected Map<String, PlantLocal> plantLocals;
    /**
     * Cache for the chosen language's text, filled by the first getPlantLocal call or by the
     * Parcel constructor.
     */
    protected PlantLocal plantLocal;

    private String startIndoors;

    private String startOutdoors;

    private String startOutdoorsBeforeFrost;

    private boolean favourite;

    protected String parseId;

    protected int germination;

    protected boolean sunny;

    protected int water;

    protected double pH;

    protected int soilType;

    protected int fertilize;

    protected int day;

    protected int hardiness;

    protected int bloomDay;

    protected boolean indoors;

    protected boolean outdoors;

    protected boolean container;

    /**
     * The month getters need this to know the hemisphere; the no-argument constructor fills it.
     */
    @Inject
    PrefsUtil prefsUtil;

    public Plant() {
        // Injection runs here, so any month getter called on an object built this way sees a set
        // prefsUtil.
        Injector.component().inject(this);
    }

    /**
     * Converts a given list of months to the hemisphere set by the user.
     * If it is not Southern Hemisphere, the same list is returned.
     * If it is Southern Hemisphere, a new list is returned in which each month is shifted by 6
     * (added if the result stays within 12, subtracted otherwise).
     *
     * @param months A list of months
     * @return The months corrected for hemisphere, or an empty list if none were given
     */
    private List<Integer> adjustMonthsForHemisphere(List<Integer> months) {
        // A missing list becomes a fresh empty list, so callers of the month getters get no null
        // from here.
        if (months == null) {
            return new ArrayList<>();
        }
        // The Southern branch works on a copy, so the stored list keeps its Northern months; the
        // Northern branch returns the stored list itself.
        if (prefsUtil.isSouthernHemisphere()) {
            List<Integer> adjusted = new ArrayList<>(months.size());
            adjusted.addAll(months);
            int size = adjusted.size();
            int current;
            for (int i = 0; i < size; i++) {
                int month = adjusted.get(i);
                // For example, 3 becomes 9 because 9 stays within 12, and 10 becomes 4 because 16
                // would pass 12; a 6 becomes 12 and a 12 becomes 6.
                current = month + 6;
                if (current > 12) {
                    current = month - 6;
                }
                adjusted.set(i, current);
            }
            return adjusted;
        } else {
            return months;
        }
    }


    public abstract String getPlantIdConstant();

    public abstract int getPlantType();

    /**
     * This returns false whatever the drainage field holds; isDrainage is the getter that reads
     * that field.
     */
    public boolean needsDrainage() {
        return false;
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

    public int getBloomDay() {
        return bloomDay;
    }

    public List<Integer> getBloomMonths() {
        return adjustMonthsForHemisphere(bloomMonths);
    }

    public String getBotanic() {
        return botanic;
    }

    public double getContainerDepth() {
        return containerDepth;
    }

    public int getDay() {
        return day;
    }

    public double getDepth() {
        return depth;
    }

    public double getDistance() {
        return distance;
    }

    public int getFertilize() {
        return fertilize;
    }

    public List<Integer> getFirstFrostOut() {
        return firstFrostOut;
    }

    public int getGermination() {
        return germination;
    }

    public int getHardiness() {
        return hardiness;
    }

    /**
     * Any code outside 1 to 3, including the default 0 of an unset field, shows as tender, the
     * same as code 3.
     */
    public int getHardinessStringResource() {
        switch (hardiness) {
            case HARDINESS_COLD_HARDY:
                return R.string.hardy;
            case HARDINESS_COLD_HALF_HARDY:
                return R.string.half_hardy;
            case HARDINESS_WARM_TENDER:
                return R.string.tender;
            default:
                return R.string.tender;
        }
    }

    public List<Integer> getHardinessZones() {
        return hardinessZones;
    }

    public List<Integer> getHarvestMonths() {
        return adjustMonthsForHemisphere(harvestMonths);
    }

    public double getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public String getKey() {
        return key;
    }

    public List<Integer> getLastFrostIn() {
        return lastFrostIn;
    }

    public List<Integer> getLastFrostOut() {
        return lastFrostOut;
    }

    public String getName() {
        return name;
    }

    public String getNpk() {
        return npk;
    }

    /**
     * This returns the same key as getKey.
     */
    public String getObjectId() {
        return key;
    }

    public String getParseId() {
        return parseId;
    }

    /**
     * The language is read only on the first call; after that the cached object is returned even
     * if the current language changes.
     */
    public PlantLocal getPlantLocal() {
        if (plantLocal == null) {
            // The map must exist and hold a non-null entry for the language; otherwise the
            // fallback is a new PlantLocal built from an empty string.
            if (plantLocals != null && plantLocals.get(Constants.getCurrentLanguage()) != null) {
                plantLocal = plantLocals.get(Constants.getCurrentLanguage());
            } else {
                plantLocal = new PlantLocal("");
            }
        }
        return plantLocal;
    }

    public List<Integer> getPlantMonths() {
        return adjustMonthsForHemisphere(plantMonths);
    }

    public double getRow() {
        return row;
    }

    public int getSoilType() {
        return soilType;
    }

    public List<Integer> getSowMonths() {
        return adjustMonthsForHemisphere(sowMonths);
    }

    public String getStartIndoors() {
        return startIndoors;
    }

    public String getStartOutdoors() {
        return startOutdoors;
    }

    public String getStartOutdoorsBeforeFrost() {
        return startOutdoorsBeforeFrost;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getWater() {
        return water;
    }

    /**
     * The stored water code is mapped directly, for example 3 to GENEROUS. Any code outside 0 to 4
     * falls back to MOIST, the same as code 2.
     */
    public WaterNeed getWaterNeed() {
        switch (getWater()) {
            case 0:
                return WaterNeed.DRY;
            case 1:
                return WaterNeed.LESS;
            case 2:
                return WaterNeed.MOIST;
            case 3:
                return WaterNeed.GENEROUS;
            case 4:
                return WaterNeed.WET;
            default:
                return WaterNeed.MOIST;
        }
    }

    public double getpH() {
        return pH;
    }

    public boolean isContainer() {
        return container;
    }

    public boolean isDrainage() {
        return drainage;
    }

    public boolean isFavourite() {
        return favourite;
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

    public void setAmazon(String amazon) {
        this.amazon = amazon;
    }

    public void setAmazonDE(String amazonDE) {
        this.amazonDE = amazonDE;
    }

    public void setAmazonFR(String amazonFR) {
        this.amazonFR = amazonFR;
    }

    public void setBloomDay(int bloomDay) {
        this.bloomDay = bloomDay;
    }

    public void setBloomMonths(List<Integer> bloomMonths) {
        this.bloomMonths = bloomMonths;
    }

    public void setBotanic(String botanic) {
        this.botanic = botanic;
    }

    public void setContainer(boolean container) {
        this.container = container;
    }

    public void setContainerDepth(double containerDepth) {
        this.containerDepth = containerDepth;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDrainage(boolean drainage) {
        this.drainage = drainage;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setFertilize(int fertilize) {
        this.fertilize = fertilize;
    }

    public void setFirstFrostOut(List<Integer> firstFrostOut) {
        this.firstFrostOut = firstFrostOut;
    }

    public void setGermination(int germination) {
        this.germination = germination;
    }

    public void setHardiness(int hardiness) {
        this.hardiness = hardiness;
    }

    public void setHardinessZones(List<Integer> hardinessZones) {
        this.hardinessZones = hardinessZones;
    }

    public void setHarvestMonths(List<Integer> harvestMonths) {
        this.harvestMonths = harvestMonths;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIndoors(boolean indoors) {
        this.indoors = indoors;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLastFrostIn(List<Integer> lastFrostIn) {
        this.lastFrostIn = lastFrostIn;
    }

    public void setLastFrostOut(List<Integer> lastFrostOut) {
        this.lastFrostOut = lastFrostOut;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNpk(String npk) {
        this.npk = npk;
    }

    public void setOutdoors(boolean outdoors) {
        this.outdoors = outdoors;
    }

    public void setParseId(String parseId) {
        this.parseId = parseId;
    }

    public void setPlantMonths(List<Integer> plantMonths) {
        this.plantMonths = plantMonths;
    }

    public void setRow(double row) {
        this.row = row;
    }

    public void setSoilType(int soilType) {
        this.soilType = soilType;
    }

    public void setSowMonths(List<Integer> sowMonths) {
        this.sowMonths = sowMonths;
    }

    public void setStartIndoors(String startIndoors) {
        this.startIndoors = startIndoors;
    }

    public void setStartOutdoors(String startOutdoors) {
        this.startOutdoors = startOutdoors;
    }

    public void setStartOutdoorsBeforeFrost(String startOutdoorsBeforeFrost) {
        this.startOutdoorsBeforeFrost = startOutdoorsBeforeFrost;
    }

    public void setSunny(boolean sunny) {
        this.sunny = sunny;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setWater(int water) {
        this.water = water;
    }

    public void setpH(double pH) {
        this.pH = pH;
    }

    /**
     * Only key, name, day, image, thumbnail, plantLocal, water and bloomDay are written, in this
     * order, which the Parcel constructor must read back in the same order. All other fields come
     * back at their Java defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeInt(day);
        dest.writeString(image);
        dest.writeString(thumbnail);
        // This writes the plantLocal field itself, not getPlantLocal, so a plant whose text was
        // never looked up writes a null here.
        dest.writeParcelable(plantLocal, flags);
        dest.writeInt(water);
        dest.writeInt(bloomDay);
    }

    /**
     * Equality needs the same runtime class, then compares sizes, codes, flags, key, name and
     * botanic. Month lists, images, links, hardiness, favourite and the localized text are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Plant plant = (Plant) o;

        // Double.compare treats two NaNs as equal and tells 0.0 from -0.0, which matches the
        // doubleToLongBits values that hashCode uses.
        if (Double.compare(plant.depth, depth) != 0) {
            return false;
        }
        if (Double.compare(plant.containerDepth, containerDepth) != 0) {
            return false;
        }
        if (Double.compare(plant.distance, distance) != 0) {
            return false;
        }
        if (Double.compare(plant.row, row) != 0) {
            return false;
        }
        if (Double.compare(plant.height, height) != 0) {
            return false;
        }
        if (germination != plant.germination) {
            return false;
        }
        if (sunny != plant.sunny) {
            return false;
        }
        if (water != plant.water) {
            return false;
        }
        if (Double.compare(plant.pH, pH) != 0) {
            return false;
        }
        if (soilType != plant.soilType) {
            return false;
        }
        if (fertilize != plant.fertilize) {
            return false;
        }
        if (drainage != plant.drainage) {
            return false;
        }
        if (day != plant.day) {
            return false;
        }
        if (indoors != plant.indoors) {
            return false;
        }
        if (outdoors != plant.outdoors) {
            return false;
        }
        if (container != plant.container) {
            return false;
        }
        // key is dereferenced without a null check, so equals and hashCode expect every compared
        // plant to have a key.
        if (!key.equals(plant.key)) {
            return false;
        }
        if (name != null ? !name.equals(plant.name) : plant.name != null) {
            return false;
        }
        return botanic != null ? botanic.equals(plant.botanic) : plant.botanic == null;

    }

    /**
     * This hashes the same fields that equals compares, so equal plants give equal hashes.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = key.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (botanic != null ? botanic.hashCode() : 0);
        temp = Double.doubleToLongBits(depth);
        // The 64-bit pattern of the double is folded into 32 bits by XOR-ing its high half into
        // its low half before the int cast.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(containerDepth);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(distance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(row);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(height);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + germination;
        result = 31 * result + (sunny ? 1 : 0);
        result = 31 * result + water;
        temp = Double.doubleToLongBits(pH);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + soilType;
        result = 31 * result + fertilize;
        result = 31 * result + (drainage ? 1 : 0);
        result = 31 * result + day;
        result = 31 * result + (indoors ? 1 : 0);
        result = 31 * result + (outdoors ? 1 : 0);
        result = 31 * result + (container ? 1 : 0);
        return result;
    }

    /**
     * Plants are ordered by localized name using a collator for the default locale. PRIMARY
     * strength ignores case and accent differences, so two plants with the same localized name
     * compare as 0 even when equals says they differ.
     */
    @Override
    public int compareTo(@NonNull Plant plant) {
        Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);
        return collator.compare(getPlantLocal().getName(),
                plant.getPlantLocal().getName());
    }


    /**
     * Reads the eight parcelled values in the order writeToParcel wrote them; fields that were not
     * parcelled keep their Java defaults.
     */
    public Plant(Parcel in) {
        key = in.readString();
        name = in.readString();
        day = in.readInt();
        image = in.readString();
        thumbnail = in.readString();
        // PlantLocal's own class loader is passed so the parcel can rebuild that type.
        plantLocal = in.readParcelable(PlantLocal.class.getClassLoader());
        water = in.readInt();
        bloomDay = in.readInt();
    }


}
