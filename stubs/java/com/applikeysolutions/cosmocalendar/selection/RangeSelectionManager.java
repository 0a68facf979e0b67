// Stand-in for the cosmocalendar library, which is not served here: keeps a range of days. The
// first toggled day starts the range, the second ends it (the two are put in order), a third
// starts a new range; toggling the start day again makes a one-day range.
package com.applikeysolutions.cosmocalendar.selection;

import com.applikeysolutions.cosmocalendar.model.Day;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RangeSelectionManager {
    private Day start;
    private Day end;
    private final Runnable onChange;

    public RangeSelectionManager(Runnable onChange) {
        this.onChange = onChange;
    }

    public void toggleDay(Day day) {
        if (start == null || end != null) {
            start = day;
            end = null;
        } else if (start.equals(day)) {
            end = day;
        } else if (day.getCalendar().before(start.getCalendar())) {
            end = start;
            start = day;
        } else {
            end = day;
        }
        if (onChange != null) {
            onChange.run();
        }
    }

    /**
     * Every day from the start of the range to its end, in order.
     */
    public List<Day> getSelectedDays() {
        List<Day> days = new ArrayList<>();
        if (start == null) {
            return days;
        }
        Calendar day = start.getCalendar();
        Calendar last = (end != null ? end : start).getCalendar();
        while (!day.after(last)) {
            days.add(new Day(day));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    public boolean isSelected(Day day) {
        if (start == null) {
            return false;
        }
        Calendar c = day.getCalendar();
        return !c.before(start.getCalendar()) && !c.after((end != null ? end : start).getCalendar());
    }
}
