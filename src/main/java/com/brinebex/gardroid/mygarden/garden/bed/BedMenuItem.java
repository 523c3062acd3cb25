/*
 * Immutable menu entry that pairs an action constant from 0 to 4 with a drawable resource id for
 * its icon and a label string that is already resolved.
 */
package com.brinebex.gardroid.mygarden.garden.bed;

public class BedMenuItem {
    /**
     * These values are compared in BedBottomSheetFragment.onMenuClick and must stay distinct.
     */
    public static final int EDIT = 0;
    public static final int MOVE = 1;
    public static final int PICK_TILES = 2;
    public static final int FILL_UP = 3;
    public static final int CLEAR_AREA = 4;
    private final int icon;
    private final String label;
    private final int item;

    public BedMenuItem(int item, int icon, String label) {
        this.item = item;
        this.icon = icon;
        this.label = label;
    }

    public int getIcon() {
        return icon;
    }

    public int getItem() {
        return item;
    }

    public String getLabel() {
        return label;
    }
}
