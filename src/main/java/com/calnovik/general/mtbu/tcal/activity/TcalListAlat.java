/*
 * Shows a searchable list of tools fetched from one of three server endpoints, chosen by comparing
 * the Header string from the intent against two fixed titles. Each load method hides the list,
 * empty and error views and shows the progress view, then sends a request carrying the stored
 * token. Its callback narrows the result by the spinner's text, builds a fresh
 * TcalListAlatAdapter, reapplies the search box text and decides which view ends up visible. Loads
 * start from onCreate, onResume, the spinner, the retry button and the swipe gesture, and each of
 * these repeats the same three-way Header check. The search watcher filters whichever adapter is
 * current and shows or hides the empty view from the items it displays.
 */
package com.calnovik.general.mtbu.tcal.activity;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.tcal.adapter.TcalListAlatAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that lists tools (alat) for one of three flows, chosen by the "header" intent extra. The
 * same string is passed to every adapter built here. "Validasi Kalibrasi Untuk" uses the
 * validation endpoint, "Approve Welneza Untuk" uses the approval endpoint, and any other value
 * uses the general list.
 */
public class TcalListAlat extends AppCompatActivity {

    /**
     * Set in onCreate before any load and replaced only by a new non-null adapter after a
     * non-empty response, so the search watcher always has an instance to filter.
     */
    public TcalListAlatAdapter adapter;
    /**
     * Backs only the placeholder adapter built in onCreate; no load method writes to it, so it
     * stays empty.
     */
    public List<ClsTcalListAlat> items = new ArrayList<>();

    /**
     * Progress, empty and error views. Every load shows progressLayout first, and every callback
     * path hides it again whatever the outcome.
     */
    public RelativeLayout progressLayout, noDataLayout, failedConnectLayout;

    public LinearLayout helpLayout;
    public RecyclerView recyclerView;
    public SharedPreferences prefs;

    /**
     * Intent extra that picks the endpoint and, in loadList, an extra eligibility filter. It is
     * compared with equals(), so it must be non-null before onCreate reaches its first load.
     */
    public String Header;

    public SwipeRefreshLayout swipemReport;
    public EditText edtSearch;
    public SessionChecker SCHECK;

    /**
     * The loaders filter by its selected text, not its position, so reordering the entries does
     * not change the filtering.
     */
    public Spinner SpnStatus;
    public ArrayAdapter<String> AdpStatus;

    public TcalListAlat() {
    }

