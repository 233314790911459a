/*
 * Shows breakdown reports that have already been uploaded. Each resume and each swipe refresh
 * fetches the server's uploaded list. A successful reply replaces the local rows marked issync 1
 * with it; the stored rows are then read back through Sugar ORM and listed. On failure or a false
 * status, the rows already stored locally are shown instead. Rows marked issync 0 are never
 * deleted here.
 */
package app.zaldara.repair;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.zaldara.adapter.PendingBreakdownAdapter;
import app.util.ApiContainer;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraBDUploaded;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraBulkSyncNewBreakdown;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.zaldara_tbl_t_new_breakdown;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class UploadBreakdownFragment extends Fragment {
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout progressLayout;
    public SwipeRefreshLayout swipeRefresh;

    public PendingBreakdownAdapter adapter;
    /**
     * Reassigned on every load with the rows queried in loadLocalBreakdowns.
     */
    public List<zaldara_tbl_t_new_breakdown> unsyncedBreakdowns = new ArrayList<>();

    public View rootView = null;
    public SharedPreferences prefs;
    public RelativeLayout contentLayout;
    /**
     * Read from plain shared preferences with "" as the default, unlike the fragments that use
     * SecurePreferences.
     */
    public String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_upload_break_down, container,false);

        // If not attached, token stays null and is sent to the request as is.
        if(getActivity() != null){
            prefs = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            token = prefs.getString("token", "");
        }

        progressLayout = rootView.findViewById(R.id.prgs_master);
        failedConnectLayout = rootView.findViewById(R.id.failled_connect);
        noDataLayout = rootView.findViewById(R.id.no_data);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        contentLayout = rootView.findViewById(R.id.rlt_master);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                uploadBreakdowns();
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        uploadBreakdowns();
    }

    public void uploadBreakdowns(){
        // The content and status views are hidden while the request runs. The response handler
        // makes the content visible again on every outcome.
        contentLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.getZaldaraApi().getUploadedBreakdowns(token).enqueue(
            new Callback<ClsZaldaraBDUploaded>() {
                @Override
                public void onResponse(Call<ClsZaldaraBDUploaded> call, Response<ClsZaldaraBDUploaded> response) {
                    // Content is shown before the result is checked, so it is visible whether the
                    // reply is accepted or not.
                    progressLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);

                    // A null body or a false status skips the replacement and shows local rows
                    // unchanged; a non-2xx reply has no body, so it takes this path too.
                    if(response.body() != null && response.body().isStatus()){
                        // Replace the local synced breakdowns with the server's synced list; the
                        // pending ones (issync 0) stay for the Pending tab to upload
                        SugarRecord.deleteAll(zaldara_tbl_t_new_breakdown.class, "issync = ?", "1");
                        // Each server record is copied field by field into a new row with is_sync
                        // set to 1, so it is picked up by the issync query that follows. An empty
                        // list leaves no synced rows, which shows the no-data view.
                        if(response.body().getData().size() > 0){
                            for(ClsZaldaraBulkSyncNewBreakdown bd : response.body().getData()){
                                zaldara_tbl_t_new_breakdown bmt = new zaldara_tbl_t_new_breakdown();
                                bmt.breakdown_unit = bd.breakdown_unit;
                                bmt.breakdown_location = bd.breakdown_location;
                                bmt.is_sync = 1;
                                bmt.create_date = bd.create_date;
                                bmt.nrp_pelapor = bd.nrp_pelapor;
                                bmt.keluhan = bd.keluhan;
                                bmt.longitude = bd.longitude;
                                bmt.latitude = bd.latitude;
                                bmt.dstrct_code = bd.dstrct_code;
                                bmt.save();
                            }
                        }

                        loadLocalBreakdowns();
                    } else {
                        loadLocalBreakdowns();
                    }
                }

                @Override
                public void onFailure(Call<ClsZaldaraBDUploaded> call, Throwable t) {
                    // The progress view is not hidden here directly; loadLocalBreakdowns hides it.
                    contentLayout.setVisibility(View.VISIBLE);
                    t.printStackTrace();
                    loadLocalBreakdowns();
                }
            }
        );
    }

    /**
     * Queries the rows with issync 1 and builds a new adapter when there are any. Otherwise it
     * shows the no-data view. The failed-connection view is hidden on both paths.
     */
    public void loadLocalBreakdowns(){
        // Empties the previous list object, which the previous adapter still holds, before the
        // field is pointed at the new query result.
        unsyncedBreakdowns.clear();

        unsyncedBreakdowns = SugarRecord.find(zaldara_tbl_t_new_breakdown.class, "issync = ?", "1");

        if(unsyncedBreakdowns.size() > 0){
            adapter = new PendingBreakdownAdapter(unsyncedBreakdowns, getActivity());

            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            failedConnectLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            failedConnectLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
        }

        // Every request outcome ends here, so the refresh spinner always stops, whether or not the
        // upload call succeeded.
        swipeRefresh.setRefreshing(false);
    }


}
