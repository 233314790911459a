package app.auth.account;

/**
 * The app's date and dialog helper ({@link DateFormatter}) under the name some callers use.
 */
public class TimeFormatter extends DateFormatter {
}
