package app.core.ui.helper;

import app.core.ui.widget.GpsChecker;

/**
 * The location (GPS) check of {@link GpsChecker} under the name some screens use.
 */
public class LocationSettingsChecker extends GpsChecker {
}
