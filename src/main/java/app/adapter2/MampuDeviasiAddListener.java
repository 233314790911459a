/*
 * Adds an empty MAMPU deviation under the behaviour (NO_PERILAKU) of the tapped row. A blank
 * Deviasi goes into the row's own list, which is renumbered 1 to n. A blank MampuStep1 goes into
 * the host CreateQrTahap1Activity's mampuList, which is renumbered per behaviour before the
 * notifier adapter redraws.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.qr.Deviasi;
import com.calnovik.cdo.model.qr.MampuStep1;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

import java.util.List;

public class MampuDeviasiAddListener implements View.OnClickListener {
    public final DeviasiAdapter adapter;
    public final DeviasiAdapter.DeviasiViewHolder holder;
    public final List deviasis;
    public final DeviasiMampuAdapter notifier;

    public MampuDeviasiAddListener(DeviasiAdapter adapter, DeviasiAdapter.DeviasiViewHolder holder, List deviasis, DeviasiMampuAdapter notifier) {
        this.adapter = adapter;
        this.holder = holder;
        this.deviasis = deviasis;
        this.notifier = notifier;
    }

    @Override
    public void onClick(View v) {
        Deviasi deviasi = new Deviasi();
        deviasi.setPERILAKU_DESC("");
        // The behaviour number is read at the holder's current adapter position, so it follows the
        // row even after the list has shifted.
        deviasi.setNO_PERILAKU(adapter.deviasis.get(holder.getAdapterPosition()).getNO_PERILAKU());
        deviasis.add(deviasi);
        for (int k = 0; k < deviasis.size(); k++) {
            Deviasi dev = (Deviasi) deviasis.get(k);
            dev.setNO_DEVIASI_MAMPU(String.valueOf(k + 1));
        }

        CreateQrTahap1Activity act = (CreateQrTahap1Activity) adapter.context;
        int peril = adapter.deviasis.get(holder.getAdapterPosition()).getNO_PERILAKU();
        MampuStep1 step = new MampuStep1();
        step.setNO_PERILAKU(peril);
        step.setDEVIASI_MAMPU_DESC("");
        act.mampuList.add(step);

        // Nomori ulang deviasi MAMPU per perilaku
        for (int perilaku = 1; perilaku <= peril; perilaku++) {
            int nomor = 0;
            for (int j = 0; j < act.mampuList.size(); j++) {
                if (act.mampuList.get(j).getNO_PERILAKU() == perilaku) {
                    MampuStep1 mampuStep = act.mampuList.get(j);
                    nomor++;
                    mampuStep.setNO_DEVIASI_MAMPU(String.valueOf(nomor));
                }
            }
        }

        notifier.notifyDataSetChanged();
    }
}
