/*
 * Click listener that finishes the TcalTambahDokumenHistoryAlat activity it was given, closing
 * that screen when the bound view is tapped.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenHistoryAlat;

public class HistoryCloseListener implements View.OnClickListener {
    public final TcalTambahDokumenHistoryAlat activity;

    public HistoryCloseListener(TcalTambahDokumenHistoryAlat activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
