/*
 * Handles the reply to the TakeUp request whose retry is TakeUp.submitCloseTicket(activity). It
 * follows the same three-way pattern as TakeUpCloseCallback: close the shared loading dialog, then
 * on success show the remarks in a banner whose action flags the list for refresh and finishes the
 * screen. Any other outcome shows a retry dialog that reruns submitCloseTicket.
 */
package app.tiket.callback;

import android.view.View;

import com.calnovik.general.jiep.help_desk.activity.TakeUp;
import com.calnovik.general.model.ClsHelpDesk;

import app.tiket.state.TiketFlags;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeUpSaveCallback implements Callback<ClsHelpDesk.ResponseHelpDesk> {

    public final TakeUp activity;

    public TakeUpSaveCallback(TakeUp activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsHelpDesk.ResponseHelpDesk> call, Throwable t) {
        // Guarded so that a failure while closing the dialog cannot skip the retry dialog.
        try { ApiContainer.loadingDialog.dismiss(); } catch( Exception e ){}
        ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) { TakeUp.submitCloseTicket(activity); }
        });
    }

    @Override
    public void onResponse(Call<ClsHelpDesk.ResponseHelpDesk> call, Response<ClsHelpDesk.ResponseHelpDesk> response) {
        try { ApiContainer.loadingDialog.dismiss(); } catch( Exception e ){}

        if (response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showInfoBannerWithAction(activity, "Info", response.body().getRemarks(), new View.OnClickListener() {
                    // The refresh flag is set only when the user taps the banner action, just
                    // before the screen closes.
                    @Override
                    public void onClick(View v) { TiketFlags.refreshNeeded = true; activity.finish(); }
                });
            }
            else ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) { TakeUp.submitCloseTicket(activity); }
            });
        } else ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) { TakeUp.submitCloseTicket(activity); }
        });
    }
}
