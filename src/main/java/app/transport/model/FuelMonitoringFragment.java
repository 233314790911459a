/*
 * Lists fuel monitoring records for one task status, reloading them through loadData on every
 * resume, pull-to-refresh and retry tap. The filters live in fields. setFilters stores the range,
 * progress type and keyword, and loadData reads them, together with the constructor's task status
 * and the stored token, to build the request. The callback shows one of the list, the no-data
 * panel or the failure panel and stops the refresh spinner. A non-empty answer gets a new
 * FuelMonitoringAdapter with a FuelMonitoringAdapterListener bound to this fragment.
 */
package app.transport.model;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.jiep.transport.model.ClsPostFuelMitoring;
import com.calnovik.general.jiep.transport.model.ClsReturnPostFuelMonitoring;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;

import app.transport.adapter.FuelMonitoringAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelMonitoringFragment extends Fragment
{
    public RecyclerView recyclerView;
    public Button retryButton;
    /**
     * Static reference, set in onCreateView to the fragment of this class that last built its
     * view.
     */
    public static FuelMonitoringFragment instance;
    public View rootView = null;
    public SecurePreferences preferences;
    public RelativeLayout loadingLayout, failedLayout, noDataLayout;
    public SwipeRefreshLayout swipeRefresh;
    public FuelMonitoringAdapter adapter;
    public List<ClsReturnPostFuelMonitoring.Datum> data = new ArrayList<>();
    /**
     * Null until setFilters runs, so loads before that send null dates and a null search, with
     * progressType still 0.
     */
    public String startDate, endDate;
    public String searchKey;
    /**
     * taskStatus is fixed by the constructor; progressType changes only through setFilters.
     */
    public int progressType, taskStatus;

    public FuelMonitoringFragment(int status) {
        taskStatus = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_full_monitoring, container, false);
        // preferences exists only if the fragment had an activity here; loadData reads the token
        // from it each time.
        if(getActivity() != null)
        {
            getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            preferences = new SecurePreferences(getActivity());
        }

        instance = FuelMonitoringFragment.this;

        recyclerView = rootView.findViewById(R.id.recyclerView);
        RelativeLayout master = rootView.findViewById(R.id.rlt_master);
        RelativeLayout header = rootView.findViewById(R.id.header);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        loadingLayout = rootView.findViewById(R.id.prgs_master);
        failedLayout = rootView.findViewById(R.id.failled_connect);
        retryButton = rootView.findViewById(R.id.btn_try_again);
        noDataLayout = rootView.findViewById(R.id.no_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and retry both reuse the current filter fields, so they repeat the last
                // request with the same values.
                loadData();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Every return to the fragment reloads with whatever filters are stored, so filters set
        // while it was paused apply on resume.
        loadData();
    }

    /**
     * Only stores the values and does not reload. Example: after setFilters(a, b, 2, "x"), the
     * next loadData sends progress_type 2 and search "x", with task_status from the constructor.
     */
    public void setFilters(String start, String end, int type, String keyword) {
        startDate = start;
        endDate = end;
        progressType = type;
        searchKey = keyword;
    }

    /**
     * Asynchronous: it sets the loading panel and enqueues the call; the result panel is picked in
     * the callback on the main thread.
     */
    public void loadData()
    {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // The token is read at call time, so a token stored since the last load is the one sent.
        String token = preferences.getString("token");
        ClsPostFuelMitoring req = new ClsPostFuelMitoring();
        req.setProgress_type(progressType);
        req.setStart_date(startDate);
        req.setEnd_date(endDate);
        req.setSearch(searchKey);
        req.setTask_status(taskStatus);

        ApiContainer.createTransmanService().getFuelMonitoring(token, req).enqueue(new Callback<ClsReturnPostFuelMonitoring>()
        {
            @Override
            public void onResponse(Call<ClsReturnPostFuelMonitoring> call, Response<ClsReturnPostFuelMonitoring> response)
            {
                // HTTP codes outside 200 to 299 skip straight to the failure panel.
                if(response.isSuccessful())
                {
                    if(response.body() != null)
                    {
                        // A null body and an empty list both show the no-data panel.
                        if (response.body().getData().size() > 0) {
                            data = response.body().getData();
                            adapter = new FuelMonitoringAdapter(getActivity());
                            recyclerView.setAdapter(adapter);
                            // Clears the new adapter's starting list, then points items at the
                            // answer's list; the answer's list itself is left intact.
                            adapter.items.clear();
                            adapter.items = data;
                            adapter.notifyDataSetChanged();
                            adapter.listener = new FuelMonitoringAdapterListener(FuelMonitoringFragment.this);

                            loadingLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.GONE);
                    }
                }
                else
                {
                    loadingLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
                // Runs after every response branch, so the swipe spinner always stops here.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsReturnPostFuelMonitoring> call, Throwable t)
            {
                // Network or parsing failures show the same failure panel as an error code; the
                // trace only goes to the log.
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

                t.printStackTrace();
            }
        });
    }
}
