/*
 * Fills the change-shift screen's shift spinner from the server's list of shift changes. Each
 * entry's shift value is appended to the screen's shared items list, unless that list already
 * holds an equal value, so repeats from this reply or an earlier load appear once. A new
 * ArrayAdapter over that list is then stored on the screen and set on the spinner. An empty list
 * or an unsuccessful reply shows the no-data layout, and a failed call shows the failed-connection
 * layout. Each of these outcomes hides the progress layout.
 */
package app.transport.callback2;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBisChangeShift;
import com.calnovik.general.mtbu.bis.model.ClsTransportGantiShift;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class ChangeShiftListCallback implements Callback<List<ClsTransportGantiShift>> {
    public final TransportUpdateRouteBisChangeShift activity;

    public ChangeShiftListCallback(TransportUpdateRouteBisChangeShift activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsTransportGantiShift>> call, Response<List<ClsTransportGantiShift>> response) {
        if (response.isSuccessful()) {
            List<ClsTransportGantiShift> result = response.body();
            if (result.size() > 0) {
                if (result.size() > 0) {
                    for (ClsTransportGantiShift cls : result) {

                        //Check shift if there's similar
                        if (activity.items.contains(cls.getChangeshift())) {
                            if (activity.items != null) {
                                continue;
                            }
                        }

                        activity.items.add(cls.getChangeshift());
                    }

                    // The adapter is rebuilt over the same items list, so values from earlier
                    // loads stay in the spinner.
                    activity.adapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, activity.items);
                    activity.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.changeShiftSpinner.setAdapter(activity.adapter);

                }
            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFailure(Call<List<ClsTransportGantiShift>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
