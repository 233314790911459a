/*
 * Applies a server check of leave options to the HrgaCuti form. The body's flags decide whether
 * keluargaCheckBox appears, whether tiketMtbuLayout shows, and the value of isMtbuRoundTrip. The
 * three flags are applied in order, and each can override the ticket layout visibility set by the
 * one before. Failures and HTTP errors are only logged under the hrga-trace tag.
 */
package app.talrevio.callback;

import android.util.Log;
import android.view.View;

import com.calnovik.onepama.aria.hrga.activity.HrgaCuti;
import com.calnovik.onepama.aria.hrga.model.ClsPrevHRGAMTBU;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeavePrevCheckCallback implements Callback<ClsPrevHRGAMTBU>{

    private static final String TAG = "hrga-trace ";

    public final HrgaCuti cutiActivity;

    public LeavePrevCheckCallback(HrgaCuti activity){
        this.cutiActivity = activity;
    }

    @Override
    public void onFailure(Call<ClsPrevHRGAMTBU> call, Throwable t) {
        ViewUtils.logThrowable(t, TAG);
    }

    @Override
    public void onResponse(Call<ClsPrevHRGAMTBU> call, Response<ClsPrevHRGAMTBU> response) {

        if (response.isSuccessful()){

            // Any exception, such as a null body, is logged and leaves the rest of the flags
            // unapplied.
            try {

                // The next check sets tiketMtbuLayout in both of its branches, so the visibility
                // this block gives that layout is replaced. This block's lasting effect is the
                // checkbox becoming visible.
                if (response.body().isIscutikeluarga()){

                    Log.d(TAG, "1");

                    cutiActivity.keluargaCheckBox.setVisibility(View.VISIBLE);

                    if (cutiActivity.keluargaCheckBox.isChecked()){

                        cutiActivity.tiketMtbuLayout.setVisibility(View.VISIBLE);

                    } else {
                        cutiActivity.tiketMtbuLayout.setVisibility(View.GONE);
                    }

                } else {
                    Log.d(TAG, "2");
                    cutiActivity.tiketMtbuLayout.setVisibility(View.GONE);
                }

                if (response.body().isIspesantiket()){
                    cutiActivity.tiketMtbuLayout.setVisibility(View.VISIBLE);
                    Log.d(TAG, "3");
                } else {
                    cutiActivity.tiketMtbuLayout.setVisibility(View.GONE);
                    Log.d(TAG, "24");
                }

                // A true iswajibtiket forces the ticket layout visible even when ispesantiket was
                // false. The layout ends visible whenever either of those two flags is true, and
                // gone only when both are false.
                if(response.body().isIswajibtiket()){

                    Log.d(TAG, "5");
                    cutiActivity.isMtbuRoundTrip = true;
                    cutiActivity.tiketMtbuLayout.setVisibility(View.VISIBLE);

                } else {
                    Log.d(TAG, "26");
                    cutiActivity.isMtbuRoundTrip = false;
                }

            } catch (Exception e){
                ViewUtils.logDebugException(e, TAG);
            }

        } else {

            // On an HTTP error only the status message is logged, and the form keeps its current
            // state.
            Log.d(TAG, response.raw().message().toString());

        }

    }
}
