/*
 * Loads the possible assignees for the TakeUp screen into its assignee spinner. The server returns
 * the names as one comma-separated string, which is split into activity.extraItems and shown
 * through an ArrayAdapter. A network error, a rejected request or an empty body instead shows a
 * retry dialog that calls TakeUp.loadData(activity) again.
 */
package app.tiket.callback;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.help_desk.activity.TakeUp;
import com.calnovik.general.model.ClsHelpDesk;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeUpAssigneeCallback implements Callback<ClsHelpDesk.ResponseHelpDesk> {

    public final TakeUp activity;

    public TakeUpAssigneeCallback(TakeUp activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsHelpDesk.ResponseHelpDesk> call, Throwable t) {
        // Any exception from dismissing the shared loading dialog is ignored, so the retry dialog
        // still appears.
        try { ApiContainer.loadingDialog.dismiss(); } catch( Exception e ){}
        ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) { TakeUp.loadData(activity); }
        });
    }

    @Override
    public void onResponse(Call<ClsHelpDesk.ResponseHelpDesk> call, Response<ClsHelpDesk.ResponseHelpDesk> response) {
        try { ApiContainer.loadingDialog.dismiss(); } catch( Exception e ){}

        if (response.body() != null) {
            if (response.body().isStatus()) {
                // Log.d throws on a null message, so the list is converted to text before logging.
                Log.d("ASIGN", String.valueOf(response.body().getListAssignee()));
                String groupAssignee = response.body().getListAssignee();
                // Help desk profile 2 may only assign to the help desk group
                if (activity.prefs.getInt("help_desk_profile", 0) == 2) { groupAssignee = "Help Desk"; }
                // split keeps spaces and drops trailing empty parts: "A, B," becomes ["A", " B"],
                // and "Help Desk" gives one item. The string must be non-null here unless the
                // profile override above replaced it.
                activity.extraItems = groupAssignee.split(",");

                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                        activity, R.layout.temp_item_spinner4, activity.extraItems);
                // The closed spinner and its drop-down list use different row layouts.
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
                activity.spinnerAssignee.setAdapter(spinnerArrayAdapter);
            } else {
                ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { TakeUp.loadData(activity); }
                });
            }
        } else {
            ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) { TakeUp.loadData(activity); }
            });
        }
    }
}
