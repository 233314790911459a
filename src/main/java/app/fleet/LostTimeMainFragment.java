/*
 * Fragment that shows a unit's 30-minute productivity list fetched from the server, with a search
 * field. onCreateView reads the unit from its arguments, binds the panels and a vertically laid
 * out recycler, checks the session and attaches a search watcher. Each onResume shows the progress
 * panel and requests GetListPdty30MenitByUnit with the stored token. The watcher filters
 * lostTimeAdapter and then sets the no-data panel from its displayedItems.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.times.adapter.LostTimeAdapter;
import app.util.ApiContainer;

/**
 * Main variant of the 30-minute list screen. It has no local fallback and hands the response to
 * ProductivityCallback.
 */
public class LostTimeMainFragment extends Fragment {

    public SessionChecker loader;
    public RecyclerView recycler;
    /**
     * Not assigned in this class; while it is null both search watcher calls throw inside their
     * try blocks and typing does nothing.
     */
    public LostTimeAdapter lostTimeAdapter;
    public ProductivityAdapter2 lostTimeDataHolder;
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout;
    public String unit;
    public SharedPreferences prefs;
    public EditText searchField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //inflate layout
        View view = inflater.inflate(R.layout.fragment_30menit_list_utama, container, false);
        // The "token" entry of this file is read in onResume for the request.
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String productionCode = getArguments().getString("produksikode");
        String date = getArguments().getString("tanggal");
        String shift = getArguments().getString("shift");
        // Only unit is kept from the arguments; it selects which unit's records the server
        // returns.
        unit = getArguments().getString("unit");
        String hmAwal = getArguments().getString("hmawal");

        noDataLayout = view.findViewById(R.id.no_data);
        LinearLayout bantuanLayout = view.findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = view.findViewById(R.id.failled_connect);
        progressLayout = view.findViewById(R.id.prgs_master);
        Button reloadButton = view.findViewById(R.id.btn_try_again);

        //init recycler
        recycler = view.findViewById(R.id.rv_pkh);
        // A fixed size tells the recycler that adapter changes do not alter its own size, so it
        // can skip a full relayout.
        recycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager((RecyclerView.LayoutManager)linearLayoutManager);
        recycler.setNestedScrollingEnabled(false);

        // tunjanganLayout is a local here, so nothing outside onCreateView can change its
        // visibility.
        LinearLayout tunjanganLayout = view.findViewById(R.id.lnr_tunjangan_n);

        loader = new SessionChecker(getActivity());
        // The session check runs at view creation, before the first request in onResume.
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

                // The try absorbs the NullPointerException thrown while lostTimeAdapter is unset.
                try {
                    //pass the charSequence to the adapter's filter to update the displayed list
                    lostTimeAdapter.getFilter().filter(sequence);
                } catch (Exception e) {

                }

            }

            //this method is called when the text is edited
            @Override
            public void afterTextChanged(Editable editable) {


                try {
                    if(lostTimeAdapter.displayedItems.size() > 0){
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }

            }
        });

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume resets the panels to the loading state before the request is sent.
        noDataLayout.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        //load the 30-minute productivity list of the unit
        ApiContainer.createAuthService()
                .GetListPdty30MenitByUnit(prefs.getString("token", ""), unit)
                .enqueue(new ProductivityCallback(this));

    }

}
