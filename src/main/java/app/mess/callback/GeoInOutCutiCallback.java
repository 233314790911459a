/*
 * Retrofit callback that acts once a ClsFTWReturnValue with non-null data arrives. It decides
 * whether the actionLayout of a MessExGeoInOutCutiActivity is shown and copies the remark into the
 * screen's remarkText. The layout is hidden only when isOutMode is Boolean true; false or null
 * show it. A missing body or missing data leaves the screen untouched, and so do failures.
 */
package app.mess.callback;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;

import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutCutiActivity;

public class GeoInOutCutiCallback implements Callback<ClsFTWReturnValue> {
    public final MessExGeoInOutCutiActivity activity;

    public GeoInOutCutiCallback(MessExGeoInOutCutiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsFTWReturnValue> call, Response<ClsFTWReturnValue> response) {
        ClsFTWReturnValue blockStatus = response.body();
        // Retrofit's body() is null for non-2xx responses, so this check also covers HTTP errors.
        if (blockStatus != null) {
            if (blockStatus.getData() != null) {
                // isOutMode is a Boolean and may be unset. Null is treated like false, so the
                // action layout is shown in both cases.
                if (activity.isOutMode != null) {
                    if (activity.isOutMode) {
                        activity.actionLayout.setVisibility(View.GONE);
                    } else {
                        activity.actionLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.actionLayout.setVisibility(View.VISIBLE);
                }
                // The remark is assigned only when getRemark() is not null.
                if (blockStatus.getRemark() != null) {
                    activity.remarkText = blockStatus.getRemark().toString();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {
    }
}
