/*
 * Pairs a plant id with a numeric plant type as a value object: two requests are equal when their
 * types match and their ids are equal and non-null.
 */
package com.brinebex.gardroid.plant.detail;

public class PlantRequest {
    private String plantId;
    private int plantType;

    public PlantRequest(String plantId, int plantType) {
        this.plantId = plantId;
        this.plantType = plantType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlantRequest plantRequest = (PlantRequest) obj;
        return this.plantType == plantRequest.plantType && this.plantId != null && this.plantId.equals(plantRequest.plantId);
    }

    public String getPlantId() {
        return this.plantId;
    }

    public int getPlantType() {
        return this.plantType;
    }

    @Override
    public int hashCode() {
        // For an id whose hash is 97 and type 2: 97 * 31 + 2 = 3009.
        return (this.plantId.hashCode() * 31) + this.plantType;
    }
}
