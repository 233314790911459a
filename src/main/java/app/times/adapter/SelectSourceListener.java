/*
 * Applies a picked source to the TimesProduksiDrilling screen. It writes the source name into
 * sumberInput, reloads that screen's proses adapter, closes the popup and sets popupState back to
 * "0".
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksiDrilling;
import com.calnovik.onepama.table.general.tbl_times_r_source;

public class SelectSourceListener implements View.OnClickListener {
    public final tbl_times_r_source source;

    public SelectSourceListener(TimesSourceDialogAdapter timesSourceDialogAdapter, tbl_times_r_source source) {
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // Works through the static screen instance, so that instance must be set while the source
        // dialog is open.
        TimesProduksiDrilling drilling = TimesProduksiDrilling.instance;
        drilling.sumberInput.setText(source.getSourcename());
        drilling.loadProsesAdapter();
        drilling.popup.dismiss();
        drilling.popupState = "0";
    }
}
