/*
 * Writes the chosen region into one of two open screens, picked by the adapter's mode, through
 * each screen's static instance field. For "surat_tugas" it fills TambahSt's destination and
 * airport-city inputs plus its wilayah and currency. For "deklarasi" it fills
 * DeklarasiUpdateTujuan's inputs and region. It then dismisses that screen's destination popup,
 * and any other mode does nothing.
 */
package app.zalvevia.adapter;

import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiUpdateTujuan;
import com.calnovik.general.jiep.surat_tugas.activity.TambahSt;
import com.calnovik.general.jiep.surat_tugas.model.ClsWilayah;

public class DestinationSelectListener implements View.OnClickListener {

    public final DestinationAdapter adapter;
    public final int position;

    public DestinationSelectListener(DestinationAdapter _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.mode.equals("surat_tugas")) {
            TambahSt activity = TambahSt.instance;
            // Reads the bind-time position from the current filtered list.
            ClsWilayah data = adapter.filteredItems.get(position);

            activity.tujuanInput.setText(data.getTUJUAN_DESC());
            activity.kotaBandaraInput.setText(data.getKOTA_BANDARA());
            activity.wilayah = data.getWILAYAH();
            activity.currency = data.getCURRENCY();

            // Only for jobsite trips, and only after the new region is stored, is the change
            // counter bumped and loadPic called.
            if(activity.isJobsite) {
                activity.statusChangeCount++;
                activity.loadPic();
            }
            activity.tujuanPopup.dismiss();
        } else if(adapter.mode.equals("deklarasi")) {
            // No currency is copied in this mode.
            DeklarasiUpdateTujuan activity = DeklarasiUpdateTujuan.instance;
            ClsWilayah data = adapter.filteredItems.get(position);

            activity.tujuanInput.setText(data.getTUJUAN_DESC());
            activity.wilayahInput.setText(data.getKOTA_BANDARA());
            activity.region = data.getWILAYAH();

            if(activity.isJobsite) {
                activity.changeCount++;
                activity.loadPicSites();
            }
            activity.destinationPopup.dismiss();
        }
    }
}
