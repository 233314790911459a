package app;

import android.view.View;

import com.calnovik.general.MainActivityKiTermo;
import com.calnovik.general.TermoNetwork;

/**
 * The "Try Again" of the Ki Termo screens' failed connection dialogs: the menu reads its data centres again, the
 * network monitor its devices.
 */
public class RetryClickListener implements View.OnClickListener {

    private final MainActivityKiTermo menu;
    private final TermoNetwork network;

    public RetryClickListener(MainActivityKiTermo menu) {
        this.menu = menu;
        this.network = null;
    }

    public RetryClickListener(TermoNetwork network) {
        this.menu = null;
        this.network = network;
    }

    @Override
    public void onClick(View v) {
        if (menu != null) MainActivityKiTermo.reloadServers(menu);
        if (network != null) TermoNetwork.refreshData(network);
    }
}
