/*
 * Shows quota figures on the approval list screen. The items of a successful response are copied
 * into four text fields of the activity, and one sentence built from those fields is set on
 * hariSebelumCutiView. Failed calls and unsuccessful responses change nothing. Exceptions,
 * including one from a null body, are logged.
 */
package app.omas.ui;

import com.calnovik.omas.activity.impageApproveListNew;
import com.calnovik.omas.model.ClsPageKuotaBusOmas;

import app.text.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KuotaCallback implements Callback<List<ClsPageKuotaBusOmas>> {
    /*=====================================  FIELD  ======================================================*/

    public final impageApproveListNew activity;

    /*===================================  CONSTRUCTOR  ==================================================*/

    public KuotaCallback(impageApproveListNew activity) {
        this.activity = activity;
    }

    /*===================================  PUBLIC METHOD  ================================================*/

    @Override
    public void onResponse(Call<List<ClsPageKuotaBusOmas>> call, Response<List<ClsPageKuotaBusOmas>> response) {
        try {
            if(response.isSuccessful()) {
                List<ClsPageKuotaBusOmas> data = response.body();
                // Each item overwrites the same four fields, so only the last item's values reach
                // the text; with an empty list, the sentence is built from whatever the fields
                // held before.
                for(ClsPageKuotaBusOmas item : data) {
                    // Mapping as written: statusText takes getKuotamk, filterText takes
                    // getKuotanonom, categoryText takes getKuotaopt, and unusedText takes
                    // getSdate.
                    activity.statusText = item.getKuotamk();
                    activity.filterText = item.getKuotanonom();
                    activity.categoryText = item.getKuotaopt();
                    activity.unusedText = item.getSdate();
                }
                // The fields are read back in the order unusedText, filterText, statusText,
                // categoryText, which differs from the order they were assigned.
                activity.hariSebelumCutiView.setText("Tanggal " + activity.unusedText + " Total Kuota Bis Cuti Nonom ada : " + activity.filterText + " Kuota Mekanik ada : " + activity.statusText  + " Kuota Operator ada : " + activity.categoryText);
            }
        } catch (Exception e) {
            ViewUtils.logException(e, "error");
        }
    }

    @Override
    public void onFailure(Call<List<ClsPageKuotaBusOmas>> call, Throwable t) {

    }

    /*===================================  END CLASS  ====================================================*/
}
