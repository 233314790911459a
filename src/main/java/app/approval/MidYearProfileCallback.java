/*
 * Routes the user after the mid-year profile lookup. A true status with an empty profile list
 * shows an info alert. Exactly one profile is saved to preferences and opens
 * KeyPerformanceActivity for position code PM or OM, and ApprovalBOD for any other code. Several
 * profiles open the site dialog, whose SiteSelectListener repeats the single-profile step for the
 * chosen entry. Every path closes the shared progress dialog, either directly or through
 * onFailure.
 */
package app.approval;

import android.content.Intent;

import com.calnovik.general.jiep.kpi_online.activity.ApprovalBOD;
import com.calnovik.general.jiep.kpi_online.activity.KeyPerformanceActivity;
import com.calnovik.general.jiep.kpi_online.activity.MidYearActivity;
import com.calnovik.general.jiep.kpi_online.model.ClsMidYear;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;

import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MidYearProfileCallback implements Callback<ReturnValue> {

    public final MidYearActivity activity;

    public MidYearProfileCallback(MidYearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        // A null body (HTTP error) is handled like a failed call.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        if (response.body().isStatus()) {
            List<ClsMidYear> lc = response.body().getListProfile();

            if (lc.size() == 0) {
                ApiContainer.showOkAlert(activity, "Info", "Maaf anda tidak terdaftar", R.drawable.ic_info);
            } else if (lc.size() == 1) {
                // These two keys are the same ones SiteSelectListener writes, so both routes leave
                // the same two preference values behind.
                activity.editor = activity.preferences.edit();
                activity.editor.putString("mid_year_profile", lc.get(0).getPosisi_code());
                activity.editor.putString("mid_year_distrik", lc.get(0).getSite());
                activity.editor.apply();

                if (lc.get(0).getPosisi_code().equals("PM") || lc.get(0).getPosisi_code().equals("OM")) {
                    Intent i = new Intent(activity, KeyPerformanceActivity.class);
                    activity.startActivity(i);
                    // Finishing removes this screen from the back stack, so Back does not return
                    // to the lookup.
                    activity.finish();
                } else {
                    activity.startActivity(new Intent(activity, ApprovalBOD.class));
                    activity.finish();
                }
            } else {
                // Two or more profiles, for example one per site, go to a chooser, and storing and
                // navigating then happen in SiteSelectListener.
                MidYearActivity.showSiteDialog(activity, "Pilih Site", lc);
            }

            // The progress dialog is dismissed here on a true status and in the else branch
            // otherwise.
            try{
                // Any exception from dismiss is swallowed so it cannot cut short the handling
                // above.
                ApiContainer.secondaryProgress.dismiss();
            }catch (Exception e){}

        } else {
            try{
                ApiContainer.secondaryProgress.dismiss();
            }catch (Exception e){}
            // A false status shows the server's own remarks rather than the fixed message used for
            // failures.
            ApiContainer.showOkAlert(activity, "Info", response.body().getRemarks(), R.drawable.ic_info);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try{
            ApiContainer.secondaryProgress.dismiss();
        }catch (Exception e){}
        ApiContainer.showOkAlert(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
    }
}
