/*
 * Retrofit callback that copies the link from a successful ClsQuarotixLinkPpdWeb response into the
 * IMCCMenu activity's selectedText field. A response that is not successful, or a failed call,
 * leaves selectedText unchanged.
 */
package app.main.base.modules.imcc.callback;

import androidx.annotation.NonNull;

import com.calnovik.general.mtbu.imcc.activity.IMCCMenu;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixLinkPpdWeb;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LinkCallback
        implements Callback<ClsQuarotixLinkPpdWeb> {

    public final IMCCMenu activity;

    public LinkCallback(@NonNull IMCCMenu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsQuarotixLinkPpdWeb> call, Response<ClsQuarotixLinkPpdWeb> response) {

        if (response.isSuccessful()) {
            ClsQuarotixLinkPpdWeb modelData = response.body();

            // The value is only stored; nothing here refreshes the screen.
            activity.selectedText = modelData.getLink_ppdweb();

        }
    }

    @Override
    public void onFailure(Call<ClsQuarotixLinkPpdWeb> call, Throwable t) {
    }
}
