/*
 * Fills BrowseTicket's task list from a task-list reply and chooses which of four layouts is
 * visible: progress, failed-connect, no-data or list. Every outcome hides the progress layout. A
 * successful reply shows either the list or the no-data layout; every other outcome shows only the
 * failed-connect layout.
 */
package app.sap.callback;

import android.view.View;

import com.calnovik.sap.activity.BrowseTicket;
import com.calnovik.sap.models.ResponseSAPTasklist;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskListCallback implements Callback<ResponseSAPTasklist> {

    public final BrowseTicket ticket;

    public TaskListCallback(BrowseTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void onResponse(Call<ResponseSAPTasklist> call, Response<ResponseSAPTasklist> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {

                ticket.progressLayout.setVisibility(View.GONE);
                ticket.failedConnectLayout.setVisibility(View.GONE);

                // The list is emptied and refilled in place, so ticket keeps the same list object
                // instead of getting a new one.
                ticket.tasklist.clear();
                ticket.tasklist.addAll(response.body().getTasklistPerbaikan());


                // An empty reply list shows the no-data layout and skips notifyDataSetChanged, so
                // the hidden list view is not refreshed.
                if (ticket.tasklist.size() == 0) {
                    ticket.noDataLayout.setVisibility(View.VISIBLE);
                    ticket.listDataLayout.setVisibility(View.GONE);
                } else {
                    ticket.noDataLayout.setVisibility(View.GONE);
                    ticket.listDataLayout.setVisibility(View.VISIBLE);

                    // Called after the data change so the adapter redraws the new rows.
                    ticket.adapter.notifyDataSetChanged();
                }

            } else {

                // A false status, a null response.body() and onFailure all end in the same
                // failed-connect state.
                ticket.progressLayout.setVisibility(View.GONE);
                ticket.failedConnectLayout.setVisibility(View.VISIBLE);

                ticket.listDataLayout.setVisibility(View.GONE);
                ticket.noDataLayout.setVisibility(View.GONE);
            }
        } else {
            ticket.progressLayout.setVisibility(View.GONE);
            ticket.failedConnectLayout.setVisibility(View.VISIBLE);

            ticket.listDataLayout.setVisibility(View.GONE);
            ticket.noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ResponseSAPTasklist> call, Throwable t) {
        ticket.progressLayout.setVisibility(View.GONE);
        ticket.failedConnectLayout.setVisibility(View.VISIBLE);

        ticket.listDataLayout.setVisibility(View.GONE);
        ticket.noDataLayout.setVisibility(View.GONE);
    }
}
