/*
 * Retrofit callback that reads a ClsProfileHrga profile for HrgaPermohonanIzinMTBUReview and sets
 * the screen's leaveQuota and leave-balance text from it. A failure or an unsuccessful response
 * changes nothing.
 */
package app.omas.ui;

import com.calnovik.omas.activity.HrgaPermohonanIzinMTBUReview;
import com.calnovik.onepama.aria.hrga.model.ClsProfileHrga;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileLeaveCallback implements Callback<ClsProfileHrga> {

    public final HrgaPermohonanIzinMTBUReview activity;

    public ProfileLeaveCallback(HrgaPermohonanIzinMTBUReview reviewActivity) {
        activity = reviewActivity;
    }

    @Override
    public void onResponse(Call<ClsProfileHrga> call, Response<ClsProfileHrga> response) {
        if (response.isSuccessful())
        {
            try
            {
                // The profile fields come from the getData of the response body, not from the body
                // itself.
                ClsProfileHrga profile = response.body().getData();
                try
                {
                    // The quota is the two remaining balances plus 3, so balances "5" and "10"
                    // give 18. Text that is not a whole number throws, the quota falls back to 30,
                    // and the balance text stays as it was.
                    activity.leaveQuota = Integer.valueOf(profile.getSisa_cuti_besar()).intValue() + Integer.valueOf(profile.getSisa_cuti_tahunan()).intValue() + 3;
                    activity.leaveBalanceText.setText(new StringBuilder().append("Sisa Cuti Tahunan : ").append(profile.getSisa_cuti_tahunan()).append(", ").append("Sisa Cuti Besar :").append(profile.getSisa_cuti_besar()).toString());
                }
                catch (Exception ex)
                {
                    activity.leaveQuota = 30;
                }
            }
            catch (Exception ex)
            {
                // An empty body, or one whose getData throws, leaves both the quota and the text
                // unchanged.
                return;
            }
        }
    }

    @Override
    public void onFailure(Call<ClsProfileHrga> call, Throwable t) {
    }

}
