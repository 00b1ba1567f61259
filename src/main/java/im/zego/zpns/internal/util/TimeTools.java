/*
 * Formats times as text for display and logs. longFormatTime picks a relative or calendar style by
 * testing the time against the current clock, from the narrowest case to the widest: today,
 * yesterday, this week, this year. The private helpers each make a new Date for "now".
 * getNowTimeStr and getLogStr share the two static formatters.
 */
package im.zego.zpns.internal.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @hide
 */
public class TimeTools {
    private static final SimpleDateFormat sFormat = new SimpleDateFormat("yyMMddHHmmssSSS");
    private static final SimpleDateFormat sLogFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");

    /**
     * 日期格式化
     * 和今天相比较 3分钟前
     *
     * @param time 毫秒值
     */
    public static String longFormatTime(long time) {
        // The branches go from narrowest to widest, and each later test runs only if the earlier
        // ones failed.
        Date date = new Date();
        date.setTime(time);
        if (isThisYear(date)) { //今年
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            if (isToday(date)) { //今天
                // Integer division truncates, so 90 seconds ago gives 1 minute and shows "刚刚". A
                // future time gives a negative count and falls in the same branch.
                int min = minutesAgo(time);
                if (min < 60) {
                    if (min <= 1) {
                        return "刚刚";
                    } else {
                        return min + "分钟前";
                    }
                } else {
                    return sdf.format(date);
                }
            } else if (isYesterday(date)) { //昨天
                return "昨天 " + sdf.format(date);
            } else if (isThisWeek(date)) { //这周
                // Date.getDay counts from 0 for Sunday to 6 for Saturday.
                String week = null;
                if (date.getDay() == 1) {
                    week = "周一";
                }
                if (date.getDay() == 2) {
                    week = "周二";
                }
                if (date.getDay() == 3) {
                    week = "周三";
                }
                if (date.getDay() == 4) {
                    week = "周四";
                }
                if (date.getDay() == 5) {
                    week = "周五";
                }
                if (date.getDay() == 6) {
                    week = "周六";
                }
                if (date.getDay() == 0) {
                    week = "周日";
                }
                return week + " " + sdf.format(date);
            } else {
                return new SimpleDateFormat("MM-dd HH:mm").format(date);
            }
        } else {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        }
    }

    /**
     * 距现在的分钟数
     */
    private static int minutesAgo(long mss) {
        // Whole minutes between now and mss, truncated toward zero.
        return (int) ((System.currentTimeMillis() - mss) / (1000 * 60));
    }

    /**
     * 判断是否是今天
     */
    private static boolean isToday(Date date) {
        Date nowdate = new Date();
        if ((date.getYear() == nowdate.getYear())
                && (date.getMonth() == nowdate.getMonth() &&
                (date.getDate() == nowdate.getDate()))) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是昨天
     */
    private static boolean isYesterday(Date date) {
        Date nowdate = new Date();
        // Matches only within the same month. On the 1st, the previous month's last day does not
        // count.
        if ((date.getYear() == nowdate.getYear())
                && (date.getMonth() == nowdate.getMonth()) &&
                (date.getDate() + 1 == nowdate.getDate())) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否这周
     */
    private static boolean isThisWeek(Date date) {
        Date nowdate = new Date();
        // The date must be 1 to 6 days earlier in the same month, and its weekday must be above 0.
        // For example, with now as Wednesday the 15th and the date as Monday the 13th, 3-1=2<3 and
        // 15-13=2, so the test passes.
        if ((date.getYear() == nowdate.getYear())
                && (date.getMonth() == nowdate.getMonth()) &&
                (nowdate.getDay() - date.getDay() < nowdate.getDay())
                && (nowdate.getDate() - date.getDate() > 0)
                && (nowdate.getDate() - date.getDate() < 7)) {
            return true;
        }
        return false;
    }

    /**
     * 判断今年
     */
    private static boolean isThisYear(Date date) {
        Date nowdate = new Date();
        if (date.getYear() == nowdate.getYear()) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前时间的时间字符串
     * 当前格式是yyMMddHHmmssSSS
     */
    public static String getNowTimeStr() {
        // Gives 15 digits: two-digit year, then month, day, hour, minute, second and milliseconds.
        return sFormat.format(new Date());
    }

    public static String getLogStr() {
        return sLogFormat.format(new Date());
    }
}
