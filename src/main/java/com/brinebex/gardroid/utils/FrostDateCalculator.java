/*
 * Fills a plant's sowing texts and month lists from frost dates. Each frost list on the plant
 * holds week offsets. Their minimum and maximum are added to the frost date to give a window,
 * which is formatted as a month-day range without year and also expanded into 1-based month
 * numbers. Last-frost offsets give the outdoor and indoor start windows, and first-frost offsets
 * give the window before the first frost. Month lists are appended to rather than replaced, so
 * calling this twice on the same plant adds the same months again.
 */
package com.brinebex.gardroid.utils;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.core.util.Pair;

import com.brinebex.gardroid.model.pojo.Plant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FrostDateCalculator {

    /**
     * Mutates and returns the same Plant. A null lastFrost skips both last-frost windows, and a
     * null firstFrost skips the before-frost window. One Calendar is shared with the helpers, and
     * each helper resets it before reading.
     */
    public static Plant calculateStartDates(Plant plant, Date lastFrost, Date firstFrost, Context context) {
        if (lastFrost != null) {
            Calendar calendar = Calendar.getInstance();

            List<Integer> lastFrostOut = plant.getLastFrostOut();
            if (lastFrostOut != null) {
                Pair<Long, Long> startPeriod = getStartPeriod(calendar, lastFrostOut, lastFrost);
                plant.setStartOutdoors(DateUtils.formatDateTime(context, startPeriod.first, DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH) 
                        + " - " + DateUtils.formatDateTime(context, startPeriod.second, DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH));

                List<Integer> months = getMonths(calendar, startPeriod.first, startPeriod.second);
                // Integer division turns days into whole months: a day value of 75 gives 2, so
                // planting months 4 and 5 yield harvest months 6 and 7. The sum does not wrap, so
                // results above 12 are possible.
                int plantMonths = plant.getDay() / 30;
                for (int i = 0; i < months.size(); i++) {
                    plant.getHarvestMonths().add(months.get(i) + plantMonths);
                }
                plant.getPlantMonths().addAll(months);
            }

            List<Integer> lastFrostIn = plant.getLastFrostIn();
            if (lastFrostIn != null) {
                Pair<Long, Long> startPeriod = getStartPeriod(calendar, lastFrostIn, lastFrost);
                plant.setStartIndoors(DateUtils.formatDateTime(context, startPeriod.first, DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH)
                        + " - " + DateUtils.formatDateTime(context, startPeriod.second, DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH));
                // Indoor windows feed only the sow months, and only when that list exists.
                if (plant.getSowMonths() != null) {
                    plant.getSowMonths().addAll(getMonths(calendar, startPeriod.first, startPeriod.second));
                }
            }
        }

        List<Integer> firstFrostOut = plant.getFirstFrostOut();
        if (firstFrostOut != null) {
            if (firstFrost != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(firstFrost);
                // Negative offsets land before the frost date. Offsets [-4, -2] from a first frost
                // on 15 October give a window from 17 September to 1 October.
                calendar.add(Calendar.WEEK_OF_YEAR, Collections.min(firstFrostOut));
                long start = calendar.getTimeInMillis();
                calendar.setTime(firstFrost);
                calendar.add(Calendar.WEEK_OF_YEAR, Collections.max(firstFrostOut));
                long end = calendar.getTimeInMillis();
                plant.setStartOutdoorsBeforeFrost(DateUtils.formatDateTime(context, start, DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH) +
                        " - " + DateUtils.formatDateTime(context, end, DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH));

                // getMonths overwrites the calendar, which has no effect here because start and
                // end have already been captured as millis.
                List<Integer> months = getMonths(calendar, start, end);
                int plantMonths = plant.getDay() / 30;
                if (plant.getHarvestMonths() != null) {
                    for (int i = 0; i < months.size(); i++)
                        plant.getHarvestMonths().add(months.get(i) + plantMonths);
                }
                if (plant.getPlantMonths() != null)
                    plant.getPlantMonths().addAll(months);
            }
        }

        return plant;
    }

    /**
     * Returns every 1-based month from the start month through the end month, inclusive, ignoring
     * the year: 20 March to 5 May gives [3, 4, 5]. A window from December into January has a begin
     * month greater than its end month, so the list is empty.
     */
    private static List<Integer> getMonths(Calendar calendar, long beginTime, long endTime) {
        List<Integer> months = new ArrayList<>();
        calendar.setTimeInMillis(beginTime);
        int beginMonth = calendar.get(Calendar.MONTH) + 1;
        calendar.setTimeInMillis(endTime);
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        for (int i = beginMonth; i <= endMonth; i++) {
            months.add(i);
        }
        return months;
    }

    /**
     * The calendar is reset to referenceDate before the second add, so the two offsets are not
     * summed. An empty offset list makes Collections.min throw NoSuchElementException.
     */
    private static Pair<Long, Long> getStartPeriod(Calendar calendar, List<Integer> offsetInWeeks, Date referenceDate) {
        calendar.setTime(referenceDate);
        calendar.add(Calendar.WEEK_OF_YEAR, Collections.min(offsetInWeeks));
        long begin = calendar.getTimeInMillis();
        calendar.setTime(referenceDate);
        calendar.add(Calendar.WEEK_OF_YEAR, Collections.max(offsetInWeeks));
        long end = calendar.getTimeInMillis();
        return Pair.create(begin, end);
    }

}
