/*
 * Loads the preventive transaction rows for one selected plan date from the local database and
 * shows them in a RecyclerView through PreventiveOutstandingAdapter, with a search box and a tap
 * that opens the row's module. onCreateView binds the views, sets today as the default date and
 * builds the three period choices. A pick in the BottomListDialog stores the new date and calls
 * setData directly. setData, which onResume also runs, clears the search box, queries, installs a
 * new adapter and click listener, and updates the empty state. The search watcher filters the
 * current adapter and checks that state again once filtering ends.
 */
package app.zaldara.repair;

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

import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.model.ClsBottomList;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans;

import app.util.ApiContainer;
import app.zaldara.adapter.PreventiveOutstandingAdapter;
import app.auth.account.BottomListDialog;
import app.auth.account.ModuleLauncher;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists rows of tblzaldarapreventivetrans with breakdownresutstatus 1 for a single plan date, picked
 * from yesterday, today or tomorrow.
 */
public class PreventiveOutstandingFragment extends Fragment {

    public RecyclerView listView;
    public PreventiveOutstandingAdapter adapter;

    public LinearLayout lnr_no_data, lnr_peridoe;
    public EditText edt_search;
    public TextView tv_periode;

    /**
     * Holds the latest query result; setData assigns a new list each time instead of changing this
     * one.
     */
    public List<tbl_zaldara_preventive_trans> items = new ArrayList<>();
    public List<ClsBottomList> periodes_option = new ArrayList<>();

    /**
     * Date string in yyyy-MM-dd form that setData compares for equality with plandate; it starts
     * as today and changes only through the period dialog.
     */
    public String periode_date = "";

    public PreventiveOutstandingFragment(){
    }

    /**
     * Shows either the empty-state layout or the list; any size above zero shows the list.
     */
    public final void no_data(int size){
        if(size>0){
            lnr_no_data.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else {
            lnr_no_data.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_zaldara_preventive_outstanding, container, false);

        lnr_no_data = rootView.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        edt_search = rootView.findViewById(com.calnovik.onepama.R.id.edt_search);
        lnr_peridoe = rootView.findViewById(R.id.lnr_peridoe);
        tv_periode = rootView.findViewById(R.id.tv_periode);
        listView = rootView.findViewById(R.id.rv_list_data);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        tv_periode.setText("Hari ini");
        // Must equal the "Hari ini" option's value built below, so the default label and the
        // queried date agree before any choice is made.
        periode_date = ApiContainer.formatNow("yyyy-MM-dd");
        //mengatur pilihan periode: kemarin, hari ini, besok
        periodes_option = new ArrayList<>();
        // Each entry stores the same date string in sub_header, for display, and in value, which
        // becomes periode_date; the offsets are minus one day, zero and plus one day from now.
        ClsBottomList lastMonth = new ClsBottomList();
        lastMonth.setHeader("Kemarin");
        lastMonth.setSub_header(ApiContainer.formatDateDaysAgo("yyyy-MM-dd", 1));
        lastMonth.setValue(ApiContainer.formatDateDaysAgo("yyyy-MM-dd", 1));
        periodes_option.add(lastMonth);

        ClsBottomList currentMonth = new ClsBottomList();
        currentMonth.setHeader("Hari ini");
        currentMonth.setSub_header(ApiContainer.formatNow("yyyy-MM-dd"));
        currentMonth.setValue(ApiContainer.formatNow("yyyy-MM-dd"));
        periodes_option.add(currentMonth);

        ClsBottomList nextMonth = new ClsBottomList();
        nextMonth.setHeader("Besok");
        nextMonth.setSub_header(ApiContainer.getDateAfterDays("yyyy-MM-dd", 1));
        nextMonth.setValue(ApiContainer.getDateAfterDays("yyyy-MM-dd", 1));
        periodes_option.add(nextMonth);

        // The dialog is created on each tap but shows the periodes_option list built above, so its
        // dates are fixed when the view is created.
        lnr_peridoe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomListDialog dialog = new BottomListDialog(getActivity());
                dialog.title = "Periode";
                dialog.items = periodes_option;
                dialog.listener = new BottomListDialog.BottomListListener() {
                    @Override
                    public void onList(List<ClsBottomList> list) {}

                    @Override
                    public void onItemSelect(ClsBottomList clsBottomList) {
                        // The header sets the label and the value sets the query date, so both
                        // fields of an option must describe the same day.
                        tv_periode.setText(ApiContainer.valueOrNotAvailable(clsBottomList.getHeader(), ""));
                        periode_date = ApiContainer.nullToBlank(clsBottomList.getValue());
                        // The query runs again at once, so the list changes as soon as a period is
                        // chosen.
                        setData();
                    }
                };
                dialog.openList();
            }
        });

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first setData there is no adapter, and typing is simply ignored.
                if (adapter == null) return;
                // The filter runs asynchronously, so the empty check waits for onFilterComplete
                // and reads the adapter's items list, not the full query result in items.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        no_data(adapter.items.size());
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

        setData();
    }

    public void setData(){
        // Cleared first so that the new adapter does not start under search text typed for the
        // previous list.
        edt_search.getText().clear();
        // Equality on plandate means only rows stored in exactly the yyyy-MM-dd form of
        // periode_date are returned.
        String whereClause = "where breakdownresutstatus = 1 and plandate = '"+periode_date+"'";
        // With a single plandate there are no differences in the first sort key, so rows are
        // listed latest plantime first.
        String orderBy = " order by plandate desc, plantime desc";
        // Sugar's findWithQuery runs synchronously on the main thread here and maps every row onto
        // tbl_zaldara_preventive_trans.
        items = SugarRecord.findWithQuery(tbl_zaldara_preventive_trans.class, "select * from tblzaldarapreventivetrans "+whereClause+orderBy);

        adapter = new PreventiveOutstandingAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // On a tap, the row's class_name is passed to ModuleLauncher as the module code together
        // with the row.
        adapter.adapterItemListener = new AdapterItemClickListener() {
            @Override
            public void onItemClick(Object value) {
                tbl_zaldara_preventive_trans items = (tbl_zaldara_preventive_trans) value;
                // A null item from the adapter is ignored and no module is opened.
                if(items != null){
                    String module_code = items.getClass_name();
                    new ModuleLauncher(getActivity(), module_code, items);
                }
            }
        };

        // The raw count is correct here because the search box was cleared at the start of
        // setData.
        no_data(items.size());
    }
}
