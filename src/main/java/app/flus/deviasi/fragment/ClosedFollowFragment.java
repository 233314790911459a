/*
 * Shows one page of the task list in a vertical RecyclerView, with loading, error and no-data
 * panels; the page is fetched from the remote API using the stored token and the page number in
 * pageType. onCreateView finds the views, binds a TasklistAdapter to the tasks list and starts the
 * first load, and onResume and setUserVisibleHint start further loads. loadData resets the panels
 * to loading and enqueues a Retrofit call. The callback runs on the main thread, fills tasks and
 * leaves exactly one panel visible. The view fields are set only by onCreateView, so loadData must
 * not run before it.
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

public class ClosedFollowFragment extends Fragment {
    /**
     * Created in onCreateView; each request reads its "token" entry.
     */
    public SecurePreferences mPreferences;
    public LinearLayout layout_loading;
    public LinearLayout layout_error, layout_no_data;
    public RelativeLayout layout_list_tasklist;
    public RecyclerView recyclerView;
    public TasklistAdapter adapter;
    /**
     * Handed to TasklistAdapter once. loadData only clears and refills this same instance, never
     * assigns a new list, and then notifies the adapter.
     */
    public List<Tasklist> tasks = new ArrayList<>();
    public View rootView;
    /**
     * Sent as the second argument of getTasklist. The three follow fragments differ only in this
     * value and in their layout.
     */
    public int pageType = 3;

    public ClosedFollowFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_closed_follow_flus_deviasi_detail,
                container, false);
        Context ctx = getActivity().getApplicationContext();
        mPreferences = new SecurePreferences(ctx);
        // These three panels come from the library module's R class, while the list container and
        // the RecyclerView come from this module's R.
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
        // onResume follows onCreateView when the fragment starts, so a first display sends a
        // second request; onResponse clears tasks before adding, which keeps the two answers from
        // stacking.
        loadData();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // rootView is null until onCreateView has run, and the hint can arrive earlier; loadData
        // would then touch panel fields that are still null.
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
        // The list container is hidden a few lines down, so the adapter is not notified of this
        // clearing until a response arrives.
        tasks.clear();
        layout_loading.setVisibility(View.VISIBLE);
        layout_no_data.setVisibility(View.GONE);
        layout_list_tasklist.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);

        // The stored token and pageType are the only request inputs; enqueue sends the request off
        // the main thread and reports to exactly one of the two callbacks below.
        Call<TastlistReturn> call = ApiClient.getFlusApi().getTasklist(mPreferences.getString("token"),pageType);
        call.enqueue(new Callback<TastlistReturn>() {
            @Override
            public void onResponse(Call<TastlistReturn> call, Response<TastlistReturn> response) {
                // An HTTP error status leaves body() null and is shown on the error panel; only a
                // non-null body with a status flag is handled below.
                if (response.body() == null) {
                    layout_loading.setVisibility(View.GONE);
                    layout_error.setVisibility(View.VISIBLE);
                    return;
                }
                // A true status means the data list is used. For example, 0 rows leave tasks
                // empty, and the no-data panel replaces the list container.
                if (response.body().getStatus()) {
                    Log.d("respon", "size = " + response.body().getData().size());
                    // loads overlap (view created, resumed, shown): each answer replaces the rows
                    tasks.clear();
                    tasks.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                    layout_list_tasklist.setVisibility(View.VISIBLE);
                    // With 5 rows the list container stays visible. With 0 rows the no-data panel
                    // takes its place, and the adapter has still been notified of the empty list.
                    if (response.body().getData().size() == 0) {
                        layout_no_data.setVisibility(View.VISIBLE);
                        layout_list_tasklist.setVisibility(View.GONE);
                    }
                } else{
                    // A false status is shown as "no data", not as the error panel, which is used
                    // for transport failure and HTTP error statuses.
                    Log.d("respon", "remarks = " + response.body().getRemark() + " show error = " + response.body().getError());
                    layout_no_data.setVisibility(View.VISIBLE);
                }
                // Reached from both status branches. The null-body branch already hid the spinner
                // before returning.
                layout_loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<TastlistReturn> call, Throwable t) {
                // Transport errors such as no connection, a timeout or an unreadable body land
                // here rather than in onResponse.
                Log.d("error", t.toString());
                layout_loading.setVisibility(View.GONE);
                layout_error.setVisibility(View.VISIBLE);
            }
        });
    }
}
