/*
 * Lists tasks with woclass 5 whose docstatus is one the first employee's position may edit, or
 * whose issubmitted is 2 or 3. This is the same status test as the active fragment, which takes
 * every row with woclass other than 5. loadTasks runs on each resume: it gathers the permitted
 * statuses, runs one of nine ordered queries selected by sortType and binds a new
 * ActiveTaskAdapter. updateEmptyState then chooses between the list and the no-data layout. Search
 * text filters that adapter, and the filter callback redoes the choice from the filtered items.
 */
package app.lorvarel.completed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lorvarel.adapter.ActiveTaskAdapter;
import app.garrolio.approval.SortOptionDialog;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_data_emp;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_permission;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;

import de.hdodenhof.circleimageview.CircleImageView;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class RegradeTaskFragment extends Fragment {
    public CircleImageView sortButton;
    public ActiveTaskAdapter adapter;
    /**
     * Chooses the ordering used by loadTasks. It is not assigned in this class, so it remains 0
     * unless set from outside.
     */
    public int sortType;
    public SortOptionDialog sortDialog;
    public LinearLayout sortLayout;
    public LinearLayout emptyLayout;
    public EditText searchEdit;
    public RecyclerView taskRecycler;
    public List<tbl_prm_data_emp> employees = new ArrayList<>();
    public List<tbl_prm_task> tasks = new ArrayList<>();
    public List<tbl_prm_permission> permissions = new ArrayList<>();
    /**
     * Receives the positive editdocstatus and editdocstatus2 values, which loadTasks joins into
     * the IN list.
     */
    public List<Integer> permissionStatusIds = new ArrayList<>();

    public RegradeTaskFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_task_regrade_prm, container, false);
        SecurePreferences prefs = new SecurePreferences(getActivity());
        emptyLayout = view.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        sortLayout = view.findViewById(R.id.lnr_sort);
        taskRecycler = view.findViewById(R.id.rv_task_regrade_prm);
        searchEdit = view.findViewById(R.id.edt_search);
        sortButton = view.findViewById(R.id.ci_sort);
        employees = SugarRecord.listAll(tbl_prm_data_emp.class);
        taskRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        taskRecycler.setLayoutManager(layoutManager);

        // A tap builds a new SortOptionDialog, keeps it in sortDialog and shows it.
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortDialog = new SortOptionDialog();
                sortDialog.show(getActivity().getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                Bundle bundle = new Bundle();
                // Passes the current sortType under type_sort and 4 under type_activity; the
                // active and history fragments pass 1 and 3.
                bundle.putInt("type_sort", sortType);
                bundle.putInt("type_activity", 4);
                sortDialog.setArguments(bundle);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters the adapter from the latest loadTasks; adapter is null until the first
                // onResume.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Uses the adapter's filtered items, so a search that matches nothing
                        // shows the no-data layout even when tasks is not empty.
                        if (adapter.items.size() > 0) {

                            emptyLayout.setVisibility(View.GONE);
                            taskRecycler.setVisibility(View.VISIBLE);
                        } else {

                            emptyLayout.setVisibility(View.VISIBLE);
                            taskRecycler.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must come before updateEmptyState, which bases the empty view on the tasks list assigned
        // here.
        loadTasks();
        updateEmptyState();
    }

    /**
     * Reloads the permitted statuses and the woclass 5 tasks, then installs a new adapter. It
     * needs at least one employee row; employees.get(0) throws IndexOutOfBoundsException when the
     * table is empty.
     */
    public void loadTasks() {
        employees = SugarRecord.listAll(tbl_prm_data_emp.class);
        // The GROUP BY returns a single row for each distinct pair of the two edit statuses held
        // by this position.
        permissions = SugarRecord.findWithQuery(tbl_prm_permission.class, "select * from TBLPRMPERMISSION where POSITION = '" + employees.get(0).getPosition() + "' group by editdocstatus, editdocstatus2");

        // Skips zero and negative values. For example, rows (3, 0) and (9, 3) add 3, 9 and 3,
        // because the grouping removes only repeated pairs, not repeated values.
        for (int i = 0; i < permissions.size(); i++) {
            if (permissions.get(i).getEditdocstatus() > 0)
                permissionStatusIds.add(permissions.get(i).getEditdocstatus());

            if (permissions.get(i).getEditdocstatus2() > 0)
                permissionStatusIds.add(permissions.get(i).getEditdocstatus2());
        }

        // Joins that example into "3,9,3" for docstatus in (...); the repeated 3 does not change
        // which rows match.
        String idStatus = TextUtils.join(",", permissionStatusIds);
        // 1 and 2 order by modifieddate, 3 and 4 by roadindex, 5 and 6 by woclass, and 7 and 8 by
        // urgency, with odd ascending and even descending. Every row here has woclass 5, so codes
        // 5 and 6 compare equal values and set no order among the rows.
        if (sortType == 1) {

            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass = 5 ORDER BY modifieddate ASC");
        } else if (sortType == 2) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass = 5 ORDER BY modifieddate DESC");
        } else if (sortType == 3) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass = 5 ORDER BY roadindex ASC");
        } else if (sortType == 4) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass = 5 ORDER BY roadindex DESC");
        } else if (sortType == 5) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass = 5 ORDER BY woclass ASC");
        } else if (sortType == 6) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass = 5 ORDER BY woclass DESC");
        } else if (sortType == 7) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass = 5 ORDER BY urgency ASC");
        } else if (sortType == 8) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass = 5 ORDER BY urgency DESC");
        } else {
            // Covers 0, negatives and values above 8 with modifieddate DESC, the same as sortType
            // 2.
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass = 5 ORDER BY modifieddate DESC");
        }

        // Replaces the previous adapter with one over the new tasks list, so earlier filter
        // results are not carried over.
        adapter = new ActiveTaskAdapter(getActivity(), tasks);
        taskRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The sort icon is visible only for a positive sortType and hidden under the default 0.
        if (sortType > 0) {
            sortButton.setVisibility(View.VISIBLE);
        } else {
            sortButton.setVisibility(View.GONE);
        }
    }

    /**
     * Works from the full query result in tasks rather than the filtered items. Zero rows show the
     * no-data layout and hide the RecyclerView.
     */
    public void updateEmptyState() {

        if (tasks.size() > 0) {

            emptyLayout.setVisibility(View.GONE);
            taskRecycler.setVisibility(View.VISIBLE);
        } else {

            emptyLayout.setVisibility(View.VISIBLE);
            taskRecycler.setVisibility(View.GONE);
        }
    }
}
