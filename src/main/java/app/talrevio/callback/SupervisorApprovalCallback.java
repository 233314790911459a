/*
 * Handles the result of a supervisor approval on DetailAprovalHRGA. Whether the body's status is
 * true or false, the server message appears in a matching dialog, the AprovalAtasanHrga object in
 * the static instance field reloads its approval list, and the detail screen finishes. A missing
 * body is passed to onFailure instead.
 */
package app.talrevio.callback;

import android.view.View;

import com.calnovik.onepama.aria.hrga.activity.AprovalAtasanHrga;
import com.calnovik.onepama.aria.hrga.activity.DetailAprovalHRGA;
import com.calnovik.onepama.aria.hrga.model.ClsReturnMessage;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupervisorApprovalCallback implements Callback<ClsReturnMessage>{

    public final DetailAprovalHRGA detailActivity;

    public SupervisorApprovalCallback(DetailAprovalHRGA activity){
        this.detailActivity = activity;
    }

        @Override
        public void onResponse(Call<ClsReturnMessage> call, Response<ClsReturnMessage> response) {

            ClsReturnMessage message = response.body();

            if (message == null) {
                // Retrofit gives no body for a non-2xx reply, so that case goes through onFailure
                // with a message such as HTTP 500. The failed layout is then shown and the screen
                // stays open.
                onFailure(call, new IllegalStateException("HTTP " + response.code()));
                return;
            }

            if (message.isStatus()){

                ApiContainer.showSuccessDialog(detailActivity, message.getMessages());

                // The static AprovalAtasanHrga.instance must already be set when this runs, or the
                // reload cannot be called.
                AprovalAtasanHrga.instance.loadApproval();
                // The progress layout is made visible just before finish, so the detail screen
                // shows progress while it closes.
                detailActivity.progressLayout.setVisibility(View.VISIBLE);
                detailActivity.finish();

            } else {

                ApiContainer.showErrorDialog(detailActivity, message.getMessages());

                AprovalAtasanHrga.instance.loadApproval();
                detailActivity.progressLayout.setVisibility(View.VISIBLE);
                detailActivity.finish();

            }
        }

        @Override
        public void onFailure(Call<ClsReturnMessage> call, Throwable t) {

            // Hides the progress layout and shows the failed layout, leaving the detail screen
            // open.
            detailActivity.progressLayout.setVisibility(View.GONE);
            detailActivity.failedLayout.setVisibility(View.VISIBLE);

        }

}
