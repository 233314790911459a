/*
 * Click handler that finishes the production activity. ProduksiSaveCallback attaches it to the
 * dialog shown when saving to the server fails.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

public class ProduksiFinishClickListener implements View.OnClickListener {
    public final TimesProduksi produksi;

    public ProduksiFinishClickListener(TimesProduksi produksiActivity) {
        produksi = produksiActivity;
    }

    @Override
    public void onClick(View view) {
        produksi.finish();
    }
}
