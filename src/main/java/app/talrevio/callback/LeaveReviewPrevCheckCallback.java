/*
 * Applies a server check of leave options to the HrgaCutiReview screen. The body's flags decide
 * whether cbCutiKeluarga appears, whether lnrTiketMtbu shows, and the value of isDrt. The three
 * flags are applied in order, and each can override the ticket layout visibility set by the one
 * before. Failures and HTTP errors are only logged under the hrga-trace tag.
 */
package app.talrevio.callback;

import android.util.Log;
import android.view.View;

import com.calnovik.onepama.aria.hrga.activity.HrgaCutiReview;
import com.calnovik.onepama.aria.hrga.model.ClsPrevHRGAMTBU;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveReviewPrevCheckCallback implements Callback<ClsPrevHRGAMTBU> {

    private static final String TAG = "hrga-trace ";

    public final HrgaCutiReview reviewActivity;

    public LeaveReviewPrevCheckCallback(HrgaCutiReview activity) {
        this.reviewActivity = activity;
    }

    @Override
    public void onFailure(Call<ClsPrevHRGAMTBU> call, Throwable t) {
        ViewUtils.logThrowable(t, TAG);
    }

    @Override
    public void onResponse(Call<ClsPrevHRGAMTBU> call, Response<ClsPrevHRGAMTBU> response) {

        if (response.isSuccessful()) {

            // Any exception, such as a null body, is logged and leaves the rest of the flags
            // unapplied.
            try {

                // The next check sets lnrTiketMtbu in both of its branches, so the visibility this
                // block gives that layout is replaced. This block's lasting effect is the checkbox
                // becoming visible.
                if (response.body().isIscutikeluarga()) {

                    Log.d(TAG, "1");

                    reviewActivity.cbCutiKeluarga.setVisibility(View.VISIBLE);

                    if (reviewActivity.cbCutiKeluarga.isChecked()) {

                        reviewActivity.lnrTiketMtbu.setVisibility(View.VISIBLE);

                    } else {
                        reviewActivity.lnrTiketMtbu.setVisibility(View.GONE);
                    }

                } else {
                    Log.d(TAG, "2");
                    reviewActivity.lnrTiketMtbu.setVisibility(View.GONE);
                }

                if (response.body().isIspesantiket()) {
                    reviewActivity.lnrTiketMtbu.setVisibility(View.VISIBLE);
                    Log.d(TAG, "3");
                } else {
                    reviewActivity.lnrTiketMtbu.setVisibility(View.GONE);
                    Log.d(TAG, "24");
                }

                // A true iswajibtiket forces the ticket layout visible even when ispesantiket was
                // false. The layout ends visible whenever either of those two flags is true, and
                // gone only when both are false.
                if (response.body().isIswajibtiket()) {

                    Log.d(TAG, "5");
                    reviewActivity.isDrt = true;
                    reviewActivity.lnrTiketMtbu.setVisibility(View.VISIBLE);

                } else {
                    Log.d(TAG, "26");
                    reviewActivity.isDrt = false;
                }

            } catch (Exception e) {
                ViewUtils.logDebugException(e, TAG);
            }

        } else {

            // On an HTTP error only the status message is logged, and the screen keeps its current
            // state.
            Log.d(TAG, response.raw().message().toString());

        }

    }
}
