package app;

import android.view.View;

import com.calnovik.general.AbsenSiteGeofencing;
import com.calnovik.general.MainActivityKiTermo;
import com.calnovik.general.TermoNetwork;

/**
 * The "Try Again" of the Ki Termo screens' failed connection dialogs: the menu reads its data centres again, the
 * network monitor its devices; AbsenSiteGeofencing sends its attendance again.
 */
public class RetryClickListener implements View.OnClickListener {

    private final MainActivityKiTermo menu;
    private final TermoNetwork network;
    private final AbsenSiteGeofencing site;

    public RetryClickListener(MainActivityKiTermo menu) {
        this.menu = menu;
        this.network = null;
        this.site = null;
    }

    public RetryClickListener(TermoNetwork network) {
        this.menu = null;
        this.network = network;
        this.site = null;
    }

    public RetryClickListener(AbsenSiteGeofencing site) {
        this.menu = null;
        this.network = null;
        this.site = site;
    }

    @Override
    public void onClick(View v) {
        if (menu != null) MainActivityKiTermo.reloadServers(menu);
        if (network != null) TermoNetwork.refreshData(network);
        if (site != null) site.submitAttendance();
    }
}
