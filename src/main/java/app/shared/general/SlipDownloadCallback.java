package app.shared.general;

import android.content.Intent;

import com.calnovik.general.FTWMenuActivity;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsFTWDownloadIPO;

import app.callbacks.ServerConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A slip of the picked period (IPO or overtime), opened in the web view through the docs viewer, titled with the
 * kind and the period; as QuarotixMenu's SIM slip, a refusal or failure opens nothing.
 */
public class SlipDownloadCallback implements Callback<ClsFTWDownloadIPO> {
    public final FTWMenuActivity activity;
    public final String title;

    public SlipDownloadCallback(FTWMenuActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onResponse(Call<ClsFTWDownloadIPO> call, Response<ClsFTWDownloadIPO> response) {
        if (response.isSuccessful() && response.body() != null) {
            Intent intent = new Intent(activity.getApplicationContext(), WebViewActivity.class);
            intent.putExtra("urls", ServerConfig.ApiUrls.docsViewerUrl + response.body().getDownload_url());
            intent.putExtra("header", title + " Periode " + activity.selectedPeriod);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Call<ClsFTWDownloadIPO> call, Throwable t) {
    }
}
