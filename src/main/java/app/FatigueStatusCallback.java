/*
 * Shows the fatigue status returned by the server in the FTWSubcntMenuActivity status label and
 * colors it through ApiContainer.statusColor. A network failure swaps the loading view for the
 * failed-connection view. An HTTP error leaves the screen unchanged.
 */
package app;

import android.graphics.Color;
import android.view.View;

import com.calnovik.general.FTWSubcntMenuActivity;
import com.calnovik.general.model.ClsFTWSubconListStatusFTW;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FatigueStatusCallback implements Callback<ClsFTWSubconListStatusFTW> {
    public final FTWSubcntMenuActivity activity;
    public FatigueStatusCallback(FTWSubcntMenuActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFailure(Call<ClsFTWSubconListStatusFTW> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsFTWSubconListStatusFTW> call, Response<ClsFTWSubconListStatusFTW> response) {
        if (response.isSuccessful()){
            ClsFTWSubconListStatusFTW temp = response.body();
            try {
                // A status of "-" or an empty status keeps the label's current colors, but its
                // text is still set below. A null body or null status throws, and the empty catch
                // leaves the label as it was.
                if (temp.getStatus_fatigue().equals("-") || response.body().getStatus_fatigue().equals("") ){

                }else{
                    // statusColor is called again for each comparison. Only its two named results
                    // change the text color; any other result keeps the existing one. A result
                    // that Color.parseColor rejects throws and skips setting the text.
                    activity.statusText.setBackgroundColor(Color.parseColor(ApiContainer.statusColor(response.body().getStatus_fatigue())));
                    if (ApiContainer.statusColor(response.body().getStatus_fatigue()).equals("#F44336")){
                        activity.statusText.setTextColor(Color.parseColor("#fcfffe"));
                    }else if (ApiContainer.statusColor(response.body().getStatus_fatigue()).equals("#FFEB3B")){
                        activity.statusText.setTextColor(Color.parseColor("#332f2e"));
                    }
                }
                activity.statusText.setText(response.body().getStatus_fatigue());
            }catch (Exception er){

            }
        }
    }
}
