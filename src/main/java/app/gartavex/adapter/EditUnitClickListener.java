/*
 * Opens the create screen in edit mode for one unit row, handing over the fields the row carries:
 * identifiers, hour meter, header id, insert date and each documentation image. Values are read
 * from adapter.units at the position stored at bind time, so after a filter the index refers to
 * the filtered list the adapter is showing.
 */
package app.gartavex.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.mon_unit_standby.activity.CreateGartaVexActivity;

public class EditUnitClickListener implements View.OnClickListener {
    public final GartaVexAdapter adapter;
    public final int position;

    public EditUnitClickListener(GartaVexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Each click builds a fresh Intent, so no extras from an earlier click carry over.
        Intent intent = new Intent(adapter.context, CreateGartaVexActivity.class);
        intent.putExtra("header", "UPLOAD DOKUMENTASI");
        // Each extra key must match the key the create screen reads; a misspelled key simply
        // arrives as missing, with no error raised here.
        intent.putExtra("cn_unit", adapter.units.get(position).getCn_unit());
        intent.putExtra("dstrct_code", adapter.units.get(position).getDstrct_code());
        intent.putExtra("egi", adapter.units.get(position).getEgi());
        intent.putExtra("hm", adapter.units.get(position).getHm());
        // isEdit is put as the String "1", not an int, so the receiving screen must read it with
        // getStringExtra; getIntExtra would return its default value.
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

        adapter.context.startActivity(intent);
    }
}
