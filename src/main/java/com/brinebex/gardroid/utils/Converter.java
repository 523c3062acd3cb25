/*
 * Converts stored values into display text and back. It turns centimeters and Celsius into text in
 * metric or imperial form depending on PrefsUtil. It joins and splits lists using the ";;"
 * delimiter. Parsing returns -1 instead of throwing.
 */
package com.brinebex.gardroid.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Converter {

    /**
     * Used as the split pattern too; it has no regex meta characters, so it splits literally.
     */
    public static final String DELIMITER = ";;";
    /**
     * A stored "-1" parses to the same value, so it cannot be told apart from unparseable text.
     */
    public static final int INVALID_NUMBER = -1;

    /**
     * Zero, negative or null input shows "/". Metric keeps one decimal, for example 12.34 becomes
     * "12.3 cm". DecimalFormat follows the default locale, so Dutch, French and German devices
     * show a decimal comma.
     */
    public static String convertMetrics(Number data, PrefsUtil prefsUtil) {
        String dataString;
        if (data != null && data.doubleValue() > 0) {
            if (prefsUtil.isMetrics()) {
                dataString = new DecimalFormat("#.#").format(data) + " cm";
            } else {
                // Despite its name, valueCm holds inches. An input of 10 cm gives 3.9, shown as
                // "3.9 in"; 1 cm gives 0.39, which falls below 0.5 and is shown as the fixed "0.25
                // in".
                double valueCm = centimeterToInches(data.doubleValue());
                if (valueCm >= 0.25 * 2) {
                    dataString = new DecimalFormat("#.##").format(valueCm) + " in";
                } else {
                    dataString = "0.25 in";
                }
            }
        } else {
            dataString = "/";
        }
        return dataString;
    }

    public static long convertMillisToDays(long dateDiff) {
        // Rounds to the nearest day, so 36 hours (129,600,000 ms) gives 2.
        return Math.round(dateDiff / (1000D * 60 * 60 * 24));
    }

    public static long convertMillisToStartDays(long daysUntilStartMillis) {
        // Rounds up, so 1 ms already counts as one day, while 0 stays 0.
        return (long) Math.ceil(daysUntilStartMillis / (1000D * 60 * 60 * 24));
    }

    public static String convertNumberListToString(List<Integer> list) {
        if (list != null) {
            // [1, 2, 3] becomes "1;;2;;3", and an empty list gives "" just as null does.
            return TextUtils.join(DELIMITER, list);
        }

        return "";
    }

    public static String convertStringListToString(List<String> list) {
        if (list != null) {
            return TextUtils.join(DELIMITER, list);
        }

        return "";
    }

    public static String convertTemperature(Number data, PrefsUtil prefsUtil) {
        String dataString;
        // The intValue check means 0.7 truncates to 0 and shows "/". Celsius is rounded to a whole
        // number before formatting, so 21.6 shows "22 °C". 20 °C shows "68 °F".
        if (data != null && data.intValue() > 0) {
            if (prefsUtil.isCelsius()) {
                Long rounded = Math.round(data.doubleValue());
                dataString = new DecimalFormat("#.##").format(rounded) + " °C";
            } else {
                dataString = new DecimalFormat("#.##").format(Math.round(celsiusToFahrenheit(data.doubleValue()))) + " °F";
            }
        } else {
            dataString = "/";
        }
        return dataString;
    }

    public static List<Integer> convertToNumberList(String dataString) {
        if (dataString != null) {
            // split drops trailing empty pieces, and the loop skips the rest. So "" gives an empty
            // list, and "1;;x;;3" gives [1, -1, 3].
            String[] splitString = dataString.split(DELIMITER);
            ArrayList<Integer> list = new ArrayList<>(splitString.length);

            for (String s : splitString) {
                if (!s.isEmpty())
                    list.add(parseInteger(s));
            }

            return list;
        }

        return new ArrayList<>();
    }

    public static List<String> convertToStringList(String dataString) {
        if (dataString != null) {
            // Unlike convertToNumberList, empty pieces are kept, so an empty input gives a
            // one-element list holding an empty string.
            String[] splitString = dataString.split(DELIMITER);
            ArrayList<String> list = new ArrayList<>(splitString.length);
            Collections.addAll(list, splitString);

            return list;
        }

        return new ArrayList<>();
    }

    public static int dpToPixels(Context context, int dp) {
        // Scales by the screen density and rounds; at density 2.0, 16 dp becomes 32 px.
        return Math.round(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context
                        .getResources().getDisplayMetrics()));
    }

    public static double parseDouble(String input) {
        try {
            double output = Double.parseDouble(input);
            return output;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static int parseInteger(String input) {
        try {
            int output = Integer.parseInt(input);
            return output;
        } catch (NumberFormatException e) {
            return INVALID_NUMBER;
        }
    }

    private static double roundDouble(double x) {
        return Math.round(x * 2) / 2;
    }

    public static double celsiusToFahrenheit(double celsius) {
        final int C = 9;
        final int F = 5;
        final int DIF = 32;

        // 100 °C gives 212 °F. The double argument keeps the division by 5 from truncating.
        return ((celsius * C) / F) + DIF;
    }

    public static double centimeterToInches(double centimeter) {
        // 0.39 is a rounded factor. inchesToCm divides by the same value, so 10 cm becomes 3.9 in
        // and converts back to exactly 10.
        return centimeter * 0.39;
    }

    public static double inchesToCm(double inches) {
        return inches / 0.39;
    }

    public static double fahrenheitToCelsius(double fahrenheit) {
        final int C = 9;
        final int F = 5;
        final int DIF = 32;

        return ((fahrenheit - DIF) * F) / C;
    }

    private static double roundDouble(double x, double r) {
        return Math.round(x / r) * r;
    }
}
