/*
 * Shows a technician's breakdown tasks fetched from the Zaldara API with the value 2. When the
 * request fails or returns an unsuccessful response, it falls back to locally stored repair task
 * rows whose breakdownresutstatus is 2. onCreateView binds the views, wires the retry and
 * spare-part buttons, reads the token from the "opage" preferences and starts loadBreakdowns. Each
 * load resets the screen through showLoading, then ends with the content, no-data or failed panel
 * visible. A non-empty server result fills the list with TechnicianBreakdownAdapter and hands the
 * fragment to RouteMapReadyCallback, which reads breakdowns and writes the map fields back onto
 * this fragment.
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

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.zaldara.activity.BreakdownSparepartActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARATechnicianBreakdownList;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnTechnicianBreakdown;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_task;

import app.zaldara.adapter.RepairTaskAdapter;
import app.zaldara.adapter.TechnicianBreakdownAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class BreakdownClosedFragment extends Fragment {
    public RelativeLayout loadingLayout;
    public RecyclerView listView;
    public RelativeLayout failedLayout;
    public RelativeLayout noDataLayout;
    public RepairTaskAdapter closedAdapter;
    public TechnicianBreakdownAdapter technicianAdapter;
    public Button retryButton;
    public Button sparepartButton;
    public NestedScrollView contentScroll;
    public SharedPreferences prefs;
    /**
     * Holds the latest server list; starts empty and is replaced on each non-empty response, and
     * RouteMapReadyCallback reads it directly.
     */
    public List<ClsZALDARATechnicianBreakdownList> breakdowns = new ArrayList<ClsZALDARATechnicianBreakdownList>();
    /**
     * Points at the fragment whose view is currently alive; set in onCreateView and cleared in
     * onDestroyView.
     */
    public static BreakdownClosedFragment instance;
    public View rootView = null;
    public String token;
    public SupportMapFragment mapFragment;
    public GoogleMap map;
    /**
     * These four fields are written by RouteMapReadyCallback from the first and last breakdown
     * positions; if parsing fails there, startLatLng takes defaultLatLng instead.
     */
    public LatLng startLatLng;
    public LatLngBounds routeBounds;
    public LatLng defaultLatLng;
    public String lastPosition;

    /**
     * Starts an asynchronous request; the callbacks run later on the main thread and each chooses
     * one panel to show, so the loading panel stays up until one of them runs.
     */
    public void loadBreakdowns() {
        showLoading();
        ApiContainer.getZaldaraApi().getTechnicianAssignedTasks(this.token, 2).enqueue(new Callback<ClsZaldaraReturnTechnicianBreakdown>() {
            @Override // retrofit2.Callback
            public void onResponse(Call<ClsZaldaraReturnTechnicianBreakdown> call, Response<ClsZaldaraReturnTechnicianBreakdown> response) {
                // Loading is hidden before branching, so every outcome below only has to reveal
                // its own panel.
                BreakdownClosedFragment.this.loadingLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // An empty server list shows the no-data panel and, unlike an error, does not
                    // consult the local table.
                    if (response.body().getData().size() > 0) {
                        BreakdownClosedFragment.this.contentScroll.setVisibility(View.VISIBLE);
                        BreakdownClosedFragment.this.sparepartButton.setVisibility(View.VISIBLE);
                        // The list must be assigned before getMapAsync below, because the map
                        // callback reads breakdowns to draw routes and markers.
                        BreakdownClosedFragment.this.breakdowns = response.body().getData();
                        BreakdownClosedFragment.this.technicianAdapter = new TechnicianBreakdownAdapter(BreakdownClosedFragment.this.getActivity(), BreakdownClosedFragment.this.breakdowns, 2);
                        BreakdownClosedFragment.this.technicianAdapter.notifyDataSetChanged();
                        BreakdownClosedFragment.this.listView.setAdapter(BreakdownClosedFragment.this.technicianAdapter);
                        BreakdownClosedFragment.this.mapFragment.getMapAsync(new RouteMapReadyCallback(BreakdownClosedFragment.this));
                        return;
                    }
                    // Reached when the server answers successfully with zero items.
                    BreakdownClosedFragment.this.noDataLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // fall back to locally stored repair tasks
                if ((int) SugarRecord.count(tbl_zaldara_repair_task.class, "breakdownresutstatus = 2", null) > 0) {
                    BreakdownClosedFragment.showRepairTasks(BreakdownClosedFragment.this);
                } else {
                    BreakdownClosedFragment.this.failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<ClsZaldaraReturnTechnicianBreakdown> call, Throwable t) {
                BreakdownClosedFragment.this.loadingLayout.setVisibility(View.GONE);
                // Mirrors the unsuccessful-response path; the stack trace is printed only when
                // there is no local data to fall back on.
                if ((int) SugarRecord.count(tbl_zaldara_repair_task.class, "breakdownresutstatus = 2", null) > 0) {
                    BreakdownClosedFragment.showRepairTasks(BreakdownClosedFragment.this);
                } else {
                    BreakdownClosedFragment.this.failedLayout.setVisibility(View.VISIBLE);
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Resets the panels before a load; sparepartButton is not hidden here, so once shown it stays
     * visible through later reloads.
     */
    public final void showLoading() {
        this.failedLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.GONE);
        this.contentScroll.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Static helper taking the fragment explicitly; it queries the same rows that the caller has
     * just counted and shows them through RepairTaskAdapter in mode 0, or shows no-data if none
     * are found.
     */
    public static void showRepairTasks(BreakdownClosedFragment breakdownFragment) {
        List<tbl_zaldara_repair_task> repairTasks = SugarRecord.find(tbl_zaldara_repair_task.class, "breakdownresutstatus = 2");
        if (repairTasks.size() > 0) {
            breakdownFragment.contentScroll.setVisibility(View.VISIBLE);
            breakdownFragment.sparepartButton.setVisibility(View.VISIBLE);
            breakdownFragment.closedAdapter = new RepairTaskAdapter(breakdownFragment.getActivity(), repairTasks, 0);
            breakdownFragment.listView.setAdapter(breakdownFragment.closedAdapter);
            breakdownFragment.closedAdapter.notifyDataSetChanged();
            return;
        }
        breakdownFragment.noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Preferences are read again from the activity further down, where the token is taken.
        this.prefs = getContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        instance = this;
        // Inflated without attaching; the fragment manager attaches the returned view.
        this.rootView = inflater.inflate(R.layout.fragment_zaldara_breakdown_closed, container, false);
        this.listView = this.rootView.findViewById(R.id.recyclerView);
        // The map is a child fragment declared in the layout, so it is looked up through the child
        // fragment manager.
        this.mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.sm_map);
        CoordinatorLayout masterLayout = this.rootView.findViewById(R.id.cl_master);
        this.failedLayout = this.rootView.findViewById(R.id.failled_connect);
        this.noDataLayout = this.rootView.findViewById(R.id.no_data);
        this.loadingLayout = this.rootView.findViewById(R.id.prgs_master);
        RelativeLayout contentLayout = this.rootView.findViewById(R.id.rlt_content);
        this.contentScroll = this.rootView.findViewById(R.id.nested_content);
        this.retryButton = this.rootView.findViewById(R.id.btn_try_again);
        this.sparepartButton = this.rootView.findViewById(R.id.btn_persiapan_sparepart);
        // Retry simply reruns the whole load, including the local fallback.
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                BreakdownClosedFragment.this.loadBreakdowns();
            }
        });
        this.sparepartButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                Intent intent = new Intent(BreakdownClosedFragment.this.getActivity(), BreakdownSparepartActivity.class);
                BreakdownClosedFragment.this.startActivity(intent);
            }
        });
        showLoading();
        if (getActivity() != null) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            this.prefs = sharedPreferences;
            // A missing token becomes an empty string and is still sent with the request.
            this.token = sharedPreferences.getString("token", "");
        }
        // The layout manager is set before any adapter arrives from the asynchronous callbacks.
        this.listView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        loadBreakdowns();
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Only clears the static reference if it still points at this fragment, so a newer
        // instance that has already registered itself is left in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }
}
