/*
 * Fragment that lists tbl_times_t_losttime rows for one production code and filters them by the
 * text in a search field. onResume shows the loading layout and sends an authenticated request for
 * the unit, handing the reply to a Productivity30MenitCallback built on this fragment.
 * loadLosttimes reads all rows through SugarRecord, keeps those whose production code matches, and
 * shows them through a new LostTimeAdapter. The search field feeds its text to that adapter's
 * filter and shows the no-data layout when nothing remains. onCreateView must run first, since it
 * reads the arguments and finds the views the other methods use.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_t_losttime;

import app.SessionChecker;
import app.times.adapter.LostTimeAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class LosttimeListFragment extends Fragment {

    public SharedPreferences prefs;
    public RecyclerView recyclerView;

    public LostTimeAdapter adapter;

    public EditText searchField;

    public RelativeLayout loadingLayout, contentLayout, noDataLayout;

    public LinearLayout emptyLayout;

    /**
     * Holds every row from the last listAll call, not only the matching ones; the rows on screen
     * are a separate list built in loadLosttimes.
     */
    public List<tbl_times_t_losttime> losttimes = new ArrayList<>();
    public ProductivityAdapter adapterHolder;

    public SessionChecker apiHelper;

    /**
     * Both come from the fragment arguments: produksiKode selects the rows shown and unitName is
     * sent with the request in onResume.
     */
    public String unitName, produksiKode;

    /**
     * Rebuilds the list from the local table on the caller's thread. It hides every state layout,
     * shows loading, keeps the rows whose code equals produksiKode, then shows either the recycler
     * or the no-data layout and hides loading again.
     */
    public void loadLosttimes() {
        List<tbl_times_t_losttime> losttimes2 = new ArrayList<>();

        // Detaching the old adapter first means no stale rows stay on screen while the table is
        // read.
        recyclerView.setAdapter(null);

        noDataLayout.setVisibility(View.GONE);

        recyclerView.setVisibility(View.GONE);

        contentLayout.setVisibility(View.GONE);

        loadingLayout.setVisibility(View.VISIBLE);
        losttimes = SugarRecord.listAll(tbl_times_t_losttime.class);
        for (tbl_times_t_losttime times : losttimes) {
            // The row's code is the receiver of equals, so a null produksiKode matches no row and
            // the no-data layout is shown. contains() drops rows equal to one already kept.
            if (times.getProduksiKode().equals(produksiKode) && !losttimes2.contains(times)) {
                losttimes2.add(times);
            }
        }



        if(losttimes2.size() > 0)
        {
            if (losttimes2.size() > 0) {
                // The search listener in onCreateView reads this field, so filtering always works
                // on the list built by the latest load.
                adapter = new LostTimeAdapter(getActivity(), losttimes2, new LostTimeAdapter.LostTimeListener() {
                    @Override
                    public void onLostTimeSelected(tbl_times_t_losttime object) {

                    }
                });


                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            // Empty result: only the no-data layout is shown, and the recycler stays hidden from
            // the reset at the top.
            noDataLayout.setVisibility(View.VISIBLE);
        } loadingLayout.setVisibility(View.GONE);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_30menit_list, container, false);

        // The token sent in onResume is read from these preferences.
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Reads the arguments the fragment was created with; getArguments() must not be null here,
        // or view creation fails.
        this.produksiKode = getArguments().getString("produksikode");
        getArguments().getString("tanggal");
        getArguments().getString("shift");
        this.unitName = getArguments().getString("unit");
        getArguments().getString("hmawal");

        noDataLayout = view.findViewById(R.id.no_data);
        LinearLayout secondaryLayout = view.findViewById(R.id.lnr_bantuan_kacamata_n);
        contentLayout = view.findViewById(R.id.failled_connect);
        loadingLayout = view.findViewById(R.id.prgs_master);
        Button refBtn = view.findViewById(R.id.btn_try_again);

        recyclerView = view.findViewById(R.id.rv_pkh);

        // The recycler keeps a fixed size when items change and does not scroll on its own, so the
        // page around it does the scrolling.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        emptyLayout = view.findViewById(R.id.lnr_tunjangan_n);

        // The session check runs each time the view is created, before onResume sends any request.
        apiHelper = new SessionChecker(getActivity());
        apiHelper.checkSessionExpired();

        searchField = view.findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Until loadLosttimes has set an adapter this throws, the catch swallows it,
                    // and typing has no effect.
                    adapter.getFilter().filter(charSequence);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Reads displayedItems right after the filter call in onTextChanged; with no
                    // adapter the catch leaves the no-data layout unchanged.
                    if (adapter.displayedItems.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {

                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every state layout is reset to loading before the request, and the callback gets this
        // fragment so it can update them.
        noDataLayout.setVisibility(View.GONE);

        recyclerView.setVisibility(View.GONE);

        contentLayout.setVisibility(View.GONE);

        loadingLayout.setVisibility(View.VISIBLE);

        // The saved token is sent, or an empty string if none is stored, together with the unit
        // name from the arguments.
        ApiContainer.createAuthService().GetListPdty30MenitByUnit(prefs.getString("token", ""), unitName)
                .enqueue(new Productivity30MenitCallback(this));
    }

}
