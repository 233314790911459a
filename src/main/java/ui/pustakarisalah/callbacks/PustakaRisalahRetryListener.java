/*
 * Retries the list load, choosing the mode from what is already loaded. When pustakaList has rows
 * it calls loadData(true), as the load-more listener does, and when the list is empty it calls
 * loadData(false).
 */
package ui.pustakarisalah.callbacks;

import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahList;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

/**
 * Loads the risalah list again when the adapter asks for a retry.
 */
public class PustakaRisalahRetryListener implements AdapterRetryListener {

    public final PustakaRisalahList list;

    public PustakaRisalahRetryListener(final PustakaRisalahList pustakaRisalahList) {
        this.list = pustakaRisalahList;
    }

    @Override
    public void onRetry() {
        if (list.pustakaList.size() > 0) {
            list.loadData(true);
        } else {
            list.loadData(false);
        }
    }
}
