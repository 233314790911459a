/*
 * Opens FTWFollowupPrediksiReview for one row of PrediksiFollowUpAdapter, copying that row's
 * fields from visibleItems into intent extras under the keys the review screen reads.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FTWFollowupPrediksiReview;

public class PrediksiReviewClickListener implements View.OnClickListener {
    public final app.ui.list.PrediksiFollowUpAdapter adapter;
    /**
     * This is an index into adapter.visibleItems fixed at construction. If that list is replaced
     * after binding, the same index can point to another row.
     */
    public final int position;

    public PrediksiReviewClickListener(app.ui.list.PrediksiFollowUpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FTWFollowupPrediksiReview.class);
        intent.putExtra("pid", adapter.visibleItems.get(position).getPid());
        intent.putExtra("tanggal", adapter.visibleItems.get(position).getTanggal());
        intent.putExtra("shift", adapter.visibleItems.get(position).getShift());
        intent.putExtra("unit", adapter.visibleItems.get(position).getUnit());
        intent.putExtra("fleet", adapter.visibleItems.get(position).getFleet());
        intent.putExtra("lokasi", adapter.visibleItems.get(position).getLokasi());
        intent.putExtra("nrp", adapter.visibleItems.get(position).getNrp());
        intent.putExtra("nama", adapter.visibleItems.get(position).getNama());
        intent.putExtra("jamfatigue", adapter.visibleItems.get(position).getJamfatigue());
        intent.putExtra("keterangan", adapter.visibleItems.get(position).getFollowup_remark());
        // This is the only extra built from two fields: follow-up-by and follow-up name joined by
        // " - ".
        intent.putExtra("dilakukanoleh", adapter.visibleItems.get(position).getFollowup_by()+" - "+adapter.visibleItems.get(position).getFollowupname());
        intent.putExtra("jamfollowup", adapter.visibleItems.get(position).getFollowup_date());
        intent.putExtra("buktifollowup", adapter.visibleItems.get(position).getFollowup_url());
        // From here through "masalahkeluarga" the extras are booleans taken from the row's
        // is-getters, so the receiving side must read them as booleans.
        intent.putExtra("respon", adapter.visibleItems.get(position).isF_response());
        intent.putExtra("konsentrasi", adapter.visibleItems.get(position).isF_konsenstrasi());
        intent.putExtra("kondisivisual", adapter.visibleItems.get(position).isF_kondisiVisual());
        intent.putExtra("fatigue", adapter.visibleItems.get(position).isIsfatigue());
        intent.putExtra("kurangtidur", adapter.visibleItems.get(position).isR_kurang_tidur());
        intent.putExtra("sakit", adapter.visibleItems.get(position).isR_sakit());
        intent.putExtra("minumobat", adapter.visibleItems.get(position).isR_minum_obat());
        intent.putExtra("masalahkeluarga", adapter.visibleItems.get(position).isR_masalah_keluarga());
        intent.putExtra("lainnya", adapter.visibleItems.get(position).getR_other());
        intent.putExtra("rekomendasigl", adapter.visibleItems.get(position).getRekomendasi_gl());
        intent.putExtra("rekomendasiremark", adapter.visibleItems.get(position).getRekomendasi_remark());
        adapter.context.startActivity(intent);
    }
}
