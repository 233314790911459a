/*
 * On a tap, writes the source's sourcename into the active TimesProduksi screen's sumberEdit,
 * calls refreshProsesSpinner, dismisses popupWindow and sets pickerActive to "0". The screen is
 * reached through the static activeInstance field, which must be set beforehand.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;
import com.calnovik.onepama.table.general.tbl_times_r_source;

public class SourceClickListener implements View.OnClickListener {
    public final tbl_times_r_source source;

    public SourceClickListener(TimesSourcePickAdapter parent, tbl_times_r_source source){
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        TimesProduksi activeInstance = TimesProduksi.activeInstance;
        activeInstance.sumberEdit.setText(source.getSourcename());
        activeInstance.refreshProsesSpinner();
        activeInstance.popupWindow.dismiss();
        activeInstance.pickerActive = "0";
    }
}
