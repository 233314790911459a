/*
 * Click listener whose click finishes the TcalTambahHistory activity it was built with, closing
 * that screen without doing anything else.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalTambahHistory;

public class TambahHistoryBackClickListener implements View.OnClickListener {
    public final TcalTambahHistory history;

    public TambahHistoryBackClickListener(TcalTambahHistory history) {
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        history.finish();
    }
}
