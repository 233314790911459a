/*
 * Loads the wearable OPA list screen from a list response. On success it counts the entries whose
 * remark contains "operator", "mgmt" or "trans", ignoring case, and writes those counts and the
 * total into the header texts. It then either installs a new ListOPAAdapter or shows the no-data
 * layout. A network failure, a non-2xx response or an exception shows the failed-connection
 * layout.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListOPAWearableOmas;
import com.calnovik.omas.model.ClsListOPAOmas;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Counts the OPA list by remark keyword and fills the list screen; every outcome hides the
 * progress layout, including an exception inside the success branch.
 */
public class OpaListCallback implements Callback<List<ClsListOPAOmas>> {
    public final ListOPAWearableOmas activity;

    public OpaListCallback(ListOPAWearableOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsListOPAOmas>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsListOPAOmas>> call, Response<List<ClsListOPAOmas>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsListOPAOmas> data = response.body();
                int opr = 0, stf = 0, trns = 0;

                // Each keyword is checked on its own, so one remark can add to several counts and
                // the three counts need not add up to TOTAL. For example, the remarks "Operator",
                // "MGMT trans" and "other" give OPT 1, STAFF 1, TRANS 1 and TOTAL 3.
                for (ClsListOPAOmas opa : data) {
                    if (opa.getRemark().toLowerCase().contains("operator"))
                        opr += 1;
                    if (opa.getRemark().toLowerCase().contains("mgmt"))
                        stf += 1;
                    if (opa.getRemark().toLowerCase().contains("trans"))
                        trns += 1;
                }

                // The counts are written before the list checks, so the header shows zeros for an
                // empty list.
                activity.optionText.setText("OPT : " + String.valueOf(opr));
                activity.staffText.setText("STAFF : " + String.valueOf(stf));
                activity.transText.setText("TRANS : " + String.valueOf(trns));
                activity.totalText.setText("TOTAL : " + String.valueOf(data.size()));

                if (!data.isEmpty()) {
                    if (data.size() > 0) {
                        // Every successful response replaces the adapter with a new one, passing
                        // an empty anonymous click listener.
                        activity.adapter = new ListOPAAdapter(activity, data, new ListOPAAdapter.OnItemClickListener() {});
                        activity.adapter.notifyDataSetChanged();
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // With an empty list only noDataLayout changes; recyclerView keeps whatever
                    // visibility it had before.
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }

                // Any exception above, such as a null body or null remark, skips this point and
                // is handled in the catch below, which shows the failure layout.
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                // Any exception in the success branch is shown as a connection failure, even when
                // the HTTP call itself succeeded.
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
            }

        } else {
            // A non-2xx response gets the same layout as a network failure.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
