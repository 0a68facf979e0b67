/*
 * Produces date strings, mostly yyyy-MM-dd, for today and for boundaries around it such as a day,
 * week, month, quarter, half year or year away. A single lazily created instance is shared, and
 * most methods first call initData, which replaces the shared Calendar with one set to now and
 * recreates the formatter, so each call starts from the current moment regardless of earlier
 * calls. Many boundaries are found by moving or setting Calendar fields, then formatting, parsing
 * and formatting again to drop the time of day. getDateList and getDate build their own formatters
 * for yyyy-MM output.
 */
package com.welberix.hbj_nong_yi.widget;

import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeUtil {

    /**
     * Double-checked locking: volatile makes the published instance visible to other threads, and
     * the second null check inside the lock stops two threads from both creating one.
     */
    private static volatile TimeUtil mTileUtil = null;
    private SimpleDateFormat mFormat;

    Calendar calendar;

    private TimeUtil() {

    }

    public static TimeUtil getInstance() {
        if (mTileUtil == null) {
            synchronized (TimeUtil.class) {
                if (mTileUtil == null) {
                    mTileUtil = new TimeUtil();
                }
            }
        }
        return mTileUtil;
    }

    /**
     * Must run before any use of calendar or mFormat in a method, since both start null and one
     * call's field changes would otherwise carry into the next.
     */
    private void initData() {
        calendar = Calendar.getInstance();
        mFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public String getCurrentTime() {
        initData();
        long date = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String tiem = format.format(date);
        return tiem;
    }

    /**
     * 获取当前后一天的时间
     *
     * @return
     */
    public String getTodayTime() {
        initData();
        calendar.setTime(new Date());
        //当前日期
        calendar.add(Calendar.DATE, 1);
        //获取更改后的日期
        Date today = calendar.getTime();
        return mFormat.format(today);
    }

    public String getTimeAWeek() {
        // On API levels below N a fixed message is returned in place of a date, so callers get a
        // non-date string there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            initData();
            calendar.setTime(new Date());
            //当前日期
            calendar.add(Calendar.DATE, 7);
            //获取更改后的日期
            Date aWeek = calendar.getTime();

            return mFormat.format(aWeek);

        } else {
            return "不支持获取";
        }

    }

    /**
     * 获取当前前后若干月的时间
     *
     * @return
     */
    public String getTimeMonth(int pos) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            initData();

            // Negative pos moves backward; add rolls the year, so pos 2 from a November date lands
            // in January of the next year, and a day past the target month's end is clamped to its
            // last day.
            calendar.setTime(new Date());
            //当前日期
            //获取更改后的日期(+ 为正 / - 为负)
            calendar.add(Calendar.MONTH, pos);
            Date aWeek = calendar.getTime();

            return mFormat.format(aWeek);

        } else {
            return "不支持获取";
        }

    }

    /**
     * 获取当前后一年的时间
     *
     * @return
     */
    public String getTimeOneYear() {

        initData();

        calendar.setTime(new Date());
        //当前日期
        calendar.add(Calendar.YEAR, 1);
        //获取更改后的日期
        Date aWeek = calendar.getTime();

        return mFormat.format(aWeek);
    }

    /**
     * 获取本周一
     *
     * @return
     */
    public Date getCurrentWeekDayStartTime() {
        initData();
        try {
            // DAY_OF_WEEK counts Sunday as 1, so Wednesday gives 4 - 2 = 2 and moving back 2 days
            // reaches Monday.
            int weekOfDays = calendar.get(Calendar.DAY_OF_WEEK) - 2;
            calendar.add(Calendar.DATE, -weekOfDays);
            // Formatting then parsing drops hours, minutes and seconds, leaving midnight on that
            // day for the returned Date.
            calendar.setTime(mFormat.parse(mFormat.format(calendar.getTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar.getTime();

    }

    /**
     * 获取本周日
     *
     * @return
     */
    public String getCurrentWeekDayEndTime() {
        initData();
        try {
            int weekOfDays = calendar.get(Calendar.DAY_OF_WEEK);
            // Moves back to the Sunday on or before today: Wednesday (4) gives 3 - 6 = -3,
            // Saturday (7) gives -6, Sunday (1) gives 0.
            weekOfDays = 7 - weekOfDays;
            calendar.add(Calendar.DATE, weekOfDays - 6);
            calendar.setTime(mFormat.parse(mFormat.format(calendar.getTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormat.format(calendar.getTime());

    }

    public String getCurrentWeekDayEndTimeOne() {
        initData();
        try {
            int weekOfDays = calendar.get(Calendar.DAY_OF_WEEK);
            // Moves forward to the Saturday on or after today: Wednesday (4) adds 3, Saturday (7)
            // adds 0.
            weekOfDays = 7 - weekOfDays;
            calendar.add(Calendar.DATE, weekOfDays);
            calendar.setTime(mFormat.parse(mFormat.format(calendar.getTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormat.format(calendar.getTime());

    }

    /**
     * 获取当天开始时间
     *
     * @return
     */
    public String getCurrentDayStartTime() {
        initData();
        Date now = null;
        try {
            now = new Date();
            // The round trip through mFormat leaves today's yyyy-MM-dd string; if the parse threw,
            // now still holds the current Date, so the result is the same text.
            now = mFormat.parse(mFormat.format(now));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormat.format(now);

    }

    /**
     * 获取当天结束时间
     *
     * @return
     */
    public String getCurrentDayEndTime() {
        initData();
        Date now = null;
        try {
            now = new Date();
            now = mFormat.parse(mFormat.format(now));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormat.format(now);

    }

    /**
     * 获取当天开始时间
     *
     * @return
     */
    public String getCurrentHourStartTime() {
        initData();
        Date now = null;
        try {
            now = new Date();
            now = mFormat.parse(mFormat.format(now));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormat.format(now);

    }

    /**
     * 获取当天结束时间
     *
     * @return
     */
    public String getCurrentHourEndTime() {
        initData();
        Date now = null;
        try {
            now = new Date();
            now = mFormat.parse(mFormat.format(now));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormat.format(now);

    }

    public String getCurrentMonthStartTime() {
        initData();
        Date now = null;
        try {
            // Setting DATE to 1 keeps month and year from now, giving the first day of the current
            // month.
            calendar.set(Calendar.DATE, 1);
            now = mFormat.parse(mFormat.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormat.format(now);

    }

    /**
     * 当前月最后一天
     **/
    public String getCurrentMonthEndTime() {
        initData();
        Date now = null;
        try {
            // First of this month, forward one month, back one day lands on this month's last day:
            // from any April date, April 1, then May 1, then April 30.
            calendar.set(Calendar.DATE, 1);
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            now = mFormat.parse(mFormat.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormat.format(now);

    }

    public String getCurrentYearStartTime() {
        initData();
        Date now = null;
        try {
            // Month indexes start at 0, so 0 is January and 11 in the next method is December.
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DATE, 1);
            now = mFormat.parse(mFormat.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormat.format(now);

    }

    public String getCurrentYearEndTime() {
        initData();
        Date now = null;
        try {

            calendar.set(Calendar.MONTH, 11);
            calendar.set(Calendar.DATE, 31);
            now = mFormat.parse(mFormat.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormat.format(now);

    }

    public String getCurrentQuarterStartTime() {
        initData();
        // Uses its own Calendar c rather than the shared field; any exception returns an empty
        // string instead of a date.
        Calendar c = Calendar.getInstance();
        Date now;
        int currentMonth = c.get(Calendar.MONTH) + 1;
        try {
            // Months are shifted to 1-12 for the range test, then the quarter's first month is set
            // as a 0-based index, e.g. August (8) falls in 7-9 and sets 6, July.
            if (currentMonth >= 1 && currentMonth <= 3) {
                c.set(Calendar.MONTH, 0);
            } else if (currentMonth >= 4 && currentMonth <= 6)
                c.set(Calendar.MONTH, 3);
            else if (currentMonth >= 7 && currentMonth <= 9)
                c.set(Calendar.MONTH, 6);
            else if (currentMonth >= 10 && currentMonth <= 12)
                c.set(Calendar.MONTH, 9);
            c.set(Calendar.DATE, 1);
            now = mFormat.parse(mFormat.format(c.getTime()));
            return mFormat.format(now);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getCurrentQuarterEndTime() {
        initData();
        Date now = null;
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        try {
            // Each quarter's last month and its fixed last day are set together, e.g. May (5)
            // gives index 5, June, and day 30.
            if (currentMonth >= 1 && currentMonth <= 3) {
                calendar.set(Calendar.MONTH, 2);
                calendar.set(Calendar.DATE, 31);
            } else if (currentMonth >= 4 && currentMonth <= 6) {
                calendar.set(Calendar.MONTH, 5);
                calendar.set(Calendar.DATE, 30);
            } else if (currentMonth >= 7 && currentMonth <= 9) {
                calendar.set(Calendar.MONTH, 8);
                calendar.set(Calendar.DATE, 30);
            } else if (currentMonth >= 10 && currentMonth <= 12) {
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DATE, 31);
            }
            now = mFormat.parse(mFormat.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormat.format(now);
    }

    public String getHalfYearStartTime() {
        initData();
        Date now = null;
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        try {

            // Months 1-6 start at January and 7-12 at July; DATE is then set to 1 for the half's
            // first day.
            if (currentMonth >= 1 && currentMonth <= 6) {

                calendar.set(Calendar.MONTH, 0);

            } else if (currentMonth >= 7 && currentMonth <= 12) {

                calendar.set(Calendar.MONTH, 6);

            }

            calendar.set(Calendar.DATE, 1);

            now = mFormat.parse(mFormat.format(calendar.getTime()));

        } catch (Exception e) {

            e.printStackTrace();

        }

        return mFormat.format(now);

    }

    public String getHalfYearEndTime() {

        initData();
        Date now = null;
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        try {

            // June 30 closes the first half and December 31 the second.
            if (currentMonth >= 1 && currentMonth <= 6) {

                calendar.set(Calendar.MONTH, 5);

                calendar.set(Calendar.DATE, 30);

            } else if (currentMonth >= 7 && currentMonth <= 12) {

                calendar.set(Calendar.MONTH, 11);

                calendar.set(Calendar.DATE, 31);

            }

            now = mFormat.parse(mFormat.format(calendar.getTime()));

        } catch (Exception e) {

            e.printStackTrace();

        }

        return mFormat.format(now);

    }

    /**
     * Returns size yyyy-MM strings in ascending order, ending at the month year years from now;
     * each earlier month is inserted at index 0. Example: size 3, year 0 in May gives March,
     * April, May. A size of 0 or 1 still yields one entry, since the first add runs before the
     * loop.
     */
    public List<String> getDateList(Integer size, Integer year) {

        List<String> list = new ArrayList<>();

        try {

            Calendar calendar = Calendar.getInstance();

            Date nowda = new Date();

            calendar.setTime(nowda);

            calendar.add(Calendar.YEAR, year);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

            list.add(0, sdf.format(calendar.getTime()));

            for (int i = 1; i < size; i++) {

                calendar.add(Calendar.MONTH, -1);

                list.add(0, sdf.format(calendar.getTime()));

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        return list;

    }

    /**
     * Expects input like yyyy-MM-dd HH:mm:ss and returns only its year and month; text that fails
     * to parse gives an empty string.
     */
    public String getDate(String date) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date time = sdf.parse(date);
            return format.format(time);

        } catch (ParseException e) {

            e.printStackTrace();

        }
        return "";
    }

}
