package app.core.widget.progress;

import app.auth.account.DateFormatter;

/**
 * The app's progress dialog helper ({@link DateFormatter}) under the name some screens use.
 */
public class ProgressDialogUtil extends DateFormatter {
}
