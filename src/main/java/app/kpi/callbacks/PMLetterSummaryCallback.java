/*
 * Fills the summary header of the PM letter approval screen from the server's answer. A transport
 * failure shows the spare layout and hides the master layout. A successful HTTP reply shows the
 * master layout and, when the body's status flag is true, writes four values from the response
 * data into text views.
 */
package app.kpi.callbacks;

import android.view.View;

import com.calnovik.onepama.jiep.kpi_divisi.activity.ApprovalPMLetterActivity;
import com.calnovik.onepama.jiep.kpi_divisi.model.ClsGetDetailApprovalPMLetter;
import com.calnovik.onepama.jiep.kpi_divisi.model.ClsResponseKPIDivisi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PMLetterSummaryCallback implements Callback<ClsResponseKPIDivisi> {

    public final ApprovalPMLetterActivity activity;

    public PMLetterSummaryCallback(ApprovalPMLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResponseKPIDivisi> call, Throwable t) {
        activity.layoutSpare.setVisibility(View.VISIBLE);
        activity.masterLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsResponseKPIDivisi> call, Response<ClsResponseKPIDivisi> response) {
        if (response.isSuccessful()) {
            // The master layout becomes visible on any successful HTTP reply, even when the status
            // flag is false and no text is written.
            activity.masterLayout.setVisibility(View.VISIBLE);
            ClsResponseKPIDivisi responseBody = response.body();
            if (responseBody.isStatus()) {
                ClsGetDetailApprovalPMLetter details = responseBody.getData();
                activity.divCodeText.setText(details.getNo_dokumen());
                activity.dstrctCodeText.setText(details.getDstrct_code());
                activity.cityText.setText(details.getKota());
                activity.noDokumenText.setText(details.getCreated_date());
            }
        }
    }
}
