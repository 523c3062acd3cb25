/*
 * Declares two callbacks: one taking a plant id string, and resetDetails.
 */
package com.brinebex.gardroid.fragment;

public interface PlantInterface {
    void onPlantClick(String plantId);

    void resetDetails();
}
