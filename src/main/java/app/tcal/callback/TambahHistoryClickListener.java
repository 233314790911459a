/*
 * Click listener that forwards a click to the static TcalTambahHistory.createData, passing the
 * screen given to its constructor.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalTambahHistory;

public class TambahHistoryClickListener implements View.OnClickListener {
    public final TcalTambahHistory history;

    public TambahHistoryClickListener(TcalTambahHistory history) {
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        TcalTambahHistory.createData(history);
    }
}
