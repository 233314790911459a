/*
 * Works like PeriodicDataFragment, but fetches through getPriodicDataPjo into a ClsPriodicDataPJo
 * answer and shows it with a PriodicDetailAdapter, whose only row action opens the maintenance
 * view. The year and month are fixed from the clock when the view is built, and the adapter is
 * created once. Every resume or pull-to-refresh empties the adapter, shows the loading panel and
 * requests year, month, view_selected and status with the stored token. The callback keeps the
 * whole answer in response for row taps, shows the list, no-data or failure panel, and stops the
 * spinner.
 */
package app.transport.model;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.calnovik.general.jiep.transport.activity.MaintenanceDetailActivity;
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

import com.calnovik.general.jiep.transport.model.ClsPriodicDataPJo;
import com.calnovik.general.jiep.transport.model.ClsPriodicDetailData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;

import app.transport.adapter.PriodicDetailAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeriodicPjoFragment extends Fragment
{
    public RecyclerView recyclerView;
    public SecurePreferences preferences;

    public PriodicDetailAdapter adapter;
    public RelativeLayout loadingLayout, noDataLayout, failedLayout;
    public SwipeRefreshLayout swipeRefresh;
    public List<ClsPriodicDetailData> items = new ArrayList<>();
    /**
     * Sent on every request; status starts at 0 and view_selected at 1.
     */
    public int status = 0, view_selected = 1;
    public View rootView = null;
    public int year = 0, month = 0;
    /**
     * Last answer, read by the row listener when a row is tapped; every successful response
     * overwrites it, even with null.
     */
    public ClsPriodicDataPJo response;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_pm_check, container, false);
        // preferences is created only if an activity is attached; each load reads the token
        // through it.
        if(getActivity() != null)
        {
            getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            preferences = new SecurePreferences(getActivity());
        }

        recyclerView = rootView.findViewById(R.id.recyclerView);
        RelativeLayout main = rootView.findViewById(R.id.rlt_master);
        RelativeLayout header = rootView.findViewById(R.id.header);

        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        loadingLayout = rootView.findViewById(R.id.prgs_master);
        failedLayout = rootView.findViewById(R.id.failled_connect);
        Button btnTryAgain = rootView.findViewById(R.id.btn_try_again);
        noDataLayout = rootView.findViewById(R.id.no_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        // Calendar.MONTH is zero-based, so in December get returns 11 and month becomes 12.
        year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;

        // A single adapter for the view's life; each load replaces its items list rather than the
        // adapter.
        adapter = new PriodicDetailAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.listener = new PriodicDetailAdapter.PriodicListener()
        {
            // A row opens its maintenance (the listener's body was lost in decompilation): the
            // screen reads the pid and, as detailData, the list's answer (its repair actions and
            // outstanding reasons).
            @Override
            public void maintenannceList(String pid) {
                Intent intent = new Intent(getActivity(), MaintenanceDetailActivity.class);
                intent.putExtra("pid", pid);
                // Rows exist only after a non-empty answer has been stored, so this serializes the
                // answer whose rows are shown, with all its schedules, next to the one pid.
                intent.putExtra("detailData", new Gson().toJson(response));
                startActivity(intent);
            }

        };

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                // Refresh repeats the request with the same year, month, view_selected and status.
                loadData();
            }
        });

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume reloads the month chosen when the view was created.
        loadData();
    }

    public void loadData()
    {
        // Clearing first means a failed or empty load leaves no rows from an older answer on
        // screen.
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();
        String token = preferences.getString("token");
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // Asynchronous: the callback runs later on the main thread and picks the panel to show.
        ApiContainer.createTransmanService().getPriodicDataPjo(token, year, month, view_selected, status).enqueue(new Callback<ClsPriodicDataPJo>() {
            @Override
            public void onResponse(Call<ClsPriodicDataPJo> call, Response<ClsPriodicDataPJo> res)
            {
                if (res.isSuccessful())
                {
                    // Assigned before the null check, so a successful response without a body
                    // leaves response null and the list empty.
                    response = res.body();
                    if(response != null)
                    {
                        // An empty list shows the no-data panel, like a missing body.
                        if(response.getData().size() > 0)
                        {
                            items = res.body().getData();
                            adapter.items = items;
                            adapter.notifyDataSetChanged();

                            noDataLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            failedLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                        else
                        {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // HTTP codes outside 200 to 299 show the failure panel.
                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
                // Runs after every response branch, so the swipe spinner always stops.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsPriodicDataPJo> call, Throwable t) {
                // Network or parsing failures show the failure panel and only log the trace.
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
