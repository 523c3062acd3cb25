/*
 * Immutable value object that holds a string value, an image id and a name, all final and set
 * once.
 */
package com.brinebex.gardroid.model.pojo;

public class PlantGrid {

    public final String value;
    public final int imageId;
    public final String name;

    public PlantGrid(String value, int imageId, String name) {
        this.value = value;
        this.imageId = imageId;
        this.name = name;
    }
}
