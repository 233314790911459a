package app.util.time;

import java.util.Date;

/**
 * A point in time kept in a table column (the stage dates of a saved timesheet). It is a Date, so
 * it formats and compares like one.
 */
public class DateValue extends Date {

    public DateValue() {
        super();
    }

    public DateValue(long time) {
        super(time);
    }
}
