/*
 * Shows a searchable list of task rows read from the local database through Sugar ORM. It combines
 * rows whose TABLIST column is 1 with timesheet rows not yet marked submitted, which are copied
 * into task objects labelled PENDING. onCreateView binds the views and attaches the search
 * listener. onResume then calls loadTasks, which needs those views, queries both tables, builds a
 * new TaskListAdapter over the merged list and sets the no-data panel. Search text goes to the
 * adapter's Filter, whose completion callback toggles the same panel from the adapter's items
 * list.
 */
package app.daywork.tasklist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_dw_list_tasklist;
import com.calnovik.onepama.table.general.tbl_dw_save_timesheet;

import com.orm.SugarRecord;

import app.daywork.adapter.TaskListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PendingTaskListFragment extends Fragment {

    /**
     * Starts as an empty list so a size check before the first load sees zero rows; each loadTasks
     * call replaces it with the query result.
     */
    public List<tbl_dw_list_tasklist> tasks = new ArrayList<>();
    public LinearLayout noDataLayout, progressLayout, failedLayout;
    public RecyclerView taskRecyclerView;
    public EditText searchEdit;
    /**
     * Stays null until the first loadTasks call, which is why the search listener checks it before
     * filtering.
     */
    public TaskListAdapter adapter;

    /**
     * Chooses between the list and the no-data panel from the size of tasks alone. Zero rows shows
     * the panel and hides the list; one or more does the reverse.
     */
    public void updateEmptyState() {
        if (tasks.size() > 0){
            noDataLayout.setVisibility(View.GONE);
            taskRecyclerView.setVisibility(View.VISIBLE);
        }else {
            noDataLayout.setVisibility(View.VISIBLE);
            taskRecyclerView.setVisibility(View.GONE);
        }
    }

    public void loadTasks (){
        // SQLite treats == as equality, so this selects the rows whose TABLIST equals 1, and the
        // returned list replaces the previous one.
        tasks = SugarRecord.findWithQuery(tbl_dw_list_tasklist.class, "select * from TBLDWLISTTASKLIST where TABLIST" + " == " + 1);

        // Unsubmitted timesheets are shown as pending entries
        List<tbl_dw_save_timesheet> listSaveDaywork = SugarRecord.findWithQuery(tbl_dw_save_timesheet.class,"select * from TBLDWSAVETIMESHEET where SUBMITTED != 1");
        // In SQL a null SUBMITTED makes != 1 unknown, so such rows are not returned; only rows
        // with a non-null value other than 1 come back. The size check only skips the loop when
        // the result is empty.
        if (listSaveDaywork.size() != 0){
            for (tbl_dw_save_timesheet savedTask : listSaveDaywork)
            {
                // Each copy is a new object built in memory and not saved by this code. It is
                // appended after the TABLIST 1 rows, so 3 such rows plus 2 unsubmitted timesheets
                // give 5 items with the two pending ones last.
                tbl_dw_list_tasklist tasklisttmp = new tbl_dw_list_tasklist();
                tasklisttmp.setId_dw(savedTask.getId_dw());
                tasklisttmp.setIup_id(savedTask.getIup_id());
                tasklisttmp.setIup(savedTask.getIup());
                tasklisttmp.setDistrict(savedTask.getDistrict());
                tasklisttmp.setSi_number(savedTask.getSi_number());
                tasklisttmp.setTanggal_dw(savedTask.getTanggal_dw());
                tasklisttmp.setShift_dw(savedTask.getShift_dw());
                tasklisttmp.setDesk_pekerjaan(savedTask.getDesk_pekerjaan());
                tasklisttmp.setStatus("PENDING");
                tasklisttmp.setCreated_by(savedTask.getCreated_by());
                tasklisttmp.setCreated_date(savedTask.getCreated_date() );
                // The copies are marked unsynced and given TABLIST 0, a value the TABLIST 1 query
                // above never matches.
                tasklisttmp.setIs_sync(false);
                tasklisttmp.setTablist(0);

                this.tasks.add(tasklisttmp);
            }
        }

        // A new adapter is built on every load over the merged list, so each return to the
        // fragment shows the current database contents.
        adapter = new TaskListAdapter(getActivity(),tasks);
        taskRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Both queries have already returned synchronously by this point, so no loading or failure
        // state stays visible.
        progressLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        updateEmptyState();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate (R.layout.fragment_daywork_tasklist2_tugasku, container, false);
        new SecurePreferences(getContext());

        noDataLayout=rootView.findViewById(R.id.lnr_no_data);
        progressLayout = rootView.findViewById(R.id.lnr_prgs_master);
        failedLayout = rootView.findViewById(R.id.lnr_failed_connect);
        taskRecyclerView = rootView.findViewById(R.id.rv_task_tasklist_tugasku);
        searchEdit=rootView.findViewById(R.id.edt_search);

        // Tells RecyclerView that adapter changes do not alter its own size, so it skips
        // re-measuring itself on updates.
        taskRecyclerView.setHasFixedSize(true);

        taskRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before onResume has run finds adapter null and is ignored; a search only
                // works once loadTasks has set it.
                if (adapter == null) {
                    return;
                }
                // Filter.filter does the filtering on a worker thread and calls onFilterComplete
                // on the thread that started it, so the visibility changes below run on the UI
                // thread.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Reads the adapter's items list rather than tasks, so the panel follows
                        // whatever the adapter holds once filtering completes.
                        if (adapter.items.size() > 0){
                            noDataLayout.setVisibility(View.GONE);
                            taskRecyclerView.setVisibility(View.VISIBLE);
                        }else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            taskRecyclerView.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView reruns the queries on every resume and picks up
        // rows written while the fragment was away. The views bound in onCreateView exist by then.
        loadTasks();
    }
}
