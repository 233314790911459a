package app.tcal.callback;

import app.tcal.adapter.HistoryListAdapter;

/**
 * The listener of a tool's history rows (HistoryListAdapter) that DocumentClickListener expects (in no file; written
 * from that caller): it knows the history load it belongs to, AlatHistoryCallback (`owner`), whose screen
 * (TcalHistoryAlat, `owner.activity`) opens a record's document or shows why it cannot.
 */
public class TcalActionCallback implements HistoryListAdapter.HistoryListClickListener {
    public final AlatHistoryCallback owner;

    public TcalActionCallback(AlatHistoryCallback owner) {
        this.owner = owner;
    }
}
