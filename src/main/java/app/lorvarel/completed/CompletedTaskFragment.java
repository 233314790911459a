/*
 * Fragment that lists completed road maintenance tasks read from the local Sugar ORM table:
 * submitted rows whose docstatus is 97, 98 or 100. Each onResume runs the query in the order
 * chosen by sortType, builds a fresh FinishedTaskAdapter and updates the empty-state view. The
 * search box filters the current adapter as the user types. The sort layout opens a
 * SortOptionDialog and passes it the current sortType.
 */
package app.lorvarel.completed;

import android.os.Bundle;
import android.text.Editable;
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

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;

import de.hdodenhof.circleimageview.CircleImageView;

import app.garrolio.approval.SortOptionDialog;
import app.lorvarel.adapter.FinishedTaskAdapter;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class CompletedTaskFragment extends Fragment {
    /**
     * Replaced as a whole on each loadTasks; it starts empty, so updateEmptyView gives a defined
     * result even before the first load.
     */
    public List<tbl_prm_task> tasks = new ArrayList<>();
    /**
     * Created only in loadTasks, and the search watcher calls into it, so it must exist before the
     * first text change.
     */
    public FinishedTaskAdapter adapter;
    public RecyclerView taskList;
    public EditText searchEdit;
    public CircleImageView sortButton;
    public LinearLayout noDataLayout;
    public LinearLayout sortLayout;

    public SortOptionDialog sortSheet;
    /**
     * Picks the ORDER BY in loadTasks: 1 and 2 modifieddate, 3 and 4 roadindex, 5 and 6 woclass, 7
     * and 8 urgency, odd ascending and even descending. Any other value, including 0, sorts by
     * modifieddate descending. It also decides whether the sort button is shown.
     */
    public int sortType;

    /**
     * Chooses between the list and the no-data layout from the size of tasks, not from the
     * adapter's filtered items.
     */
    public void updateEmptyView() {
        if (tasks.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            taskList.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            taskList.setVisibility(View.GONE);
        }
    }

    /**
     * All branches use the same filter and differ only in the sort column and direction. The
     * adapter is rebuilt from the new rows, so any text already in searchEdit is not reapplied
     * until it changes again.
     */
    public void loadTasks() {
        if (this.sortType == 1) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docstatus in (97, 98, 100) AND issubmitted = 1 ORDER BY modifieddate ASC");
        } else if (this.sortType == 2) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docstatus in (97, 98, 100) AND issubmitted = 1 ORDER BY modifieddate DESC");
        } else if (this.sortType == 3) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docstatus in (97, 98, 100) AND issubmitted = 1 ORDER BY roadindex ASC");
        } else if (this.sortType == 4) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docstatus in (97, 98, 100) AND issubmitted = 1 ORDER BY roadindex DESC");
        } else if (this.sortType == 5) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docstatus in (97, 98, 100) AND issubmitted = 1 ORDER BY woclass ASC");
        } else if (this.sortType == 6) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docstatus in (97, 98, 100) AND issubmitted = 1 ORDER BY woclass DESC");
        } else if (this.sortType == 7) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docstatus in (97, 98, 100) AND issubmitted = 1 ORDER BY urgency ASC");
        } else if (this.sortType == 8) {
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docstatus in (97, 98, 100) AND issubmitted = 1 ORDER BY urgency DESC");
        } else {
            // The fallback matches sortType 2, newest modification first.
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docstatus in (97, 98, 100) AND issubmitted = 1 ORDER BY modifieddate DESC");
        }

        // A new adapter is made on every load; the filter listener reads the adapter field at call
        // time, so it always works with the latest one.
        adapter = new FinishedTaskAdapter(getActivity(), tasks);
        taskList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The sort button is visible only for a positive sortType, so the default 0 and any
        // negative value hide it.
        if (sortType > 0) {
            sortButton.setVisibility(View.VISIBLE);
        } else {
            sortButton.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_selesai_prm, container, false);
        SecurePreferences preferences = new SecurePreferences(getActivity());

        // The no-data layout id comes from the base app's R class, while the other views use the
        // road maintenance module's R class.
        noDataLayout = view.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        sortLayout = view.findViewById(R.id.lnr_sort);
        taskList = view.findViewById(R.id.rv_task_selesai_prm);
        searchEdit = view.findViewById(R.id.edt_search);
        sortButton = view.findViewById(R.id.ci_sort);

        taskList.setHasFixedSize(true);
        taskList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A new sheet is created on each tap, with the current sortType under type_sort and
        // type_activity 2 in its arguments.
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortSheet = new SortOptionDialog();
                sortSheet.show(getActivity().getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                Bundle bundle = new Bundle();
                bundle.putInt("type_sort", sortType);
                bundle.putInt("type_activity", 2);
                sortSheet.setArguments(bundle);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When filtering completes, the empty state comes from adapter.items rather than
                // tasks. A search with no matches therefore shows the no-data layout while tasks
                // stays unchanged.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                            taskList.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            taskList.setVisibility(View.GONE);
                        }
                    }
                });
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
        // Reloads on every resume, so the query and sortType are read again each time the fragment
        // returns. updateEmptyView must come after loadTasks because it reads the new tasks list.
        loadTasks();
        updateEmptyView();
    }
}
