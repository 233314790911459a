/*
 * Shows the change-shift routes for the choice made in shiftSpinner. The full reply is first
 * stored in changeShiftList. If the selected text is "CS SPREADER" or "CS CARDIF", the list is
 * narrowed to entries whose getChangeshift() equals that text; any other selection keeps every
 * entry. A non-empty result goes into a new ChangeShiftAdapter on recyclerView, an empty one shows
 * noDataLayout, and an unsuccessful reply or failed call shows failedConnectLayout. All four
 * outcomes hide progressLayout.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportManageBisChangeShift;
import com.calnovik.general.mtbu.bis.model.ClsTransportRouteChangeShift;

import java.util.ArrayList;
import java.util.List;

import app.transport.adapter2.ChangeShiftAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeShiftRouteCallback implements Callback<List<ClsTransportRouteChangeShift>> {
    public final TransportManageBisChangeShift activity;

    public ChangeShiftRouteCallback(TransportManageBisChangeShift activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsTransportRouteChangeShift>> call, Response<List<ClsTransportRouteChangeShift>> response) {
        if (response.isSuccessful()) {
            List<ClsTransportRouteChangeShift> clsTransportRouteChangeShift = response.body();

            // Assigned before filtering, so a selection other than the two named shifts uses the
            // whole reply.
            activity.changeShiftList = clsTransportRouteChangeShift;

            // A null selection throws; the exception is ignored and shifts
            // keeps whatever it held at that point.
            try {
                if (activity.shiftSpinner.getSelectedItem().toString().equals("CS SPREADER")) {
                    List<ClsTransportRouteChangeShift> clsTransportRouteChangeShifts = new ArrayList<>();
                    for (ClsTransportRouteChangeShift array : clsTransportRouteChangeShift
                            ) {
                        // The literal is the receiver of equals(), so an entry with a null
                        // getChangeshift() is skipped rather than throwing. With entries "CS
                        // SPREADER", "CS CARDIF", "CS SPREADER" this keeps two.
                        if ("CS SPREADER".equals(array.getChangeshift())) {
                            clsTransportRouteChangeShifts.add(array);
                        }
                    }
                    activity.changeShiftList = clsTransportRouteChangeShifts;
                } else if (activity.shiftSpinner.getSelectedItem().toString().equals("CS CARDIF")) {
                    List<ClsTransportRouteChangeShift> clsTransportRouteChangeShifts = new ArrayList<>();
                    for (ClsTransportRouteChangeShift array : clsTransportRouteChangeShift
                            ) {
                        // Same filter for "CS CARDIF"; the example list above would keep one
                        // entry.
                        if ("CS CARDIF".equals(array.getChangeshift())) {
                            clsTransportRouteChangeShifts.add(array);
                        }
                    }
                    activity.changeShiftList = clsTransportRouteChangeShifts;
                }
            }catch (Exception w){

            }

            if (activity.changeShiftList.size()>0) {
                // A new adapter is built on each reply from the list as filtered above, tagged
                // "MENU" and given an empty anonymous listener.
                activity.adapter = new ChangeShiftAdapter("MENU",activity, activity.changeShiftList, new ChangeShiftAdapter.OnChangeShiftClickListener() {
                });
                activity.recyclerView.setAdapter(activity.adapter);


                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);

            }else {
                // Neither branch hides the failure layout, and the list branch does not hide the
                // empty-state view, so such a view from an earlier load can stay visible.
                activity.recyclerView.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
            }
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsTransportRouteChangeShift>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
