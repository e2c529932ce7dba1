/*
 * Formats timestamps and durations as Chinese display strings. getTimeString chooses a format by
 * comparing the target's calendar fields with now in the default time zone: the same day,
 * yesterday, two to six days earlier in the same month, the same year, or an earlier year. getTime
 * does the formatting and removes one leading zero. The duration helpers pad each part to two
 * digits.
 */
package com.solvotix.common.component.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeHelper {

    /**
     * @param timestamp
     * @param needTime  是否显示时间 昨天
     */
    public static String getTimeString(long timestamp, boolean needTime) {
        String result = "";
        // Indexed by DAY_OF_WEEK minus 1, so Sunday (1) maps to index 0.
        String[] mWeek = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // hh is a 12-hour field, so the day-part word placed in front tells the periods apart. For
        // 15:30, hh gives "03:30", the leading zero is stripped, and the result is "下午3:30".
        String time = "hh:mm";
        String time1 = "M月d日 HH:mm";
        String time2 = "yyyy年M月d日 HH:mm";

        /** 比较的timestamp是否是今天 */
        try {
            Calendar now = Calendar.getInstance();
            Calendar target = Calendar.getInstance();
            target.setTimeInMillis(timestamp);
            int thisYear = now.get(Calendar.YEAR);
            int targetYear = target.get(Calendar.YEAR);
            if (thisYear == targetYear) {
                int nowMonth = now.get(Calendar.MONTH);
                int targetMonth = target.get(Calendar.MONTH);
                if (nowMonth == targetMonth) {
                    // Subtracts days of the month within the same month. A future day gives a
                    // negative difference and falls to the default month-and-day format.
                    switch (now.get(Calendar.DAY_OF_MONTH)
                            - target.get(Calendar.DAY_OF_MONTH)) {
                        case 0:
                            result = getDayTimeDescription(timestamp) + getTime(timestamp, time); // 12:00
                            break;
                        case 1:
                            // With needTime false no clock is appended. For example, yesterday at
                            // 20:00 gives "昨天 晚上".
                            result = "昨天 " + getDayTimeDescription(timestamp) + (needTime ? getTime(timestamp, time) : "");
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            // Two to six days back shows only the weekday followed by a space,
                            // with no time.
                            int weekIndex = target.get(Calendar.DAY_OF_WEEK) - 1;
                            result = mWeek[weekIndex] + " "; // 星期一
                            break;
                        default:
                            result = getTime(timestamp, time1); // 8月23日 12:00
                            break;
                    }
                } else {
                    // A different month in the same year uses month and day, even when the target
                    // is only yesterday across a month boundary.
                    result = getTime(timestamp, time1); // 8月23日 12:00
                }
            } else {
                result = getTime(timestamp, time2); // 2013年8月23日 12:00
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 取得该时间的描述 例如当天12点为中午
     *
     * @param timeStamp
     */
    private static String getDayTimeDescription(long timeStamp) {
        Date d = new Date(timeStamp);

        // Maps hours 0–6, 7–11, 12–13, 14–17 and 18–23 to the five day-part words.
        if (d.getHours() < 7) {
            return "凌晨";
        } else if (d.getHours() < 12) {
            return "上午";
        } else if (d.getHours() < 14) {
            return "中午";
        } else if (d.getHours() < 18) {
            return "下午";
        } else if (d.getHours() < 24) {
            return "晚上";
        } else {
            return "";
        }
    }

    /**
     * 获取时间差 转化成00:00
     *
     * @param span
     */
    public static String getTimeStrNoHour(long span) {
        // Minutes are not wrapped into hours. For example, 125000 ms gives "02:05" and 3725000 ms
        // gives "62:05".
        long m = span / (60 * 1000);
        long s = (span % (60 * 1000)) / 1000;
        StringBuilder returnValue = new StringBuilder();
        if (m > 9) {
            returnValue.append(m).append(":");
        } else {
            returnValue.append("0").append(m).append(":");
        }
        if (s > 9) {
            returnValue.append(s);
        } else {
            returnValue.append("0").append(s);
        }
        return returnValue.toString();
    }

    /**
     * 时间差转化成00：00:00
     *
     * @param span
     */
    public static String getTimeStrHaveHour(long span) {
        //时
        long h = span / (3600 * 1000);
        //分钟
        long m = (span % (3600 * 1000)) / (60 * 1000);
        //秒
        long s = (span % (60 * 1000)) / 1000;
        StringBuilder returnValue = new StringBuilder();
        if (h > 9) {
            returnValue.append(h).append(":");
        } else {
            returnValue.append("0").append(h).append(":");
        }
        if (m > 9) {
            returnValue.append(m).append(":");
        } else {
            returnValue.append("0").append(m).append(":");
        }
        if (s > 9) {
            returnValue.append(s);
        } else {
            returnValue.append("0").append(s);
        }
        return returnValue.toString();
    }

    /**
     * 两个时间是否相差超过3分钟
     *
     * @param timestampBefore
     * @param timestampNow
     */
    public static boolean compareTime(long timestampBefore,
                                          long timestampNow) {
        boolean result;
        // The test is strictly greater than 180000 ms, so a gap of exactly three minutes returns
        // false.
        if (timestampNow - timestampBefore > 3 * 60 * 1000) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 时间戳转换成参数格式字符串，去掉开头的0
     *
     * @param time(毫秒)
     * @param format
     */
    public static String getTime(long time, String format) {
        Date date = new Date(time);
        String timeStr = dateFormat(date, format);
        // Removes one leading zero only: "08:05" becomes "8:05", while a string that starts with a
        // year is left unchanged.
        if(timeStr.startsWith("0")){
            timeStr = timeStr.substring(1);
        }
        return timeStr;
    }


    /**
     * 格式化日期时间
     *
     * @param date
     * @param pattern
     */
    public static String dateFormat(Date date, String pattern) {
        // Creates a new formatter on every call, using the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }

}
