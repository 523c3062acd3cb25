/*
 * Computes how many months lie between a given month and a plant's nearest sowing or planting
 * month, counting forward through the year and wrapping past December.
 */
package com.brinebex.gardroid.utils;

import com.brinebex.gardroid.model.pojo.Plant;

import java.util.List;

public class MonthCalculator {

    public static int calculateMonthsBeforeStart(Plant plant, int month) {
        List<Integer> sowMonths = plant.getSowMonths();
        List<Integer> plantMonths = plant.getPlantMonths();
        // Being inside either window counts as already started, so nothing is left to wait.
        if (sowMonths.contains(month) || plantMonths.contains(month)) {
            return 0;
        } else {
            return Math.min(calculateMonthsDifference(sowMonths, month), calculateMonthsDifference(plantMonths, month));
        }
    }

    private static int calculateMonthsDifference(List<Integer> months, int currentMonth) {
        // Starting at 12 makes an empty or null list yield 12, which is above any wrapped distance
        // (0 to 11).
        int difference = 12;
        if (months != null && months.size() > 0) {
            for (Integer m : months) {
                int d = m - currentMonth;
                if (d < 0) {
                    // Wraps into next year: month 2 seen from month 11 gives -9, plus 12 equals 3.
                    d += 12;
                }
                difference = Math.min(difference, d);
            }
        }
        return difference;
    }
}
