package com.brinebex.gardroid.favourite;

import static org.junit.Assert.assertEquals;

import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.utils.MonthCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The months a favourite waits before its start (its status and the start-date sort), for a plant only planted. */
@RunWith(RobolectricTestRunner.class)
public class StartMonthTest {

    @Test
    public void plantWithoutSowMonthsWaitsForItsFirstPlantMonth() {
        Fruit blueberry = new Fruit();   // as in the stand-in: planted in spring and autumn, never sown
        blueberry.setPlantMonths(Arrays.asList(3, 4, 10, 11));

        // April is a plant month, so the wait is 0.
        assertEquals(0, MonthCalculator.calculateMonthsBeforeStart(blueberry, 4));
        // Months wrap past December: from 12 to March is 3 months.
        assertEquals(3, MonthCalculator.calculateMonthsBeforeStart(blueberry, 12));
        assertEquals(5, MonthCalculator.calculateMonthsBeforeStart(blueberry, 5));   // in May, October comes before next March
    }
}
