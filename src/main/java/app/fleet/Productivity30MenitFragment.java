/*
 * Fragment that lists a unit's 30-minute productivity records and falls back to locally stored
 * lost times. onCreateView inflates the layout, reads the production code and unit from its
 * arguments, wires the list and panels, checks the session, and adds a search box that filters the
 * lost-time adapter. Each onResume shows the progress panel and requests the unit's records
 * through Productivity30MenitFragmentCallback. That callback fills productionAdapter or, on a
 * non-success reply or a failure, calls loadLostTimeList. Both adapters share one list view, so
 * whichever is set last decides what it shows.
 */
package app.fleet;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.times.adapter.LostTimeAdapter;
import app.util.ApiContainer;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_t_losttime;

import java.util.ArrayList;
import java.util.List;

public class Productivity30MenitFragment extends Fragment {

    public RecyclerView recyclerView;
    public ProductivityAdapter productionAdapter;
    /**
     * Adapter for the local lost times. It stays null until loadLostTimeList finds at least one
     * matching row, which is why the search handlers wrap every use of it in a try block.
     */
    public LostTimeAdapter adapter;

    /**
     * loadLostTimeList keeps only the stored rows whose getProduksiKode equals this value.
     */
    public String productionCode;
    public String unit;
    public SharedPreferences prefs;
    public SessionChecker helper;

    /**
     * Every stored lost-time row, reloaded from SugarRecord on each loadLostTimeList call.
     */
    public List<tbl_times_t_losttime> lostTimeList = new ArrayList<>();

    public LinearLayout allowanceLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedConnectLayout;

    public EditText searchEdit;

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_30menit_list, container, false);

        // onResume reads the "token" entry from these preferences and sends it with the server
        // request.
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // The fragment must be created with arguments; without them getArguments returns null and
        // this line throws.
        productionCode = getArguments().getString("produksikode");
        @SuppressLint("SimpleDateFormat")
        String date = getArguments().getString("tanggal");
        String shift = getArguments().getString("shift");
        unit = getArguments().getString("unit");
        String hmawal = getArguments().getString("hmawal");

        noDataLayout = rootView.findViewById(R.id.no_data);
        LinearLayout helpLayout = rootView.findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = rootView.findViewById(R.id.failled_connect);
        progressLayout = rootView.findViewById(R.id.prgs_master);
        Button tryAgainBtn = rootView.findViewById(R.id.btn_try_again);

        recyclerView = rootView.findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        recyclerView.setNestedScrollingEnabled(false);

        allowanceLayout = rootView.findViewById(R.id.lnr_tunjangan_n);

        helper = new SessionChecker(getActivity());
        helper.checkSessionExpired();

        searchEdit = rootView.findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Typing before a lost-time list exists throws on the null adapter, and the
                    // exception is ignored, so the search has no effect on the server rows.
                    adapter.getFilter().filter(s);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Shows the no-data panel when the adapter's displayedItems is empty and hides
                    // it otherwise. Without an adapter the exception is ignored and the panel
                    // stays as it was.
                    if (adapter.displayedItems.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {
                }
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets every panel to the loading state before each request, so a result from a previous
        // resume does not stay visible.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetListPdty30MenitByUnit(prefs.getString("token", ""), unit).enqueue(new Productivity30MenitFragmentCallback(this));
    }

    // Shows the locally stored lost times of the current production code
    public void loadLostTimeList() {
        // Collects the rows to show. The contains check skips a row already added, judged by the
        // row class's equals.
        ArrayList<tbl_times_t_losttime> data30Menit = new ArrayList<>();
        // Detaches the server adapter first, so its rows do not stay on screen during the local
        // load.
        recyclerView.setAdapter(null);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        lostTimeList = com.orm.SugarRecord.listAll(tbl_times_t_losttime.class);
        for (tbl_times_t_losttime lostTime : lostTimeList) {
            // Example: with productionCode "P1", stored rows coded "P1", "P2" and "P1" give the
            // two "P1" rows, unless they compare equal.
            if (lostTime.getProduksiKode().equals(productionCode)) {
                if (!data30Menit.contains(lostTime)) {
                    data30Menit.add(lostTime);
                }
            }
        }
        if (data30Menit.size() > 0) {
            if (data30Menit.size() > 0) {
                adapter = new LostTimeAdapter(getActivity(), data30Menit, new LostTimeAdapter.LostTimeListener() {
                    @Override
                    public void onLostTimeSelected(tbl_times_t_losttime data) {

                    }
                });
                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                allowanceLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        progressLayout.setVisibility(View.GONE);
    }
}
