/*
 * Retrofit callback that fills the transportation screen's district spinner from a ClsParam
 * response. Every outcome first hides the master progress layout. A valid reply then shows the
 * content and builds the spinner list. An HTTP error, a false status or a network failure shows
 * the failed-connection layout instead.
 */
package app.executive.callback;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.executive_report.activity.TransportationActivity;
import com.calnovik.executive_report.model.ClsParam;
import com.calnovik.onepama.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistrictCallback implements Callback<ClsParam> {
    public final TransportationActivity activity;

    public DistrictCallback(TransportationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsParam> call, Response<ClsParam> response) {
        activity.lnrPrgsMaster.setVisibility(View.GONE);
        // Content is shown only when the HTTP call succeeded and the body's status flag is true;
        // any other reply falls through to the same failure layout as onFailure.
        if (response.isSuccessful() && response.body().isStatus()) {
            activity.scvContent.setVisibility(View.VISIBLE);
            List<ClsParam.ClsDistrik> distrik = response.body().getDistrik();
            // Fill the district spinner, with a prompt entry first
            ArrayList<String> list = new ArrayList<>();
            // Position 0 is never a district code: two districts give ["Pilih", code1, code2], and
            // an empty list gives just ["No data"].
            if (distrik.size() > 0) {
                list.add("Pilih");
                for (ClsParam.ClsDistrik item : distrik) {
                    list.add(item.getDstrct_code());
                }
            } else {
                list.add("No data");
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, list);
            activity.spnDistrik.setAdapter(adapter);
        } else {
            activity.lnrFailedConnect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsParam> call, Throwable t) {
        // A network failure ends in the same visible state as an unsuccessful reply: no progress,
        // failure layout shown.
        activity.lnrPrgsMaster.setVisibility(View.GONE);
        activity.lnrFailedConnect.setVisibility(View.VISIBLE);
    }
}
