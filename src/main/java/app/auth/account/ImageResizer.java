package app.auth.account;

/**
 * The app's image scaling helpers ({@link DateFormatter}) under the name some screens use.
 */
public class ImageResizer extends DateFormatter {
}
