/*
 * Fills the summary header of the division approval screen from the server's answer. A transport
 * failure swaps the master layout for a spare layout. A successful HTTP reply shows the master
 * layout and, when the body's status flag is true, copies document number, district code, city,
 * created date and division code into text views.
 */
package app.kpi.callbacks;

import android.view.View;

import com.calnovik.onepama.jiep.kpi_divisi.activity.ApprovalDivisionActivity;
import com.calnovik.onepama.jiep.kpi_divisi.model.ClsGetDetailApprovalDivisionPolicy;
import com.calnovik.onepama.jiep.kpi_divisi.model.ClsResponseKPIDivisiDP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DivisionSummaryCallback implements Callback<ClsResponseKPIDivisiDP> {

    public final ApprovalDivisionActivity activity;

    public DivisionSummaryCallback(ApprovalDivisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResponseKPIDivisiDP> call, Throwable t) {
        // Only this path touches the spare layout, and the success path leaves its visibility as
        // it was.
        activity.layoutSpare.setVisibility(View.VISIBLE);
        activity.masterLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsResponseKPIDivisiDP> call, Response<ClsResponseKPIDivisiDP> response) {
        if (response.isSuccessful()) {
            activity.masterLayout.setVisibility(View.VISIBLE);
            ClsResponseKPIDivisiDP responseBody = response.body();
            if (responseBody.isStatus()) {
                ClsGetDetailApprovalDivisionPolicy details = responseBody.getData();
                activity.noDokumenText.setText(details.getNo_dokumen());
                activity.dstrctCodeText.setText(details.getDstrct_code());
                activity.cityText.setText(details.getKota());
                activity.createdDateText.setText(details.getCreated_date());
                activity.divCodeText.setText(details.getDiv_code());
            }
        }
    }
}
