/*
 * Handles the reply to the form's actor list request. A successful response whose body status is
 * true fills the form's actor options. A successful response with status false shows a red
 * snackbar with the server remarks, or "Failed." when there are none. An HTTP error or a network
 * failure shows a retry dialog that calls loadActors again.
 */
package csr.kondusivitas.listener;

import android.text.TextUtils;
import android.view.View;

import com.calnovik.general.jiep.csr.activity.KondusivitasFormActivity;
import com.calnovik.general.jiep.csr.model.ClsActor;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActorCallback implements Callback<ClsActor> {

    public final KondusivitasFormActivity activity;

    public ActorCallback(KondusivitasFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsActor> call, Response<ClsActor> response) {
        if (response.isSuccessful() && response.body().status) {
            ClsActor actor = response.body();
            KondusivitasFormActivity.setActorOptions(activity, actor.getData());
        } else {
            // Only non-successful HTTP responses offer a retry; a server-side rejection just
            // reports its remarks.
            if (response.isSuccessful()) {
                new SnackbarHelper(activity, TextUtils.isEmpty(response.body().remarks) ? "Failed." : response.body().remarks, "merah");
            } else {
                ApiContainer.showRetryDialog(activity, (View.OnClickListener) v -> KondusivitasFormActivity.loadActors(activity));
            }
        }
    }

    @Override
    public void onFailure(Call<ClsActor> call, Throwable t) {
        ApiContainer.showRetryDialog(activity, (View.OnClickListener) v -> KondusivitasFormActivity.loadActors(activity));
    }
}
