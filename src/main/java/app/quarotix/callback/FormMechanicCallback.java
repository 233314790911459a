/*
 * Shows the mechanic list of the job form, filtered by the status spinner's selection. "All" keeps
 * the whole reply. "Free", "On the job" and "Offsite" keep items whose status contains "FREE", "ON
 * THE JOB" or "OFFSITE", and any other selection leaves nothing. The result goes to a new adapter
 * together with the form's header, or the no-data view appears when nothing is left. An error
 * status shows the connection-failed view.
 */
package app.quarotix.callback;

import android.view.View;

import app.dashboard.adapter.MechanicListAdapter;

import com.calnovik.general.mtbu.quarotix.activity.FormJobOfMechanicToday;
import com.calnovik.general.mtbu.quarotix.model.ClsMekanikToday;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormMechanicCallback implements Callback<List<ClsMekanikToday>> {
    public final FormJobOfMechanicToday form;

    public FormMechanicCallback(FormJobOfMechanicToday form){
        this.form = form;
    }
    @Override
    public void onResponse(Call<List<ClsMekanikToday>> call, Response<List<ClsMekanikToday>> response) {
        if (response.isSuccessful()){
            try {
                List<ClsMekanikToday> temp = response.body();
                // This starts empty, so a selection other than the four known labels yields no
                // rows and shows the no-data view.
                List<ClsMekanikToday> body = new ArrayList<>();

                if (!form.statusSpinner.getSelectedItem().toString().equals("All")){
                    if (form.statusSpinner.getSelectedItem().toString().equals("Free")){
                        body = new ArrayList<>();
                        for (ClsMekanikToday item: temp){
                            // The match uses contains and is case-sensitive, so a status such as
                            // "FREE (x)" passes but "free" does not.
                            if (item.getStatus().toString().contains("FREE")){
                                body.add(item);
                            }
                        }
                    }
                    else if (form.statusSpinner.getSelectedItem().toString().equals("On the job")){
                        body = new ArrayList<>();
                        for (ClsMekanikToday item: temp){
                            if (item.getStatus().toString().contains("ON THE JOB")){
                                body.add(item);
                            }
                        }
                    }
                    else if (form.statusSpinner.getSelectedItem().toString().equals("Offsite")){
                        body = new ArrayList<>();
                        for (ClsMekanikToday item: temp){
                            if (item.getStatus().toString().contains("OFFSITE")){
                                body.add(item);
                            }
                        }
                    }
                }
                else
                {
                    // For "All" the reply list is used as is, without copying.
                    body = temp;
                }

                if (body.size() > 0){
                    if (body.size() > 0){
                        // A new adapter is built per reply and receives the form and its header
                        // along with the filtered rows.
                        form.jobLoader = new
                                MechanicListAdapter(form, body, form.header, new MechanicListAdapter.MechanicActionListener() {

                                });
                        form.jobLoader.notifyDataSetChanged();

                        form.recyclerView.setAdapter(form.jobLoader);
                        form.recyclerView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        form.noDataLayout.setVisibility(View.VISIBLE);
                        form.helpLayout.setVisibility(View.GONE);
                        form.recyclerView.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // Nothing survived the filter, so only the no-data view is turned on.
                    form.noDataLayout.setVisibility(View.VISIBLE);
                }

                // This runs after both the list and the no-data branches, so every successful
                // reply that reaches it hides the failure and progress views and ends the refresh
                // gesture.
                form.failedConnectLayout.setVisibility(View.GONE);
                form.progressLayout.setVisibility(View.GONE);
                form.swipeRefresh.setRefreshing(false);
            } catch (Exception e) {

            }
        }
        else
        {
            // On an error status progress is hidden and the failure view is shown, but the refresh
            // indicator is not touched on this path.
            form.failedConnectLayout.setVisibility(View.VISIBLE);
            form.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsMekanikToday>> call, Throwable t) {

    }
}
