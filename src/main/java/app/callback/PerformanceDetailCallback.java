/*
 * Handles the work-order detail reply for PerformanceActivity. A reply with a true status replaces
 * the details list and shows the detail panel. A false status, a missing body or a network failure
 * shows an Info dialog instead. Every path dismisses the wait message.
 */
package app.callback;

import android.view.View;

import com.calnovik.tma.activity.PerformanceActivity;
import com.calnovik.tma.model.ResponseTMA;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PerformanceDetailCallback implements Callback<ResponseTMA> {

    public final PerformanceActivity activity;

    public PerformanceDetailCallback(PerformanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseTMA> call, Response<ResponseTMA> response) {
        if(response.body()!=null){
            if(response.body().isStatus()){
                activity.lnrDetailWo.setVisibility(View.VISIBLE);

                activity.details.clear();
                activity.details.addAll(response.body().getWoPerformanceDetail());
                activity.adapter.notifyDataSetChanged();

            } else {
                // A false status shows the server's remarks with a fixed code 500 appended.
                ApiContainer.showTitledDialog(activity,"Info",response.body().getRemarks()+"\nError Code : 500");
            }
        } else {
            // With no body, the HTTP status code is shown instead, for example "Error Code : 404".
            StringBuilder sb = ViewUtils.newBuilder("Failed connecting to server ! \nError Code : ");
            ApiContainer.showTitledDialog(activity, "Info", sb.append(response.raw().code()).toString());

        }
        activity.messageDialog.dismiss();

    }

    @Override
    public void onFailure(Call<ResponseTMA> call, Throwable t) {
        activity.messageDialog.dismiss();
        ApiContainer.showTitledDialog(activity,"Info","Failed connecting to server ! Make sure you have internet connection");

    }

}
