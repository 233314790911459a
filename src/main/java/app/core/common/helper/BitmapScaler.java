package app.core.common.helper;

import app.auth.account.DateFormatter;

/**
 * The app's image scaling helpers ({@link DateFormatter}) under the name some screens use.
 */
public class BitmapScaler extends DateFormatter {
}
