package app;

import android.view.View;

import com.calnovik.general.AbsenSiteGeofencing;

/**
 * The Ok of AbsenSiteGeofencing's success dialog: the screen reads its site data again, so the recorded
 * attendance's remarks show.
 */
public class OkClickListener implements View.OnClickListener {

    private final AbsenSiteGeofencing site;

    public OkClickListener(AbsenSiteGeofencing site) {
        this.site = site;
    }

    @Override
    public void onClick(View v) {
        site.getData();
    }
}
