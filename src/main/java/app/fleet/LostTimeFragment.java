/*
 * Fragment that lists records for one unit and production code, first from the server and, when
 * that fails, from locally stored lost-time rows. onCreateView reads its arguments, binds the
 * panels, sets up the recycler, runs the session check and attaches a search watcher. Each
 * onResume shows the progress panel and enqueues GetListPdty30MenitByUnit with the saved token,
 * handing the result to LostTimeCallback, which fills the recycler or calls refreshList.
 * refreshList loads every tbl_times_t_losttime row through SugarRecord, keeps those with the
 * fragment's productionCode and shows them through a LostTimeAdapter that the search field
 * filters.
 */
package app.fleet;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.times.adapter.LostTimeAdapter;
import app.util.ApiContainer;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_t_losttime;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class LostTimeFragment extends Fragment {

    public SessionChecker loader;
    public RecyclerView recycler;
    /**
     * Set only by refreshList; until then it is null, the search watcher's call fails inside its
     * try, and typing has no effect.
     */
    public LostTimeAdapter lostTimeAdapter;
    /**
     * Set by LostTimeCallback for server data; the search field does not filter this adapter.
     */
    public ProductivityAdapter productivityAdapter;
    public List<tbl_times_t_losttime> lostTimeList = new ArrayList<>();
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout;
    public String productionCode;
    public String unit;
    public SharedPreferences prefs;
    public EditText searchField;
    public LinearLayout tunjanganLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //inflate layout
        View view = inflater.inflate(R.layout.fragment_30menit_list, container, false);
        // The "token" entry of this preference file is sent with the server request in onResume.
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // The caller must supply the arguments bundle; productionCode and unit are kept from it in
        // fields.
        productionCode = getArguments().getString("produksikode");
        String date = getArguments().getString("tanggal");
        String shift = getArguments().getString("shift");
        unit = getArguments().getString("unit");
        String hmAwal = getArguments().getString("hmawal");

        noDataLayout = view.findViewById(R.id.no_data);
        LinearLayout bantuanLayout = view.findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = view.findViewById(R.id.failled_connect);
        progressLayout = view.findViewById(R.id.prgs_master);
        Button reloadButton = view.findViewById(R.id.btn_try_again);

        //init recycler
        recycler = view.findViewById(R.id.rv_pkh);
        recycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager((RecyclerView.LayoutManager)linearLayoutManager);
        recycler.setNestedScrollingEnabled(false);

        tunjanganLayout = view.findViewById(R.id.lnr_tunjangan_n);

        loader = new SessionChecker(getActivity());
        // The session check runs on each view creation, before the request made in onResume.
        loader.checkSessionExpired();

        searchField = view.findViewById(R.id.edt_search);

        searchField.addTextChangedListener(new TextWatcher() {
            //this method is called before the text is changed
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            //this method is called when the text is changing
            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

                // The listener form of filter calls onFilterComplete after the filtered list is
                // published, so displayedItems is read only once filtering has finished.
                try {
                    //pass the charSequence to the adapter's filter to update the displayed list
                    lostTimeAdapter.getFilter().filter(sequence, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            try {
                                // A search with no hits shows the no-data panel over the list;
                                // clearing the text brings matches back and hides it again.
                                if(lostTimeAdapter.displayedItems.size() > 0){
                                    noDataLayout.setVisibility(View.GONE);
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                } catch (Exception e) {

                }

            }

            //this method is called when the text is edited
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume resets the panels to the loading state, so returning to the fragment
        // fetches the data again.
        noDataLayout.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        //load the 30-minute productivity list of the unit
        ApiContainer.createAuthService()
                .GetListPdty30MenitByUnit(prefs.getString("token", ""), unit)
                .enqueue(new LostTimeCallback(this));

    }

    public void refreshList() {

        List<tbl_times_t_losttime> lostTimeListFiltered = new ArrayList<>();

        // The old adapter is dropped first, so the recycler shows nothing while the local rows
        // load.
        recycler.setAdapter(null);
        noDataLayout.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // listAll reads the whole table; filtering by production code happens in memory below.
        lostTimeList = SugarRecord.listAll(tbl_times_t_losttime.class);

        for (tbl_times_t_losttime data : lostTimeList) {
            if (data.getProduksiKode().equals(productionCode)) {
                // contains relies on the row's equals, so a row equal to one already kept is
                // skipped.
                if (!lostTimeListFiltered.contains(data)) {
                    lostTimeListFiltered.add(data);
                }
            }
        }

        if (lostTimeListFiltered.size() > 0) {
            if (lostTimeListFiltered.size() > 0) {
                lostTimeAdapter = new LostTimeAdapter(getActivity(), lostTimeListFiltered, new LostTimeAdapter.LostTimeListener() {
                    @Override
                    public void onLostTimeSelected(tbl_times_t_losttime lostTime) {

                    }
                });
                lostTimeAdapter.notifyDataSetChanged();
                recycler.setAdapter(lostTimeAdapter);
                recycler.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                tunjanganLayout.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);
            }
        } else {
            // With no rows for this production code the no-data panel shows and the recycler stays
            // hidden.
            noDataLayout.setVisibility(View.VISIBLE);
        }

        // Reached on both branches, so the progress panel shown at the start is hidden once the
        // list is built.
        progressLayout.setVisibility(View.GONE);
    }

}
