/*
 * Click listener that finishes the TcalTambahDokumenDaftarTeknisi activity it holds.
 * DaftarTeknisiDocCallback uses it as the Ok button of its success dialog, so the screen closes
 * only after that dialog is acknowledged.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenDaftarTeknisi;

public class DaftarTeknisiCloseListener implements View.OnClickListener {
    public final TcalTambahDokumenDaftarTeknisi activity;

    public DaftarTeknisiCloseListener(TcalTambahDokumenDaftarTeknisi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
