/*
 * Handles the reply to the draratix list request by writing straight into public fields and views
 * of the payload activity given to the constructor. A transport failure, an unsuccessful status or
 * a missing body reveals the failed-connection layout; an empty list reveals the no-data layout; a
 * non-empty list is stored on the activity and bound to its list view through a new adapter. Each
 * of these outcomes hides the progress layout. The adapter also receives the type spinner's
 * current selection, so that spinner needs a selected item by the time the reply arrives.
 */
package callback;

import android.view.View;

import com.calnovik.expro.activity.VhmsDraratixPayloadActivity;
import com.calnovik.expro.model.ClsVhmsDraratix;

import java.util.List;

import vhms.adapter.VhmsDraratixAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that shows the draratix list for the selected loader and type.
 */
public class DraratixListCallback implements Callback<List<ClsVhmsDraratix>> {

    /**
     * Payload screen whose layouts, list field, adapter and list view this callback sets.
     */
    public final VhmsDraratixPayloadActivity activity;

    public DraratixListCallback(VhmsDraratixPayloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsVhmsDraratix>> call, Throwable t) {

        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsVhmsDraratix>> call, Response<List<ClsVhmsDraratix>> response) {

        List<ClsVhmsDraratix> ritases = response.body();
        if (!response.isSuccessful() || ritases == null) {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            return;
        }
        // An error response or a missing body shows the failed layout above;
        // the inner size check repeats this one and always passes.
        if (ritases.size() > 0) {
            // Stores the reply's list on the activity, replacing whatever an earlier reply left
            // there.
            activity.filteredRitases = response.body();

            if (activity.filteredRitases.size() > 0) {
                // The type is passed as the toString of the selected spinner item; with no
                // selection this call throws before the progress layout is hidden.
                activity.draratixAdapter = new VhmsDraratixAdapter(activity,
                        activity.filteredRitases, activity.typeSpinner.getSelectedItem().toString());
                activity.draratixList.setAdapter(activity.draratixAdapter);
                // The list view is made visible only after it has an adapter, so it never shows
                // stale rows from a missing adapter.
                activity.draratixAdapter.notifyDataSetChanged();
                activity.draratixList.setVisibility(View.VISIBLE);
            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }

            activity.progressLayout.setVisibility(View.GONE);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
