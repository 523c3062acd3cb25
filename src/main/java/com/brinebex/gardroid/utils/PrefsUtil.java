/*
 * Stores and reads the app's saved flags, list positions, sort orders, ETag counters and user
 * settings through two SharedPreferences stores. One is a private named file that holds list
 * positions, the language code, dialog choices and migration flags. The other is the default
 * preferences store, which holds sort orders, tabs, ETags, the selected garden and the settings
 * whose keys are read from string resources in the constructor. Every setter opens its own editor
 * and calls apply, so the in-memory value changes at once and the disk write happens in the
 * background. Getters fall back to fixed defaults, and several settings are kept as strings and
 * parsed into numbers on each read.
 */
package com.brinebex.gardroid.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Meta;
import com.brinebex.gardroid.settings.FrostDatePickerPreference;
import com.brinebex.gardroid.settings.TimePickerPreference;

import java.util.Date;

import javax.inject.Inject;

public class PrefsUtil {
    /**
     * These keys are fixed literals. Which of the two stores a key is used against is decided by
     * the method that reads or writes it, not by the key itself.
     */
    private static final String CUSTOM_PLANT_POSITION = "CUSTOM_PLANT_POSITION";
    private static final String CUSTOM_PLANT_SELECTED_POSITION = "CUSTOM_PLANT_SELECTED_POSITION";
    private static final String FLOWER_SELECTED_POSITION = "FLOWER_SELECTED_POSITION";
    private static final String FRUIT_SELECTED_POSITION = "FRUIT_SELECTED_POSITION";
    private static final String GARDEN_MANAGER_TUTORIAL = "garden_manager_tutorial";
    private static final String GARDEN_SELECTED = "garden-selected";
    private static final String GARDROID_PREFERENCES = "GARDROID_PREFERENCES";
    private static final String HERB_SELECTED_POSITION = "HERB_SELECTED_POSITION";
    private static final String MY_GARDEN_TAB_SELECTED = "garden_tab_selected";
    private static final String MY_PLANT_POSITION = "MY_PLANT_POSITION";
    private static final String MY_PLANT_SELECTED_POSITION = "MY_PLANT_SELECTED_POSITION";
    private static final String VEGETABLE_SELECTED_POSITION = "VEGETABLE_SELECTED_POSITION";

    // Garden Manager
    private static final String BED_SORT_ORDER = "sort_beds";
    /**
     * Each sort order and its ascending flag are stored under separate keys, so changing one
     * leaves the other as it was.
     */
    private static final String BED_SORT_ORDER_ASCENDING = "sort_beds_ascending";
    private static final String FAVOURITE_SORT_ORDER = "sort_favouritess";
    private static final String FAVOURITE_SORT_ORDER_ASCENDING = "sort_favouritess_ascending";
    private static final String MY_PLANT_SORT_ORDER = "sort_my_plants";
    private static final String MY_PLANT_SORT_ORDER_ASCENDING = "sort_my_plants_ascending";

    private static final String BED_PLANT_PICKER_TAB = "bed_plant_picker_tab";
    private static final String DRAW_GRID = "draw_grid";
    private static final String GARDEN_PLANT_PICKER_TAB = "garden_plant_picker_tab";
    private static final String UPDATED_BED_TILES = "updated_bed_tiles";

    private static final String NAVIGATION_TAB = "NAVIGATION_TAB";
    private static final String SKIP_HARVEST_ALERT_DIALOG = "skip_harvest_alert_dialog";
    private static final String SKIP_DIALOG = "skip_dialog";
    private static final String MY_PLANT_ID = "myPlantId";
    private static final String LANGUAGE_PREFERENCE = "language_preference";
    /**
     * One ETag per data set. applyETags writes all of them together, the getters read them back
     * one by one, and each reads 0 until first stored.
     */
    private static final String VEGETABLE_ETAG = "vegetable_etag";
    private static final String HERB_ETAG = "herb_etag";
    private static final String FLOWER_ETAG = "flower_etag";
    private static final String FRUIT_ETAG = "fruit_etag";
    private static final String SAYING_ETAG = "saying_etag";
	private static final String COMPANION_ETAG = "companion_etag";
	private static final String FOE_ETAG = "foe_etag";

