package app.tcal.callback;

import app.tcal.adapter.HistoryListAdapter;

/**
 * The listener of a tool's history rows (HistoryListAdapter) that DocumentClickListener expects (in no file; written
 * from that caller): it knows the history load it belongs to, HistoryCallback2 (`owner`), whose screen
 * (TcalHistoryAlat, `owner.activity`) opens a record's document or shows why it cannot.
 */
public class TcalActionCallback implements HistoryListAdapter.HistoryListClickListener {
    public final HistoryCallback2 owner;

    public TcalActionCallback(HistoryCallback2 owner) {
        this.owner = owner;
    }
}
