/*
 * Opens the JCS report for one record. The reply's getIdtrans value is stored in activity.url and
 * added after ApiUrls.reportUrl plus "UploadRIM/". WebViewActivity is then started with that
 * address and a header that carries the JCS number.
 */
package rim.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsNoJcs;
import com.calnovik.general.mtbu.rim.activity.RIMDownloadJCS;
import app.net.insecure.ApiUrls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadJcsOpenWebCallback implements Callback<ClsNoJcs> {
    public final RIMDownloadJCS activity;

    public DownloadJcsOpenWebCallback(RIMDownloadJCS activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsNoJcs> call, Response<ClsNoJcs> response) {
        // Non-2xx replies open nothing, and onFailure is empty, so a failed request opens nothing
        // either.
        if (response.isSuccessful()) {
            ClsNoJcs clsNoJcs = response.body();
            activity.url = clsNoJcs.getIdtrans();
            Intent intent = new Intent(activity.getApplicationContext(), WebViewActivity.class);
            // The address goes in the "urls" extra and the title in "header"; an id of X gives
            // reportUrl followed by UploadRIM/X.
            intent.putExtra("urls", ApiUrls.reportUrl + "UploadRIM/" + activity.url);
            intent.putExtra("header", "Download JCS " + clsNoJcs.getNojcs());
            activity.startActivity(intent);
            // The toast shows only the stored id, not the full report address.
            Toast.makeText(activity, activity.url, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ClsNoJcs> call, Throwable t) {}
}
