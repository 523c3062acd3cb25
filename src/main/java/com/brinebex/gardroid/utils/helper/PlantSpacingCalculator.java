/*
 * Turns a plant's in-row distance into how many plants fit per foot or meter and per square foot
 * or meter. For the imperial results, the distance is first converted from centimeters to inches.
 */
package com.brinebex.gardroid.utils.helper;

import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.Converter;

public class PlantSpacingCalculator {

    private static final int ONE_FOOT = 12;
    private static final int ONE_METER = 100;


    /**
     * Divides the unit length by the spacing, floors the result and squares it. A spacing of 30 in
     * a unit of 100 gives 3.33, which floors to 3 and returns 9. A ratio between 0.5 and 1 returns
     * 1, and 0.5 or less returns 0.
     */
    private static int calculatePlantsPerSquareArea(double areaUnit, int divisor) {
        double perArea = divisor / areaUnit;

        if (perArea > 1) {
            return (int) Math.pow(Math.floor(perArea), 2);
        } else if (perArea > 0.5) {
            return 1;
        } else
            return 0;
    }


    /**
     * A distance that converts to 6 inches gives 12.0 / 6 = 2.0 plants per foot.
     */
    public static double plantsPerFoot(Plant plant) {
        return 12.0 / Converter.centimeterToInches(plant.getDistance());
    }

    public static double plantsPerMeter(Plant plant) {
        return ONE_METER / plant.getDistance();
    }

    public static int plantsPerSquareFoot(Plant plant) {
        return calculatePlantsPerSquareArea(Converter.centimeterToInches(plant.getDistance()), ONE_FOOT);
    }

    public static int plantsPerSquareMeter(Plant plant) {
        return calculatePlantsPerSquareArea(plant.getDistance(), ONE_METER);
    }
}
