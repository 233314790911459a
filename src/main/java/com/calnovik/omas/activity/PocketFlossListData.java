/*
 * Lists the pocket floss units of one company picked from a spinner, lets the list be searched,
 * and can post a breakdown status for a unit. getDataDocument is the single load path. It hides
 * the result views, shows progress, and asks ServiceMtbu for the selected company's units with the
 * stored token. It then binds the rows that match the company to a new FlossListAdapter on the
 * RecyclerView. The load runs from onResume, from each spinner selection and from the retry
 * button. The search box filters whatever adapter the field holds at that moment. insertBreakdown
 * is static and works on the instance passed to it.
 */
package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPocketFloss;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import app.omas.ui.FlossListAdapter;
import app.omas.ui.PocketFlossCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PocketFlossListData extends AppCompatActivity {

    public RecyclerView list_recycler;
    public RelativeLayout no_data, failed_connect, prgs_master;
    public FloatingActionButton fab_filter;
    /**
     * Backs the adapter created in onCreate; a load replaces that adapter with a new one rather
     * than filling this list.
     */
    public List<ClsPocketFloss> UnitDataBaru= new ArrayList<>();
    /**
     * Holds the last successful response body before company filtering; it is replaced on every
     * successful load and is null when the body was null.
     */
    public List<ClsPocketFloss> UnitDataMaster= new ArrayList<>();
    /**
     * Reassigned on every successful non-empty load, so the search watcher, which reads this field
     * on each keystroke, filters the newest adapter.
     */
    public FlossListAdapter adapter;
    public SecurePreferences securePreferences;
    public EditText edt_Search;
    public Spinner spn_departemen;
    public ArrayAdapter<String> spn_adp;

    /**
     * Set in onCreate and cleared in onDestroy while it still points at the finishing screen.
     */
    public static PocketFlossListData instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_floss);
        securePreferences = new SecurePreferences(this);
        String header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List Unit Floss");
        }

        instance=this;
        no_data = findViewById(R.id.no_data);
        fab_filter = findViewById(R.id.fab_filter);
        fab_filter.setVisibility(View.GONE);
        failed_connect = findViewById(R.id.failled_connect);
        spn_departemen = findViewById(R.id.spn_departemen);
        prgs_master = findViewById(R.id.prgs_master);
        Button btn_try_again = findViewById(R.id.btn_try_again);
        // Retry reruns the whole load, which first resets every state view to the progress state.
        btn_try_again.setOnClickListener(v -> getDataDocument());
        adapter = new FlossListAdapter(this, UnitDataBaru);
        list_recycler = findViewById(R.id.rv_pkh);

        // Tells RecyclerView its own size does not depend on the adapter contents, so content
        // changes do not force it to lay itself out again.
        list_recycler.setHasFixedSize(true);
        list_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        list_recycler.setNestedScrollingEnabled(false);
        List<String> spinnerDefaultList = new ArrayList<String>();
        spn_adp = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3_omas, spinnerDefaultList);
        spn_adp.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        edt_Search = findViewById(R.id.edt_search);
        edt_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters whichever adapter the field currently holds, so typing before a load
                // completes filters the unattached initial adapter.
                // The empty-state view follows the adapter's visibleItems once the filter has
                // published them.
                adapter.getFilter().filter(s, filteredCount -> {
                    if(adapter.visibleItems.size()>0){
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fab_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PocketFlossListData.this, HrgaPermohonanIzinMTBU.class);
                intent.putExtra("header", "Pengajuan Permohonan Izin");
                startActivity(intent);
            }
        });

        List<String> spinnerArray =  new ArrayList<String>();
        spinnerArray.add("AMU");
        spinnerArray.add("BCKA");
        spinnerArray.add("DWP");
        spinnerArray.add("BKM");
        spinnerArray.add("NPT");
        spinnerArray.add("EBS");
        // This local adapter shadows the field, so the FlossListAdapter field stays the one the
        // search filter uses.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(PocketFlossListData.this, R.layout.temp_item_spinner3_omas, spinnerArray);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        // Setting the adapter selects the first entry, AMU, so getSelectedItem is non-null by the
        // time onResume loads.
        spn_departemen.setAdapter(adapter);
        spn_departemen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Android reports the initial selection once the spinner is laid out, so this can
                // fire on first display as well as on user picks. Each time it starts a new
                // request.
                getDataDocument();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the call still falls through to the default handling.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so data changed while another screen was in
        // front is fetched again.
        getDataDocument();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer screen's reference when an older screen is destroyed
        // after the newer one was created.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
    public void getDataDocument(){
        // Every result view is hidden before progress is shown, so only the views a callback turns
        // back on stay visible.
        no_data.setVisibility(View.GONE);
        list_recycler.setVisibility(View.GONE);
        failed_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        // The company sent is the spinner's current text, for example BCKA, and the same text is
        // compared with each row below. On Android, Retrofit delivers these callbacks on the main
        // thread, so they may touch the views.
        ServiceMtbu.getClientMtbu().GetPocketFlossUnitStatus(securePreferences.getString("token"), spn_departemen.getSelectedItem().toString()).enqueue(new Callback<List<ClsPocketFloss>>() {
            @Override
            public void onResponse(Call<List<ClsPocketFloss>> call, Response<List<ClsPocketFloss>> response) {
                if (response.isSuccessful()) {
                    // A successful response may carry a null body; the loop then throws and is
                    // caught below, which shows the retry view.
                    UnitDataMaster=response.body();
                    List<ClsPocketFloss> filterList = new ArrayList<>();
                    try{
                        for(ClsPocketFloss flossData: UnitDataMaster){
                            // A row is kept when the selected text is ALL or equals its company
                            // exactly, case included. With BCKA selected, rows from any other
                            // company are dropped even if the server returned them.
                            if (spn_departemen.getSelectedItem().toString().equals("ALL") || spn_departemen.getSelectedItem().toString().equals(flossData.getCompany())){
                                filterList.add(flossData);
                            }
                        }
                        // An empty filtered list shows the no-data view and leaves the previous
                        // adapter attached, but the recycler stays hidden.
                        if (filterList.size() > 0) {
                            if (filterList.size() > 0) {
                                // Each load builds a new adapter over this load's filtered list
                                // and the launching intent's "menu" extra, and stores it in the
                                // field. The click listener passed here overrides nothing.
                                adapter = new FlossListAdapter(PocketFlossListData.this, filterList, getIntent().getStringExtra("menu"), new FlossListAdapter.FlossClickListener() {

                                });
                                adapter.notifyDataSetChanged();
                                // Attaching the new adapter is what makes the recycler draw this
                                // load's rows.
                                list_recycler.setAdapter(adapter);
                                list_recycler.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                list_recycler.setVisibility(View.GONE);
                            }
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                        // Only reached when no exception occurs; any failure inside the try shows
                        // the retry view instead.
                        failed_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                    }catch (Exception e){
                        failed_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                    }


                } else {

                    // Any non-2xx reply shows the same retry view as a thrown error.
                    failed_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsPocketFloss>> call, Throwable t) {

                // Network errors and failures to convert the response land here and show the retry
                // view.
                failed_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Shows a modal info dialog with the given text. Cancelling is turned off, so back and outside
     * taps do not close it.
     */
    public void showDialogIfo(String content){
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(content);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        messageDialog.show();
    }
    /**
     * Builds a record holding only the pid and the status, shows a spinner dialog, and posts the
     * record with the token stored in the given activity's preferences.
     */
    public static void insertBreakdown(PocketFlossListData pocketFlossListData, String pid, String status){
        ClsPocketFloss floss = new ClsPocketFloss();
        floss.setPid_list(pid);
        floss.setStatus(status);
        ProgressDialog progressDialog = new ProgressDialog(pocketFlossListData);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The progress view exists only after show has created the dialog's content, so the lookup
        // below must follow this call.
        progressDialog.show();

        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // Tints the spinner drawable with a fixed colour; SRC_IN keeps the drawable's shape and
        // replaces its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // PocketFlossCallback receives both the activity and the open dialog; nothing in this
        // method dismisses the dialog.
        ServiceMtbu.getClientMtbu().InsertPocketFlossBreakdown(pocketFlossListData.securePreferences.getString("token"), floss).enqueue(new PocketFlossCallback(pocketFlossListData, progressDialog));
    }

}
