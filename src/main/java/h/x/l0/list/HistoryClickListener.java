/*
 * Opens the detail screen for one history row. On click it reads the row at the stored position
 * from the adapter's current filteredItems, copies its fields into Intent extras under snake_case
 * keys, and starts TangratListDetail with the adapter's context. Two date fields go through
 * DateFormatter first; every other field is passed as its getter returns it. TangratListAdapter
 * creates a new instance, with that row's position, each time it binds a row.
 */
package h.x.l0.list;

import android.content.Intent;
import android.view.View;

import app.auth.account.DateFormatter;

import com.calnovik.tangrat.activity.TangratListDetail;

public class HistoryClickListener implements View.OnClickListener {

    /**
     * Index into adapter.filteredItems, read at click time rather than bind time, so it refers to
     * whatever row sits at that index when the click happens.
     */
    public final int position;
    public final TangratListAdapter adapter;

    public HistoryClickListener(TangratListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The Intent is built with the adapter's context and targets TangratListDetail.
        Intent i = new Intent(adapter.context, TangratListDetail.class);
        i.putExtra("pid", adapter.filteredItems.get(position).getPid());
        i.putExtra("nrp", adapter.filteredItems.get(position).getNrp());
        i.putExtra("nama", adapter.filteredItems.get(position).getNama());
        // tgl_str is passed to convertDate with the pattern strings "yyyyMMdd" and "dd MMM yyyy".
        // The adapter's row date uses the same call.
        i.putExtra("tanggal", DateFormatter.convertDate("yyyyMMdd", "dd MMM yyyy", adapter.filteredItems.get(position).getTgl_str()));
        i.putExtra("departemen", adapter.filteredItems.get(position).getDepartemen());
        i.putExtra("distrik", adapter.filteredItems.get(position).getDistrik());
        i.putExtra("gender",adapter.filteredItems.get(position).getGender());
        i.putExtra("alamat_rumah",adapter.filteredItems.get(position).getAlamat_rumah());
        i.putExtra("no_wa",adapter.filteredItems.get(position).getNo_wa());
        i.putExtra("email",adapter.filteredItems.get(position).getEmail());
        i.putExtra("perusahaan",adapter.filteredItems.get(position).getPerusahaan());
        // plan_penerbangan goes through convertDateValue, which is given only the "dd MMM yyyy"
        // pattern, unlike tanggal.
        i.putExtra("plan_penerbangan", DateFormatter.convertDateValue(adapter.filteredItems.get(position).getPlan_penerbangan(),"dd MMM yyyy"));
        i.putExtra("bandara_asal",adapter.filteredItems.get(position).getBandara_asal());
        i.putExtra("pihak_tujuan",adapter.filteredItems.get(position).getPihak_tujuan());
        i.putExtra("pihak_nama_atasan",adapter.filteredItems.get(position).getPihak_nama_atasan());
        i.putExtra("luar_kota", adapter.filteredItems.get(position).getLuar_kota());
        i.putExtra("aktivitas", adapter.filteredItems.get(position).getAktivitas());
        i.putExtra("sering_keluar", adapter.filteredItems.get(position).getSering_keluar());
        i.putExtra("tujuan_keluar", adapter.filteredItems.get(position).getTujuan_keluar());
        i.putExtra("lama_interaksi", adapter.filteredItems.get(position).getLama_interaksi());
        i.putExtra("berobat", adapter.filteredItems.get(position).getBerobat());
        i.putExtra("minum_obat", adapter.filteredItems.get(position).getMinum_obat());
        i.putExtra("interaksi_pasien", adapter.filteredItems.get(position).getInteraksi_pasien());
        i.putExtra("keluarga_sakit", adapter.filteredItems.get(position).getKeluarga_sakit());
        i.putExtra("psbb", adapter.filteredItems.get(position).getPsbb());
        i.putExtra("demam_suhu", adapter.filteredItems.get(position).getDemam_suhu());
        i.putExtra("anda_sakit", adapter.filteredItems.get(position).getAnda_sakit());
        i.putExtra("sesak_nafas", adapter.filteredItems.get(position).getSesak_nafas());
        i.putExtra("kontak_positif", adapter.filteredItems.get(position).getKontak_positif());
        i.putExtra("gangguan_penciuman", adapter.filteredItems.get(position).getGangguan_penciuman());
        i.putExtra("gangguan_penglihatan", adapter.filteredItems.get(position).getGangguan_penglihatan());
        i.putExtra("siap_kembali_site", adapter.filteredItems.get(position).getSiap_kembali_site());
        // The adapter's context launches the detail activity with all the extras set above.
        adapter.context.startActivity(i);
    }
}
