/*
 * Lists indirect-cost tasks for the tab chosen by costIndex, fetched from the remote API with the
 * token kept in the "opage" shared preferences. onCreateView finds the views, sets a vertical
 * LinearLayoutManager and wires the retry button; onResume and retry both clear the rows and call
 * loadData. loadData locks the matching tab on the host activity, shows the loading panel and
 * enqueues a Retrofit call. Its callback unlocks the tab and shows the list, empty or error panel.
 * A new adapter is built for each successful answer, so the RecyclerView has none until the first
 * one arrives.
 */
package app.flus.deviasi.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.flus.adapter.TaskListIndirectAdapter;

import com.calnovik.general.jiep.flus.activity.FlushTaskIndirectCostActivity;
import com.calnovik.general.jiep.flus.model.TaskListIndirect;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlushIndirectFragment extends Fragment {
    /**
     * Opened in onCreateView only when an activity is attached. loadData reads "token" from it,
     * with an empty-string default.
     */
    public SharedPreferences prefs;
    public List<TaskListIndirect.Datum> items = new ArrayList<>();
    public View rootView = null;
    public RelativeLayout loadingLayout, errorLayout, emptyLayout, contentLayout;
    public RecyclerView recyclerView;
    public Button retryButton;
    public TaskListIndirectAdapter adapter;
    /**
     * Chooses both the list requested from getTasklistIndirectCost and the tab of the host
     * activity that is locked while the request runs. It is also handed to each adapter.
     */
    public int costIndex = 0;

    /**
     * The tab index is fixed when the fragment is built and is used by every later load.
     */
    public FlushIndirectFragment(int costIndex) {
        this.costIndex = costIndex;
    }

    public void loadData(){
        // Reached through a static instance field, so that activity must already exist; both
        // callbacks turn the tab back on while it is still alive.
        FlushTaskIndirectCostActivity.instance.setTabClickable(costIndex,false);
        // All four panels are reset so that only the loading panel shows while the request is out.
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);

        // A missing token is sent as an empty string instead of stopping the request here.
        Call<TaskListIndirect> call = ApiClient.getFlusApi().getTasklistIndirectCost(prefs.getString("token", ""),costIndex);
        call.enqueue(new Callback<TaskListIndirect>() {
            @Override
            public void onResponse(Call<TaskListIndirect> call, Response<TaskListIndirect> response) {
                if (FlushTaskIndirectCostActivity.instance != null) {
                    FlushTaskIndirectCostActivity.instance.setTabClickable(costIndex,true);
                }
                // An HTTP error status leaves body() null; it shows the error panel.
                if (response.body() == null) {
                    loadingLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    return;
                }
                if (response.body().isStatus()) {
                    // Cleared again so that an answer replaces the rows left by an earlier answer
                    // instead of adding to them.
                    items.clear();
                    items.addAll(response.body().getData());
                    // A fresh adapter holding items and costIndex is created and set on each
                    // successful answer.
                    adapter = new TaskListIndirectAdapter(getContext(),items,costIndex);
                    recyclerView.setAdapter(adapter);
                    contentLayout.setVisibility(View.VISIBLE);
                    // For example, data of size 0 shows the empty panel and hides the content
                    // panel made visible just above; data of size 3 keeps the content panel
                    // visible.
                    if (response.body().getData().size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                    }
                } else{
                    // A false status counts as no data. Only a null body or a failed call shows
                    // the error panel.
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<TaskListIndirect> call, Throwable t) {
                if (FlushTaskIndirectCostActivity.instance != null) {
                    FlushTaskIndirectCostActivity.instance.setTabClickable(costIndex,true);
                }
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_flush_indirect, container, false);
        // prefs is assigned only inside this check, and loadData reads it, so a load needs an
        // attached activity.
        if (getActivity() != null) {
            prefs = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            new SecurePreferences(getActivity());
        }

        loadingLayout = rootView.findViewById(R.id.prgs_master);
        errorLayout = rootView.findViewById(R.id.failled_connect);
        retryButton = rootView.findViewById(R.id.btn_try_again);
        emptyLayout = rootView.findViewById(R.id.no_data);
        contentLayout = rootView.findViewById(R.id.lView);
        recyclerView = rootView.findViewById(R.id.rvData);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // Drops rows from an earlier view of this same fragment instance; new data arrives through
        // onResume.
        items.clear();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the same costIndex, and loadData's reset hides the error panel
                // again.
                items.clear();
                loadData();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the tab from scratch, which also locks the tab again until the
        // answer comes back.
        items.clear();
        loadData();
    }
}
