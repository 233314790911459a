/*
 * Click listener that delegates to the static TcalTambahDokumenHistoryAlat.createData, passing the
 * screen it was constructed with; it keeps no other state and adds no checks.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenHistoryAlat;

public class TambahDokumenClickListener implements View.OnClickListener {
    public final TcalTambahDokumenHistoryAlat alat;

    public TambahDokumenClickListener(TcalTambahDokumenHistoryAlat alat) {
        this.alat = alat;
    }

    @Override
    public void onClick(View v) {
        TcalTambahDokumenHistoryAlat.createData(alat);
    }
}
