package com.brinebex.gardroid.utils.diffutil;

import androidx.recyclerview.widget.DiffUtil;

import com.brinebex.gardroid.model.pojo.Plant;

import java.util.List;

/**
 * Callback for calculating the diff between two non-null items in a list - Plant.
 */
public class PlantDiffUtilCallback extends DiffUtil.Callback {
    private List<Plant> oldPlants;
    private List<Plant> newPlants;

    public PlantDiffUtilCallback(List<Plant> oldPlants, List<Plant> newPlants) {
        this.oldPlants = oldPlants;
        this.newPlants = newPlants;
    }

    /**
     * Called to check whether images of two objects are the same for {@link DiffUtil}.
     *
     * @param oldCanD The Plant in the old list.
     * @param newCanD The Plant in the new list.
     * @return True if images are same, False otherwise.
     */
    private boolean isImageEqual(Plant oldCanD, Plant newCanD) {
        String oldImage = "";
        if(oldCanD.getThumbnail() != null)
            oldImage = oldCanD.getThumbnail();
        String newImage = "";
        if(newCanD.getThumbnail() != null)
            newImage = newCanD.getThumbnail();
        return oldImage.equals(newImage);
    }

    /**
     * Called by the DiffUtil to decide whether two object represent the same contents.
     *
     * @param oldItemPosition The position of the old item in the old list.
     * @param newItemPosition The position of the new item in the new list.
     * @return True if the contents of the items are the same or they are
     * considered equal, False otherwise.
     * @see DiffUtil
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Plant oldCanD = oldPlants.get(oldItemPosition);
        Plant newCanD = newPlants.get(newItemPosition);
        return oldCanD.getPlantLocal().getName().equals(newCanD.getPlantLocal().getName()) && isImageEqual(oldCanD, newCanD);
    }

    /**
     * Called by the DiffUtil to decide whether two object represent the same Plant.
     *
     * @param oldItemPosition The position of the old Plant in the old list.
     * @param newItemPosition The position of the new Plant in the new list.
     * @return True if the two items represent the same Plant, False otherwise.
     * @see DiffUtil
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldPlants.get(oldItemPosition).getKey().equals(newPlants.get(newItemPosition).getKey());
    }

    /**
     * Returns the size of the new list.
     *
     * @return The size of the new list.
     */
    @Override
    public int getNewListSize() {
        return newPlants.size();
    }

    /**
     * Returns the size of the old list.
     *
     * @return The size of the old list.
     */
    @Override
    public int getOldListSize() {
        return oldPlants.size();
    }
}
