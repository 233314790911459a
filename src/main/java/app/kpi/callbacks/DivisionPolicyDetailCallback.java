/*
 * Fills the division policy detail screen from the server's answer. A transport failure hides the
 * master layout. A successful HTTP reply makes the layout visible and, only when the body's status
 * flag is true, copies title, document number, HTML content, city with created date, approver name
 * and approval status into the activity's views.
 */
package app.kpi.callbacks;

import android.text.Html;
import android.view.View;

import com.calnovik.onepama.jiep.kpi_divisi.activity.DetailDivisionPolicyActivity;
import com.calnovik.onepama.jiep.kpi_divisi.model.ClsGetDetailApprovalDivisionPolicy;
import com.calnovik.onepama.jiep.kpi_divisi.model.ClsResponseKPIDivisiDP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DivisionPolicyDetailCallback implements Callback<ClsResponseKPIDivisiDP> {

    public final DetailDivisionPolicyActivity activity;

    public DivisionPolicyDetailCallback(DetailDivisionPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResponseKPIDivisiDP> call, Throwable t) {
        activity.masterLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsResponseKPIDivisiDP> call, Response<ClsResponseKPIDivisiDP> response) {
        if (response.isSuccessful()) {
            activity.masterLayout.setVisibility(View.VISIBLE);
            ClsResponseKPIDivisiDP responseBody = response.body();
            if (responseBody.isStatus()) {
                ClsGetDetailApprovalDivisionPolicy details = responseBody.getData();
                activity.titleText.setText(details.getJudul());
                // Appending to a StringBuilder turns the document number into text whatever its
                // type, and a null becomes the word null.
                activity.noDokumenText.setText(new StringBuilder("").append(details.getNo_dokumen()).toString());
                // The content arrives as HTML and is shown as styled text, not as raw tags.
                activity.openingText.setText(Html.fromHtml(details.getContent()));
                // City and date are joined with no separator, so a city of A and a date of B give
                // AB, and a null part prints as null.
                String signDate = details.getKota() + "" + details.getCreated_date();
                activity.signDateText.setText(signDate);
                activity.pmNameText.setText(details.getApproval_nama());
                activity.signatureText.setText(details.getStatus_approval());
            }
        }
    }
}
