/*
 * Handles the server's answer to a check on a text typed into a P2HInputHeader. The text is copied
 * into the header's unit field only when the response reports both success and validity. Otherwise
 * the server's remark or a generic error appears in a dialog, and every path first dismisses the
 * shared progress dialog from ApiContainer.
 */
package app.p2h.inspection.listener;

import com.calnovik.general.jiep.p2h.activity.P2HInputHeader;
import com.calnovik.general.model.ResponseP2H;
import com.calnovik.onepama.R;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P2HHeaderTextCallback implements Callback<ResponseP2H> {
    public final P2HInputHeader header;
    /**
     * Candidate value held until the response arrives; it reaches the screen only on a valid
     * answer.
     */
    public final String text;
    public P2HHeaderTextCallback(P2HInputHeader header, String text){
        this.header = header;
        this.text = text;
    }
    @Override
    public void onResponse(Call<ResponseP2H> call, Response<ResponseP2H> response) {
        // Any exception from dismissing is swallowed so the response is still handled below.
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception exception) {

        }
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // Status and validity are separate flags: status false means the request failed,
                // valid false means the server rejected the text, and each gets its own dialog
                // kind.
                if(response.body().isValid()){
                    header.unitInput.setText(text);
                }else{
                    ApiContainer.showAlertDialog(header, "Info", response.body().getRemark(), R.drawable.ic_info);
                }
            } else {
                ApiContainer.showInfoDialog(header, "Info", response.body().getRemark(), R.drawable.ic_info);
            }
        } else {
            ApiContainer.showInfoDialog(header, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
        }
    }

    @Override
    public void onFailure(Call<ResponseP2H> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception exception) {

        }
        ApiContainer.showInfoDialog(
                header,
                "Info",
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.",
                R.drawable.ic_info
        );
    }
}
