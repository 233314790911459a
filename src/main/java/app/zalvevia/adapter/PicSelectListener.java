/*
 * Copies a picked person's nrp and name into the open form chosen by the adapter's mode, then
 * dismisses that form's popup. "surat_tugas" writes to TambahSt.instance and "deklarasi" writes to
 * DeklarasiUpdateTujuan.instance; any other mode makes the click do nothing. The row is read from
 * adapter.items, so the position refers to the filtered list.
 */
package app.zalvevia.adapter;

import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiUpdateTujuan;
import com.calnovik.general.jiep.surat_tugas.activity.TambahSt;
import com.calnovik.general.jiep.surat_tugas.model.ClsPic;

public class PicSelectListener implements View.OnClickListener {

    public final PicAdapter adapter;
    public final int position;

    public PicSelectListener(PicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mode.equals("surat_tugas")) {
            TambahSt tambahSt = TambahSt.instance;
            ClsPic pic = adapter.items.get(position);
            tambahSt.picNrpInput.setText(pic.getNrp());
            tambahSt.picNamaInput.setText(pic.getName());
            tambahSt.picPopup.dismiss();
        } else if (adapter.mode.equals("deklarasi")) {
            DeklarasiUpdateTujuan updateTujuan = DeklarasiUpdateTujuan.instance;
            ClsPic pic = adapter.items.get(position);
            updateTujuan.picNrpInput.setText(pic.getNrp());
            updateTujuan.picNameInput.setText(pic.getName());
            updateTujuan.picPopup.dismiss();
        }
    }
}
