/*
 * Shows the breakdown entries for one production code in a list, first from the server and, when
 * that yields nothing, from the local Sugar ORM table. onCreateView reads the code from the
 * arguments, binds the views and wires the search box to the local BreakdownAdapter. onResume then
 * shows the loading panel and starts the remote request. Its callback either installs a
 * TBreakdownAdapter or falls back to loadBreakdowns. Both paths share breakdownList and the
 * no-data, failed and loading panels, and switch them between shown and hidden.
 */
package app.times.listener;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_t_breakdown;

import java.util.ArrayList;
import java.util.List;

import app.SessionChecker;
import app.times.adapter.BreakdownAdapter;
import app.times.adapter.TBreakdownAdapter;
import app.util.ApiContainer;

public class BreakdownFragment extends Fragment {
    public BreakdownAdapter breakdownAdapter;
    public RecyclerView breakdownList;

    /**
     * loadBreakdowns appends the rows matching produksiKode here, and this list backs
     * breakdownAdapter.
     */
    public List<tbl_times_t_breakdown> filteredBreakdowns = new ArrayList();
    public RelativeLayout failedLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout noDataLayout;
    /**
     * Production code taken from the fragment arguments in onCreateView; it is both the key of the
     * remote query and the filter for local rows.
     */
    public String produksiKode;
    public SharedPreferences prefs;
    public EditText searchEdit;
    public SessionChecker sessionHelper;
    /**
     * Adapter for the server result, set by BreakdownLoadCallback; the search box does not filter
     * it.
     */
    public TBreakdownAdapter tBreakdownAdapter;
    public LinearLayout tunjanganLayout;
    /**
     * Every locally stored breakdown row, replaced on each loadBreakdowns call.
     */
    public List<tbl_times_t_breakdown> allBreakdowns = new ArrayList();

    /**
     * Local fallback: reads all stored rows synchronously on the calling thread, keeps those whose
     * code equals produksiKode and shows them, or the no-data panel when none match.
     * BreakdownLoadCallback calls it on a network failure, an unsuccessful status or an empty
     * server list.
     */
    public void loadBreakdowns() {
        this.noDataLayout.setVisibility(View.GONE);
        this.breakdownList.setVisibility(View.GONE);
        this.failedLayout.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.allBreakdowns = SugarRecord.listAll(tbl_times_t_breakdown.class);
        for (tbl_times_t_breakdown next : this.allBreakdowns) {
            // equals is called on the stored row's code, so a row with a null code throws here; a
            // null produksiKode simply matches nothing.
            if (next.getProduksiKode().equals(this.produksiKode)) {
                this.filteredBreakdowns.add(next);
            }
        }
        if (this.filteredBreakdowns.size() > 0) {
            if (this.filteredBreakdowns.size() > 0) {
                // The edit and delete callbacks are empty, so row actions here do not change the
                // list.
                this.breakdownAdapter = new BreakdownAdapter(getActivity(), this.filteredBreakdowns, new BreakdownAdapter.BreakdownListener() {
                    @Override
                    public void onEdit(tbl_times_t_breakdown times_t_breakdown) {
                    }

                    @Override
                    public void onDelete(tbl_times_t_breakdown times_t_breakdown) {
                    }
                });
                this.breakdownAdapter.notifyDataSetChanged();
                this.breakdownList.setAdapter(this.breakdownAdapter);
                this.breakdownList.setVisibility(View.VISIBLE);
            } else {
                this.noDataLayout.setVisibility(View.VISIBLE);
                this.tunjanganLayout.setVisibility(View.GONE);
                this.breakdownList.setVisibility(View.GONE);
            }
        } else {
            // No matching rows: only the no-data panel is shown, and the list stays hidden from
            // the top of the method.
            this.noDataLayout.setVisibility(View.VISIBLE);
        }
        // The loading panel is hidden on every path because the local read has already finished by
        // this line.
        this.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Reads arguments and binds views; the arguments bundle must be present, since getArguments()
     * is dereferenced without a check. The tanggal, shift, unit and hmawal values are read but not
     * kept.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_times_break_down, viewGroup, false);
        this.prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        this.produksiKode = getArguments().getString("produksikode");
        getArguments().getString("tanggal");
        getArguments().getString("shift");
        getArguments().getString("unit");
        getArguments().getString("hmawal");
        this.noDataLayout = inflate.findViewById(R.id.no_data);
        LinearLayout linearLayout = inflate.findViewById(R.id.lnr_bantuan_kacamata_n);
        this.failedLayout = inflate.findViewById(R.id.failled_connect);
        this.loadingLayout = inflate.findViewById(R.id.prgs_master);
        Button button = inflate.findViewById(R.id.btn_try_again);
        this.breakdownList = inflate.findViewById(R.id.rv_pkh);
        this.tunjanganLayout = inflate.findViewById(R.id.lnr_tunjangan_n);
        // setHasFixedSize lets RecyclerView skip a full relayout when adapter contents change.
        this.breakdownList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.breakdownList.setLayoutManager(linearLayoutManager);
        this.breakdownList.setNestedScrollingEnabled(false);
        this.sessionHelper = new SessionChecker(getActivity());
        // The session is checked here, before onResume requests any data.
        this.sessionHelper.checkSessionExpired();
        FloatingActionButton floatingActionButton = inflate.findViewById(R.id.fab_filter);
        this.searchEdit = inflate.findViewById(R.id.edt_search);
        this.searchEdit.addTextChangedListener(new TextWatcher() {
            // Runs after the filter has been started, and Android's Filter works asynchronously,
            // so displayedItems may still hold the previous result here. Any exception, such as
            // breakdownAdapter being null while only the server list is shown, is ignored and
            // leaves the panels unchanged.
            public void afterTextChanged(Editable editable) {
                try {
                    if (BreakdownFragment.this.breakdownAdapter.displayedItems.size() > 0) {
                        BreakdownFragment.this.noDataLayout.setVisibility(View.GONE);
                        return;
                    }
                    BreakdownFragment.this.noDataLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Filters only the locally loaded adapter; while the server adapter is shown,
            // breakdownAdapter may be null, and the resulting exception is ignored.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                try {
                    BreakdownFragment.this.breakdownAdapter.getFilter().filter(charSequence);
                } catch (Exception e) {
                }
            }
        });
        return inflate;
    }

    /**
     * Every resume hides the other panels, shows loading and requests the list again with the
     * stored token, or an empty string when none is stored; results arrive in
     * BreakdownLoadCallback.
     */
    public void onResume() {
        super.onResume();
        this.noDataLayout.setVisibility(View.GONE);
        this.breakdownList.setVisibility(View.GONE);
        this.failedLayout.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().readBreakdownList(this.prefs.getString("token", ""), this.produksiKode).enqueue(new BreakdownLoadCallback(this));
    }
}
