/*
 * Opens the image list screen for a tapped unit card. It passes a title built from the unit number
 * plus the same identifiers, insert date and image fields that the edit action sends. The row is
 * read from adapter.units at the index captured at bind time, so after filtering that index refers
 * to the filtered list.
 */
package app.gartavex.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.mon_unit_standby.activity.ListImageGartaVexActivity;

import app.text.ViewUtils;

public class ImageListClickListener implements View.OnClickListener {
    public final GartaVexAdapter adapter;
    public final int position;

    public ImageListClickListener(GartaVexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ListImageGartaVexActivity.class);
        // The header is "Dokumentasi - " followed by the unit number; for unit "AB12" the title
        // extra is "Dokumentasi - AB12".
        intent.putExtra("header", ViewUtils.newBuilder("Dokumentasi - ").append( adapter.units.get(position).getCn_unit()).toString());
        intent.putExtra("cn_unit", adapter.units.get(position).getCn_unit());
        intent.putExtra("dstrct_code", adapter.units.get(position).getDstrct_code());
        intent.putExtra("egi", adapter.units.get(position).getEgi());
        intent.putExtra("hm", adapter.units .get(position).getHm());
        // isEdit is passed as the String "1" whatever the row's is_editable value, so a finished
        // row is opened with the same flag as a draft.
        intent.putExtra("isEdit", "1");
        intent.putExtra("pid_header", adapter.units.get(position).getPid_header());

//        time
        intent.putExtra("insert_date", adapter.units.get(position).getInsert_date());

//        img
        intent.putExtra("img_hm_dashboard", adapter.units.get(position).getImg_hm_dashboard());
        intent.putExtra("img_lokasi_unit_standby_1", adapter.units.get(position).getImg_lokasi_unit_standby_1());
        intent.putExtra("img_lokasi_unit_standby_2", adapter.units.get(position).getImg_lokasi_unit_standby_2());
        intent.putExtra("img_depan", adapter.units.get(position).getImg_depan());
        intent.putExtra("img_belakang", adapter.units.get(position).getImg_belakang());
        intent.putExtra("img_kanan", adapter.units.get(position).getImg_kanan());
        intent.putExtra("img_kiri", adapter.units.get(position).getImg_kiri());
        intent.putExtra("img_area_engine", adapter.units.get(position).getImg_area_engine());
        intent.putExtra("img_area_transmisi", adapter.units.get(position).getImg_area_transmisi());
        intent.putExtra("img_area_kabin", adapter.units.get(position).getImg_area_kabin());
        intent.putExtra("img_area_battery", adapter.units.get(position).getImg_area_battery());
        intent.putExtra("img_attachment_1", adapter.units.get(position).getImg_attachment_1());
        intent.putExtra("img_attachment_2", adapter.units.get(position).getImg_attachment_2());
        intent.putExtra("img_uc_tyre_pos_1", adapter.units.get(position).getImg_uc_tyre_pos_1());
        intent.putExtra("img_uc_tyre_pos_2", adapter.units.get(position).getImg_uc_tyre_pos_2());
        intent.putExtra("img_uc_tyre_pos_3", adapter.units.get(position).getImg_uc_tyre_pos_3());
        intent.putExtra("img_uc_tyre_pos_4", adapter.units.get(position).getImg_uc_tyre_pos_4());
        intent.putExtra("img_bucket_vessel", adapter.units.get(position).getImg_bucket_vessel());

        // Starting goes through the adapter's context; this listener does not finish the current
        // screen, so going back returns to the list.
        adapter.context.startActivity(intent);
    }
}
