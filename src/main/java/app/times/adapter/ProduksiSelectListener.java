/*
 * Handles a tap on a picker entry for the active TimesProduksi screen. It writes the entry's text
 * into materialEdit, calls refreshProsesSpinner, dismisses the popup and resets pickerActive to
 * "0".
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

public class ProduksiSelectListener implements View.OnClickListener {

    private final String text;

    public ProduksiSelectListener(TimesPickAdapter adapter, String text) {
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // TimesProduksi.activeInstance must be set, with its popupWindow created, when the click
        // happens.
        TimesProduksi produksi = TimesProduksi.activeInstance;
        produksi.materialEdit.setText(text);
        produksi.refreshProsesSpinner();
        produksi.popupWindow.dismiss();
        produksi.pickerActive = "0";
    }
}
