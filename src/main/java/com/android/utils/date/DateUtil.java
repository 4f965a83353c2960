/*
 * Static helpers that convert between date strings, Date objects, epoch milliseconds and Calendar
 * fields, and that turn time differences into relative Chinese labels. Each formatting call builds
 * its own SimpleDateFormat, and several methods format and then parse with one pattern to truncate
 * an instant to that pattern's precision. Failure handling differs by method: converToDate and
 * getTimeMM fall back to the current time, the interval methods rethrow as
 * IllegalArgumentException, the label methods return fixed strings, and the string and long
 * converters let ParseException propagate. The static sDate field is the only shared state, and
 * only the two current-interval methods use it.
 */
package com.android.utils.date;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * Reference instant for getDateAndCurInterval and getDateAndCurIntervalYear; whichever of them
     * runs first creates it, and both reuse it after that.
     */
    private static Date sDate;

    /* 日期转换 */
    public static String getDateString(String data, String pattern) {
        // Parses data with pattern through converToDate and formats it back with the same pattern,
        // so the text comes out normalized; null input or a failed parse yields the current date
        // in that pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(converToDate(pattern, data));
    }

    /*
     * 返回真实日期
     */
    public static String getDateString(Date date) {
        // Compact year, month and day digits with no separators.
        String s = new SimpleDateFormat("yyyyMMdd").format(date);
        return s;
    }

    public static String getDateString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String getCurrentDate() {
        String s = new SimpleDateFormat("yyyyMMdd").format(new Date());

        return s;
    }

    /**
     * The pattern is applied to the current local time.
     */
    public static String getCurrentDate(String pattern) {
        String s = new SimpleDateFormat(pattern).format(new Date());

        return s;
    }


    /**
     * 日期转换
     */
    public static String getMapDate(String fmt, String srcfm, String utcDate) {
        // Converts between patterns: utcDate is parsed with srcfm and written with fmt, so srcfm
        // "yyyy-MM-dd HH:mm" with fmt "HH:mm" keeps only the time; null or unparseable input
        // formats the current time instead.
        return new SimpleDateFormat(fmt).format(converToDate(srcfm, utcDate));
    }

    /*
     * 转换日期
     */
    public static Date converToDate(String ymd, String lastLoginTim) {
        // Both arguments must be non-null for a parse to be tried; otherwise, and on a
        // ParseException, the current date is returned, so callers never receive null.
        if (ymd != null && lastLoginTim != null) {
            try {
                return new SimpleDateFormat(ymd).parse(lastLoginTim);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return new Date();
    }

    /*
     * 返回真实日期
     */
    public static String getTomorrowDate() {

        Calendar calendar = Calendar.getInstance();
        // add carries into month and year, so the last day of a month becomes the first day of the
        // next.
        calendar.add(Calendar.DATE, 1);
        return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }

    /*
     * 获取当前时间
     */
    public static String getCurrentDateString() {
        // Chinese year-month-day form with the literal characters 年, 月 and 日.
        Format fmt = new SimpleDateFormat("yyyy年MM月dd日");
        String currentTime = fmt.format(new Date());
        return currentTime;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);

    }

    public static int getCurrentMonth() {
        // Calendar months are zero-based, so January returns 0.
        return Calendar.getInstance().get(Calendar.MONTH);

    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DATE);

    }

    public static int getCurrentHour() {
        // Value on the 24-hour clock, from 0 to 23.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);

    }

    public static int getCurrentSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    /*
     *
     * 是否是在一个时间段内
     *
     * @param beginTime
     * @param endTime
     * @param fm
     */
    public static boolean isTimeInNow(String beginTime, String endTime, String fm) {
        Date nowTime = null;
        Date beginDate = null;
        Date endDate = null;

        try {
            beginDate = stringToDate(beginTime, fm);
            endDate = stringToDate(endTime, fm);
            nowTime = new Date();

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // Both bounds are inclusive; a failed parse of either bound has already returned false.
        if (beginDate.getTime() <= nowTime.getTime()
                && endDate.getTime() >= nowTime.getTime()) {
            return true;
        }
        return false;
    }


    /**
     * String -> Date
     *
     * @param date
     * @param pattern "yyyy-MM-dd HH:mm:ss"
     * @throws ParseException
     */
    public static Date stringToDate(String date, String pattern)
            throws ParseException {
        // Unlike converToDate, a failed parse throws ParseException to the caller.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date data = format.parse(date);
        return data;
    }


    /**
     * long -> Date
     *
     * @param date
     * @param pattern "yyyy-MM-dd HH:mm:ss"
     * @throws ParseException
     */
    public static Date longToDate(long date, String pattern)
            throws ParseException {
        Date dateOld = new Date(date);
        // Formatting and then parsing with the same pattern truncates the instant to that
        // pattern's precision, so the pattern "yyyy-MM-dd" yields local midnight of that day.
        String sDateTime = new SimpleDateFormat(pattern).format(dateOld); // 把date类型的时间转换为string
        return stringToDate(sDateTime, pattern);
    }

    /**
     * Date->String
     *
     * @param date
     * @param pattern "yyyy-MM-dd HH:mm:ss"
     */
    public static String dateToString(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String data = format.format(date);
        return data;
    }

    /**
     * long -> String
     *
     * @param date
     * @param pattern "yyyy-MM-dd HH:mm:ss"
     * @throws ParseException
     */
    public static String longToString(long date, String pattern)
            throws ParseException {
        // Passes through longToDate's truncation and then formats with the same pattern, which
        // gives the same text as formatting the long directly.
        Date dateOld = longToDate(date, pattern);
        return dateToString(dateOld, pattern);
    }

    /**
     * String -> long
     *
     * @param date
     * @param pattern "yyyy-MM-dd HH:mm:ss"
     * @throws ParseException
     */
    public static long stringToLong(String date, String pattern)
            throws ParseException {
        Date format = stringToDate(date, pattern);
        // Returns epoch milliseconds; a failed parse has already thrown from stringToDate.
        return format == null ? 0 : dateToLong(format);
    }

    /**
     * Date -> long
     *
     * @param date
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }


    public static String subStandardTime(String realTime) {
        // 截掉 "." 之后的部分，并把 T 换成空格
        int index = realTime.indexOf(".");
        if (index > 0) {
            String result = realTime.substring(0, index);
            return result.replace("T", " ");
        }
        // Reached when the text has no '.' or starts with one.
        return null;
    }


    public static void main(String[] args) {
        System.out.println(0);
    }

    /**
     * 月份从0开始
     */
    public static int[] getCurDateSplitInt() {

        int[] datas = new int[6];

        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);

        datas[0] = calendar.get(Calendar.YEAR);
        // The month stays zero-based here, unlike getDateSplitInt, which adds one.
        datas[1] = calendar.get(Calendar.MONTH);
        datas[2] = calendar.get(Calendar.DAY_OF_MONTH);
        datas[3] = calendar.get(Calendar.HOUR_OF_DAY);
        datas[4] = calendar.get(Calendar.MINUTE);
        datas[5] = calendar.get(Calendar.SECOND);
        return datas;
    }

    public static int[] getDateSplitInt(String splitStr, String date) {
        // Null or unparseable input falls back to the current time through converToDate, and the
        // array then describes now.
        Date date1 = converToDate(splitStr, date);
        int[] datas = new int[6];
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        datas[0] = calendar.get(Calendar.YEAR);
        // Stored one-based, so January is 1.
        datas[1] = calendar.get(Calendar.MONTH) + 1;
        datas[2] = calendar.get(Calendar.DAY_OF_MONTH);
        datas[3] = calendar.get(Calendar.HOUR_OF_DAY);
        datas[4] = calendar.get(Calendar.MINUTE);
        datas[5] = calendar.get(Calendar.SECOND);
        return datas;
    }

    public static String formatTime2String(long dateTime) {
        // Uses the short form, so older times show month and day rather than the full date.
        return formatTime2String(dateTime, false);
    }

    /*
     * 把时间戳转换为具体时间的字符串
     */
    public static String formatTime2String(long dateTime, boolean isLong) {
        // dateTime is in epoch seconds, so the current milliseconds are divided by 1000 before
        // subtracting.
        long curDateTime = System.currentTimeMillis() / 1000;
        // / 将毫秒转化为秒
        curDateTime = curDateTime - dateTime;
        String time = "";
        // Picks a bucket by seconds elapsed, so 400 s falls in [300, 600) and gives "5分钟前"; a
        // timestamp in the future makes the difference negative and also lands here.
        if (curDateTime < 300) {
            time = "刚刚";
        } else if (curDateTime >= 300 && curDateTime < 600) {
            time = "5分钟前";
        } else if (curDateTime >= 600 && curDateTime < 1200) {
            time = "10分钟前";
        } else if (curDateTime >= 1200 && curDateTime < 1800) {
            time = "20分钟前";
        } else if (curDateTime >= 1800 && curDateTime < 2700) {
            time = "半小时前";
        } else if (curDateTime >= 2700) {
            long msec = dateTime * 1000;
            Date date = new Date(msec);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = sdf.format(date);
            time = formatDateTime(dateString, isLong);
        }
        return time;
    }


    public static String formatDate2String(String simpleDate) {
        SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long dateTime = 0;
        // Null input and unparseable text both give "未知".
        if (simpleDate == null) {
            return "未知";
        }
        try {
            Date mData = mFormatter.parse(simpleDate);
            dateTime = mData.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return "未知";
        }

        long curDateTime = System.currentTimeMillis() / 1000;
        // / 将毫秒转化为秒
        curDateTime = curDateTime - dateTime;
        String time = "";

        // Exactly one day (86400 s) is not greater than zero here and reports "24小时前"; integer
        // division truncates, so 90000 s gives "1天前" and 7199 s gives "1小时前".
        if (curDateTime - 3600 * 24 > 0) {
            time = curDateTime / (3600 * 24) + "天前";
        } else {
            time = curDateTime / (3600) + "小时前";
        }
        return time;
    }

    /**
     * 获取去尾天数
     */
    public static long getDateAndCurInterval(String mDateFormat, String dateStr) {

        SimpleDateFormat odf = new SimpleDateFormat(mDateFormat);
        if (sDate == null) {
            sDate = new Date();
        }

        Long diff = null;
        try {
            // Both sides pass through the pattern, so with "yyyy-MM-dd" the time of day is dropped
            // and the difference is whole days; a positive result means dateStr is before sDate.
            diff = odf.parse(odf.format(sDate)).getTime() - odf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
        // Integer division truncates toward zero, so 36 hours gives 1 and -36 hours gives -1; a
        // parse failure above surfaces as IllegalArgumentException.
        int dayOfDays = (int) (diff / 1000 / 60 / 60 / 24);
        return dayOfDays;
    }


    /**
     * 某个时间和当前相差年数
     */
    public static long getDateAndCurIntervalYear(String mDateFormat, String dateStr) {

        SimpleDateFormat odf = new SimpleDateFormat(mDateFormat);
        if (sDate == null) {
            sDate = new Date();
        }

        Long diff = null;
        try {
            diff = odf.parse(odf.format(sDate)).getTime() - odf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
        // Counts 365-day years with no leap days, so 730 days gives 2 and 729 gives 1.
        int dayOfDays = (int) (diff / 1000 / 60 / 60 / 24 / 365);
        return dayOfDays;
    }

    /**
     * 获取两天之间的间隔天数
     *
     * @param mDateFormat
     * @param dateStrfrom
     * @param dateStrTo
     */
    public static long getDateAndDateInterval(String mDateFormat, String dateStrfrom, String dateStrTo) {
        SimpleDateFormat odf = new SimpleDateFormat(mDateFormat);

        Long dif = null;
        try {
            dif = odf.parse(dateStrfrom).getTime() - odf.parse(dateStrTo).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
        // Counts both endpoints, whatever their order: equal dates give 1, and dates two days
        // apart give 3.
        return (Math.abs((int) (dif / 1000 / 60 / 60 / 24)) + 1);
    }

    /*
     * 格式化时间
     */
    public static String formatDateTime(String dateTime, boolean isLong) {
        SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date mData = null;
        if (dateTime == null) {
            return "";
        }
        try {
            mData = mFormatter.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // Builds today's midnight and yesterday's midnight from the current calendar; only the
        // hour, minute and second fields are set to zero.
        Calendar todayCalendar = Calendar.getInstance();
        Calendar todayStartTime = Calendar.getInstance();
        todayStartTime.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
        todayStartTime.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
        todayStartTime.set(Calendar.DAY_OF_MONTH, todayCalendar.get(Calendar.DAY_OF_MONTH));
        todayStartTime.set(Calendar.HOUR_OF_DAY, 0);
        todayStartTime.set(Calendar.MINUTE, 0);
        todayStartTime.set(Calendar.SECOND, 0);

        Calendar yesterdayStartTime = Calendar.getInstance();
        yesterdayStartTime.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
        yesterdayStartTime.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
        // On the first of a month this sets day 0, which a lenient Calendar resolves to the last
        // day of the previous month.
        yesterdayStartTime.set(Calendar.DAY_OF_MONTH, todayCalendar.get(Calendar.DAY_OF_MONTH) - 1);
        yesterdayStartTime.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayStartTime.set(Calendar.MINUTE, 0);
        yesterdayStartTime.set(Calendar.SECOND, 0);

        Calendar mTime = Calendar.getInstance();
        mTime.setTime(mData);


        // Times after today's midnight print "今天" followed by the time part after the space.
        if (mTime.after(todayStartTime)) {
            return "今天" + " " + dateTime.split(" ")[1];
        } else if (mTime.before(todayStartTime) && mTime.after(yesterdayStartTime)) {
            return "昨天" + " " + dateTime.split(" ")[1];
        } else {
            // For older dates, isLong keeps the whole "yyyy-MM-dd" prefix; otherwise the text
            // between the first '-' and the space, which is "MM-dd", is returned.
            if (isLong) {
                return dateTime.substring(0, dateTime.indexOf(" "));
            }
            int start = dateTime.indexOf("-") + 1;
            int end = dateTime.indexOf(" ");
            return dateTime.substring(start, end);
        }

    }

    /**
     * 格式化 毫秒
     *
     * @return param 毫秒
     */
    public static String formatDuring(double mss) {
        // Splits milliseconds into whole days, hours, minutes and seconds through remainders, so
        // 90061000 gives 1天1时1分1秒; negative input yields negative parts.
        long days = (long) (mss / (1000 * 60 * 60 * 24));
        long hours = (long) ((mss % (1000 * 60 * 60 * 24))
                / (1000 * 60 * 60));
        long minutes = (long) ((mss % (1000 * 60 * 60)) / (1000 * 60));
        long seconds = (long) ((mss % (1000 * 60)) / 1000);
        String ss = days + "天" + hours + "时" + minutes + "分" + seconds + "秒";
        return ss;
    }

    public static long getBirthday(String birthday, int nowYear) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd ");
        Calendar c = Calendar.getInstance();
        try {
            // A parse failure is only logged, which leaves c at the current time.
            c.setTime(df.parse(birthday));
        } catch (Exception e) {
            e.printStackTrace();
        }
        int year = 0;
        // Moves the birthday forward one year at a time until it reaches nowYear; a birth year
        // later than nowYear is left unchanged.
        for (year = c.get(Calendar.YEAR); year < nowYear; year = c
                .get(Calendar.YEAR)) {
            c.set(Calendar.YEAR, c.get(Calendar.YEAR) + 1);
        }
        Date nowDate = new Date();
        Date yearDate = c.getTime();
        long timeNow = nowDate.getTime();
        long timeY = yearDate.getTime();
        long day = 0;
        // Day division truncates, so an anniversary counts as still ahead this year only if it is
        // at least a full day away; 10.5 days ahead gives 10, returned as 11. Otherwise the next
        // year's anniversary is measured.
        if ((timeNow - timeY) / (1000 * 3600 * 24) < 0) {
            day = -((timeNow - timeY) / (1000 * 3600 * 24));
        } else {
            c.set(Calendar.YEAR, c.get(Calendar.YEAR) + 1);
            yearDate = c.getTime();
            timeY = yearDate.getTime();
            day = -((timeNow - timeY) / (1000 * 3600 * 24));
        }
        return day + 1;
    }

    //获取过去第几天的日期
    public static String getOldDate(int past, String fmt) {
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Adds past days to today, with negative values going back; the lenient Calendar carries
        // any overflow into month and year.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + past);

        Date date = null;
        try {
            // The format-then-parse round trip truncates to the precision of fmt before the final
            // format.
            date = sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date);
    }

    public static String longToDate(long lo) {
        Date date = new Date(lo);
        // This overload returns a formatted string, unlike longToDate(long, String), which returns
        // a Date.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sd.format(date);
    }


    /*
     * 获取下一个生日的日期
     */
    public static String getNextBirthdayDate(int past, String fmt) {
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Same shift by past days as getOldDate.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + past);

        Date date = null;
        try {
            date = sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date);
        // Steps back one day, so the result is today plus past minus one; past 1 gives today.
        calendar1.add(Calendar.DATE, -1);

        return sdf.format(calendar1.getTime());

    }


    public static String getTimeDif(long targetTime) {
        Date targetDate = new Date(targetTime);
        Date currentDate = new Date(System.currentTimeMillis());
        // Positive when targetTime lies in the future; past targets give negative fields from
        // formatDuring.
        long ms = targetDate.getTime() - currentDate.getTime();
        return formatDuring(ms);
    }

    /**
     * 时间转毫秒
     * @param fmt
     * @param time
     */
    public static long getTimeMM(String fmt, String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        // This default of now is returned when time cannot be parsed with fmt.
        Date da=new Date();
        try {
            da = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return da.getTime();
    }
}
