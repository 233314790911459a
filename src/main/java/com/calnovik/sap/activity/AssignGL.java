/*
 * Lets the user hand a set of work orders to a subordinate. onCreate reads the category and WO ids
 * from the intent, shows how many were chosen, and calls loadData. loadData fetches the candidate
 * list from GetCountWOGL into glList, the same list GlAdapter was built with. Submit requires a
 * non-empty glNrp. It then builds one tbl_sap_wo_assign per WO id, each with a generated ticket
 * id, and sends them all in one SubmitAssignment call answered by AssignGLCallback.
 * Swipe-to-refresh and the try-again button both rerun loadData.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_wo_assign;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPGL;
import com.calnovik.sap.models.ResponseSAP;

import app.auth.account.MessageDialogHelper;
import app.sap.adapter.GlAdapter;
import app.sap.callback.AssignGLCallback;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AssignGL extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public GlAdapter adapter;

    /**
     * glNrp is public and is read only when submit is pressed. Nothing in this class assigns it,
     * so submit is refused until it has been set.
     */
    public String header, kategori, glNrp;
    /**
     * Replaced in onCreate by the intent's "listWO" array. Its size is shown to the user, and each
     * entry becomes one assignment record.
     */
    public ArrayList<String> woIds = new ArrayList<>();

    public View failedConnectView, progressView, listDataView, noDataView;
    public SwipeRefreshLayout swipeRefresh;
    public Button tryAgainButton, submitButton;
    public TextView statusCodeText;

    /**
     * Handed to GlAdapter in onCreate. loadData clears and refills this same instance instead of
     * replacing it, so the adapter keeps reading the current data.
     */
    public List<ClsSAPGL> glList = new ArrayList<>();

    public TextView itemWoText;

    public SecurePreferences prefs;
    public MessageDialogHelper progressDialog;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_assign_gl);
        prefs = new SecurePreferences(this);
        progressDialog = new MessageDialogHelper(this);
        header = getIntent().getStringExtra("header");
        kategori = getIntent().getStringExtra("kategori");
        woIds = getIntent().getStringArrayListExtra("listWO");

        failedConnectView = findViewById(R.id.failled_connect);
        progressView = findViewById(R.id.prgs_master);
        listDataView = findViewById(R.id.list_data);
        noDataView = findViewById(R.id.no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        submitButton = findViewById(R.id.btn_submit);
        recyclerView = findViewById(R.id.recyclerView);

        itemWoText = findViewById(R.id.item_wo);
        // For three selected WOs the first line reads "ANDA TELAH MAMILIH 3 ITEM WO", followed by
        // a second line.
        itemWoText.setText(new StringBuilder("ANDA TELAH MAMILIH ")
                .append(woIds.size()).append(" ITEM WO\nAKAN DIBERIKAN KE BAWAHAN ANDA").toString());

        swipeRefresh = findViewById(R.id.swipeRefresh);
        statusCodeText = findViewById(R.id.tv_status_code);
        swipeRefresh.setColorSchemeResources(com.calnovik.onepama.R.color.colorIconRed,
                com.calnovik.onepama.R.color.colorIconGreen,
                com.calnovik.onepama.R.color.colorIconBlue,
                com.calnovik.onepama.R.color.colorIconYellow);
        swipeRefresh.setDistanceToTriggerSync(500);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new GlAdapter(this, glList);
        recyclerView.setAdapter(adapter);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both null and "", so an info dialog is shown and
                // nothing is sent until glNrp holds a value.
                if (TextUtils.isEmpty(glNrp)) {
                    ApiContainer.showTitledDialog(AssignGL.this, "Info",
                            "Mohon pilih bawahan terlebih dahulu !");
                } else {
                    progressDialog.showMessage("Mohon tunggu", "Submit WO...");

                    ArrayList<tbl_sap_wo_assign> list = new ArrayList<>();
                    // The category maps to a two-letter code: ROAD to ER, BEHAVIOUR to EB, HIGH
                    // RISK to HR, KMK to EK. Any other value falls through to EI.
                    String kodeKategori = kategori.equals("ROAD") ? "ER" :
                            kategori.equals("BEHAVIOUR") ? "EB" : kategori.equals("HIGH RISK") ? "HR"
                                    : kategori.equals("KMK") ? "EK" : "EI";
                    for (String woId : woIds) {
                        // The random part is (long)(r * 8,999,999,999) + 1,000,000,000, where r
                        // comes from nextDouble in [0,1). It therefore ranges from 1,000,000,000
                        // to 9,999,999,998 and always has ten digits. For example, r = 0.5 gives
                        // 4,499,999,999 + 1,000,000,000 = 5,499,999,999.
                        tbl_sap_wo_assign assign = new tbl_sap_wo_assign();
                        // ticket id: district + category code + yyMM + random number
                        assign.setID_TICKET(prefs.getString("sap_district_trans") + kodeKategori
                                + ApiContainer.formatNow("yyMM")
                                + String.valueOf((long)(new Random().nextDouble() * ((long)(Math.pow(10, 9)) * 9 - 1))
                                + (long)(Math.pow(10, 9))));
                        // Every record shares the chosen glNrp and the user's sap_nrp as modifier;
                        // only the WO id and the ticket id differ between them.
                        assign.setID_WO(woId);
                        assign.setGL_NRP(glNrp);
                        assign.setMODIFIED_BY(prefs.getString("sap_nrp"));
                        list.add(assign);
                    }

                    // All records go out in a single request, and AssignGLCallback, given this
                    // activity, handles the reply.
                    ServiceSAP.getClientSAP().SubmitAssignment(prefs.getString("token"),
                            list).enqueue(new AssignGLCallback(AssignGL.this));
                }
            }
        });

        // Runs only after every view is bound, because loadData and its callbacks change their
        // visibility and the refresh spinner.
        loadData();

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows only the progress view, then asks GetCountWOGL for candidates using the token, sap_nrp
     * and sap_district_trans. Each outcome below stops the spinner and leaves exactly one of the
     * four state views visible.
     */
    public final void loadData() {
        noDataView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);

        ServiceSAP.getClientSAP().GetCountWOGL(prefs.getString("token"),
                prefs.getString("sap_nrp"), prefs.getString("sap_district_trans")).enqueue(new Callback<ResponseSAP>() {
            @Override
            public void onFailure(Call<ResponseSAP> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                noDataView.setVisibility(View.GONE);
                listDataView.setVisibility(View.GONE);
                failedConnectView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                ApiContainer.setErrorCode(AssignGL.this, 522, statusCodeText);
            }

            @Override
            public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
                swipeRefresh.setRefreshing(false);
                // There are three branches. A body with a true status fills the list. A body with
                // a false status shows code 500. A null body shows the HTTP code taken from the
                // raw response.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        // Clearing before addAll makes a refresh replace the rows instead of
                        // appending them. An empty result shows the no-data view without calling
                        // notifyDataSetChanged, and the list view stays hidden.
                        glList.clear();
                        glList.addAll(response.body().getListGL());
                        if (glList.size() > 0) {
                            adapter.notifyDataSetChanged();
                            noDataView.setVisibility(View.GONE);
                            listDataView.setVisibility(View.VISIBLE);
                            failedConnectView.setVisibility(View.GONE);
                            progressView.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
                            listDataView.setVisibility(View.GONE);
                            failedConnectView.setVisibility(View.GONE);
                            progressView.setVisibility(View.GONE);
                        }
                    } else {
                        noDataView.setVisibility(View.GONE);
                        listDataView.setVisibility(View.GONE);
                        failedConnectView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(AssignGL.this, 500, statusCodeText);
                    }
                } else {
                    noDataView.setVisibility(View.GONE);
                    listDataView.setVisibility(View.GONE);
                    failedConnectView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(AssignGL.this, response.raw().code(), statusCodeText);
                }
            }
        });
    }
}
