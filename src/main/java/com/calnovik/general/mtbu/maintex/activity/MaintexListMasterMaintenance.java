/*
 * Shows a list of maintenance records fetched from the server in a RecyclerView, with a search box
 * that filters the loaded adapter and separate views for loading, empty and failed states.
 * onCreate binds the views and listeners but does not load anything. Every load goes through
 * readMasterMaintex, which is called from onResume, the retry button, a spinner selection and
 * pull-to-refresh. Each load resets the screen to its loading state and queues an authenticated
 * Retrofit call. The callback then installs a new adapter built from the response, or shows the
 * empty or failure view.
 */
package com.calnovik.general.mtbu.maintex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.maintex.adapter.AdapterListMasterHeaderMaintex;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.ui.list.ClusterGraderAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintexListMasterMaintenance extends AppCompatActivity {

    public EditText edt_search;
    public RecyclerView rv_tunjangan;
    public RecyclerView rv_kacamata;
    public RecyclerView rv_bantuan_kacamata;
    public AdapterListMasterHeaderMaintex adapter;

    /**
     * Empty list given to the first adapter so that the search box has something to filter before
     * any response arrives; loads build new adapters and never add to this list.
     */
    public List<ClsMaintex> iList = new ArrayList<>();
    public RelativeLayout rlt_master;
    public LinearLayout lnr_tunjangan_n;
    public LinearLayout lnr_kacamata_n;
    public LinearLayout lnr_bantuan_kacamata_n;
    public RelativeLayout no_data;
    public SessionChecker getToken;
    public SharedPreferences pref;
    /**
     * Passed to every adapter built from a response; this class never assigns it, so within this
     * class it is null.
     */
    public String header;
    public String gl;
    public RelativeLayout failled_connect;
    public RelativeLayout prgs_master;
    public Button btn_try_again;
    public Spinner spn_periode;
    public ArrayAdapter<String> dataAdapterStatus;
    public String stringsekarang = "";
    public SwipeRefreshLayout swipeRefresh;
    public ClusterGraderAdapter adapterClusterGrader;
    public LinearLayout lnr_shift;

    /**
     * Shows the given text as a long toast over this activity.
     */
    public void callToask(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintex_list_new_maintenance);

        // The "opage" preferences supply the "token" value that readMasterMaintex sends; a missing
        // token is sent as an empty string.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        setupActionBar();
        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        lnr_shift = findViewById(R.id.lnr_shift);
        // The shared layout's shift section is hidden on this screen.
        lnr_shift.setVisibility(View.GONE);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readMasterMaintex();
            }
        });


        // The search listener calls adapter.getFilter() before the first response, so this adapter
        // over the empty iList keeps that call from hitting a null field; it is never attached to
        // the RecyclerView.
        adapter = new AdapterListMasterHeaderMaintex(this, iList);

        rv_tunjangan = findViewById(R.id.rv_pkh);
        LinearLayoutManager RVLinear_employee = ViewUtils.configureLinearLayoutManager(rv_tunjangan, true, LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(RVLinear_employee);
        rv_tunjangan.setNestedScrollingEnabled(false);

        spn_periode = findViewById(R.id.spn_periode);
        // The two period labels; in this activity a selection only triggers a reload and its value
        // is never read, and the spinner is hidden just below.
        List<String> listStatus = ViewUtils.listOfTwo("Hari Ini", "Sepanjang Waktu");
        // Creating adapter for spinner
        dataAdapterStatus = new ArrayAdapter<>(MaintexListMasterMaintenance.this,
                R.layout.temp_item_spinner3, listStatus);
        // Drop down layout style
        dataAdapterStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        // attaching data adapter to spinner
        spn_periode.setAdapter(dataAdapterStatus);
        spn_periode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                readMasterMaintex();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spn_periode.setVisibility(View.GONE);
        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously. The no-data view is updated once the filter has
                // published its results.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Decides visibility from the size of the adapter's items field rather
                        // than from the count argument.
                        if (adapter.items.size() > 0) {
                            no_data.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        // Session Expired
        getToken = new SessionChecker(MaintexListMasterMaintenance.this);
        // The session check runs here, before the first load, because onResume follows onCreate.
        getToken.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh stops the spinner and reloads the list.
                swipeRefresh.setRefreshing(false);
                readMasterMaintex();
            }
        });
        // Current date as yyyyMMdd text, set once when the activity is created.
        stringsekarang = DateFormatter.format(new Date(), "yyyyMMdd");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Home item finishes the activity, and break then falls through to the super call, so
        // the super call runs for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate and each return from
        // another screen, so the list is fetched again each time the activity comes to the front.
        readMasterMaintex();
    }

    public void readMasterMaintex() {
        // Resets to the loading state before the request is queued: the list, empty and failure
        // views are hidden and the progress view is shown.
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        // The call is enqueued, so the callbacks run later on the Android main thread (Retrofit's
        // default), where the views may be changed.
        ApiContainer.createAuthService().ReadMasterMaintex(pref.getString("token", "")).enqueue(new Callback<List<ClsMaintex>>() {
            @Override
            public void onResponse(Call<List<ClsMaintex>> call, Response<List<ClsMaintex>> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body can be null on a successful response. The NullPointerException
                        // that follows is handled by the catch below, which shows the
                        // failed-connection view.
                        List<ClsMaintex> list = response.body();
                        // A non-empty body gets a new adapter over the response list itself, and
                        // that adapter is attached and shown; an empty list shows only the empty
                        // view.
                        if (list.size() > 0) {
                            if (list.size() > 0) {
                                // The new adapter replaces the field, so later searches filter
                                // this response; its item click listener does nothing.
                                adapter = new AdapterListMasterHeaderMaintex(MaintexListMasterMaintenance.this, list, header, new AdapterListMasterHeaderMaintex.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ClsMaintex maintex) {
                                    }
                                });
                                adapter.notifyDataSetChanged();
                                rv_tunjangan.setAdapter(adapter);
                                rv_tunjangan.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                lnr_tunjangan_n.setVisibility(View.GONE);
                                rv_tunjangan.setVisibility(View.GONE);
                            }
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }

                        // Reached only when the body was handled without an exception; the loading
                        // state ends and the refresh indicator stops.
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // A status outside 2xx shows the failure view with its retry button.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsMaintex>> call, Throwable t) {
                // Network errors, and bodies that cannot be converted, arrive here and show the
                // same failure view as a bad status.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });

    }

    public void setupActionBar() {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            // Sets the screen title on the support action bar when the theme provides one.
            ViewUtils.configureActionBarWithTitle(actionbar, true, true, "Tasklist Maintenance");
        }
    }

}
