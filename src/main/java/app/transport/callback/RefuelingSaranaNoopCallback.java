/*
 * Callback for a request that returns ClsReturnFoto. Its constructor keeps no reference to the
 * activity, so neither an error nor a reply reaches the user.
 */
package app.transport.callback;

import com.calnovik.general.jiep.transport.activity.RefuelingSaranaActivity;
import com.calnovik.general.model.ClsReturnFoto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// The outcome of this request is ignored.
public class RefuelingSaranaNoopCallback implements Callback<ClsReturnFoto>
{
    public RefuelingSaranaNoopCallback(RefuelingSaranaActivity activity)
    {

    }

    /**
     * A failed request ends here silently, with no retry or message.
     */
    @Override
    public void onFailure(Call<ClsReturnFoto> call, Throwable t)
    {

    }

    @Override
    public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response)
    {

    }
}
