/*
 * Sums the estwh values of a progress list into the activity's zeroInteger and shows that total in
 * whDtdEdit.
 */
package app.wos.callback;

import com.calnovik.general.mtbu.wos.activity.WosDetailGLActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;

import app.text.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgressSumCallback implements Callback<List<ClsWosListProgg>> {
    private final WosDetailGLActivity activity;

    public ProgressSumCallback(WosDetailGLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsWosListProgg>> call, Response<List<ClsWosListProgg>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsWosListProgg> list = response.body();
                // Adds onto zeroInteger's current value rather than a fresh zero, so without a
                // reset a second response adds to the old total; starting at 0 with estwh 3 and 5
                // shows 8.
                for (ClsWosListProgg s : list) {
                    // A null or non-numeric estwh throws; the catch swallows it, leaving a partial
                    // sum in zeroInteger and whDtdEdit unchanged.
                    Integer int1 = Integer.parseInt(s.getEstwh());
                    activity.zeroInteger = activity.zeroInteger + int1;

                }
                activity.whDtdEdit.setText(activity.zeroInteger.toString());

            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosListProgg>> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }
}
