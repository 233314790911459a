/*
 * Lists locally stored preventive transactions with breakdownresutstatus 0 planned for one chosen
 * day, lets the user switch between yesterday, today and tomorrow, filter by text, open an item,
 * or add an unscheduled one. onCreateView builds the three period options and wires the listeners.
 * onResume and each period pick call setData, which clears the search box, queries the table for
 * selectedDate, replaces the adapter and its click listener, and updates the empty state through
 * no_data. The search watcher filters the current adapter and reruns no_data with the filtered
 * count once filtering completes.
 */
package app.zaldara.repair;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveAdd;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.model.ClsBottomList;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans;

import app.auth.account.BottomListDialog;
import app.auth.account.ModuleLauncher;
import app.zaldara.adapter.PreventiveAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class PreventiveScheduledFragment extends Fragment {
    public LinearLayout noDataLayout;
    public EditText searchEdit;
    public LinearLayout periodLayout;
    public TextView periodText;
    public RecyclerView dataList;
    public FloatingActionButton addButton;
    public PreventiveAdapter adapter;
    /**
     * Rows from the last setData query, unfiltered; the adapter is built from this list.
     */
    public List<tbl_zaldara_preventive_trans> items = new ArrayList<tbl_zaldara_preventive_trans>();
    public List<ClsBottomList> periodOptions = new ArrayList<ClsBottomList>();
    /**
     * Day in yyyy-MM-dd form that setData compares against plandate; set to today in onCreateView
     * before any query runs.
     */
    public String selectedDate = "";

    /**
     * A count of zero or less shows the empty panel and hides the list; any positive count does
     * the reverse.
     */
    public final void no_data(int itemCount) {
        if (itemCount > 0) {
            noDataLayout.setVisibility(View.GONE);
            dataList.setVisibility(View.VISIBLE);
            return;
        }
        noDataLayout.setVisibility(View.VISIBLE);
        dataList.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zaldara_preventive_scheduled, container, false);
        this.noDataLayout = view.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        this.searchEdit = view.findViewById(com.calnovik.onepama.R.id.edt_search);
        this.periodLayout = view.findViewById(R.id.lnr_peridoe);
        this.periodText = view.findViewById(R.id.tv_periode);
        this.dataList = view.findViewById(R.id.rv_list_data);
        this.addButton = view.findViewById(R.id.fab_add);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.dataList.setLayoutManager(linearLayoutManager);
        // The starting label and date match the "Hari ini" option, so the screen opens on today's
        // plan.
        this.periodText.setText("Hari ini");
        this.selectedDate = ApiContainer.formatNow("yyyy-MM-dd");
        // Options are in the order yesterday, today, tomorrow, with dates computed once here when
        // the view is created.
        this.periodOptions = new ArrayList();
        ClsBottomList yesterday = new ClsBottomList();
        yesterday.setHeader("Kemarin");
        // Sub-header and value carry the same date string; the value is what later becomes
        // selectedDate.
        yesterday.setSub_header(ApiContainer.formatDateDaysAgo("yyyy-MM-dd", 1));
        yesterday.setValue(ApiContainer.formatDateDaysAgo("yyyy-MM-dd", 1));
        this.periodOptions.add(yesterday);
        ClsBottomList today = new ClsBottomList();
        today.setHeader("Hari ini");
        today.setSub_header(ApiContainer.formatNow("yyyy-MM-dd"));
        today.setValue(ApiContainer.formatNow("yyyy-MM-dd"));
        this.periodOptions.add(today);
        ClsBottomList tomorrow = new ClsBottomList();
        tomorrow.setHeader("Besok");
        tomorrow.setSub_header(ApiContainer.getDateAfterDays("yyyy-MM-dd", 1));
        tomorrow.setValue(ApiContainer.getDateAfterDays("yyyy-MM-dd", 1));
        this.periodOptions.add(tomorrow);
        this.periodLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View arg0) {
                BottomListDialog bottomListDialog = new BottomListDialog(PreventiveScheduledFragment.this.getActivity());
                bottomListDialog.title = "Periode";
                // The dialog receives this fragment's list instance itself, not a copy.
                bottomListDialog.items = PreventiveScheduledFragment.this.periodOptions;
                bottomListDialog.listener = new BottomListDialog.BottomListListener() {
                    @Override // app.auth.account.BottomListDialog.BottomListListener
                    public void onList(List<ClsBottomList> items) {
                    }

                    @Override // app.auth.account.BottomListDialog.BottomListListener
                    public void onItemSelect(ClsBottomList item) {
                        // The header, passed through valueOrNotAvailable, becomes the label; the
                        // value, passed through nullToBlank, becomes the query date; setData then
                        // reloads for that day.
                        PreventiveScheduledFragment.this.periodText.setText(ApiContainer.valueOrNotAvailable(item.getHeader(), ""));
                        PreventiveScheduledFragment.this.selectedDate = ApiContainer.nullToBlank(item.getValue());
                        PreventiveScheduledFragment.this.setData();
                    }
                };
                bottomListDialog.openList();
            }
        });
        this.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                // The empty state is updated once the filter started in onTextChanged completes.
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text restored before onResume arrives while no adapter exists yet; setData then
                // clears the box and builds the adapter.
                if (PreventiveScheduledFragment.this.adapter == null) {
                    return;
                }
                // Filtering finishes asynchronously, so the empty state is updated in the
                // completion callback rather than here.
                PreventiveScheduledFragment.this.adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override // android.widget.Filter.FilterListener
                    public void onFilterComplete(int count) {
                        // Counts the adapter's filtered items, not the fragment's unfiltered items
                        // field.
                        PreventiveScheduledFragment.this.no_data(PreventiveScheduledFragment.this.adapter.items.size());
                    }
                });
            }
        });
        this.addButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                Intent intent = new Intent(PreventiveScheduledFragment.this.getActivity(), ZaldaraPreventiveAdd.class);
                // The "header" extra supplies the title text for the add screen.
                intent.putExtra("header", "Tambah diluar jadwal");
                PreventiveScheduledFragment.this.startActivity(intent);
            }
        });
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Reloads on every resume so rows added or changed in screens launched from here show up
        // on return.
        setData();
    }

    public void setData() {
        // Clearing fires onTextChanged; on the first call the adapter is still null so nothing
        // happens, and later calls filter the old adapter with empty text, whose completion reads
        // the adapter field after it already holds the new adapter.
        this.searchEdit.getText().clear();
        // Matches rows with status 0 and plandate equal to selectedDate; since every row shares
        // that plandate, the ordering in effect sorts by plantime, latest first.
        items = SugarRecord.findWithQuery(tbl_zaldara_preventive_trans.class, "select * from tblzaldarapreventivetrans where breakdownresutstatus = 0 and plandate = '" + selectedDate + "' order by plandate desc, plantime desc", new String[0]);
        // A fresh adapter on each call drops any earlier filter state.
        this.adapter = new PreventiveAdapter(getActivity(), items);
        this.dataList.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        // The listener is attached after the adapter is created; a non-null clicked row is handed
        // with its class_name to a new ModuleLauncher, which is not kept.
        this.adapter.listener = new AdapterItemClickListener() {
            @Override // com.calnovik.onepama.adapter.listener.AdapterItemClickListener
            public void onItemClick(Object object) {
                tbl_zaldara_preventive_trans item = (tbl_zaldara_preventive_trans) object;
                if (item != null) {
                    new ModuleLauncher(PreventiveScheduledFragment.this.getActivity(), item.getClass_name(), item);
                }
            }
        };
        // Uses the unfiltered count, which matches the list now that the search box is empty.
        no_data(this.items.size());
    }
}
