package com.example.album.trim;

/**
 * Date format utils that come in handy to generate a readable String
 * from a time in seconds with the format mm:ss or HH:mm:ss.
 */
public final class DateUtil {

    /**
     * Formats a time in seconds as a clock string.
     * @param second:   The second which we want to get the string representation.
     * @param showHoursIfZero Whether the hours part is shown even when it is zero;
     *                        it is always shown when there are hours.
     *
     * @return The string representation of the given time.
     */
    public static String secondToTime(long second, boolean showHoursIfZero) {
        String retVal;
        int HOUR_SECOND = 3600;
        int MINUTE_SECOND = 60;

        // For example, 3725 s gives h 1, m 2, s 5, so "01:02:05". With showHoursIfZero false, 125
        // s gives "02:05".
        long h = second / HOUR_SECOND;
        long m =  (second / MINUTE_SECOND) % 60;
        long s =  second % 60;

        StringBuilder builder = new StringBuilder();
        if (showHoursIfZero || h > 0) {
            // Padding only lifts single digits to two, so 100 hours or more prints every digit.
            if (h < 10) {
                builder.append("0");
            }
            builder.append(h);
            builder.append(":");
        }
        if (m < 10) {
            builder.append("0");
        }
        builder.append(m);
        builder.append(":");
        if (s < 10) {
            builder.append("0");
        }
        builder.append(s);
        retVal = builder.toString();
        return retVal;
    }
}
