/*
 * Processes the reply to a submission made from KPISigning, and dismisses the screen's loader
 * whatever the result. A transport failure reports code 522. A status of false shows the server's
 * remarks with code 500. A missing body reports the HTTP status code. A successful status shows
 * the remarks, then marks KPIList for reload and closes the screen once the user confirms.
 */
package app.kpi.approval;

import com.calnovik.onepama.jiep.kpi_dept.activity.KPIList;
import com.calnovik.onepama.jiep.kpi_dept.activity.KPISigning;
import com.calnovik.onepama.jiep.kpi_dept.models.ClsKPIDept;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SigningSubmitCallback
    implements Callback<ClsKPIDept.ClsResponseKPI>
{
    /**
     * The screen that started the request; its loader is dismissed and the screen is finished
     * through this reference.
     */
    public final KPISigning signing;

    public SigningSubmitCallback(KPISigning signing) {
        this.signing = signing;
    }


    @Override
    public void onFailure(Call<ClsKPIDept.ClsResponseKPI> call, Throwable t) {
        ApiContainer.showErrorDialog(signing, "Gagal submit approval !\nError Code: 522");
        signing.loader.dismiss();
    }

    @Override
    public void onResponse(Call<ClsKPIDept.ClsResponseKPI> call, Response<ClsKPIDept.ClsResponseKPI> response) {

        // Dismissed before branching, so no outcome leaves the loader showing beneath a dialog.
        signing.loader.dismiss();

        // A null body comes from a non-2xx reply, whose numeric code is appended in the final
        // branch. For example, 403 becomes "Error Code: 403".
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // The reload flag and finish run only after the info message is answered.
                ApiContainer.showMessageWithCallback(signing, "Info", response.body().getRemarks(), result -> {
                    // the list screen reloads when it becomes visible again
                    KPIList.needsReload = true;
                    signing.finish();
                });
            } else {
                ApiContainer.showErrorDialog(signing, response.body().getRemarks() + "\nError Code: 500");
            }
        } else {
            // no body: report the HTTP status code
            ApiContainer.showErrorDialog(signing, ViewUtils.newBuilder("Gagal submit approval !\nError Code: ").append(response.code()).toString());
        }

    }
}
