/*
 * Builds a BulanQr record for one employee from the adapter's mode and key. Unless the host
 * CreateQrTahap2Activity already holds a matching record, it files the record in the month list
 * chosen by the adapter's kind and raises that month's counter on the selected evaluation row. A
 * duplicate only shows a short toast. Either way the adapter's listener is dismissed and the
 * evaluation list is redrawn.
 */
package app.adapter2;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calnovik.cdo.model.qr.BulanQr;
import com.calnovik.cdo.model.qr.ObjekPerubahanTahap2;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap2Activity;

/**
 * Listener untuk event klik tombol tambah bulan evaluasi.
 * Menambahkan bulan evaluasi baru ke masing-masing kategori (Bulan 1, Bulan 2, Bulan 3)
 * bila belum ada, dan mengupdate counter pada objek evaluasi karyawan.
 */
public class EvaluasiAddListener implements View.OnClickListener {
    public final SelectAdapter adapter;
    public final ObjekPerubahanTahap2.Data data;
    public final int position;

    public EvaluasiAddListener(SelectAdapter adapter, ObjekPerubahanTahap2.Data data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BulanQr bulan = new BulanQr();
        bulan.setNAMA_OBJEK(data.getNAMA_OBJEK());
        bulan.setNRP_OBJEK(data.getNRP_OBJEK());
        // The mode is stored as a string, and hasEvaluasi compares against that string.
        bulan.setNO_EVALUASI(String.valueOf(adapter.mode));
        bulan.setDESC_EVALUASI(adapter.key);

        CreateQrTahap2Activity activity = (CreateQrTahap2Activity) adapter.context;
        int kind = adapter.kind;
        // selectedPosition picks the evaluasiList row whose counter is raised, not the position
        // this listener was built with.
        int itemPosition = adapter.selectedPosition;
        String key = adapter.key;
        Log.d("position", "position = " + itemPosition);
        String nrpObjek = bulan.getNRP_OBJEK();
        String noEvaluasi = bulan.getNO_EVALUASI();
        // Kind 1 and 2 go to bulanQr and bulanQr2; any other kind falls through to
        // bulanQr3.
        if (kind == 1) {
            // The check runs before anything is added, so a duplicate leaves both the month list
            // and its counter unchanged.
            if (activity.hasEvaluasi(kind, nrpObjek, noEvaluasi, key)) {
                Toast.makeText(activity, "Data Sudah Ada !", Toast.LENGTH_SHORT).show();
            } else {
                activity.bulanQr.add(bulan);
                // Counters are kept as strings: the current value is parsed, incremented and
                // stored back, so "2" becomes "3"; a value that is not a decimal integer makes
                // parseInt throw.
                activity.evaluasiList.get(itemPosition).setNumber1(String.valueOf(Integer.parseInt(activity.evaluasiList.get(itemPosition).getNumber1()) + 1));
            }
        } else if (kind == 2) {
            if (activity.hasEvaluasi(kind, nrpObjek, noEvaluasi, key)) {
                Toast.makeText(activity, "Data Sudah Ada !", Toast.LENGTH_SHORT).show();
            } else {
                activity.bulanQr2.add(bulan);
                activity.evaluasiList.get(itemPosition).setNumber2(String.valueOf(Integer.parseInt(activity.evaluasiList.get(itemPosition).getNumber2()) + 1));
            }
        } else if (activity.hasEvaluasi(kind, nrpObjek, noEvaluasi, key)) {
            Toast.makeText(activity, "Data Sudah Ada !", Toast.LENGTH_SHORT).show();
        } else {
            activity.bulanQr3.add(bulan);
            activity.evaluasiList.get(itemPosition).setNumber3(String.valueOf(Integer.parseInt(activity.evaluasiList.get(itemPosition).getNumber3()) + 1));
        }
        // Dismiss and refresh run on both the added and the duplicate paths.
        activity.evaluasiAdapter.listener.dismiss();
        activity.evaluasiAdapter.notifyDataSetChanged();
    }
}
