/*
 * Click listener that closes the given site geofencing activity by calling finish on it when the
 * bound view is tapped.
 */
package app;

import android.view.View;

import com.calnovik.general.AbsenSiteGeofencing;

public class AbsenSiteCloseListener implements View.OnClickListener {
    public final AbsenSiteGeofencing site;

    public AbsenSiteCloseListener(AbsenSiteGeofencing site) {
        this.site = site;
    }
    @Override
    public void onClick(View view) {
        site.finish();

    }
}
