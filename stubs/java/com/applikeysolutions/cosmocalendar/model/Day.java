// Stand-in for the cosmocalendar library, which is not served here: one calendar day, equal to
// any other Day of the same date.
package com.applikeysolutions.cosmocalendar.model;

import java.util.Calendar;

public class Day {
    private final Calendar calendar;

    public Day(Calendar calendar) {
        this.calendar = Calendar.getInstance();
        this.calendar.clear();
        this.calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public Calendar getCalendar() {
        return (Calendar) calendar.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Day && calendar.getTimeInMillis() == ((Day) o).calendar.getTimeInMillis();
    }

    @Override
    public int hashCode() {
        return Long.valueOf(calendar.getTimeInMillis()).hashCode();
    }
}
