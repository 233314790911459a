/*
 * Loads preventive transaction rows for one chosen plan date from the local database through Sugar
 * ORM, and lists them with a search filter and a tap that opens the row's module. onCreateView
 * binds the views, uses today's date by default and builds the three period choices. Choosing a
 * period in the BottomListDialog updates the label and periode_date and calls setData. setData
 * runs on every onResume as well: it clears the search box, queries the table, installs a new
 * GenericListAdapter with its click listener and sets the empty state. The search watcher filters
 * the adapter that setData installed last and checks the empty state again once filtering is done.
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
import app.zaldara.adapter.GenericListAdapter;
import app.auth.account.BottomListDialog;
import app.auth.account.ModuleLauncher;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists rows of tblzaldarapreventivetrans with breakdownresutstatus 2 for a single plan date, picked
 * from yesterday, today or tomorrow. It differs from PreventiveOutstandingFragment only in that
 * status value and the adapter class.
 */
public class PreventiveClosedFragment extends Fragment {

    public RecyclerView listView;
    public GenericListAdapter adapter;

    public LinearLayout lnr_no_data, lnr_peridoe;
    public EditText edt_search;
    public TextView tv_periode;

    /**
     * Result of the latest query; each setData call replaces the list instead of changing it.
     */
    public List<tbl_zaldara_preventive_trans> items = new ArrayList<>();
    public List<ClsBottomList> periodes_option = new ArrayList<>();

    /**
     * Plan date in yyyy-MM-dd form that setData compares for equality with plandate; onCreateView
     * sets it to today and the period dialog changes it.
     */
    public String periode_date = "";

    public PreventiveClosedFragment(){
    }

    /**
     * Shows either the empty-state layout or the list, never both; a size of 0 counts as empty.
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
        View rootView = inflater.inflate(R.layout.fragment_zaldara_preventive_closed, container, false);

        lnr_no_data = rootView.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        edt_search = rootView.findViewById(com.calnovik.onepama.R.id.edt_search);
        lnr_peridoe = rootView.findViewById(R.id.lnr_peridoe);
        tv_periode = rootView.findViewById(R.id.tv_periode);
        listView = rootView.findViewById(R.id.rv_list_data);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        tv_periode.setText("Hari ini");
        // This default equals the value of the "Hari ini" option built below, so before the user
        // picks anything the label and the queried date refer to the same day.
        periode_date = ApiContainer.formatNow("yyyy-MM-dd");
        //mengatur pilihan periode: kemarin, hari ini, besok
        periodes_option = new ArrayList<>();
        // Each option carries the same date string as sub_header, which the dialog can show, and
        // as value, which becomes periode_date; the three dates are one day before today, today
        // and one day after.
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

        // The dialog is created on each tap but reuses periodes_option, so its dates are the ones
        // computed when the view was created, not at the time of the tap.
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
                        // The label comes from the option's header and the query date from its
                        // value, so both fields of an option must describe the same day.
                        tv_periode.setText(ApiContainer.valueOrNotAvailable(clsBottomList.getHeader(), ""));
                        periode_date = ApiContainer.nullToBlank(clsBottomList.getValue());
                        // The list is queried again at once, so a new date takes effect without
                        // waiting for onResume.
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
                // The adapter exists only after the first setData; text typed before then is not
                // filtered.
                if (adapter == null) return;
                // Filtering is asynchronous, so the empty-state check waits for onFilterComplete
                // and uses the adapter's items list rather than the full query result held in
                // items.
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
        // Cleared before the new adapter is built, so no earlier search text stays in the box over
        // an unfiltered list.
        edt_search.getText().clear();
        // The match is an exact string comparison, so a row appears only when its stored plandate
        // has the same yyyy-MM-dd form as periode_date.
        String whereClause = "where breakdownresutstatus = 2 and plandate = '"+periode_date+"'";
        // All rows share one plandate, so in practice they come out sorted by plantime, latest
        // first.
        String orderBy = " order by plandate desc, plantime desc";
        // findWithQuery runs the raw SQL on the calling thread, here the main thread, and maps
        // each row onto tbl_zaldara_preventive_trans.
        items = SugarRecord.findWithQuery(tbl_zaldara_preventive_trans.class, "select * from tblzaldarapreventivetrans "+whereClause+orderBy);

        adapter = new GenericListAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A tapped item arrives as a plain Object. Its class_name is passed to ModuleLauncher as
        // the module code, along with the row itself.
        adapter.adapterItemListener = new AdapterItemClickListener() {
            @Override
            public void onItemClick(Object value) {
                tbl_zaldara_preventive_trans items = (tbl_zaldara_preventive_trans) value;
                // A null value from the adapter does nothing instead of opening a module.
                if(items != null){
                    String module_code = items.getClass_name();
                    new ModuleLauncher(getActivity(), module_code, items);
                }
            }
        };

        // Uses the unfiltered count, which matches what is shown because the search box was just
        // cleared.
        no_data(items.size());
    }
}
