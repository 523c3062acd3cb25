/*
 * Favourite entry that stores a plant's key and type and can also hold the plant itself. The
 * no-argument constructor leaves plant null until setPlant is called. Ordering delegates to the
 * plant's own comparison, so every favourite needs a plant before sorting.
 */
package com.brinebex.gardroid.model.pojo;

import androidx.annotation.NonNull;

/**
 * A plant marked as favourite: its id and type are stored, the plant itself is loaded on demand.
 */
public class Favourite implements Comparable<Favourite> {

    private String id;
    private int plantType;
    private Plant plant;
    private int monthsBeforeStart;

    /**
     * Leaves every field at its default, to be filled in through the setters.
     */
    public Favourite() {
    }

    /**
     * Key and type are copied once from the plant; if the plant's key changes later, id does not
     * follow it.
     */
    public Favourite(Plant plant) {
        this.id = plant.getKey();
        this.plantType = plant.getPlantType();
        this.plant = plant;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPlantType() {
        return plantType;
    }

    public void setPlantType(int plantType) {
        this.plantType = plantType;
    }

    public Plant getPlant() {
        return plant;
    }

    public void setPlant(Plant plant) {
        this.plant = plant;
    }

    public int getMonthsBeforeStart() {
        return monthsBeforeStart;
    }

    public void setMonthsBeforeStart(int monthsBeforeStart) {
        this.monthsBeforeStart = monthsBeforeStart;
    }

    @Override
    public int compareTo(@NonNull Favourite favourite) {
        // Throws NullPointerException when this favourite's plant is null.
        return plant.compareTo(favourite.getPlant());
    }
}
