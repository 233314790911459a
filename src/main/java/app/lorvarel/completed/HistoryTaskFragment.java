/*
 * Lists tasks whose issubmitted is 1 and whose docstatus is not among the statuses the first
 * employee's position may edit. This is the reverse status test of the active and regrade
 * fragments, and it has no woclass condition. On each resume, loadTasks builds the status list
 * from the permission rows, runs one of nine ordered queries picked by sortType and installs a new
 * ActiveTaskAdapter. updateEmptyState then toggles the no-data layout. Text typed in the search
 * box filters the adapter, and the filter callback applies the same toggle to the filtered items.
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

public class HistoryTaskFragment extends Fragment {
    public CircleImageView sortButton;
    public ActiveTaskAdapter adapter;
    /**
     * Selects the ORDER BY column and direction in loadTasks. It is never set in this class, so
     * unless changed from outside it keeps the default 0.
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
     * Collects the positive status ids from permissions; loadTasks turns them into the NOT IN
     * list.
     */
    public List<Integer> permissionStatusIds = new ArrayList<>();

    public HistoryTaskFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_task_riwayat_prm, container, false);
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
        // Opens a new SortOptionDialog on each tap and stores it in sortDialog.
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortDialog = new SortOptionDialog();
                sortDialog.show(getActivity().getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                Bundle bundle = new Bundle();
                // Sends the current sortType under type_sort and 3 under type_activity, where the
                // active and regrade fragments send 1 and 4.
                bundle.putInt("type_sort", sortType);
                bundle.putInt("type_activity", 3);
                sortDialog.setArguments(bundle);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Relies on adapter having been created by loadTasks in onResume; before that
                // first run, adapter is null.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Reads the adapter's items after filtering, so an empty search result
                        // shows the no-data layout even when tasks holds rows.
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
                // Visibility is updated once the filter has published its results.
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before updateEmptyState, which reads the tasks list this call assigns.
        loadTasks();
        updateEmptyState();
    }

    /**
     * Reloads employees, permissions and tasks, then replaces the adapter. It needs at least one
     * employee row, because employees.get(0) throws IndexOutOfBoundsException on an empty table.
     */
    public void loadTasks() {
        employees = SugarRecord.listAll(tbl_prm_data_emp.class);
        // GROUP BY on both status columns returns one row per distinct pair of editdocstatus and
        // editdocstatus2 for this position.
        String query = "select * from TBLPRMPERMISSION where POSITION = '"
                + employees.get(0).getPosition() + "' group by editdocstatus, editdocstatus2";

        permissions = SugarRecord.findWithQuery(tbl_prm_permission.class, query);

        // Keeps only values above zero. For example, rows (2, 0) and (5, 8) add 2, 5 and 8.
        for (int i = 0; i < permissions.size(); i++) {
            if (permissions.get(i).getEditdocstatus() > 0)
                permissionStatusIds.add(permissions.get(i).getEditdocstatus());

            if (permissions.get(i).getEditdocstatus2() > 0)
                permissionStatusIds.add(permissions.get(i).getEditdocstatus2());
        }


        // Gives "2,5,8" for that example, placed inside docstatus not in (...). Under SQL rules, a
        // row with a null docstatus fails NOT IN and is left out.
        String idStatus = TextUtils.join(",", permissionStatusIds);
        // Sort codes pair by column: 1 and 2 use modifieddate, 3 and 4 use roadindex, 5 and 6 use
        // woclass, and 7 and 8 use urgency. Odd codes sort ascending and even codes descending, so
        // 7 lists the lowest urgency first.
        if (sortType == 1) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "docstatus not in (" + idStatus + ") AND issubmitted = 1 ORDER BY modifieddate ASC");
        } else if (sortType == 2) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "docstatus not in (" + idStatus + ") AND issubmitted = 1 ORDER BY modifieddate DESC");
        } else if (sortType == 3) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "docstatus not in (" + idStatus + ") AND issubmitted = 1 ORDER BY roadindex ASC");
        } else if (sortType == 4) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "docstatus not in (" + idStatus + ") AND issubmitted = 1 ORDER BY roadindex DESC");
        } else if (sortType == 5) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "docstatus not in (" + idStatus + ") AND issubmitted = 1 ORDER BY woclass ASC");
        } else if (sortType == 6) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "docstatus not in (" + idStatus + ") AND issubmitted = 1 ORDER BY woclass DESC");
        } else if (sortType == 7) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "docstatus not in (" + idStatus + ") AND issubmitted = 1 ORDER BY urgency ASC");
        } else if (sortType == 8) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "docstatus not in (" + idStatus + ") AND issubmitted = 1 ORDER BY urgency DESC");
        } else {
            // 0, negatives and values above 8 land here, ordering by modifieddate DESC like
            // sortType 2.
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where " +
                    "docstatus not in (" + idStatus + ") AND issubmitted = 1 ORDER BY modifieddate DESC");
        }

        // A fresh adapter wraps the new tasks list on every load, dropping whatever the previous
        // adapter had filtered.
        adapter = new ActiveTaskAdapter(getActivity(), tasks);
        taskRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Shows the sort icon only for a positive sortType; the default 0 hides it.
        if (sortType > 0) {
            sortButton.setVisibility(View.VISIBLE);
        } else {
            sortButton.setVisibility(View.GONE);
        }
    }

    /**
     * Bases visibility on the unfiltered tasks list. With no rows, the no-data layout shows and
     * the RecyclerView is hidden.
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
