/*
 * Appends one further page of image previews to an AllImageGartaVexNewActivity list that uses a
 * loading footer. On a true status it records whether this is the last page and takes the trailing
 * entry off the adapter. It then clears the activity's loading flag, appends each preview with an
 * insert notification, and adds a new footer unless the last page was reached. A false status
 * shows the adapter's retry row with the server's remarks, and a network failure shows it with a
 * fixed message.
 */
package app.standby.callback;

import android.util.Log;

import com.calnovik.general.jiep.mon_unit_standby.activity.AllImageGartaVexNewActivity;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsAllImageGartaVex;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListDataPreview;

import app.gartavex.adapter.DataPreviewAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StandbyImageCallback implements Callback<ClsAllImageGartaVex> {

    public final AllImageGartaVexNewActivity activity;

    public StandbyImageCallback(AllImageGartaVexNewActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsAllImageGartaVex> call, Throwable t) {
        activity.adapter.showRetry(true, "Failed connecting to server");
    }

    @Override
    public void onResponse(Call<ClsAllImageGartaVex> call, Response<ClsAllImageGartaVex> response)
    {
        ClsAllImageGartaVex body = response.body();
        if(body.getStatus())
        {
            activity.lastPage= response.body().isLastPage();
            Log.d("LAST PAGE NEXT", String.valueOf(activity.lastPage));

            // drop the loading footer from the end of the list
            DataPreviewAdapter adapter = activity.adapter;
            adapter.isLoadingAdded = false;
            // The footer is expected at the last index; with five entries in the adapter, that is
            // index 4.
            int position = adapter.items.size() - 1;
            if (adapter.items.get(position) != null) {
                adapter.items.remove(position);
                adapter.notifyItemRemoved(position + 1);
            }

            activity.loading = false;

            List<ClsListDataPreview> data = response.body().getData();
            for (ClsListDataPreview preview : data) {
                adapter.items.add(preview);
                adapter.notifyItemInserted(adapter.items.size());
            }

            // The footer is added back only while more pages remain, so after the last page the
            // list ends without one.
            if(!activity.lastPage)activity.adapter.addLoadingFooter();
        }
        else
        {
            activity.adapter.showRetry(true, body.getRemarks());
        }
    }
}
