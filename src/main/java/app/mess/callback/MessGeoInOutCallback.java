/*
 * Reacts to a status reply for MessExGeoInOutActivity by toggling the activity's action layout and
 * storing the remark the server returned. Nothing changes on the activity when the body or its
 * data is null, and failures are ignored.
 */
package app.mess.callback;

import android.view.View;

import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessGeoInOutCallback implements Callback<ClsFTWReturnValue> {

    public final MessExGeoInOutActivity activity;

    public MessGeoInOutCallback(MessExGeoInOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsFTWReturnValue> call, Response<ClsFTWReturnValue> response) {
        ClsFTWReturnValue data = response.body();
        if (data != null) {
            if (data.getData() != null) {
                // A null isActionHidden counts as not hidden, so the layout becomes VISIBLE; only
                // an explicit true hides it.
                if (activity.isActionHidden != null && activity.isActionHidden) {
                    activity.actionLayout.setVisibility(View.GONE);
                } else {
                    activity.actionLayout.setVisibility(View.VISIBLE);
                }
                // The remark is assigned only when getRemark() is not null.
                if (data.getRemark() != null) {
                    activity.remark = data.getRemark().toString();
                }
            }
        }
    }

    /**
     * Failures leave actionLayout and remark as they were.
     */
    @Override
    public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {

    }
}
