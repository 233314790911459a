/*
 * Step of the TimesSyncHelper upload chain. Once the submit request answers, whatever its status,
 * the progress dialog closes and the stored dataList is sent with addTimesHeaderAzure2 using the
 * saved token, and RefreshCallback handles that reply. A network failure shows a connection error
 * and stops the chain.
 */
package app.times.listener;

import com.calnovik.general.model.ReturnValue;

import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitCallback implements Callback<ReturnValue>
{
    public final TimesSyncHelper host;

    public final List dataList;

    public SubmitCallback(TimesSyncHelper timesSyncHelper, List list) {
        this.host = timesSyncHelper;
        this.dataList = list;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        this.host.progressDialog.dismiss();
        host.showConnectionError();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        this.host.progressDialog.dismiss();
        ApiContainer.createAuthService().addTimesHeaderAzure2(host.preferences.getString("token", ""), dataList).enqueue(new RefreshCallback(this.host));
    }
}
