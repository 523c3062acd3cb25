/*
 * Five water-need levels, declared in order from DRY to WET.
 */
package com.brinebex.gardroid.model.pojo;

public enum WaterNeed {
    DRY,
    LESS,
    MOIST,
    GENEROUS,
    WET
}
