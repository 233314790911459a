package app.zalvevia.adapter;

import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.ZalveViaCreate;
import com.calnovik.general.jiep.surat_tugas.model.ClsBandara;

/**
 * Click handler for one airport row; writes the chosen city into the open ZalveViaCreate screen
 * through its static instance and closes the popup.
 */
public class BandaraPickListener implements View.OnClickListener {

    public final BandaraAdapter adapter;
    public final int position;

    public BandaraPickListener(BandaraAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ZalveViaCreate stc = ZalveViaCreate.instance;
        ClsBandara bandara = adapter.bandaras.get(position);

        // Mode 1 fills the departure leg as "JAKARTA - city"; any other mode fills the return leg
        // as "city - JAKARTA".
        if (stc.tujuanMode == 1) {
            stc.tujuanBerangkatEdit.setText(app.text.ViewUtils.newBuilder("JAKARTA - ").append(bandara.getKOTA_BANDARA()).toString());
            stc.kotaBerangkat = bandara.getKOTA_BANDARA();
        } else {
            stc.tujuanKembaliEdit.setText(bandara.getKOTA_BANDARA() + " - JAKARTA");
            stc.kotaKembali = bandara.getKOTA_BANDARA();
        }

        stc.tujuanPopup.dismiss();
    }
}
