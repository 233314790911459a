/*
 * Lists tasks from the local SugarRecord tables whose docstatus is one the first employee's
 * position may edit, or whose issubmitted is 2 or 3, leaving out rows with woclass 5. On each
 * resume, loadTasks reads the employee and permission rows and builds a comma-separated status
 * list. It then runs one of nine ordered queries chosen by sortType and wraps the rows in a new
 * ActiveTaskAdapter. After that, updateEmptyState swaps between the list and the no-data layout.
 * Typing in the search box filters that adapter, and the filter callback does the same swap from
 * the filtered items.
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

public class ActiveTaskFragment extends Fragment {

    public CircleImageView sortButton;
    public ActiveTaskAdapter adapter;
    /**
     * Picks the ORDER BY clause in loadTasks. Nothing here assigns it, so it stays 0 unless set
     * from outside, and 0 falls to the default modifieddate DESC ordering.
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
     * Holds the positive editdocstatus and editdocstatus2 values taken from permissions, which
     * loadTasks joins into the docstatus IN list.
     */
    public List<Integer> permissionStatusIds = new ArrayList<>();

    public ActiveTaskFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_task_aktif_prm, container, false);
        SecurePreferences prefs = new SecurePreferences(getActivity());

        emptyLayout = view.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        sortLayout = view.findViewById(R.id.lnr_sort);
        taskRecycler = view.findViewById(R.id.rv_task_aktif_prm);
        searchEdit = view.findViewById(R.id.edt_search);
        sortButton = view.findViewById(R.id.ci_sort);
        employees = SugarRecord.listAll(tbl_prm_data_emp.class);
        taskRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        taskRecycler.setLayoutManager(layoutManager);
        // Each tap creates a new SortOptionDialog, keeps it in sortDialog and shows it as a bottom
        // sheet.
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortDialog = new SortOptionDialog();
                sortDialog.show(getActivity().getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                Bundle bundle = new Bundle();
                // Passes the current sortType under type_sort and 1 under type_activity; the
                // history and regrade fragments send 3 and 4 instead.
                bundle.putInt("type_sort", sortType);
                bundle.putInt("type_activity", 1);
                sortDialog.setArguments(bundle);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters the adapter built by the last loadTasks, which stays null until the
                // first onResume has run. When the filter completes, the callback does the same
                // list or no-data swap as updateEmptyState.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The check reads the adapter's filtered items, not the tasks list, once
                        // the filter has published them.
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
        // loadTasks must run first because updateEmptyState reads the tasks list it replaces. In
        // the other order, the empty view would reflect the previous load.
        loadTasks();
        updateEmptyState();
    }


    /**
     * Rebuilds tasks and the adapter from the database. It needs at least one tbl_prm_data_emp
     * row, since it reads the position of employees.get(0), and an empty table throws
     * IndexOutOfBoundsException there.
     */
    public void loadTasks() {
        employees = SugarRecord.listAll(tbl_prm_data_emp.class);
        // Grouping by the two status columns collapses permission rows that share the same pair of
        // statuses for this position.
        permissions = SugarRecord.findWithQuery(tbl_prm_permission.class, "select * from TBLPRMPERMISSION where POSITION = '" + employees.get(0).getPosition() + "' group by editdocstatus, editdocstatus2");

        // Zero and negative statuses are skipped. For example, permission rows (4, 0) and (6, 7)
        // add 4, 6 and 7.
        for (int i = 0; i < permissions.size(); i++) {
            if (permissions.get(i).getEditdocstatus() > 0)
                permissionStatusIds.add(permissions.get(i).getEditdocstatus());

            if (permissions.get(i).getEditdocstatus2() > 0)
                permissionStatusIds.add(permissions.get(i).getEditdocstatus2());
        }

        // TextUtils.join separates the ids with bare commas, so the example above becomes "4,6,7"
        // inside docstatus in (...).
        String idStatus = TextUtils.join(",", permissionStatusIds);
        // Values 1 to 8 pair up by column, odd ascending and even descending: 1 and 2 sort by
        // modifieddate, 3 and 4 by roadindex, 5 and 6 by woclass, and 7 and 8 by urgency. For
        // example, sortType 4 gives ORDER BY roadindex DESC. The parentheses make the woclass
        // exclusion apply to all three OR conditions.
        if (sortType == 1) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass <> 5 ORDER BY modifieddate ASC");
        } else if (sortType == 2) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass <> 5 ORDER BY modifieddate DESC");
        } else if (sortType == 3) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass <> 5 ORDER BY roadindex ASC");
        } else if (sortType == 4) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass <> 5 ORDER BY roadindex DESC");
        } else if (sortType == 5) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass <> 5 ORDER BY woclass ASC");
        } else if (sortType == 6) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass <> 5 ORDER BY woclass DESC");
        } else if (sortType == 7) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass <> 5 ORDER BY urgency ASC");
        } else if (sortType == 8) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass <> 5 ORDER BY urgency DESC");
        } else {
            // Any other value, including the default 0 and negatives, orders by modifieddate DESC,
            // the same as 2.
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "(docstatus in (" + idStatus + ") OR issubmitted = 2 OR issubmitted = 3) AND woclass <> 5 ORDER BY modifieddate DESC");
        }

        // Each load wraps the new tasks list in a fresh adapter, replacing the earlier adapter
        // together with its filtered items.
        adapter = new ActiveTaskAdapter(getActivity(), tasks);
        taskRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The sort icon appears only when sortType is positive and stays hidden under the default
        // ordering.
        if (sortType > 0) {
            sortButton.setVisibility(View.VISIBLE);
        } else {
            sortButton.setVisibility(View.GONE);
        }
    }

    /**
     * Decides visibility from the full query result in tasks, not from the search-filtered items.
     * An empty result shows the no-data layout and hides the RecyclerView.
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
