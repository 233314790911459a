/*
 * Retrofit callback that fills the recycler view of CasFollowpUpActivity with follow-up records. A
 * non-empty list gets a new CasFollowUpAdapter bound to the activity, and the recycler view is
 * shown. An empty list shows the no-data layout instead. HTTP errors and network failures show the
 * failed-connect layout, and each handled outcome hides the progress layout.
 */
package app.cas.callback;

import android.view.View;

import com.calnovik.onepama.indo.cas.activity.CasFollowpUpActivity;
import com.calnovik.onepama.indo.cas.model.ClsFollowUp;

import app.cas.adapter.CasFollowUpAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowUpCallback implements Callback<List<ClsFollowUp>> {

    public final CasFollowpUpActivity activity;

    public FollowUpCallback(CasFollowpUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsFollowUp>> call, Response<List<ClsFollowUp>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsFollowUp> listUnit = response.body();
                List<ClsFollowUp> followUps = new ArrayList<>();

                if (listUnit.size() > 0) {

                    if (listUnit.size() > 0) {
                        // Each response builds a fresh adapter over the response list and stores
                        // it in the activity's adapter field, replacing any earlier one.
                        activity.adapter = new CasFollowUpAdapter(activity, listUnit);
                        activity.unitRecyclerView.setAdapter(activity.adapter);
                        activity.adapter.notifyDataSetChanged();
                        activity.unitRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.unitRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Only the no-data layout changes here; the recycler view keeps the visibility
                    // it had from an earlier load.
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }
                // These run only if the block above finished; when it throws, the exception is
                // dropped and these two updates are skipped.
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsFollowUp>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
