/*
 * Fills the routing-detail screen of RoutingListAsesiActivity from the server reply. A body with a
 * true status shows the header, the track list and the user's details. A successful reply with no
 * body shows the no-data view. A false status, an HTTP error or a network failure shows the
 * failed-connection view. The progress view is hidden on every path.
 */
package app.assessment.callbacks;

import android.view.View;

import app.lsp.adapter.RoutingTrackAdapter;
import com.calnovik.ocel_lsp.activity.RoutingListAsesiActivity;
import com.calnovik.ocel_lsp.model.ClsDetaiRoutingAsesi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoutingDetailCallback implements Callback<ClsDetaiRoutingAsesi> {
    public final RoutingListAsesiActivity activity;

    public RoutingDetailCallback(RoutingListAsesiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsDetaiRoutingAsesi> call, Throwable t) {
        // Every panel is hidden except failled_connect, so the screen shows only the connection
        // error.
        activity.prgs_master.setVisibility(View.GONE);
        activity.header.setVisibility(View.GONE);
        activity.subheader.setVisibility(View.GONE);
        activity.no_data.setVisibility(View.GONE);
        activity.failled_connect.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsDetaiRoutingAsesi> call, Response<ClsDetaiRoutingAsesi> response) {
        activity.prgs_master.setVisibility(View.GONE);

        if (response.isSuccessful()) {
            // A null body skips the status read and reaches the no-data branch below.
            if (response.body() == null || response.body().isStatus()) {
                if (response.body() != null) {
                    activity.header.setVisibility(View.VISIBLE);
                    activity.subheader.setVisibility(View.VISIBLE);
                    // The old list object is emptied, then the field is pointed at the list from
                    // the new body.
                    activity.trackLists.clear();
                    activity.trackLists = response.body().getTrackList();

                    // A new adapter is built and attached for each reply, then given the new track
                    // list. Rows from an earlier reply therefore do not carry over.
                    activity.adapter = new RoutingTrackAdapter(activity);
                    activity.rv_assesi.setAdapter(activity.adapter);
                    activity.adapter.trackList = activity.trackLists;
                    activity.adapter.notifyDataSetChanged();
                    activity.adapter.notifyDataSetChanged();

                    // The average is joined to " Hari" before String.valueOf is applied. An
                    // average of 3, for example, becomes the text 3 Hari.
                    activity.tv_avg.setText(String.valueOf(response.body().getAvg_r() + " Hari"));
                    activity.tv_nama.setText(response.body().getUserData().getNama());
                    activity.tv_nrp.setText(response.body().getUserData().getNrp());
                    activity.tv_skema.setText(response.body().getUserData().getSkema_welneza());
                    activity.tv_tanggal_ujian.setText(response.body().getUserData().getTgl_ujian());
                    activity.tv_asesor.setText(response.body().getUserData().getNama_asesor());
                } else {
                    // This branch is reached only for a successful reply with a null body.
                    activity.header.setVisibility(View.GONE);
                    activity.subheader.setVisibility(View.GONE);
                    activity.no_data.setVisibility(View.VISIBLE);
                    activity.failled_connect.setVisibility(View.GONE);
                }
            } else {
                // A false status is shown as a connection failure, not as no data.
                activity.header.setVisibility(View.GONE);
                activity.subheader.setVisibility(View.GONE);
                activity.no_data.setVisibility(View.GONE);
                activity.failled_connect.setVisibility(View.VISIBLE);
            }
        } else {
            activity.header.setVisibility(View.GONE);
            activity.subheader.setVisibility(View.GONE);
            activity.no_data.setVisibility(View.GONE);
            activity.failled_connect.setVisibility(View.VISIBLE);
        }
    }
}
