package app.omas.ui;

/**
 * The date helper that PocketPageCallback calls: a request's date and time ("yyyy-MM-dd HH:mm:ss" or
 * "yyyy-MM-ddTHH:mm:ss") cut to its day.
 */
public class App {
    public static String convertToDateOnly(String dateTime) {
        if (dateTime == null) return "";
        int cut = dateTime.indexOf('T') > 0 ? dateTime.indexOf('T') : dateTime.indexOf(' ');
        return cut > 0 ? dateTime.substring(0, cut) : dateTime;
    }
}
