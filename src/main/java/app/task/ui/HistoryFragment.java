/*
 * Shows one month's task history as a searchable list. loadHistory fetches the tasks for the month
 * in monthText, puts them in a fresh TaskMbaAdapter and updates the count label. applySearch
 * filters that adapter as the user types. View creation, resume, the retry button, pull-to-refresh
 * and a month chosen in the picker all lead into loadHistory. requestSeq and an adapter identity
 * check make sure only the newest request and the current adapter's filter can change the views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.fentevia.adapter.TaskMbaAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.off_hire.model.ClsTaskMba;
import com.calnovik.general.jiep.off_hire.model.ClsTaskMbaR;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryFragment extends Fragment {
    public SharedPreferences prefs;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public Button retryButton;
    public SessionChecker progressHelper;
    public Calendar calendar;
    public EditText searchInput;
    public RecyclerView recyclerView;
    public TextView countText, monthText;
    public TaskMbaAdapter adapter;
    public CustomSwipeToRefresh swipeRefresh;
    /**
     * Unfiltered list from the latest successful response. It starts empty so the adapter built in
     * onCreateView has a list before any data arrives, and its size is appended last to the count
     * label in both places that build it.
     */
    public List<ClsTaskMba> tasks = new ArrayList<>();
    public LinearLayout monthLayout;
    /**
     * Counter raised once per loadHistory call, which each callback compares with the id it
     * captured. Example: load 1 is still in flight when the user picks a new month and load 2
     * starts; if load 1 answers late, 1 != 2 and its result is dropped.
     */
    private int requestSeq;

    /**
     * Hides every result view and shows the spinner before sending, so old rows are not visible
     * during the request. enqueue makes the call asynchronous, so this returns at once and the
     * callbacks settle the final view state.
     */
    public void loadHistory() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // Pre-increment gives the first call id 1 and each later call a larger id; the final local
        // is what both callbacks capture.
        final int requestId = ++requestSeq;
        // Sends the stored token (empty when none is saved) and the month label, converted from
        // the yyyy-MM pattern it is displayed in to the yyyyMM pattern.
        ApiContainer.createFenteviaService().getHistoryData(prefs.getString("token", ""), DateFormatter.convert("yyyy-MM", "yyyyMM", monthText.getText().toString()))
                .enqueue(new Callback<ClsTaskMbaR>() {
                    @Override
                    public void onResponse(Call<ClsTaskMbaR> call, Response<ClsTaskMbaR> response) {
                        // Ignores a superseded request; without this an older month's data could
                        // overwrite the newer one.
                        if (requestId != requestSeq) return;
                        if (response.isSuccessful()) {
                            ClsTaskMbaR responseBody = response.body();
                            // An HTTP success whose body reports a false status still counts as a
                            // failure; the list and no-data layouts stay hidden as set at the
                            // start of loadHistory.
                            if (responseBody.isStatus()) {
                                tasks = responseBody.getData();
                                // A new adapter is built instead of refilling the old one. This
                                // changes the reference applySearch checks, so a filter still
                                // running on the previous list is discarded.
                                adapter = new TaskMbaAdapter(getActivity(), tasks, "history");
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                no_data(tasks.size());
                                StringBuilder builder = new StringBuilder();
                                // The helper writes its part for the full list, then the total
                                // follows; right after a load both parts describe the same list.
                                ViewUtils.appendListSizeText(tasks, builder, "/");
                                countText.setText(String.valueOf(builder.append(tasks.size()).toString()));
                                // Reapplies a query still in the search box, so the fresh list
                                // does not show every row while text is entered.
                                if (searchInput.getText().length() > 0) {
                                    applySearch(searchInput.getText());
                                }
                            } else {
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                            // Both spinners stop on either branch: the progress layout and the
                            // indicator started by pull-to-refresh.
                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);

                        }
                    }

                    @Override
                    public void onFailure(Call<ClsTaskMbaR> call, Throwable t) {
                        if (requestId != requestSeq) return;
                        // Network or conversion errors get the same failed state as an
                        // unsuccessful HTTP response.
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Android's Filter runs the filtering off the main thread and calls the listener on it. The
     * adapter is captured first so the callback can tell whether a reload replaced it in the
     * meantime.
     */
    private void applySearch(CharSequence s) {
        final TaskMbaAdapter target = adapter;
        target.getFilter().filter(s, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int filteredCount) {
                // A reload that completed during filtering installed a new adapter, so this result
                // belongs to a list no longer shown.
                if (target != adapter) return;
                // shows filtered count / total count
                no_data(target.taskList.size());
                // no_data above uses the filtered size, so a query matching nothing shows the
                // no-data layout even when tasks is not empty. For a query keeping 3 of 10 tasks,
                // the helper's part is built from the 3-item list and then 10 is appended.
                StringBuilder builder = new StringBuilder();
                ViewUtils.appendListSizeText(target.taskList, builder, "/");
                countText.setText(String.valueOf(builder.append(tasks.size()).toString()));
            }
        });
    }

    /**
     * Any positive size shows the list, and zero or less shows the placeholder. The progress and
     * failed layouts are left as they are.
     */
    public void no_data(int size) {
        if (size > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up and the month label is set before loadHistory runs, because
        // loadHistory reads monthText and toggles these views.
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        calendar = Calendar.getInstance();
        progressLayout = view.findViewById(R.id.prgs_master);
        failedLayout = view.findViewById(R.id.failled_connect);
        noDataLayout = view.findViewById(R.id.no_data);
        retryButton = view.findViewById(R.id.btn_try_again);
        searchInput = view.findViewById(R.id.edt_search);
        countText = view.findViewById(R.id.tv_count);
        swipeRefresh = view.findViewById(R.id.csr_master);
        monthLayout = view.findViewById(R.id.lnr_tgl);
        monthText = view.findViewById(R.id.tv_tgl);
        recyclerView = view.findViewById(R.id.rv_list_data);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager((getActivity()));
        recyclerView.setLayoutManager(layoutManager);
        // Gives the RecyclerView an adapter over the still-empty tasks list until the first
        // response replaces it.
        adapter = new TaskMbaAdapter(getActivity(), tasks, "history");
        recyclerView.setAdapter(adapter);
        // The month defaults to the current one, taken from the Calendar created above.
        monthText.setText(DateFormatter.format(calendar.getTime(), "yyyy-MM"));
        // onResume follows view creation in the fragment lifecycle and loads again, so two
        // requests go out on first display; requestSeq keeps only the later one's result.
        loadHistory();
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke; the count and the empty state are updated in the
                // filter callback.
                applySearch(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Session expiry is checked once per view creation, not on resume.
        progressHelper = new SessionChecker(getActivity());
        progressHelper.checkSessionExpired();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reissues the load for whatever month the label currently shows.
                loadHistory();
            }
        });

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_hijau),
                getResources().getColor(R.color.color_merah),
                getResources().getColor(R.color.color_kuning),
                getResources().getColor(R.color.color_biru));

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHistory();
            }
        });

        monthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts from the calendar's year and its Calendar.MONTH value, and
                // onDateSet writes the month straight back into Calendar.MONTH, so both directions
                // use the same numbering.
                com.whiteelephant.monthpicker.MonthPickerDialog.Builder dialog = new com.whiteelephant.monthpicker.MonthPickerDialog.Builder(getActivity(), new com.whiteelephant.monthpicker.MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int month, int year) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        // The label is updated before the reload because loadHistory takes the
                        // month from this text, not from the calendar.
                        monthText.setText(DateFormatter.format(calendar.getTime(), "yyyy-MM"));
                        loadHistory();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));

                // Allows picking years up to ten past the current year.
                dialog.setMaxYear(Calendar.getInstance().get(Calendar.YEAR) + 10);
                dialog.build().show();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes, including the first time it is shown.
        loadHistory();
    }
}
