package app.gartavex.adapter;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.calnovik.general.jiep.mon_unit_standby.activity.CreateGartaVexActivity;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsGetSingleHeaderUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVex;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opens CreateGartaVexActivity for a unit: with the stored header data when the
 * server has one, otherwise with the unit's own values for a first upload.
 */
public class UnitDetailCallback implements Callback<ClsGetSingleHeaderUnitStandby>{

    /**
     * Values from the tapped row, used when the server has no stored header for the unit.
     */
    public final UnitStandbyAdapter adapter;
    public final String cnUnit;
    public final String dstrctCode;
    public final String egi;
    public final int hm;

    public UnitDetailCallback(UnitStandbyAdapter adapter, String cnUnit, String dstrctCode, String egi, int hm) {
        this.adapter = adapter;
        this.cnUnit = cnUnit;
        this.dstrctCode = dstrctCode;
        this.egi = egi;
        this.hm = hm;
    }

    @Override
    public void onResponse(Call<ClsGetSingleHeaderUnitStandby> call, Response<ClsGetSingleHeaderUnitStandby> response) {
        Intent intent = new Intent(adapter.context, CreateGartaVexActivity.class);

        intent.putExtra("header", "UPLOAD DOKUMENTASI");

        // A non-successful HTTP response only logs and opens nothing; onFailure logs and shows a message.
        if (response.isSuccessful()) {
            ClsListGartaVex data = new ClsListGartaVex();

            // The new object made above is replaced at once; a null body throws here.
            data = response.body().getData();
            // A true status means a header exists, so the screen opens in edit mode ("1") with its
            // pid, date and photo paths.
            if (response.body().getStatus()){
                intent.putExtra("cn_unit", data.getCn_unit());
                intent.putExtra("dstrct_code", data.getDstrct_code());
                intent.putExtra("egi", data.getEgi());
                intent.putExtra("hm", data.getHm());
                // The "hm" extra has the same type as data.getHm() here, and as the int in the
                // other branch; the reader must use that type.
                intent.putExtra("isEdit", "1");

                intent.putExtra("pid_header", data.getPid_header());
                intent.putExtra("insert_date", data.getInsert_date());

                intent.putExtra("img_hm_dashboard", data.getImg_hm_dashboard());//Photo HM Dashboard
                intent.putExtra("img_lokasi_unit_standby_1", data.getImg_lokasi_unit_standby_1());//Photo Location Standby Unit 1
                intent.putExtra("img_lokasi_unit_standby_2", data.getImg_lokasi_unit_standby_2());//Photo Location Standby Unit 2

                intent.putExtra("img_depan", data.getImg_depan());//Photo Tampak Depan
                intent.putExtra("img_belakang", data.getImg_belakang());//Photo Tampak Belakang
                intent.putExtra("img_kanan", data.getImg_kanan());//Photo Tampak Samping Kanan
                intent.putExtra("img_kiri", data.getImg_kiri());//Photo Tampak Samping Kiri

                intent.putExtra("img_area_engine", data.getImg_area_engine());//Photo Engine
                intent.putExtra("img_area_transmisi", data.getImg_area_transmisi());//Photo Transmisi
                intent.putExtra("img_area_kabin", data.getImg_area_kabin());//Photo Cabin
                intent.putExtra("img_area_battery", data.getImg_area_battery());//Photo Battery

                intent.putExtra("img_attachment_1", data.getImg_attachment_1());//Photo Attachment Unit 1
                intent.putExtra("img_attachment_2", data.getImg_attachment_2());//Photo Attachment Unit 2

                intent.putExtra("img_uc_tyre_pos_1", data.getImg_uc_tyre_pos_1());//Photo UC Tyre Position 1
                intent.putExtra("img_uc_tyre_pos_2", data.getImg_uc_tyre_pos_2());//Photo UC Tyre Position 2
                intent.putExtra("img_uc_tyre_pos_3", data.getImg_uc_tyre_pos_3());//Photo UC Tyre Position 3
                intent.putExtra("img_uc_tyre_pos_4", data.getImg_uc_tyre_pos_4());//Photo UC Tyre Position 4

                intent.putExtra("img_bucket_vessel", data.getImg_bucket_vessel());//Photo Bucket Vessel

                Log.d("GET CN_UNIT ", "RESPONSE GOOD");
            }else{
                //kirim data nya ke page upload dokumentasi pertama kali
                intent.putExtra("cn_unit", cnUnit);
                intent.putExtra("dstrct_code", dstrctCode);
                // The second put writes the same key with the same value, so nothing changes.
                intent.putExtra("dstrct_code", dstrctCode);
                intent.putExtra("egi", egi);
                intent.putExtra("hm", hm);
                intent.putExtra("isEdit", "2");

                Log.d("GET CN_UNIT ", "RESPONSE GOOD");
            }

            // Started from the adapter's context, which is an activity when opened from the list.
            adapter.context.startActivity(intent);
        }
        else{
            Log.d("GET CN_UNIT ", "RESPONSE FALSE");
        }
    }

    @Override
    public void onFailure(Call<ClsGetSingleHeaderUnitStandby> call, Throwable t) {
        Log.e("GET CN_UNIT ", "REQUEST FAILED", t);
        Toast.makeText(adapter.context, "Gagal memuat data unit, periksa koneksi", Toast.LENGTH_SHORT).show();
    }
}
