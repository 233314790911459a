/*
 * Click listener that hands its TcalTambahDokumenDaftarTeknisi to the activity's static
 * submitDocument method. The button's work stays in the activity, and this class only carries the
 * reference.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenDaftarTeknisi;

public class DaftarTeknisiSubmitListener implements View.OnClickListener {
    public final TcalTambahDokumenDaftarTeknisi activity;

    public DaftarTeknisiSubmitListener(TcalTambahDokumenDaftarTeknisi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TcalTambahDokumenDaftarTeknisi.submitDocument(activity);
    }
}
