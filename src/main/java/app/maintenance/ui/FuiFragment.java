/*
 * Lists the distinct parameter rows of tbltplantfuidta for the fuiNumber of the current
 * maintenance, with an "executed/total" counter and a search box. loadFuiData queries by
 * fuiNumber, updates the counter and installs a new FuiParameterAdapter. It runs in onCreateView
 * and again in every onResume, so on first display it executes twice. The search watcher and the
 * resume path filter through FuiParameterFilter and then toggle the empty-state layout from the
 * adapter's items list.
 */
package app.maintenance.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.backlog.list.FuiParameterAdapter;
import app.backlog.list.FuiParameterFilter;
import com.calnovik.omp.activity.MaintenanceDetail;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_t_plant_fui_dta;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class FuiFragment extends Fragment {

    public List<tbl_t_plant_fui_dta> fuiItems = new ArrayList<>();
    public String fuiNumber;

    public int executedCount;

    public FuiParameterAdapter adapter;

    public RecyclerView recyclerView;
    public EditText searchInput;
    public TextView countText;

    public RelativeLayout noDataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fui, container, false);
        SecurePreferences prefs = new SecurePreferences(getActivity());
        String maintenanceId = MaintenanceDetail.instance.maintenanceId;
        // Taken from MaintenanceDetail's static instance; loadFuiData needs it set before its
        // queries run.
        fuiNumber = MaintenanceDetail.instance.fuiNumber;
        recyclerView = view.findViewById(R.id.rv_list_data);
        searchInput = view.findViewById(R.id.edt_search);
        // countText must be bound before loadFuiData is called, because loadFuiData writes the
        // counter into it.
        countText = view.findViewById(R.id.tv_count);
        noDataLayout = view.findViewById(R.id.no_data);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // fuiItems is still the empty initial list here, so the placeholder shows until
        // loadFuiData replaces it.
        no_data(fuiItems.size());

        loadFuiData();

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher reads the adapter field when the text changes, so it always filters
                // the adapter installed by the latest loadFuiData.
                new FuiParameterFilter(adapter).filter(s, new Filter.FilterListener() {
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


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        loadFuiData();
        // loadFuiData installed an unfiltered adapter, so existing search text is applied again
        // and the empty state is recomputed.
        if (searchInput.getText().length() > 0) {
            new FuiParameterFilter(adapter).filter(searchInput.getText(), new Filter.FilterListener() {
                @Override
                public void onFilterComplete(int count) {
                    no_data(adapter.items.size());
                }
            });
        }
    }

    /**
     * Zero shows the no-data placeholder and hides the list; any positive size does the reverse.
     */
    public void no_data(int size){
        if (size > 0){
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void loadFuiData() {
        // Returns one row per distinct parameterfui value for this fuiNumber; its size is the
        // counter's total.
        fuiItems = SugarRecord.findWithQuery(tbl_t_plant_fui_dta.class,
                "select * from tbltplantfuidta where fuinumber = ? group by parameterfui", fuiNumber);
        // Counts the distinct parameters with a nonzero execution code. For example, 2 executed
        // parameters out of 5 yields "2/5" below.
        executedCount = SugarRecord.findWithQuery(tbl_t_plant_fui_dta.class,
                "select*from tbltplantfuidta where fuinumber = ? and executioncode != 0 group by parameterfui", fuiNumber).size();


        countText.setText(String.valueOf(executedCount) + "/" + String.valueOf(fuiItems.size()));
        adapter = new FuiParameterAdapter(getActivity(), fuiItems);
        recyclerView.setAdapter(adapter);

        no_data(fuiItems.size());
    }

}
