package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.qr.Deviasi;
import com.calnovik.cdo.model.qr.MauStep1;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

import java.util.List;

/**
 * Listener untuk tombol Tambah Deviasi MAU.
 * Menambahkan item deviasi baru ke dalam list dan mendaftarkan langkah MAU ke activity tahap 1.
 */
public class MauDeviasiAddListener implements View.OnClickListener {
    public final DeviasiAdapter adapter;
    public final DeviasiAdapter.DeviasiViewHolder holder;
    public final List deviasis;
    public final DeviasiMauAdapter notifier;

    /**
     * Konstruktor listener.
     */
    public MauDeviasiAddListener(DeviasiAdapter adapter,
                                 DeviasiAdapter.DeviasiViewHolder holder,
                                 List deviasis,
                                 DeviasiMauAdapter notifier) {
        this.adapter = adapter;
        this.holder = holder;
        this.deviasis = deviasis;
        this.notifier = notifier;
    }

    /**
     * Handler klik tombol MAU.
     * Menambahkan deviasi kosong dan memperbarui daftar nomor urut deviasi.
     */
    @Override
    public void onClick(View v) {
        // Buat objek deviasi baru
        Deviasi dev = new Deviasi();
        // The new deviation takes the NO_PERILAKU of the row whose button was tapped.
        dev.setPERILAKU_DESC("");
        dev.setNO_PERILAKU(
                adapter.deviasis.get(holder.getAdapterPosition()).getNO_PERILAKU()
        );

        // Tambahkan ke list lokal
        deviasis.add(dev);

        // Update nomor urut deviasi MAU
        for (int i = 0; i < deviasis.size(); i++) {
            Deviasi d = (Deviasi) deviasis.get(i);
            d.setNO_DEVIASI_MAU(String.valueOf(i + 1));
        }

        // Tambahkan langkah MAU ke activity tahap 1
        CreateQrTahap1Activity act = (CreateQrTahap1Activity) adapter.context;
        int noDeviasi = adapter.deviasis.get(holder.getAdapterPosition()).getNO_PERILAKU();
        MauStep1 step = new MauStep1();
        step.setNO_PERILAKU(noDeviasi);
        step.setDEVIASI_MAU_DESC("");
        act.mauLost.add(step);

        // Nomori ulang deviasi MAU per perilaku
        for (int perilaku = 1; perilaku <= noDeviasi; perilaku++) {
            int nomor = 0;
            for (int j = 0; j < act.mauLost.size(); j++) {
                if (act.mauLost.get(j).getNO_PERILAKU() == perilaku) {
                    MauStep1 mauStep = act.mauLost.get(j);
                    nomor++;
                    mauStep.setNO_DEVIASI_MAU(String.valueOf(nomor));
                }
            }
        }

        // Refresh UI
        notifier.notifyDataSetChanged();
    }
}