    // Parse to Firebase Migration
    private final String UPDATED_MY_PLANTS_WITH_ALERTS = "updated_my_plants_with_alerts";
    /**
     * These migration keys are instance fields rather than static ones, but they hold fixed
     * literals. They live in the private store and read false until the matching apply method
     * stores true.
     */
    private final String CONVERTED_PARSE_CUSTOM_PLANTS_TO_FIREBASE = "converted_parse_custom_plants_to_firebase";
    private final String CONVERTED_PARSE_MYPLANTS_TO_FIREBASE = "converted_parse_myplants_to_firebase";
	private final String CONVERTED_PARSE_COMPANIONS_TO_FIREBASE = "converted_parse_companions_to_firebase";
	private final String CONVERTED_PARSE_FOES_TO_FIREBASE = "converted_parse_foes_to_firebase";

    /**
     * Private named file opened with MODE_PRIVATE. It holds list positions, the language code,
     * dialog flags and migration flags.
     */
    private final SharedPreferences sharedPreferences;
    /**
     * The app's default preferences store. It holds the resource-keyed settings plus sort orders,
     * picker tabs, ETags, the grid flag and the selected garden.
     */
    private final SharedPreferences settingsPreferences;

    @Inject
    public PrefsUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(GARDROID_PREFERENCES, Context.MODE_PRIVATE);
        settingsPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Settings keys come from string resources, so the key text used here matches whatever
        // else reads those same resources. Because these fields are final, each must be assigned
        // in this constructor.
        HEMISPHERE_PREFERENCE = context.getString(R.string.preference_hemisphere);
        SHOW_PLANTS_BEDS_OF_SELECTED_GARDEN = context.getString(R.string.preference_show_plants_beds_of_selected_garden);
        SUITABLE_PREFERENCE = context.getString(R.string.preference_suitable_my_garden);
        MEASUREMENT_PREFERENCE = context.getString(R.string.preference_measurement);
        TEMPERATURE_PREFERENCE = context.getString(R.string.preference_temperature);
        PH_PREFERENCE = context.getString(R.string.preference_ph_my_garden);
        HARDINESS_ZONE_PREFERENCE = context.getString(R.string.preference_us_hardiness_my_garden);
        SOIL_TYPE_PREFERENCE = context.getString(R.string.preference_soil_type_my_garden);
        LOCATION_TYPE_PREFERENCE = context.getString(R.string.preference_location_my_garden);
        CATEGORY_PREFERENCE = context.getString(R.string.preference_category);
        NOTIFICATIONS_PREFERENCE = context.getString(R.string.preference_notifications);
        HARVEST_NOTIFICATIONS_PREFERENCE = context.getString(R.string.preference_notifications_harvest);
        NEWS_NOTIFICATIONS_PREFERENCE = context.getString(R.string.preference_notifications_news);
        TRANSPLANT_NOTIFICATIONS_PREFERENCE = context.getString(R.string.preference_notifications_transplant);
        WATER_NOTIFICATIONS_PREFERENCE = context.getString(R.string.preference_notifications_water);
        BLOOM_NOTIFICATIONS_PREFERENCE = context.getString(R.string.preference_notifications_bloom);
        FAVOURITE_NOTIFICATIONS_PREFERENCE = context.getString(R.string.preference_notifications_favourite);
        ALERT_TIME_PREFERENCE = context.getString(R.string.preference_alarm_time);
        LAST_FROST_DATE = context.getString(R.string.preference_last_frost_date);
        FIRST_FROST_DATE = context.getString(R.string.preference_first_frost_date);
        // This is not a key but the fallback alert time string. It is passed to
        // TimePickerPreference when no alert time has been stored.
        ALERT_TIME_DEFAULT = context.getString(R.string.default_alert_value);
        UPDATE_HARVEST_ALERTS = context.getString(R.string.preference_update_harvest_alerts);
        MENU_PREFERENCE = context.getString(R.string.preference_menu);
        BOTANICAL_SEARCH = context.getString(R.string.preference_botanical_search);
        AMAZON = context.getString(R.string.preference_amazon);
        HOME_FAVOURITE = context.getString(R.string.preference_home_favourite);
        THEME_PREFERENCE = context.getString(R.string.preference_theme);
    }

    public void applyBedPlantPickerTab(int bedPlantPickerTabPosition) {
        settingsPreferences.edit().putInt(BED_PLANT_PICKER_TAB, bedPlantPickerTabPosition).apply();
    }

    public void applyBedsSortOrder(int bedSortOrder) {
        settingsPreferences.edit().putInt(BED_SORT_ORDER, bedSortOrder).apply();
    }

    public void applyBedsSortOrderAscending(boolean ascending) {
        settingsPreferences.edit().putBoolean(BED_SORT_ORDER_ASCENDING, ascending).apply();
    }

    /**
     * Always writes an int, while getCategory also copes with an older String value stored under
     * the same key.
     */
    public void applyCategory(int category) {
        settingsPreferences.edit().putInt(CATEGORY_PREFERENCE, category).apply();
    }

    /**
     * Each migration flag setter writes one boolean to the private store, and the matching has...
     * method reads it back with a false default.
     */
    public void applyConvertedParseCompanionsToFirebase(boolean convertedParseCompanionsToFirebase) {
	    sharedPreferences.edit().putBoolean(CONVERTED_PARSE_COMPANIONS_TO_FIREBASE, convertedParseCompanionsToFirebase).apply();
    }

    public void applyConvertedParseCustomPlantsToFirebase(boolean convertedParseCustomPlantsToFirebase) {
        sharedPreferences.edit().putBoolean(CONVERTED_PARSE_CUSTOM_PLANTS_TO_FIREBASE, convertedParseCustomPlantsToFirebase).apply();
    }

    public void applyConvertedParseFoesToFirebase(boolean convertedParseFoesToFirebase) {
	    sharedPreferences.edit().putBoolean(CONVERTED_PARSE_FOES_TO_FIREBASE, convertedParseFoesToFirebase).apply();
    }

    public void applyConvertedParseMyPlantsToFirebase(boolean convertedParseMyPlantsToFirebase) {
        sharedPreferences.edit().putBoolean(CONVERTED_PARSE_MYPLANTS_TO_FIREBASE, convertedParseMyPlantsToFirebase).apply();
    }

    /**
     * Stores whatever Constants.getCurrentLanguage returns at call time. getCurrentLanguage reads
     * it back and falls back to "en" if this was never called.
     */
    public void applyCurrentLanguage() {
        sharedPreferences.edit().putString(LANGUAGE_PREFERENCE, Constants.getCurrentLanguage()).apply();
    }

    public void applyDrawGrid(boolean drawGrid) {
        settingsPreferences.edit().putBoolean(DRAW_GRID, drawGrid).apply();
    }

    /**
     * All seven ETags go through one editor and a single apply, so they change together instead of
     * as seven separate writes. A null meta throws NullPointerException on the first getter call,
     * before anything is stored.
     */
    public void applyETags(Meta meta) {
        settingsPreferences
                .edit()
                .putInt(VEGETABLE_ETAG, meta.getVegetableETag())
                .putInt(HERB_ETAG, meta.getHerbETag())
                .putInt(FRUIT_ETAG, meta.getFruitETag())
                .putInt(FLOWER_ETAG, meta.getFlowerETag())
                .putInt(SAYING_ETAG, meta.getSayingETag())
                .putInt(COMPANION_ETAG, meta.getCompanionETag())
                .putInt(FOE_ETAG, meta.getFoeETag())
                .apply();
    }

    public void applyFavouritesSortOrder(int favouriteSortOrder) {
        settingsPreferences.edit().putInt(FAVOURITE_SORT_ORDER, favouriteSortOrder).apply();
    }

    public void applyFavouritesSortOrderAscending(boolean ascending) {
        settingsPreferences.edit().putBoolean(FAVOURITE_SORT_ORDER_ASCENDING, ascending).apply();
    }

    public void applyGardenPlantPickerTab(int gardenPlantPickerTabPosition) {
        settingsPreferences.edit().putInt(GARDEN_PLANT_PICKER_TAB, gardenPlantPickerTabPosition).apply();
    }

    public void applyGardenTutorialSeen(boolean seen) {
        settingsPreferences.edit().putBoolean(GARDEN_MANAGER_TUTORIAL, seen).apply();
    }

    public void applyMyPlantsSortOrder(int myPlantsSortOrder) {
        settingsPreferences.edit().putInt(MY_PLANT_SORT_ORDER, myPlantsSortOrder).apply();
    }

    public void applyMyPlantsSortOrderAscending(boolean ascending) {
        settingsPreferences.edit().putBoolean(MY_PLANT_SORT_ORDER_ASCENDING, ascending).apply();
    }

    /**
     * Position setters overwrite any earlier value. The remove methods and resetPreferences delete
     * it, after which the getters return -1.
     */
    public void applySelectedCustomPlantPosition(int selectedCustomPlantPosition) {
        sharedPreferences.edit().putInt(CUSTOM_PLANT_SELECTED_POSITION, selectedCustomPlantPosition).apply();
    }

    public void applySelectedFlowerPosition(int selectedFlowerPosition) {
        sharedPreferences.edit().putInt(FLOWER_SELECTED_POSITION, selectedFlowerPosition).apply();
    }

    public void applySelectedFruitPosition(int selectedFruitPosition) {
        sharedPreferences.edit().putInt(FRUIT_SELECTED_POSITION, selectedFruitPosition).apply();
    }

    /**
     * Stored as a long, and getSelectedGarden returns 1 when nothing has been stored.
     */
    public void applySelectedGarden(long selectedGardenId) {
        settingsPreferences.edit().putLong(GARDEN_SELECTED, selectedGardenId).apply();
    }

    public void applySelectedHerbPosition(int selectedHerbPosition) {
        sharedPreferences.edit().putInt(HERB_SELECTED_POSITION, selectedHerbPosition).apply();
    }

    public void applySelectedMyGardenTab(int myGardenTabSelectedPosition) {
        settingsPreferences.edit().putInt(MY_GARDEN_TAB_SELECTED, myGardenTabSelectedPosition).apply();
    }

    public void applySelectedMyPlantPosition(int selectedMyPlantPosition) {
        sharedPreferences.edit().putInt(MY_PLANT_SELECTED_POSITION, selectedMyPlantPosition).apply();
    }

    public void applySelectedVegetablePosition(int selectedVegetablePosition) {
        sharedPreferences.edit().putInt(VEGETABLE_SELECTED_POSITION, selectedVegetablePosition).apply();
    }

    /**
     * Both dialog flags live in the private store and read false until set, so resetPreferences
     * leaves them alone.
     */
    public void applySkipDialog(boolean skipDialog) {
        sharedPreferences.edit().putBoolean(SKIP_DIALOG, skipDialog).apply();
    }

    public void applySkipHarvestAlertDialog(boolean skipHarvestAlertDialog) {
        sharedPreferences.edit().putBoolean(SKIP_HARVEST_ALERT_DIALOG, skipHarvestAlertDialog).apply();
    }

    /**
     * Kept in the settings store, unlike the migration flags beside it. shouldUpdateHarvestAlerts
     * reads it with a false default.
     */
    public void applyUpdateHarvestAlerts(boolean updateHarvestAlerts) {
        settingsPreferences.edit().putBoolean(UPDATE_HARVEST_ALERTS, updateHarvestAlerts).apply();
    }

    public void applyUpdatedMyPlantsWithAlerts(boolean updatedMyPlantsWithAlerts) {
        sharedPreferences.edit().putBoolean(UPDATED_MY_PLANTS_WITH_ALERTS, updatedMyPlantsWithAlerts).apply();
    }

    /**
     * Settings-store flag read by hasUpdatedBedTiles, which returns false until this stores true.
     */
    public void applyUpdatedTilesBed(boolean updatedTilesBed) {
        settingsPreferences.edit().putBoolean(UPDATED_BED_TILES, updatedTilesBed).apply();
    }

    /**
     * Returns false until applyDrawGrid stores true.
     */
    public boolean drawGrid() {
        return settingsPreferences.getBoolean(DRAW_GRID, false);
    }

    public int getBedPlantPickerTab() {
        return settingsPreferences.getInt(BED_PLANT_PICKER_TAB, 0);
    }

    public int getBedSortOrder() {
        return settingsPreferences.getInt(BED_SORT_ORDER, 0);
    }

	/**
	 * Reads the category as an int, converting an older String value in place on first read.
	 */
	public int getCategory() {
		// An int stored under this key is returned directly. A String stored under it makes getInt
		// throw ClassCastException, which sends control to the fallback below.
		try {
			return settingsPreferences.getInt(CATEGORY_PREFERENCE, 0);
		} catch (ClassCastException e) {
			// previous version of the app may have set this value as a String
			int tempCategoryPosition = Integer.valueOf(settingsPreferences.getString(CATEGORY_PREFERENCE, "0"));
			// Rewrites the parsed value as an int under the same key, replacing the String, so
			// later calls take the try path. Example: a stored "3" parses to 3, is saved as int 3
			// and returned. A non-numeric string makes Integer.valueOf throw
			// NumberFormatException, which is not caught here.
			settingsPreferences.edit().putInt(CATEGORY_PREFERENCE, tempCategoryPosition).apply();
			return tempCategoryPosition;
		}
	}

	public int getCompanionETag() {
	    return settingsPreferences.getInt(COMPANION_ETAG, 0);
	}

    public String getCurrentLanguage() {
        return sharedPreferences.getString(LANGUAGE_PREFERENCE, "en");
    }

    /**
     * Hour and minute come from separate parses of the same stored string. When nothing is stored,
     * both parse ALERT_TIME_DEFAULT, so the two results always come from the same source string.
     */
    public int getDefaultAlertHour() {
        return TimePickerPreference.getHour(settingsPreferences.getString(ALERT_TIME_PREFERENCE, ALERT_TIME_DEFAULT));
    }

    public int getDefaultAlertMinute() {
        return TimePickerPreference.getMinute(settingsPreferences.getString(ALERT_TIME_PREFERENCE, ALERT_TIME_DEFAULT));
    }

    public int getFavouriteSortOrder() {
        return settingsPreferences.getInt(FAVOURITE_SORT_ORDER, 0);
    }

    public Date getFirstFrostDate() {
        // When no date is stored, FrostDatePickerPreference.getDate receives the string "0-0". The
        // first and last frost dates use the same parser and the same default.
        return FrostDatePickerPreference.getDate(settingsPreferences.getString(FIRST_FROST_DATE, "0-0"));
    }

    public int getFlowerETag() {
        return settingsPreferences.getInt(FLOWER_ETAG, 0);
    }

    public int getFoeETag() {
	    return settingsPreferences.getInt(FOE_ETAG, 0);
    }

    public int getFruitETag() {
        return settingsPreferences.getInt(FRUIT_ETAG, 0);
    }

    public int getGardenPlantPickerTab() {
        return settingsPreferences.getInt(GARDEN_PLANT_PICKER_TAB, 0);
    }

    /**
     * The setting is stored as a String and parsed on every read. Unset yields -1, and a stored
     * string that is not an integer makes Integer.valueOf throw NumberFormatException.
     */
    public int getHardinessZone() {
        return Integer.valueOf(settingsPreferences.getString(HARDINESS_ZONE_PREFERENCE, "-1"));
    }

    public int getHerbETag() {
        return settingsPreferences.getInt(HERB_ETAG, 0);
    }

    public Date getLastFrostDate() {
        return FrostDatePickerPreference.getDate(settingsPreferences.getString(LAST_FROST_DATE, "0-0"));
    }

    /**
     * Parsed the same way as getHardinessZone, but unset yields 0.
     */
    public int getLocationType() {
        return Integer.valueOf(settingsPreferences.getString(LOCATION_TYPE_PREFERENCE, "0"));
    }

    public int getMyPlantSortOrder() {
        return settingsPreferences.getInt(MY_PLANT_SORT_ORDER, 0);
    }

    /**
     * Parsed as a double. Unset yields -1.0, and a stored "6.5" returns 6.5.
     */
    public double getPH() {
        return Double.valueOf(settingsPreferences.getString(PH_PREFERENCE, "-1"));
    }

    public int getSayingETag() {
        return settingsPreferences.getInt(SAYING_ETAG, 0);
    }

    /**
     * A result of -1 means no position is stored, either because none was written or because it
     * was removed by a remove method or resetPreferences.
     */
    public int getSelectedCustomPlantPosition() {
        return sharedPreferences.getInt(CUSTOM_PLANT_SELECTED_POSITION, -1);
    }

    public int getSelectedFlowerPosition() {
        return sharedPreferences.getInt(FLOWER_SELECTED_POSITION, -1);
    }

    public int getSelectedFruitPosition() {
        return sharedPreferences.getInt(FRUIT_SELECTED_POSITION, -1);
    }

    public long getSelectedGarden() {
        // Returns 1 when no garden id has been stored.
        return settingsPreferences.getLong(GARDEN_SELECTED, 1L);
    }

    public int getSelectedHerbPosition() {
        return sharedPreferences.getInt(HERB_SELECTED_POSITION, -1);
    }

    public int getSelectedMyGardenTab() {
        return settingsPreferences.getInt(MY_GARDEN_TAB_SELECTED, 0);
    }

    public int getSelectedMyPlantPosition() {
        return sharedPreferences.getInt(MY_PLANT_SELECTED_POSITION, -1);
    }

    public int getSelectedVegetablePosition() {
        return sharedPreferences.getInt(VEGETABLE_SELECTED_POSITION, -1);
    }

    /**
     * String-backed like the other numeric settings, with 0 when unset.
     */
    public int getSoilType() {
        return Integer.valueOf(settingsPreferences.getString(SOIL_TYPE_PREFERENCE, "0"));
    }

    /**
     * Also a string-stored int that is parsed on each call, with 0 when unset.
     */
    public int getStartScreen() {
        return Integer.valueOf(settingsPreferences.getString(MENU_PREFERENCE, "0"));
    }

	public int getThemePreference() {
		// Unset yields 2. As with the other string-backed settings, a non-integer stored value
		// throws NumberFormatException.
		return Integer.valueOf(settingsPreferences.getString(THEME_PREFERENCE, "2"));
	}

    public int getVegetableETag() {
        return settingsPreferences.getInt(VEGETABLE_ETAG, 0);
    }

    /**
     * The migration checks read the private store and default to false, so on a store with no
     * flags every one of them reports not yet converted.
     */
    public boolean hasConvertedParseCompanionsToFirebase() {
	    return sharedPreferences.getBoolean(CONVERTED_PARSE_COMPANIONS_TO_FIREBASE, false);
    }

    public boolean hasConvertedParseCustomPlantsToFirebase() {
        return sharedPreferences.getBoolean(CONVERTED_PARSE_CUSTOM_PLANTS_TO_FIREBASE, false);
    }

    public boolean hasConvertedParseFoesToFirebase() {
	    return sharedPreferences.getBoolean(CONVERTED_PARSE_FOES_TO_FIREBASE, false);
    }

    public boolean hasConvertedParseMyPlantsToFirebase() {
        return sharedPreferences.getBoolean(CONVERTED_PARSE_MYPLANTS_TO_FIREBASE, false);
    }

    public boolean hasSeenGardenTutorial() {
        return settingsPreferences.getBoolean(GARDEN_MANAGER_TUTORIAL, false);
    }

    public boolean hasUpdatedBedTiles() {
        return settingsPreferences.getBoolean(UPDATED_BED_TILES, false);
    }

    public boolean hasUpdatedMyPlantsWithAlerts() {
        return sharedPreferences.getBoolean(UPDATED_MY_PLANTS_WITH_ALERTS, false);
    }

    public boolean includeBotanicalSearch() {
        return settingsPreferences.getBoolean(BOTANICAL_SEARCH, false);
    }

    public boolean isBedSortOrderAscending() {
        // All three sort directions default to ascending when never stored.
        return settingsPreferences.getBoolean(BED_SORT_ORDER_ASCENDING, true);
    }

    public boolean isCelsius() {
        // Both isCelsius and isMetrics return true when their setting is unset.
        return settingsPreferences.getBoolean(TEMPERATURE_PREFERENCE, true);
    }

    public boolean isFavouriteSortOrderAscending() {
        return settingsPreferences.getBoolean(FAVOURITE_SORT_ORDER_ASCENDING, true);
    }

    public boolean isMetrics() {
        return settingsPreferences.getBoolean(MEASUREMENT_PREFERENCE, true);
    }

    public boolean isMyPlantSortOrderAscending() {
        return settingsPreferences.getBoolean(MY_PLANT_SORT_ORDER_ASCENDING, true);
    }

    public boolean isShowPlantsBedsRelatedToGarden() {
        return settingsPreferences.getBoolean(SHOW_PLANTS_BEDS_OF_SELECTED_GARDEN, true);
    }

    public boolean isSouthernHemisphere() {
        // Unlike most display settings here, this and isSuitableMyGarden default to false.
        return settingsPreferences.getBoolean(HEMISPHERE_PREFERENCE, false);
    }

    public boolean isSuitableMyGarden() {
        return settingsPreferences.getBoolean(SUITABLE_PREFERENCE, false);
    }

    public boolean receiveBloomNotifications() {
        return settingsPreferences.getBoolean(BLOOM_NOTIFICATIONS_PREFERENCE, true);
    }

    public boolean receiveFavouriteNotifications() {
        return settingsPreferences.getBoolean(FAVOURITE_NOTIFICATIONS_PREFERENCE, true);
    }

    public boolean receiveHarvestNotifications() {
        return settingsPreferences.getBoolean(HARVEST_NOTIFICATIONS_PREFERENCE, true);
    }

    public boolean receiveNewsNotifications() {
        return settingsPreferences.getBoolean(NEWS_NOTIFICATIONS_PREFERENCE, true);
    }

    public boolean receiveNotifications() {
        // The overall notification setting and each specific kind are read independently and all
        // default to true. This class never combines them.
        return settingsPreferences.getBoolean(NOTIFICATIONS_PREFERENCE, true);
    }

    public boolean receiveTransplantNotifications() {
        return settingsPreferences.getBoolean(TRANSPLANT_NOTIFICATIONS_PREFERENCE, true);
    }

    public boolean receiveWaterNotifications() {
        return settingsPreferences.getBoolean(WATER_NOTIFICATIONS_PREFERENCE, true);
    }

    public void removeMyPlantId() {
        sharedPreferences.edit().remove(MY_PLANT_ID).apply();
    }

    public void removeSelectedCustomPlantPosition() {
        sharedPreferences.edit().remove(CUSTOM_PLANT_SELECTED_POSITION).apply();
    }

    public void removeSelectedFlowerPosition() {
        sharedPreferences.edit().remove(FLOWER_SELECTED_POSITION).apply();
    }

    public void removeSelectedFruitPosition() {
        sharedPreferences.edit().remove(FRUIT_SELECTED_POSITION).apply();
    }

    public void removeSelectedHerbPosition() {
        sharedPreferences.edit().remove(HERB_SELECTED_POSITION).apply();
    }

    public void removeSelectedVegetablePosition() {
        sharedPreferences.edit().remove(VEGETABLE_SELECTED_POSITION).apply();
    }

    public void resetPreferences() {
        // Clears the navigation tab and all list position keys in one editor and a single apply.
        // Only the private store is touched, so sort orders, the selected garden, ETags, migration
        // flags, dialog flags and settings survive. Removing a key that was never set has no
        // effect.
        sharedPreferences.edit()
                .remove(NAVIGATION_TAB)
                .remove(VEGETABLE_SELECTED_POSITION)
                .remove(HERB_SELECTED_POSITION)
                .remove(FRUIT_SELECTED_POSITION)
                .remove(FLOWER_SELECTED_POSITION)
                .remove(CUSTOM_PLANT_POSITION)
                .remove(CUSTOM_PLANT_SELECTED_POSITION)
                .remove(MY_PLANT_POSITION)
                .remove(MY_PLANT_SELECTED_POSITION)
                .apply();
    }

    /**
     * Returns false until applyUpdateHarvestAlerts stores true.
     */
    public boolean shouldUpdateHarvestAlerts() {
        return settingsPreferences.getBoolean(UPDATE_HARVEST_ALERTS, false);
    }

    public boolean showAmazon() {
        // Defaults to true, while botanical search and home favourites default to false.
        return settingsPreferences.getBoolean(AMAZON, true);
    }

    public boolean showFavouritesOnHomeScreen() {
        return settingsPreferences.getBoolean(HOME_FAVOURITE, false);
    }

    public boolean skipDialog() {
        return sharedPreferences.getBoolean(SKIP_DIALOG, false);
    }

    public boolean skipHarvestAlertDialog() {
        return sharedPreferences.getBoolean(SKIP_HARVEST_ALERT_DIALOG, false);
    }

    /**
     * These keys are read from string resources in the constructor. Public ones expose the
     * resolved key text to other classes, and private ones are used only by the getters in this
     * class.
     */
    public final String HEMISPHERE_PREFERENCE;
    public final String SHOW_PLANTS_BEDS_OF_SELECTED_GARDEN;
    public final String SUITABLE_PREFERENCE;
    private final String MEASUREMENT_PREFERENCE;
    private final String TEMPERATURE_PREFERENCE;
    public final String PH_PREFERENCE;
    public final String HARDINESS_ZONE_PREFERENCE;
    private final String SOIL_TYPE_PREFERENCE;
    public final String LOCATION_TYPE_PREFERENCE;
    public final String CATEGORY_PREFERENCE;
    private final String NOTIFICATIONS_PREFERENCE;
    private final String HARVEST_NOTIFICATIONS_PREFERENCE;
    private final String NEWS_NOTIFICATIONS_PREFERENCE;
    private final String TRANSPLANT_NOTIFICATIONS_PREFERENCE;
    private final String WATER_NOTIFICATIONS_PREFERENCE;
    private final String BLOOM_NOTIFICATIONS_PREFERENCE;
    private final String FAVOURITE_NOTIFICATIONS_PREFERENCE;
    private final String ALERT_TIME_PREFERENCE;
    private final String LAST_FROST_DATE;
    private final String FIRST_FROST_DATE;
    /**
     * Holds a default value string, not a key, and is only passed to TimePickerPreference as the
     * fallback.
     */
    private final String ALERT_TIME_DEFAULT;
    private final String UPDATE_HARVEST_ALERTS;
    private final String MENU_PREFERENCE;
    private final String BOTANICAL_SEARCH;
    private final String AMAZON;
    public final String HOME_FAVOURITE;
	public final String THEME_PREFERENCE;
}
