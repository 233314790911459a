/*
 * Step of the TimesSyncHelper upload chain that runs after the request sent by SubmitCallback
 * answers. The progress dialog closes and syncMaster runs whatever the response status. A network
 * failure shows a connection error instead.
 */
package app.times.listener;

import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefreshCallback implements Callback<ReturnValue>
{
    public final TimesSyncHelper host;

    public RefreshCallback(TimesSyncHelper timesSyncHelper) {
        this.host = timesSyncHelper;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        this.host.progressDialog.dismiss();
        host.showConnectionError();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response)
    {
        this.host.progressDialog.dismiss();
        this.host.syncMaster();
    }
}
