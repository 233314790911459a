/*
 * Shows a technician's list of repair tasks, first from rows cached in the local SugarRecord table
 * and then from the server. onCreateView inflates the layout, wires the retry and spare-part
 * buttons, reads the token, hides all four state views and calls loadLocalBreakdowns. That method
 * fills the list from cached rows and then calls loadRemoteBreakdowns in both of its branches.
 * When the server returns entries, the callback swaps in a server-backed adapter and asks the map
 * fragment to run a RouteMapCallback. localRepairTasks must be loaded before loadRemoteBreakdowns
 * runs, because both the request setup and its callbacks read its size.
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

public class BreakdownListFragment extends Fragment {
    public RecyclerView recyclerView;
    public TechnicianBreakdownAdapter adapter;
    public RepairTaskAdapter localAdapter;
    /**
     * Cached rows loaded by loadLocalBreakdowns. The field is null until that method runs, and
     * every size check in loadRemoteBreakdowns dereferences it.
     */
    public List<tbl_zaldara_repair_task> localRepairTasks;
    public RelativeLayout failedLayout;
    public RelativeLayout noDataLayout;
    public RelativeLayout loadingLayout;
    public NestedScrollView contentScroll;
    public Button tryAgainButton;
    public Button sparepartButton;
    public SharedPreferences prefs;
    public String token;
    /**
     * Written by RouteMapCallback with the first entry's latlong_position string, and only when
     * parsing the first and last positions succeeds.
     */
    public String firstLatlongPosition;
    /**
     * Server list for type 0. RouteMapCallback reads it for the route, the markers and the bounds,
     * so it has to be assigned before getMapAsync is called.
     */
    public List<ClsZALDARATechnicianBreakdownList> breakdowns = new ArrayList<>();
    public GoogleMap googleMap;
    /**
     * Points at the fragment whose view is live. It is set in onCreateView and cleared in
     * onDestroyView only while it still points at this fragment.
     */
    public static BreakdownListFragment instance = null;
    public SupportMapFragment mapFragment;
    /**
     * RouteMapCallback copies this into startLocation when the first or last position cannot be
     * parsed.
     */
    public LatLng defaultLocation;
    /**
     * Set by RouteMapCallback from the first entry's latlong_position.
     */
    public LatLng startLocation;
    /**
     * Set by RouteMapCallback to the box around the first and last entries' positions.
     */
    public LatLngBounds bounds;
    public View rootView = null;

    public BreakdownListFragment() {

    }


    /**
     * The steps run in this order because loadLocalBreakdowns touches the state views, the button
     * and the recycler. All lookups and the layout manager must be in place before it is called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        prefs = getContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        instance = this;
        rootView = inflater.inflate(R.layout.fragment_zaldara_breakdown, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);

        // The map is a child fragment declared in the inflated layout, so it is found through the
        // child fragment manager only after inflation.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.sm_map);
        CoordinatorLayout masterLayout = rootView.findViewById(R.id.cl_master);

        failedLayout = rootView.findViewById(R.id.failled_connect);
        noDataLayout = rootView.findViewById(R.id.no_data);
        loadingLayout = rootView.findViewById(R.id.prgs_master);

        RelativeLayout contentLayout = rootView.findViewById(R.id.rlt_content);
        contentScroll = rootView.findViewById(R.id.nested_content);
        tryAgainButton = rootView.findViewById(R.id.btn_try_again);
        sparepartButton = rootView.findViewById(R.id.btn_persiapan_sparepart);

        // Retry repeats only the server request. Any cached rows already shown stay on screen
        // while it runs.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRemoteBreakdowns();
            }
        });
        // Opens the spare-part screen with no extras.
        sparepartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), BreakdownSparepartActivity.class));
            }
        });


        // The token falls back to an empty string when none is stored, and it is read only while
        // an activity is attached.
        if (getActivity() != null) {
            prefs = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            token = prefs.getString("token", "");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        // Every state view starts hidden, and loadLocalBreakdowns picks which one to show.
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);


        loadLocalBreakdowns();
        return rootView;
    }

    /**
     * The server request uses type 0. The failed and no-data views are hidden first. Cached
     * content stays on screen while the request runs; without it the loading view is shown.
     */
    public void loadRemoteBreakdowns() {
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        if (localRepairTasks.size() == 0) {
            contentScroll.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        // Retrofit's enqueue runs the request in the background and delivers the callback on the
        // Android main thread, so the callbacks below can change views directly.
        ApiContainer.getZaldaraApi().getTechnicianAssignedTasks(token, 0)
                .enqueue(new Callback<ClsZaldaraReturnTechnicianBreakdown>() {
                    @Override
                    public void onResponse(Call<ClsZaldaraReturnTechnicianBreakdown> call,
                                           Response<ClsZaldaraReturnTechnicianBreakdown> response) {

                        // The loading view is hidden in every response branch before the outcome
                        // is chosen.
                        loadingLayout.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            // A successful response with a non-empty data list replaces the cached
                            // adapter with a server-backed one. For example, three remote entries
                            // give three rows and a map route through them.
                            if (response.body().getData().size() > 0) {
                                contentScroll.setVisibility(View.VISIBLE);
                                sparepartButton.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);

                                // This must be set before getMapAsync, because RouteMapCallback
                                // reads fragment.breakdowns when the map is ready.
                                breakdowns = response.body().data;

                                adapter = new TechnicianBreakdownAdapter(getActivity(), breakdowns, 0);
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);

                                // The map may already be ready, in which case the callback can run
                                // straight away. Otherwise it runs once loading ends.
                                mapFragment.getMapAsync(new RouteMapCallback(BreakdownListFragment.this));
                            } else {
                                // An empty server list keeps the cached rows visible if any exist,
                                // and shows the no-data view otherwise.
                                if (localRepairTasks.size() > 0) {
                                    noDataLayout.setVisibility(View.GONE);
                                    contentScroll.setVisibility(View.VISIBLE);
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // On an HTTP error the cached rows are kept. When nothing is cached,
                            // the failed view with its retry button is shown instead of no-data.
                            if (localRepairTasks.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                                contentScroll.setVisibility(View.VISIBLE);
                            } else {
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsZaldaraReturnTechnicianBreakdown> call, Throwable t) {
                        // A network failure is handled the same way as an HTTP error.
                        loadingLayout.setVisibility(View.GONE);

                        if (localRepairTasks.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                            contentScroll.setVisibility(View.VISIBLE);
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                        }

                        t.printStackTrace();
                    }
                });
    }

    /**
     * Shows cached rows whose breakdownresutstatus column is 0 at once, then starts the server
     * request in either case so that the list gets refreshed.
     */
    public void loadLocalBreakdowns(){

        // With zero rows, this method shows the no-data view. loadRemoteBreakdowns then hides it
        // straight away and shows the loading view, because the cache is empty.
        localRepairTasks = SugarRecord.find(tbl_zaldara_repair_task.class,"breakdownresutstatus = 0");

        contentScroll.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        if (localRepairTasks.size() > 0) {
            contentScroll.setVisibility(View.VISIBLE);
            sparepartButton.setVisibility(View.VISIBLE);


            // This adapter stays only until a non-empty server response replaces it.
            localAdapter = new RepairTaskAdapter(getActivity(), localRepairTasks, 0);
            recyclerView.setAdapter(localAdapter);
            localAdapter.notifyDataSetChanged();

            loadRemoteBreakdowns();
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            loadRemoteBreakdowns();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The check stops a fragment whose view is destroyed later from clearing a newer
        // fragment's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }

}
