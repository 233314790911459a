/*
 * Shows the task-list page selected by pageType in a vertical RecyclerView that switches between
 * loading, error, no-data and list panels. onCreateView wires the views, binds a TasklistAdapter
 * to tasks and loads once. onResume loads again, and so does setUserVisibleHint when the fragment
 * becomes visible after its view exists. loadData enqueues a Retrofit call with the stored token,
 * and its callback either refills tasks and notifies the adapter or picks the error or no-data
 * panel.
 */
package app.flus.deviasi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.flus.adapter.TasklistAdapter;

import com.calnovik.general.jiep.flus.model.Tasklist;
import com.calnovik.general.jiep.flus.model.TastlistReturn;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasklistFollowFragment extends Fragment {
    /**
     * Set up in onCreateView; loadData takes the "token" value from it for each request.
     */
    public SecurePreferences mPreferences;
    public LinearLayout layout_loading;
    public LinearLayout layout_error, layout_no_data;
    public RelativeLayout layout_list_tasklist;
    public RecyclerView recyclerView;
    public TasklistAdapter adapter;
    /**
     * The adapter receives this list once. Every load clears and refills the same instance, so the
     * adapter never needs a new list.
     */
    public List<Tasklist> tasks = new ArrayList<>();
    public View rootView;
    /**
     * The page selector for getTasklist; the other follow fragments send different values through
     * the same call.
     */
    public int pageType = 1;

    public TasklistFollowFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_tasklist_follow_flus_deviasi_detail,
                container, false);
        Context ctx = getActivity().getApplicationContext();
        mPreferences = new SecurePreferences(ctx);
        // The panel IDs come from the library module's R class, and the list container and
        // RecyclerView use this module's R.
        layout_loading = rootView.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        layout_error = rootView.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        layout_no_data = rootView.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        layout_list_tasklist = rootView.findViewById(R.id.lView);
        recyclerView = rootView.findViewById(R.id.rvData);
        adapter = new TasklistAdapter(getContext(), tasks);
        Context context = getActivity().getApplicationContext();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // onResume follows right after, so showing the fragment sends two requests; each answer
        // replaces the rows instead of adding to them.
        loadData();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loading needs the panel fields, which stay null until onCreateView sets rootView and the
        // rest, and the hint may arrive first.
        if (rootView != null && isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    public void loadData() {

        // Each call empties the list first.
        tasks.clear();
        // Every panel but the loading one is hidden, so the emptied list is not on screen while
        // the request runs.
        layout_loading.setVisibility(View.VISIBLE);
        layout_no_data.setVisibility(View.GONE);
        layout_list_tasklist.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);

        // The request carries only the stored token and pageType. The answer arrives on the main
        // thread in onResponse or onFailure.
        Call<TastlistReturn> call = ApiClient.getFlusApi().getTasklist(mPreferences.getString("token"),pageType);
        call.enqueue(new Callback<TastlistReturn>() {
            @Override
            public void onResponse(Call<TastlistReturn> call, Response<TastlistReturn> response) {
                // An answer without a body (HTTP error status) shows the error panel.
                if (response.body() == null) {
                    layout_loading.setVisibility(View.GONE);
                    layout_error.setVisibility(View.VISIBLE);
                    return;
                }
                // For example, 2 rows fill the list and keep its container visible. 0 rows hide
                // the container and show the no-data panel.
                if (response.body().getStatus()) {
                    Log.d("respon", "size = " + response.body().getData().size());
                    // loads overlap (view created, resumed, shown): each answer replaces the rows
                    tasks.clear();
                    tasks.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                    layout_list_tasklist.setVisibility(View.VISIBLE);
                    if (response.body().getData().size() == 0) {
                        layout_no_data.setVisibility(View.VISIBLE);
                        layout_list_tasklist.setVisibility(View.GONE);
                    }
                } else{
                    // A false status logs the remark and error fields and uses the no-data panel;
                    // the error panel is kept for failed calls and null bodies.
                    Log.d("respon", "remarks = " + response.body().getRemark() + " show error = " + response.body().getError());
                    layout_no_data.setVisibility(View.VISIBLE);
                }
                // Hides the spinner after either status branch; the null-body path did so before
                // returning.
                layout_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<TastlistReturn> call, Throwable t) {
                // Connection, timeout and body-conversion errors arrive here; the error panel is
                // shown, and the stale list stays hidden.
                Log.d("error", t.toString());
                layout_loading.setVisibility(View.GONE);
                layout_error.setVisibility(View.VISIBLE);
            }
        });
    }
}
