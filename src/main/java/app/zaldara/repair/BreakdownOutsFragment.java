/*
 * Shows a technician's tasks of type 1 from the server and keeps a copy in the local SugarRecord
 * table. onCreateView inflates the layout, wires the retry and spare-part buttons, shows the
 * loading view and reads the token, but starts no request. Within this class only the retry button
 * calls loadRemoteBreakdowns. A non-empty server list is shown through a server-backed adapter,
 * handed to the map through BreakdownMapCallback and then written over the cached rows whose
 * breakdownresutstatus column is 1. On an HTTP error or a network failure, the cached rows are
 * shown through showLocalBreakdowns when any exist.
 */
package app.zaldara.repair;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.calnovik.general.jiep.zaldara.activity.BreakdownSparepartActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARATechnicianBreakdownList;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnTechnicianBreakdown;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_task;

import app.zaldara.adapter.RepairTaskAdapter;
import app.zaldara.adapter.TechnicianBreakdownAdapter;
import app.util.ApiContainer;
import com.google.android.gms.maps.GoogleMap;
import com.orm.SugarRecord;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class BreakdownOutsFragment extends Fragment {
    public RecyclerView recyclerView;
    public TechnicianBreakdownAdapter adapter;
    public RepairTaskAdapter localAdapter;
    public RelativeLayout failedLayout;
    public RelativeLayout noDataLayout;
    public RelativeLayout loadingLayout;
    public NestedScrollView contentScroll;
    public Button tryAgainButton;
    public Button sparepartButton;
    public SharedPreferences prefs;
    public String token;
    public String extraToken;
    /**
     * Latest server list. It is assigned before the map callback is requested.
     */
    public List<ClsZALDARATechnicianBreakdownList> breakdowns = new ArrayList<>();
    public GoogleMap googleMap;
    /**
     * Set in onCreateView and cleared in onDestroyView only while it still points at this
     * fragment.
     */
    public static BreakdownOutsFragment instance = null;
    public SupportMapFragment mapFragment;
    public LatLng latLng;
    public LatLngBounds latLngBounds;
    public LatLng fallbackLatLng;
    public View rootView = null;

    public BreakdownOutsFragment() {

    }


    /**
     * No cached or remote data is loaded here. The loading view set below stays until
     * loadRemoteBreakdowns is called and its callback finishes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        prefs = getContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        instance = this;
        rootView = inflater.inflate(R.layout.fragment_zaldara_breakdown_outs, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.sm_map);
        CoordinatorLayout masterLayout = rootView.findViewById(R.id.cl_master);

        failedLayout = rootView.findViewById(R.id.failled_connect);
        noDataLayout = rootView.findViewById(R.id.no_data);
        loadingLayout = rootView.findViewById(R.id.prgs_master);

        RelativeLayout contentLayout = rootView.findViewById(R.id.rlt_content);
        contentScroll = rootView.findViewById(R.id.nested_content);
        tryAgainButton = rootView.findViewById(R.id.btn_try_again);
        sparepartButton = rootView.findViewById(R.id.btn_persiapan_sparepart);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRemoteBreakdowns();
            }
        });
        sparepartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), BreakdownSparepartActivity.class));
            }
        });


        // This has to come after the lookups above, because showLoadingState dereferences all four
        // state views.
        showLoadingState();

        // The token falls back to an empty string when none is stored, and it is read only while
        // an activity is attached.
        if (getActivity() != null) {
            prefs = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            token = prefs.getString("token", "");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        return rootView;
    }

    /**
     * Resets the screen to the loading state and requests type 1. The callback then shows one of
     * content, no-data, cached content or the failed view.
     */
    public void loadRemoteBreakdowns() {
        showLoadingState();

        ApiContainer.getZaldaraApi().getTechnicianAssignedTasks(token, 1)
                .enqueue(new Callback<ClsZaldaraReturnTechnicianBreakdown>() {
                    @Override
                    public void onResponse(Call<ClsZaldaraReturnTechnicianBreakdown> call,
                                           Response<ClsZaldaraReturnTechnicianBreakdown> response) {
                        // The loading view is hidden first in every response branch.
                        loadingLayout.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            // For a non-empty list, the code shows it, asks for the map and then
                            // caches it. A successful but empty list shows no-data, and the cached
                            // rows are neither shown nor cleared.
                            if (response.body().getData().size() > 0) {
                                contentScroll.setVisibility(View.VISIBLE);
                                sparepartButton.setVisibility(View.VISIBLE);

                                // Set before getMapAsync so that the map callback is created after
                                // the new list is in place.
                                breakdowns = response.body().data;

                                adapter = new TechnicianBreakdownAdapter(getActivity(), breakdowns, 1);
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);

                                // The map callback receives this fragment; its work is defined in
                                // that class.
                                mapFragment.getMapAsync(new BreakdownMapCallback(BreakdownOutsFragment.this));


                                // This is the same list object as breakdowns. It is passed on to
                                // replace the cached type-1 rows.
                                List<ClsZALDARATechnicianBreakdownList> remoteBreakdown = response.body().data;
                                saveRemoteBreakdowns(remoteBreakdown);
                            } else {
                                // Cached rows are not used here, unlike the error branches below.
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // count is used only as a check. showLocalBreakdowns queries the rows
                            // again, and a count of 0 leads to the failed view and its retry
                            // button.
                            int localRepairTasks = (int) SugarRecord.count(tbl_zaldara_repair_task.class, "breakdownresutstatus = 1", null);

                            if (localRepairTasks > 0) {
                                // The static method needs the fragment passed in explicitly, since
                                // this code runs inside an anonymous callback.
                                showLocalBreakdowns(BreakdownOutsFragment.this);
                            } else {
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsZaldaraReturnTechnicianBreakdown> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);

                        // A network failure follows the same cache-or-failed rule as an HTTP
                        // error.
                        int localRepairTasks = (int) SugarRecord.count(tbl_zaldara_repair_task.class, "breakdownresutstatus = 1", null);

                        if (localRepairTasks > 0) {
                            showLocalBreakdowns(BreakdownOutsFragment.this);
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);

                            // The stack trace is printed only when nothing is cached. When cached
                            // rows are shown, the failure leaves no trace.
                            t.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Hides the failed, no-data and content views and shows loading. It assumes the views were
     * already found in onCreateView.
     */
    public final void showLoadingState() {
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs its own query for cached type-1 rows and shows them through a RepairTaskAdapter, or
     * shows the no-data view when the query returns nothing.
     */
    public static void showLocalBreakdowns(BreakdownOutsFragment fragment) {
        List<tbl_zaldara_repair_task> localRepairTasks = SugarRecord.find(tbl_zaldara_repair_task.class, "breakdownresutstatus = 1");

        // The loading view is not touched here; both callers hide it beforehand.
        if (localRepairTasks.size() > 0) {
            fragment.contentScroll.setVisibility(View.VISIBLE);
            fragment.sparepartButton.setVisibility(View.VISIBLE);


            fragment.localAdapter = new RepairTaskAdapter(fragment.getActivity(), localRepairTasks, 0);
            fragment.recyclerView.setAdapter(fragment.localAdapter);
            fragment.localAdapter.notifyDataSetChanged();
        } else {
            fragment.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }

    /**
     * Replaces the cached type-1 rows with the server list, copying each entry field by field into
     * a new row. The delete and the saves are separate calls. If a save throws partway, the
     * earlier rows stay saved and the rest are missing.
     */
    private void saveRemoteBreakdowns(List<ClsZALDARATechnicianBreakdownList> breakdownList) {
        // An empty list deletes nothing and keeps the cache. The only caller passes non-empty
        // lists.
        if (breakdownList.size() > 0) {
            // Replace the cached outstanding tasks with the list from the server
            SugarRecord.deleteAll(tbl_zaldara_repair_task.class, "breakdownresutstatus = 1");
            for (ClsZALDARATechnicianBreakdownList remoteBreakdown : breakdownList) {
                // Each entry becomes a new row instead of updating a matching one. The delete
                // above is what keeps type-1 rows from piling up.
                tbl_zaldara_repair_task localBreakdown = new tbl_zaldara_repair_task();
                localBreakdown.pid_job_task = remoteBreakdown.pid_job_task;
                localBreakdown.start_maintenace = remoteBreakdown.start_maintenace;
                // The status comes from the server, so a later query on breakdownresutstatus = 1
                // finds this row only if the server sent 1.
                localBreakdown.breakdown_resut_status = remoteBreakdown.breakdown_resut_status;
                localBreakdown.already_departed = remoteBreakdown.already_departed;
                localBreakdown.start_enable = remoteBreakdown.start_enable;
                localBreakdown.result_name = remoteBreakdown.result_name;
                localBreakdown.process_status = remoteBreakdown.process_status;
                localBreakdown.longitude = remoteBreakdown.longitude;
                localBreakdown.latitude = remoteBreakdown.latitude;
                localBreakdown.location = remoteBreakdown.location;
                localBreakdown.assets_number = remoteBreakdown.assets_number;
                localBreakdown.breakdown_date = remoteBreakdown.breakdown_date;
                localBreakdown.breakdown_id = remoteBreakdown.breakdown_id;
                localBreakdown.current_status = remoteBreakdown.current_status;
                localBreakdown.gl_mob_id = remoteBreakdown.gl_mob_id;
                localBreakdown.gl_nrpp = remoteBreakdown.gl_nrpp;
                localBreakdown.keluhan = remoteBreakdown.keluhan;
                localBreakdown.latlong_position = remoteBreakdown.latlong_position;
                localBreakdown.technician_mob_id = remoteBreakdown.technician_mob_id;
                localBreakdown.technician_nrpp = remoteBreakdown.technician_nrpp;
                localBreakdown.unit = remoteBreakdown.unit;
                // Inserts the row, which is new and so has no id yet.
                localBreakdown.save();
            }
        }
    }
}
