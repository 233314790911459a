/*
 * Handles the leave-profile reply for HrgaPermohonanIzinMTBU. On success it sets the activity's
 * totalLeave to the two remaining balances plus 3, and shows both balances as text. Failed calls
 * and unsuccessful responses change nothing.
 */
package app.omas.ui;

import com.calnovik.omas.activity.HrgaPermohonanIzinMTBU;
import com.calnovik.onepama.aria.hrga.model.ClsProfileHrga;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveQuotaCallback implements Callback<ClsProfileHrga> {
    public final HrgaPermohonanIzinMTBU activity;

    public LeaveQuotaCallback(HrgaPermohonanIzinMTBU activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsProfileHrga> call, Response<ClsProfileHrga> response) {
        if (response.isSuccessful()) {
            try {

                ClsProfileHrga item = response.body().getData();
                try {
                    // Both balances arrive as strings, so "2" and "10" give 2 + 10 + 3 = 15. If
                    // either balance fails to parse, totalLeave becomes 30 and the text is left as
                    // it was.
                    activity.totalLeave = Integer.valueOf(item.getSisa_cuti_besar())
                            + Integer.valueOf(item.getSisa_cuti_tahunan()) + 3;
                    activity.leaveInfoText.setText("Sisa Cuti Tahunan : " + item.getSisa_cuti_tahunan() +
                            ", Sisa Cuti Besar :" + item.getSisa_cuti_besar());
                } catch (Exception e) {
                    activity.totalLeave = 30;
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onFailure(Call<ClsProfileHrga> call, Throwable t) {
    }
}