    /**
     * Requests the tools awaiting approval and shows them filtered by the spinner and the search
     * box. The view reset runs before the request, so the old list stays hidden until the response
     * is handled.
     */
    public void loadApproveList() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // The token comes from the preferences opened in onCreate. When none is stored, an empty
        // string is sent.
        ApiContainer.createAuthService().GetListAlatBelumWelneza(prefs.getString("token", "")).enqueue(new Callback<List<ClsTcalListAlat>>() {
            @Override
            public void onResponse(Call<List<ClsTcalListAlat>> call, Response<List<ClsTcalListAlat>> response) {
                if (response.isSuccessful()) {
                    try {
                        // A null body throws a NullPointerException at the first size() call or
                        // loop below, and the catch turns it into the retry view.
                        List<ClsTcalListAlat> itemsFromServer = response.body();
                        List<ClsTcalListAlat> itemTemp = new ArrayList<>();
                        // "All" keeps the whole list. Each tool type keeps the items whose
                        // nama_alat contains an upper-case keyword, matched case-sensitively: with
                        // "Torque Wrench", an item named "TORQUE WRENCH 50NM" stays and one named
                        // "torque wrench" is dropped.
                        if (!SpnStatus.getSelectedItem().toString().equals("All")) {
                            if (SpnStatus.getSelectedItem().toString().equals("Master Gauge")) {
                                itemTemp = new ArrayList<>();
                                for (ClsTcalListAlat clsTcalListAlatMaster : itemsFromServer) {
                                    if (clsTcalListAlatMaster.getNama_alat().toString().contains("MASTER")) {
                                        itemTemp.add(clsTcalListAlatMaster);
                                    }
                                }
                            } else if (SpnStatus.getSelectedItem().toString().equals("Torque Wrench")) {
                                itemTemp = new ArrayList<>();
                                for (ClsTcalListAlat clsTcalListAlatTorque : itemsFromServer) {
                                    if (clsTcalListAlatTorque.getNama_alat().toString().contains("WRENCH")) {
                                        itemTemp.add(clsTcalListAlatTorque);
                                    }
                                }
                            } else if (SpnStatus.getSelectedItem().toString().equals("Over Inflator")) {
                                itemTemp = new ArrayList<>();
                                for (ClsTcalListAlat clsTcalListAlatInflator : itemsFromServer) {
                                    if (clsTcalListAlatInflator.getNama_alat().toString().contains("INFLATOR")) {
                                        itemTemp.add(clsTcalListAlatInflator);
                                    }
                                }
                            }
                            // Any other filter than "All" leaves an empty list here
                            itemsFromServer = itemTemp;
                        }
                        // An empty result shows only noDataLayout. recyclerView stays hidden from
                        // the reset at the top of the method.
                        if (itemsFromServer.size() > 0) {
                            if (itemsFromServer.size() > 0) {
                                // Each response gets a new adapter, carrying Header, so nothing
                                // from the previous adapter's list or filter carries over. The
                                // click callback passed in has an empty body.
                                adapter = new TcalListAlatAdapter(TcalListAlat.this, itemsFromServer, Header, new TcalListAlatAdapter.ItemClickListener() {
                                    @Override
                                    public void onItemClick(ClsTcalListAlat item) {
                                    }
                                });
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                // Reapplies the query already typed, so a reload keeps the user's
                                // search. Filter.filter publishes asynchronously, so the narrowed
                                // list appears after the view is made visible.
                                adapter.getFilter().filter(edtSearch.getText());

                                recyclerView.setVisibility(View.VISIBLE);

                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else
                            noDataLayout.setVisibility(View.VISIBLE);

                        // Reached only when the response parsed. An exception anywhere above skips
                        // these lines and is handled by the catch below.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipemReport.setRefreshing(false);

                    } catch (Exception ignored) {
                        // Also covers a null nama_alat on any item, whose toString() throws, so
                        // bad data shows the same retry view as a lost connection.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipemReport.setRefreshing(false);
                    }
                } else {
                    // An HTTP error shows the retry view and clears the swipe indicator.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipemReport.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsTcalListAlat>> call, Throwable t) {
                // Transport or conversion failure. The retry button and swipe gesture rerun
                // whichever loader Header selects.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipemReport.setRefreshing(false);
            }
        });
    }

    /**
     * Same flow as loadApproveList, against the not-yet-validated endpoint. The spinner's "Scrap"
     * and "Kalibrator" entries have no branch in this method.
     */
    public void loadValidationList() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Same token lookup as the other loaders, with an empty string sent when none is stored.
        ApiContainer.createAuthService().GetListAlatBelumTervalidasi(prefs.getString("token", "")).enqueue(new Callback<List<ClsTcalListAlat>>() {
            @Override
            public void onResponse(Call<List<ClsTcalListAlat>> call, Response<List<ClsTcalListAlat>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsTcalListAlat> itemsFromServer = response.body();
                        List<ClsTcalListAlat> itemTemp = new ArrayList<>();
                        if (!SpnStatus.getSelectedItem().toString().equals("All")) {
                            if (SpnStatus.getSelectedItem().toString().equals("Master Gauge")) {
                                itemTemp = new ArrayList<>();
                                for (ClsTcalListAlat clsTcalListAlatMaster : itemsFromServer) {
                                    if (clsTcalListAlatMaster.getNama_alat().toString().contains("MASTER")) {
                                        itemTemp.add(clsTcalListAlatMaster);
                                    }
                                }
                            } else if (SpnStatus.getSelectedItem().toString().equals("Torque Wrench")) {
                                itemTemp = new ArrayList<>();
                                for (ClsTcalListAlat clsTcalListAlatTorque : itemsFromServer) {
                                    if (clsTcalListAlatTorque.getNama_alat().toString().contains("WRENCH")) {
                                        itemTemp.add(clsTcalListAlatTorque);
                                    }
                                }
                            } else if (SpnStatus.getSelectedItem().toString().equals("Over Inflator")) {
                                itemTemp = new ArrayList<>();
                                for (ClsTcalListAlat clsTcalListAlatInflator : itemsFromServer) {
                                    if (clsTcalListAlatInflator.getNama_alat().toString().contains("INFLATOR")) {
                                        itemTemp.add(clsTcalListAlatInflator);
                                    }
                                }
                            }
                            // Any other filter than "All" leaves an empty list here
                            itemsFromServer = itemTemp;
                        }
                        // Zero items after filtering show noDataLayout and leave the previous
                        // adapter attached but hidden.
                        if (itemsFromServer.size() > 0) {
                            if (itemsFromServer.size() > 0) {
                                adapter = new TcalListAlatAdapter(TcalListAlat.this, itemsFromServer, Header, new TcalListAlatAdapter.ItemClickListener() {
                                    @Override
                                    public void onItemClick(ClsTcalListAlat item) {
                                    }
                                });
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                adapter.getFilter().filter(edtSearch.getText());

                                recyclerView.setVisibility(View.VISIBLE);

                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else
                            noDataLayout.setVisibility(View.VISIBLE);

                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipemReport.setRefreshing(false);

                    } catch (Exception ignored) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipemReport.setRefreshing(false);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipemReport.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsTcalListAlat>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipemReport.setRefreshing(false);
            }
        });
    }

    /**
     * Requests the general tool list, used for every Header other than the two fixed titles.
     * Unlike the other loaders, it first narrows by Header, and each spinner branch reassigns
     * itemsFromServer itself.
     */
    public void loadList() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getAlat(prefs.getString("token", "")).enqueue(new Callback<List<ClsTcalListAlat>>() {
            @Override
            public void onResponse(Call<List<ClsTcalListAlat>> call, Response<List<ClsTcalListAlat>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsTcalListAlat> itemsFromServer = response.body();
                        List<ClsTcalListAlat> itemTemp = new ArrayList<>();
                        List<ClsTcalListAlat> itemTemp2 = new ArrayList<>();

                        // For the "Pilih Alat Input" header, only tools with no pending
                        // certification request, no pending validation request and an isactive
                        // value other than "0" are kept. Given three tools with isactive "1", "0",
                        // "1" where the third has a validation request, only the first stays.
                        if (Header.equals("Pilih Alat Input")){
                            itemTemp = new ArrayList<>();
                            for(ClsTcalListAlat clsTcalListAlatMaster2 : itemsFromServer){
                                if (clsTcalListAlatMaster2.getPengajuansertifikasi() == false && clsTcalListAlatMaster2.getPengajuanvalidasi() == false && !clsTcalListAlatMaster2.getIsactive().equals("0")){
                                    itemTemp.add(clsTcalListAlatMaster2);
                                }
                            }
                            itemsFromServer = itemTemp;
                        }
                        // This runs after the Header narrowing, so the keyword branches filter the
                        // already narrowed list.
                        if (!SpnStatus.getSelectedItem().toString().equals("All")) {
                            if (SpnStatus.getSelectedItem().toString().equals("Master Gauge")) {
                                itemTemp = new ArrayList<>();
                                for (ClsTcalListAlat clsTcalListAlatMaster : itemsFromServer) {
                                    if (clsTcalListAlatMaster.getNama_alat().toString().contains("MASTER")) {
                                        itemTemp.add(clsTcalListAlatMaster);
                                    }
                                }
                                itemsFromServer = itemTemp;
                            } else if (SpnStatus.getSelectedItem().toString().equals("Torque Wrench")) {
                                itemTemp = new ArrayList<>();
                                for (ClsTcalListAlat clsTcalListAlatTorque : itemsFromServer) {
                                    if (clsTcalListAlatTorque.getNama_alat().toString().contains("WRENCH")) {
                                        itemTemp.add(clsTcalListAlatTorque);
                                    }
                                }
                                itemsFromServer = itemTemp;
                            } else if (SpnStatus.getSelectedItem().toString().equals("Over Inflator")) {
                                itemTemp = new ArrayList<>();
                                for (ClsTcalListAlat clsTcalListAlatInflator : itemsFromServer) {
                                    if (clsTcalListAlatInflator.getNama_alat().toString().contains("INFLATOR")) {
                                        itemTemp.add(clsTcalListAlatInflator);
                                    }
                                }
                                itemsFromServer = itemTemp;
                            }else if (SpnStatus.getSelectedItem().toString().equals(("Scrap"))){
                                itemTemp2 = new ArrayList<>();
                                // Scrap is taken from the unfiltered server list
                                for (ClsTcalListAlat clsTcalListAlatSCRAP : response.body()) {
                                    // Keeps only items whose isactive is exactly the string "0".
                                    // Under the "Pilih Alat Input" header these are exactly the
                                    // items the step above removed, so this is the only choice
                                    // that shows them.
                                    if (clsTcalListAlatSCRAP.getIsactive().equals("0")) {
                                        itemTemp2.add(clsTcalListAlatSCRAP);
                                    }
                                }
                                itemsFromServer = itemTemp2;
                            }else {
                                // Any other spinner text, such as the appended "Kalibrator", gets
                                // the same MASTER keyword test as "Master Gauge".
                                itemTemp = new ArrayList<>();
                                for (ClsTcalListAlat clsTcalListAlatMaster : itemsFromServer) {
                                    if (clsTcalListAlatMaster.getNama_alat().toString().contains("MASTER")) {
                                        itemTemp.add(clsTcalListAlatMaster);
                                    }
                                }
                                itemsFromServer = itemTemp;
                            }
                        }
                        // Below this point the code matches the other loaders: a non-empty list
                        // gets a fresh adapter and the current query, and an empty one shows
                        // noDataLayout.
                        if (itemsFromServer.size() > 0) {
                            if (itemsFromServer.size() > 0) {
                                adapter = new TcalListAlatAdapter(TcalListAlat.this, itemsFromServer, Header, new TcalListAlatAdapter.ItemClickListener() {
                                    @Override
                                    public void onItemClick(ClsTcalListAlat item) {
                                    }
                                });
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                adapter.getFilter().filter(edtSearch.getText());

                                recyclerView.setVisibility(View.VISIBLE);

                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else
                            noDataLayout.setVisibility(View.VISIBLE);

                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipemReport.setRefreshing(false);

                    } catch (Exception e) {
                        e.toString();
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipemReport.setRefreshing(false);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipemReport.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsTcalListAlat>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipemReport.setRefreshing(false);
                t.toString();
            }
        });
    }

    /**
     * Looks up the views, sets up the spinner, search box and refresh handlers, then starts the
     * first load. The lookups before that load must stay ahead of it, because each loader touches
     * noDataLayout, recyclerView, failedConnectLayout and progressLayout at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_form_tcal_list_alat);
        // The private "opage" preferences hold the "token" that every loader reads.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Read once. If the extra is missing, Header is null and every equals() check below
        // throws.
        Header = getIntent().getStringExtra("header");

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ViewUtils.configureActionBarWithTitle(bar, true, true, "Pilih Alat");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout lnrHelp = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Retry reruns whichever loader Header selects, using the same choice that the spinner,
        // refresh and onResume handlers repeat.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Header.equals("Validasi Kalibrasi Untuk")){
                    loadValidationList();
                } else if (Header.equals("Approve Welneza Untuk")) {
                    loadApproveList();
                } else {
                    loadList();
                }
            }
        });

        // Placeholder adapter over the empty items list, not attached to recyclerView. It gives
        // the search watcher something to filter before the first response replaces it.
        adapter = new TcalListAlatAdapter(this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        SpnStatus = findViewById(R.id.spn_status);
        // Five entries from the helper plus "Kalibrator". loadApproveList and loadValidationList
        // have no branch for "Scrap" or "Kalibrator", and loadList sends "Kalibrator" through its
        // final else.
        ArrayList<String> listOfFiveStatus = ViewUtils.listOfFive("All", "Master Gauge", "Torque Wrench", "Over Inflator", "Scrap");
        listOfFiveStatus.add("Kalibrator");
        AdpStatus = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, listOfFiveStatus);
        AdpStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        SpnStatus.setAdapter(AdpStatus);
        // Android calls onItemSelected for the initial selection once the spinner is laid out.
        // Together with the loads in onCreate and onResume, the first start sends more than one
        // request, and the response that arrives last decides the list shown.
        SpnStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (Header.equals("Validasi Kalibrasi Untuk")){
                    loadValidationList();
                } else if (Header.equals("Approve Welneza Untuk")) {
                    loadApproveList();
                } else {
                    loadList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edtSearch = findViewById(R.id.edt_search);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the current adapter, which is the placeholder until a load replaces it.
                // The listener runs only after the results are published, so adapter.items already
                // reflects the query.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int resultCount) {
                        // Reads the shown list after the asynchronous filter has published.
                        if (adapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // This first load runs before swipemReport is assigned below. Retrofit on Android delivers
        // callbacks on the main thread, so they can run only after onCreate returns, by which time
        // the field is set.
        if (Header.equals("Validasi Kalibrasi Untuk")){
            loadValidationList();
        } else if (Header.equals("Approve Welneza Untuk")) {
            loadApproveList();
        } else {
            loadList();
        }


        swipemReport = findViewById(R.id.swipeRefresh);
        swipemReport.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        SCHECK = new SessionChecker(this);
        SCHECK.checkSessionExpired();

        // Pulling down reloads with the current spinner and search values, and every callback path
        // turns the indicator off again.
        swipemReport.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Header.equals("Validasi Kalibrasi Untuk")){
                    loadValidationList();
                } else if (Header.equals("Approve Welneza Untuk")) {
                    loadApproveList();
                } else {
                    loadList();
                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home/up item closes the screen. Home and every other item still go on to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the activity resumes, including right after onCreate, which has
        // already started a load.
        if (Header.equals("Validasi Kalibrasi Untuk")){
            loadValidationList();
        } else if (Header.equals("Approve Welneza Untuk")) {
            loadApproveList();
        } else {
            loadList();
        }
    }

}
