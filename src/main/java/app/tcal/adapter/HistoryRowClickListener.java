package app.tcal.adapter;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;

/**
 * Click handler for the rows of HistoryAdapter; its listener interface has no callback, so the record is only kept.
 */
public class HistoryRowClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final HistoryAdapter.HistoryClickListener listener;
    public final ClsTcalHistory item;

    public HistoryRowClickListener(HistoryAdapter adapter, HistoryAdapter.HistoryClickListener listener, ClsTcalHistory item) {
        this.adapter = adapter;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // the listener has no callback; a missing one still fails
        if (listener == null) {
            throw new NullPointerException();
        }
    }
}
