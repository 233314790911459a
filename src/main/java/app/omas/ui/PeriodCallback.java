/*
 * Handles the reply listing payload joint survey records for ListPayloadJointSurveyPeriod and
 * switches the activity between its loading, failed, no-data and list layouts. A non-empty
 * successful reply becomes a new PayloadSurveyAdapter on problemList, while an empty one shows the
 * no-data layout. The loading layout is hidden on every path. The failed layout is shown on an
 * unsuccessful response, on a network failure or on any exception while building the list.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListPayloadJointSurveyPeriod;
import com.calnovik.omas.model.ClsPayloadJointSurvey;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeriodCallback implements Callback<List<ClsPayloadJointSurvey>> {

    public final ListPayloadJointSurveyPeriod activity;

    public PeriodCallback(ListPayloadJointSurveyPeriod payloadJointSurveyPeriod) {
        this.activity = payloadJointSurveyPeriod;
    }

    @Override
    public void onResponse(Call<List<ClsPayloadJointSurvey>> call, Response<List<ClsPayloadJointSurvey>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsPayloadJointSurvey> list = response.body();

                if (list.size() > 0) {
                    if (list.size() > 0) {
                        // A fresh adapter is built on every successful non-empty reply and
                        // replaces any earlier one.
                        activity.adapter = new PayloadSurveyAdapter(activity, list, "", new PayloadSurveyAdapter.OnSurveyItemListener() {});
                        activity.adapter.notifyDataSetChanged();
                        activity.problemList.setAdapter(activity.adapter);
                        activity.problemList.setVisibility(View.VISIBLE);
                    } else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.problemList.setVisibility(View.GONE);
                    }
                } else {
                    // The empty case shows no-data but leaves problemList's visibility unchanged.
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }
                activity.failedLayout.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.GONE);
            } catch (Exception ignored) {
                activity.failedLayout.setVisibility(View.VISIBLE);
                activity.loadingLayout.setVisibility(View.GONE);
            }
        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsPayloadJointSurvey>> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }


}
