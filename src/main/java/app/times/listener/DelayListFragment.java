/*
 * Shows the delays recorded for one production code. Each time the fragment resumes, readListDelay
 * fetches the list from the server and binds it through BreakdownAdapter2. If the request fails or
 * returns a non-2xx status, showFilteredList falls back to locally stored tbl_times_t_losttime
 * rows with the same production code and binds them through LostTimeAdapter. The loading, empty
 * and list views are toggled around each load. A static instance field and the static deleteDelay
 * let listener classes reach the fragment, and deletes report back through DelayDeleteCallback,
 * which calls readListDelay again on success.
 */
package app.times.listener;

import retrofit2.Callback;
import retrofit2.Call;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesDelay;
import com.calnovik.general.mtbu.times.model.ClsTimesDefaultValue;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_t_losttime;

import app.SessionChecker;
import app.text.ViewUtils;
import app.times.adapter.BreakdownAdapter2;
import app.times.adapter.LostTimeAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class DelayListFragment extends Fragment {
    /**
     * Values are read from the fragment arguments in onCreateView, except company, which is fixed
     * in the constructor. productionCode selects the delays that are listed, and all five values
     * are forwarded to TimesDelay by the filter button.
     */
    public String productionCode, company, date, shift, unit;
    /**
     * After showFilteredList runs, this holds every locally stored lost-time row, not only the
     * rows matching productionCode.
     */
    public List<tbl_times_t_losttime> lostTimes = new ArrayList<>();
    public SharedPreferences prefs;
    public FloatingActionButton filterButton;
    public LinearLayout allowanceLayout;
    public EditText searchEdit;
    public RelativeLayout noDataLayout,loadingLayout,failedLayout;
    public RecyclerView recyclerView;
    public SessionChecker loader;
    /**
     * Set in onCreateView and cleared in onDestroyView only while it still points at this
     * fragment, so destroying an older fragment does not wipe a newer one's reference.
     */
    public static DelayListFragment instance;

    /**
     * Set only in showFilteredList and null until the local fallback has run at least once; the
     * search watcher calls it inside try blocks.
     */
    public LostTimeAdapter lostTimeAdapter;
    /**
     * Rebuilt from the server list on each successful, non-empty load in readListDelay.
     */
    public BreakdownAdapter2 delayAdapter;
    public ClsTimesDefaultValue defaultValue;

    public DelayListFragment(){
        this.company = "ACME";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_times_list, container, false);
        // The auth token for every API call in this class is read from these preferences under the
        // key "token".
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        instance = this;
        // Requires a Bundle of arguments; a missing key leaves the matching field null, and a null
        // productionCode is then sent to the server as is.
        productionCode = getArguments().getString("produksikode");
        date = getArguments().getString("tanggal");
        shift = getArguments().getString("shift");
        unit = getArguments().getString("unit");

        String hmAwal = getArguments().getString("hmawal");

        noDataLayout = root.findViewById(R.id.no_data);
        LinearLayout insentifLayout = root.findViewById(R.id.lnr_bantuan_kacamata_n);
        failedLayout = root.findViewById(R.id.failled_connect);
        loadingLayout = root.findViewById(R.id.prgs_master);
        Button refreshBtn = root.findViewById(R.id.btn_try_again);

        recyclerView = root.findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(false);

        allowanceLayout = root.findViewById(R.id.lnr_tunjangan_n);

        loader = new SessionChecker(getActivity());
        loader.checkSessionExpired();

        filterButton = root.findViewById(R.id.fab_filter);
        // Opens TimesDelay with the current company, date, shift, unit and production code.
        // Returning to this screen resumes the fragment, and onResume reloads the list.
        filterButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent someIntent = new Intent(getActivity(), TimesDelay.class);
                someIntent.putExtra("company", company);
                someIntent.putExtra("tanggal",date);
                someIntent.putExtra("shift",shift);
                someIntent.putExtra("unit",unit);
                someIntent.putExtra("produksikode",productionCode);
                startActivity(someIntent);
            }
        });

        searchEdit = root.findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filtering goes through the local-fallback adapter; the catch also covers the
                // case where lostTimeAdapter has not been created yet.
                try {
                    lostTimeAdapter.getFilter().filter(s);
                } catch (Exception e){

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the empty-state layout when the filtered adapter holds no displayed items,
                // and hides it otherwise.
                try {
                    if (lostTimeAdapter.displayedItems.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e){

                }

            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in TimesDelay show up on return. It then
        // requests default values for the unit and shift, whose reply is handled by
        // DefaultValueCallback.
        readListDelay();
        Call<ClsTimesDefaultValue> callWo = ApiContainer.createAuthService().getTimesDefaultValue(prefs.getString("token", ""), unit, shift);
        try {
            // enqueue returns at once, and the result arrives later on DefaultValueCallback.
            callWo.enqueue(new DefaultValueCallback(this));

        } catch (Exception e) {
            e.toString();
        }

    }

    public void readListDelay(){
        // Everything except the spinner is hidden before the request, so stale rows or messages
        // are not shown while loading.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        Call<List<ClsTimesTLostTime>> donation = ApiContainer.createAuthService().ReadListDelayAzure(prefs.getString("token", ""), productionCode);
        donation.enqueue(new Callback<List<ClsTimesTLostTime>>() {
            @Override
            public void onResponse(Call<List<ClsTimesTLostTime>> call, retrofit2.Response<List<ClsTimesTLostTime>> response) {
                // Only a 2xx status counts as success; any other status, and a network failure in
                // onFailure, switch to the locally stored rows.
                if (response.isSuccessful()) {
                    List<ClsTimesTLostTime> delays = response.body();

                    // An empty list shows the no-data layout and hides the list, instead of
                    // binding an empty adapter.
                    if (delays.size() > 0) {
                        delayAdapter = new BreakdownAdapter2(getActivity(), delays, new BreakdownAdapter2.BreakdownListener() {

                        });
                        recyclerView.setAdapter(delayAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);

                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    showFilteredList();
                }
            }

            @Override
            public void onFailure(Call<List<ClsTimesTLostTime>> call, Throwable t) {
                showFilteredList();
            }
        });
    }

    public void showFilteredList(){
        // A fresh list on each call keeps matches from earlier calls from piling up.
        ArrayList<tbl_times_t_losttime> filteredLosttimes = new ArrayList<>();
        // Detaches whatever adapter was bound before, including the server one, before the local
        // rows are shown.
        recyclerView.setAdapter(null);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // Loads every stored row through SugarRecord and keeps those whose production code equals
        // productionCode; contains uses the row's equals, so equal rows are added once. Example:
        // stored rows with codes A, B and A, with productionCode A, give two rows unless those two
        // compare equal.
        lostTimes = com.orm.SugarRecord.listAll(tbl_times_t_losttime.class);
        for (tbl_times_t_losttime losttime : lostTimes) {
            if (losttime.getProduksiKode().equals(productionCode)) {
                if(!filteredLosttimes.contains(losttime))
                    filteredLosttimes.add(losttime);
            }
        }
        // show filtered list

        if (filteredLosttimes.size() > 0) {
            if (filteredLosttimes.size() > 0) {
                lostTimeAdapter = new LostTimeAdapter(getActivity(), filteredLosttimes, new LostTimeAdapter.LostTimeListener() {
                    @Override
                    public void onLostTimeSelected(tbl_times_t_losttime losttime) {

                    }
                });
                lostTimeAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(lostTimeAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                allowanceLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        } else{
            // With no matching rows only the empty message is shown; the list was already hidden
            // at the top of the method.
            noDataLayout.setVisibility(View.VISIBLE);
        }
        // Runs after both branches, so the spinner is cleared whatever was found.
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Static, so listeners that hold only the fragment can start a delete. It shows a spinner
     * dialog, sends the ClsTimesTLostTime to the delete endpoint with the stored token, and hands
     * the dialog to DelayDeleteCallback, which dismisses it when the reply or failure arrives.
     */
    public static void deleteDelay(DelayListFragment instance,ClsTimesTLostTime delay){

        ProgressDialog progressDialog = new ProgressDialog(instance.getActivity());
        // shows the dialog and returns its progress bar view
        View progView = ViewUtils.showProgressDialogWithMessage(progressDialog, "Loading...", ProgressDialog.STYLE_SPINNER, android.R.id.progress);
        ProgressBar progressBar = ((ProgressBar) progView);
        // SRC_IN tints the indeterminate spinner with the given color while keeping the drawable's
        // shape.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        Call<ReturnValue> callback = ApiContainer.createAuthService().HapusLosttimeAzure(instance.prefs.getString("token", ""),delay);
        callback.enqueue(new DelayDeleteCallback(instance,progressDialog));

    }

    /**
     * Shows a non-cancelable, error-styled info dialog with the given message and an Ok button
     * that has no action attached. DelayDeleteCallback uses it for failures and false statuses.
     */
    public void showDialogIfo(String message){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog1 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog1.setTopColorRes(R.color.rejected);
        dialog1.setCancelable(false);
        dialog1.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog1.setTitle("Info");
        dialog1.setMessage(message);
        dialog1.setPositiveButton("Ok", null);
        dialog1.show();
    }


}
