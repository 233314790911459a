/*
 * Retrofit callback for submitting the transport route after an inspection. A successful HTTP
 * response opens WebViewActivity on the current-delivery dashboard, built from the saved token,
 * user id and route code. An unsuccessful one shows the server's remarks or a default message. A
 * network failure offers a retry through P2HInputDetail.submitTrayek.
 */
package app.p2h.inspection.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.p2h.activity.P2HInputDetail;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;

import app.net.insecure.ApiUrls;
import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportMonitoringCallback implements Callback<ReturnValue> {
    public final P2HInputDetail activity;

    public TransportMonitoringCallback(P2HInputDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        }catch(Exception ignored){}
        // Failure shows the message; its OK sends the route again.
        ApiContainer.showAlertWithListener(activity, "Info", "Gagal mengirim data, coba lagi.",
                R.drawable.ic_info, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        P2HInputDetail.submitTrayek(activity);
                    }
                });
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        }catch(Exception ignored){}
        // isSuccessful means an HTTP 2xx status; the body's content is not checked on this path.
        if (response.isSuccessful()) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            String token = activity.prefs.getString("token", "");
            String pidUser = activity.prefs.getString("pid_user", "");
            String trayek = activity.prefs.getString("trayek_code", "");
            StringBuilder builder = new StringBuilder();
            // From the pieces passed in order, the address is reportUrl, then
            // DashboardTransman/currentDelivery?token=, the token, &pid_user=, the user id,
            // &trayek= and the route. For example, token abc, user 7 and route R1 end in
            // currentDelivery?token=abc&pid_user=7&trayek=R1. Missing preferences become empty
            // strings.
            ViewUtils.appendFourNoLog(builder, ApiUrls.reportUrl, "DashboardTransman/currentDelivery?token="
                    , token, "&pid_user=");
            intent.putExtra("urls", ViewUtils.appendThree(builder, pidUser, "&trayek="
                    , trayek));
            intent.putExtra("header", "Transport Monitoring");
            activity.startActivity(intent);
        }else{
            // an unsuccessful response usually carries no body
            ApiContainer.showAlertPlain(activity, "Info",
                    ViewUtils.newBuilder("")
                            .append(response.body() != null ? response.body().getRemarks()
                                    : "Gagal mengirim data, coba lagi.").toString(), R.drawable.ic_info);
        }
    }
}
