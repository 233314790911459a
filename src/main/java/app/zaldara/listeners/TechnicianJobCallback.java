/*
 * Fills MaintenanceMonitoringMapsActivity with a technician's job summary from the Retrofit reply.
 * On a true status it copies the technician, the done and pending jobs, and the taken and used
 * spare parts onto the activity. It then writes the name, id and totals into the text views and
 * parses the reply's coordinates. Last, it asks the map fragment for the map, which
 * RepairMarkerMapCallback marks. Every other outcome shows failedConnectLayout, and noDataLayout
 * is hidden on every path.
 */
package app.zaldara.listeners;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.calnovik.general.jiep.zaldara.activity.MaintenanceMonitoringMapsActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetTechnicianJobList;

import app.text.ViewUtils;

public class TechnicianJobCallback implements Callback<ClsZaldaraReturnGetTechnicianJobList> {
    /**
     * Activity whose data fields and views are overwritten on each successful reply.
     */
    public final MaintenanceMonitoringMapsActivity activity;

    public TechnicianJobCallback(MaintenanceMonitoringMapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsZaldaraReturnGetTechnicianJobList> call, Response<ClsZaldaraReturnGetTechnicianJobList> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // All data fields are assigned before any view update; getData() is read again
                    // for each field instead of being held in a local.
                    activity.technician = response.body().getData().getTechnician();
                    activity.doneJobList = response.body().getData().getDone_job();
                    activity.pendingJobList = response.body().getData().getPending_job();
                    activity.takenSparepartList = response.body().getData().getTaken_sparepart();
                    activity.usedSparepartList = response.body().getData().getUsed_sparepart();

                    activity.tvName.setText(activity.technician.getEmployee_name());
                    activity.tvNrp.setText(activity.technician.getEmployee_id());
                    activity.tvOnProgress.setText(ViewUtils.newBuilder("On Progress: ").append(String.valueOf(response.body().getData().getPending_job_total())).toString());
                    activity.tvClosedJo.setText(ViewUtils.newBuilder("Closed JO: ").append(String.valueOf(response.body().getData().getDone_job_total())).append(" Pekerjaan").toString());
                    // A null coordinate skips parsing, so the activity keeps its previous
                    // latitude, and if that is still null RepairMarkerMapCallback uses its
                    // fallback.
                    if (response.body().getData().getLatitude() != null) {
                        // Double.valueOf throws NumberFormatException on text that is not a
                        // number; such text is treated like a missing value.
                        try {
                            // For example, "-6.2" becomes -6.2, while text such as "abc" is caught
                            // below and leaves the earlier value in place.
                            activity.latitude = Double.valueOf(response.body().getData().getLatitude());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    if (response.body().getData().getLongitude() != null) {
                        try {
                            activity.longitude = Double.valueOf(response.body().getData().getLongitude());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // Requested only after both coordinates are set, because
                    // RepairMarkerMapCallback reads them from the activity when the map becomes
                    // ready.
                    activity.mapFragment.getMapAsync(new RepairMarkerMapCallback(activity));

                    activity.failedConnectLayout.setVisibility(View.GONE);
                    activity.noDataLayout.setVisibility(View.GONE);
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    // A false status is shown as a connection failure, not as no data.
                    activity.failedConnectLayout.setVisibility(View.VISIBLE);
                    activity.noDataLayout.setVisibility(View.GONE);
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.contentLayout.setVisibility(View.GONE);
                }
            } else {
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.noDataLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.GONE);
            }
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsZaldaraReturnGetTechnicianJobList> call, Throwable t) {
        t.printStackTrace();
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
    }
}
