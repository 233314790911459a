/*
 * Retrofit callback for the CasLastUpload screen. It stores the returned upload list on the
 * activity and shows the first record's update date and time. It binds the list to a
 * CasLastUploadAdapter and derives a percentage from how many records have a SELISIH of "0". HTTP
 * success is not checked: a null or empty body leaves every view as it was, spinner included. Only
 * a transport failure hides the spinner and shows a toast.
 */
package app.cas.callback;

import android.view.View;
import android.widget.Toast;

import com.calnovik.onepama.indo.cas.activity.CasLastUpload;
import com.calnovik.onepama.indo.cas.model.ClsCasListUpload;

import app.cas.adapter.CasLastUploadAdapter;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LastUploadCallback implements Callback<List<ClsCasListUpload>> {

    public final CasLastUpload upload;

    public LastUploadCallback(CasLastUpload upload) {
        this.upload = upload;
    }

    /**
     * Failure hides the loading spinner and shows a short message.
     */
    @Override
    public void onFailure(Call<List<ClsCasListUpload>> call, Throwable t) {
        upload.spinnerLayout.setVisibility(View.GONE);
        Toast.makeText(upload, "Failed to load the last uploads.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<ClsCasListUpload>> call, Response<List<ClsCasListUpload>> response) {
        if (response.body() != null && response.body().size() > 0) {
            upload.uploads = response.body();
            // This uses the same fixed cut as the time below: characters 0 to 10 are the date and
            // 12 to 16 the time, so UPDATE_DATE needs at least 17 characters.
            upload.dateText.setText(upload.uploads.get(0).getUPDATE_DATE().substring(0, 11));
            upload.actualInText.setText(upload.uploads.get(0).getUPDATE_DATE().substring(12, 17));
            if (upload.uploads.size() > 0) {
                upload.adapter = new CasLastUploadAdapter(upload, upload.uploads);
                upload.listRecyclerView.setAdapter(upload.adapter);
                upload.adapter.notifyDataSetChanged();
                upload.listRecyclerView.setVisibility(View.VISIBLE);
                upload.spinnerLayout.setVisibility(View.GONE);
                int sumIndex;
                upload.sumValue = 0;
                // count the uploads without a difference ("0")
                for (sumIndex = 0; sumIndex < upload.uploads.size(); sumIndex++) {
                    // SELISIH is compared as text whatever its type, so only a value whose text is
                    // exactly "0" counts; text such as "0.0" does not.
                    if (String.valueOf(upload.uploads.get(sumIndex).getSELISIH()).equals("0")) {
                        upload.sumValue = upload.sumValue + 1;
                    }
                }
                // The matching count is divided by the list size before multiplying by 100. The
                // result is formatted with two decimals.
                upload.avgValue = (upload.sumValue / upload.uploads.size()) * 100;
                DecimalFormat pembanding = new DecimalFormat("0.00");
                upload.percentageText.setText(pembanding.format(upload.avgValue));
            }
        }
    }
}
