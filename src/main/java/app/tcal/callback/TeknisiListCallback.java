/*
 * Builds the technician list on TcalListDaftarTeknisi from a list of ClsTcallUser records. The
 * records are filtered by the status spinner's selected item: "All" keeps every record, and any
 * other value keeps only records whose WELNEZA equals it. A non-empty result gets a new
 * TeknisiAdapter and a visible list, while an empty result shows the no-data layout. Every outcome
 * hides the progress layout and stops the swipe refresh. An exception, an unsuccessful reply or a
 * failed call also shows the failed-connection layout.
 */
package app.tcal.callback;

import android.view.View;

import app.tcal.adapter.TeknisiAdapter;
import com.calnovik.general.mtbu.tcal.activity.TcalListDaftarTeknisi;
import com.calnovik.general.mtbu.tcal.model.ClsTcallUser;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeknisiListCallback implements Callback<List<ClsTcallUser>> {
    public final TcalListDaftarTeknisi activity;

    public TeknisiListCallback(TcalListDaftarTeknisi activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsTcallUser>> call, Response<List<ClsTcallUser>> response) {
        if (response.isSuccessful()) {
            try{

                List<ClsTcallUser> clsTcallUsers = response.body();
                ArrayList<ClsTcallUser> clsTcallUsersList = new ArrayList<>();

                // Records with WELNEZA "A", "B", "A" and a selection of "A" keep the first and
                // third records; a selection of "All" keeps all three.
                for(ClsTcallUser value: clsTcallUsers){
                    if(!activity.statusSpinner.getSelectedItem().toString().equals("All")) {
                        // Exact, case-sensitive match. A null WELNEZA matches no category.
                        if(activity.statusSpinner.getSelectedItem().toString().equals(value.getWELNEZA())){
                            clsTcallUsersList.add(value);
                        }
                    }else{
                        clsTcallUsersList.add(value);
                    }
                }

                if(clsTcallUsersList.size()>0){
                    activity.recyclerAdapter =
                        new TeknisiAdapter(activity, clsTcallUsersList, activity.header, new TeknisiAdapter.OnUserClickListener() {
                            @Override
                            public void onUserSelected(ClsTcallUser user) {

                            }
                        }, "");
                    activity.recyclerAdapter.notifyDataSetChanged();
                    activity.recyclerView.setAdapter(activity.recyclerAdapter);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    activity.listLayout.setVisibility(View.VISIBLE);
                }else{
                    // The no-data state hides the list; the adapter branch shows it again.
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.listLayout.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.GONE);
                }

                // Runs after either branch, so a connection error shown earlier is cleared once a
                // reply has been read.
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
                activity.swipeRefresh.setRefreshing(false);
            }catch (Exception e){
                // A null body, or a spinner with no selected item, throws above and ends up here.
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
                activity.swipeRefresh.setRefreshing(false);
            }
        }else{
            // Like onFailure, this path stops the refresh spinner.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<List<ClsTcallUser>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(false);
    }
}
