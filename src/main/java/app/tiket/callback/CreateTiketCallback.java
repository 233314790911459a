/*
 * Handles the server's reply to a new-ticket submission from the CreateTiket screen. Every outcome
 * first closes the shared loading dialog. On success, a banner shows the server's remarks, and its
 * action marks the ticket list for refresh and closes the screen. A network error, a rejected
 * request or an empty body each show a retry dialog that calls activity.submitTiket() again.
 */
package app.tiket.callback;

import android.util.Log;
import android.view.View;

import com.calnovik.general.jiep.help_desk.activity.CreateTiket;
import com.calnovik.general.model.ClsHelpDesk;

import app.tiket.state.TiketFlags;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateTiketCallback implements Callback<ClsHelpDesk.ResponseHelpDesk> {

    /**
     * Screen that sent the request; it hosts the dialogs and is the target of both retry and
     * finish.
     */
    public final CreateTiket activity;

    public CreateTiketCallback(CreateTiket activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsHelpDesk.ResponseHelpDesk> call, Throwable t) {
        Log.d("CREATE TIKET", "onFailure: " + t.getMessage());
        // The dismiss is wrapped so that a failure while closing the dialog cannot stop the retry
        // dialog from showing.
        try { ApiContainer.loadingDialog.dismiss(); } catch (Exception ignored) {}
        ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) { activity.submitTiket(); }
        });
    }

    @Override
    public void onResponse(Call<ClsHelpDesk.ResponseHelpDesk> call, Response<ClsHelpDesk.ResponseHelpDesk> response) {
        try { ApiContainer.loadingDialog.dismiss(); } catch (Exception ignored) {}

        // Retrofit gives a null body for responses outside the 2xx range, so HTTP errors fall
        // through to the last retry branch.
        if (response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showInfoBannerWithAction(activity, "Info", response.body().getRemarks(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { TiketFlags.refreshNeeded = true; activity.finish(); }
                });
            } else {
                Log.d("CREATE TIKET", "onFailure: " + response.body().getRemarks());
                ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { activity.submitTiket(); }
                });
            }
        } else {
            ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) { activity.submitTiket(); }
            });
        }
    }
}
