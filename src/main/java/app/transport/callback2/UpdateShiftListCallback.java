/*
 * Appends the distinct getChangeshift() values of a ClsTransportGantiShift list to the activity's
 * items list and binds items to changeShiftSpinner through a new adapter. The progress layout is
 * hidden on every path. noDataLayout is shown for an empty list or an unsuccessful response, and
 * failedConnectLayout is shown for a network failure.
 */
package app.transport.callback2;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.bis.activity.TransportUpdateGantiBis;
import com.calnovik.general.mtbu.bis.model.ClsTransportGantiShift;
import com.calnovik.onepama.general.R;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateShiftListCallback implements Callback<List<ClsTransportGantiShift>> {
    public final TransportUpdateGantiBis updateActivity;

    public UpdateShiftListCallback(TransportUpdateGantiBis updateActivity) {
        this.updateActivity = updateActivity;
    }

    @Override
    public void onResponse(Call<List<ClsTransportGantiShift>> call, Response<List<ClsTransportGantiShift>> response) {
        if (response.isSuccessful()) {
            List<ClsTransportGantiShift> response2 = response.body();
            if (response2.size() > 0) {
                if (response2.size() > 0) {
                    for (ClsTransportGantiShift t1 : response2) {
                        // items belongs to the activity and is not cleared here, so a repeated
                        // response only adds values that are not yet present. For example, items
                        // [A] plus rows A, B gives [A, B].
                        if (updateActivity.items.contains(t1.getChangeshift()) && updateActivity.items != null) {
                            continue;
                        }
                        updateActivity.items.add(t1.getChangeshift());
                    }
                    // ArrayAdapter keeps the list it is given, so the spinner shows
                    // updateActivity.items itself rather than a copy taken at this point.
                    updateActivity.adapter = new ArrayAdapter<>(updateActivity,
                            R.layout.temp_item_spinner3, updateActivity.items);
                    updateActivity.adapter
                            .setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                    updateActivity.changeShiftSpinner.setAdapter(updateActivity.adapter);
                }
            } else {
                updateActivity.noDataLayout.setVisibility(View.VISIBLE);
            }
            // Reached for both empty and non-empty lists, so the progress layout is hidden
            // whenever the response was successful.
            updateActivity.progressLayout.setVisibility(View.GONE);
        } else {
            updateActivity.noDataLayout.setVisibility(View.VISIBLE);
            updateActivity.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsTransportGantiShift>> call, Throwable t) {
        updateActivity.failedConnectLayout.setVisibility(View.VISIBLE);
        updateActivity.progressLayout.setVisibility(View.GONE);
    }
}
