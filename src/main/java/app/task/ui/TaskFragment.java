/*
 * Shows the current user's task list in a fragment with live search, a retry button, and
 * pull-to-refresh. loadTasks resets the views to loading and fetches tasks with the stored token.
 * On success it installs a new TaskMbaAdapter, updates the empty view and count, and reapplies any
 * search text. applySearch filters the current adapter through TaskMbaFilter. Every request takes
 * a number from requestSeq, and only the newest request may change the views. A filter callback
 * likewise applies only while its adapter is still the installed one.
 */
package app.task.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.off_hire.model.ClsTaskMba;
import com.calnovik.general.jiep.off_hire.model.ClsTaskMbaR;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.fentevia.adapter.TaskMbaAdapter;
import app.fentevia.adapter.TaskMbaFilter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskFragment extends Fragment {

    // layout
    public RelativeLayout progressLayout, failedLayout, noDataLayout;

    // view
    public RecyclerView listView;
    public EditText searchField;
    public TextView countView;
    public CustomSwipeToRefresh refreshLayout;
    public Button retryButton;

    // class
    public SessionChecker locationHelper;

    // vars
    public SharedPreferences prefs;
    public TaskMbaAdapter adapter;
    public List<ClsTaskMba> items = new ArrayList<>();
    /**
     * Counts loadTasks calls. Each callback compares its own number with this counter, so only the
     * latest request's result is shown.
     */
    private int requestSeq;

    public void loadTasks() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);

        // Taken before the call is queued, so a later loadTasks call makes this request's
        // callbacks stale.
        final int requestId = ++requestSeq;
        Call<ClsTaskMbaR> call = ApiContainer.createFenteviaService().getMyTask(prefs.getString("token", ""));
        call.enqueue(new Callback<ClsTaskMbaR>() {
            @Override
            public void onResponse(Call<ClsTaskMbaR> call, Response<ClsTaskMbaR> response) {
                // A pull-to-refresh that starts request 3 while request 2 is still in flight sets
                // the counter to 3. When request 2 returns, 2 != 3 and its result is dropped.
                if (requestId != requestSeq) return;
                if (response.isSuccessful()) {
                    ClsTaskMbaR cls = response.body();
                    if (cls.isStatus()) {
                        items = cls.getData();
                        // Replacing the adapter makes any filter still running against the old
                        // adapter skip its UI update in applySearch.
                        adapter = new TaskMbaAdapter(getActivity(), items, "task");
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        no_data(items.size());
                        StringBuilder builder = new StringBuilder();
                        // The count text comes from ViewUtils.appendListSizeText with "/" as the
                        // separator, followed by the total number of loaded items.
                        ViewUtils.appendListSizeText(items, builder, "/");
                        countView.setText(builder.append(items.size()).toString());
                        // Reapplies the search box text so fresh data stays filtered the way the
                        // user left it.
                        if (searchField.getText().length() > 0) {
                            applySearch(searchField.getText());
                        }
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);

                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsTaskMbaR> call, Throwable t) {
                if (requestId != requestSeq) return;
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Runs TaskMbaFilter on the adapter that is current at call time and updates the empty view
     * and count when filtering ends.
     */
    private void applySearch(CharSequence s) {
        final TaskMbaAdapter target = adapter;
        new TaskMbaFilter(target).filter(s, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                // If loadTasks installed a new adapter while this filter was running, the old
                // result is ignored so it cannot overwrite the new list's views.
                if (target != adapter) return;
                // check data after filter
                no_data(target.taskList.size());
                // The shown count is the filtered list's size, while the total appended after it
                // is items.size(), the full loaded list.
                StringBuilder builder = new StringBuilder();
                ViewUtils.appendListSizeText(target.taskList, builder, "/");
                countView.setText(builder.append(items.size()).toString());
            }
        });
    }

    /**
     * A count of 0 or below shows the no-data view and hides the list. Any positive count shows
     * the list.
     */
    public void no_data(int integer) {
        if (integer > 0) {
            noDataLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_task, container, false);

        // get session data
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // define layout
        progressLayout = view.findViewById(R.id.prgs_master);
        failedLayout = view.findViewById(R.id.failled_connect);
        noDataLayout = view.findViewById(R.id.no_data);

        // define view
        retryButton = view.findViewById(R.id.btn_try_again);
        searchField = view.findViewById(R.id.edt_search);
        countView = view.findViewById(R.id.tv_count);
        refreshLayout = view.findViewById(R.id.csr_master);

        listView = view.findViewById(R.id.rv_list_data);
        // Rows are created before the first response arrives, so an empty adapter is installed
        // first and the list always has one.
        listView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);
        adapter = new TaskMbaAdapter(getActivity(), items, "task");
        listView.setAdapter(adapter);

        // onResume also calls loadTasks. Because responses arrive later, on first display the
        // second call makes this request stale, and only the onResume request's result is shown.
        loadTasks();

        // real time search
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on each text change rather than waiting for the edit to finish.
                applySearch(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // class
        locationHelper = new SessionChecker(getActivity());
        locationHelper.checkSessionExpired();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTasks();
            }
        });

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_hijau),
                getResources().getColor(R.color.color_merah),
                getResources().getColor(R.color.color_kuning),
                getResources().getColor(R.color.color_biru));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTasks();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so returning from another screen shows fresh
        // tasks.
        loadTasks();
    }
}
