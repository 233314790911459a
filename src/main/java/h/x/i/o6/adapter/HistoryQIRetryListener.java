/*
 * Forwards the adapter footer's retry action to HistoryQI.loadHistory, so the request runs again.
 */
package h.x.i.o6.adapter;

import com.calnovik.general.jiep.history_qi.HistoryQI;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

public class HistoryQIRetryListener implements AdapterRetryListener {
    public final HistoryQI historyQI;

    public HistoryQIRetryListener(HistoryQI historyQI) {
        this.historyQI = historyQI;
    }

    @Override
    public void onRetry() {
        historyQI.loadHistory();
    }
}
