/*
 * Handles the reply to the send that carries the header together with the first detail. It gives
 * the same outcomes as LemonDetailSendCallback but routes a null body through its own onFailure.
 * That shared path dismisses the activity's progressDialog and shows the generic system-error
 * message, so a bodiless reply and a transport failure look the same to the user.
 */
package app.lemon.history;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonDetailActivity;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LemonDetailSendDismissCallback implements Callback<ReturnValue>
    {
        public final LemonDetailActivity activity;

        public LemonDetailSendDismissCallback(LemonDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
            ReturnValue returnValue = response.body();
            if (returnValue == null) {
                // The wrapping exception records the status code, for example "HTTP 500", but
                // onFailure never reads it.
                onFailure(call, new Exception("HTTP " + response.code()));
                return;
            }
            if (returnValue.isStatus()) {
                activity.progressDialog.dismiss();
                activity.showDialog("Your leave has been sent!");
            } else {
                activity.progressDialog.dismiss();
                activity.showDialogIfo(returnValue.getRemarks());
            }
        }

        @Override
        public void onFailure(Call<ReturnValue> call, Throwable t) {
            activity.progressDialog.dismiss();
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        }
    }
