/*
 * Runs the OPA home screen: it copies the session token and user id into its own secure store,
 * settles on a district, loads the user's profile, shows menus by role and, for some roles, lists
 * open work orders. A stored district of "JIEP" first sends the user through a district picker
 * (loadDistricts, DistrictSelectCallback, DistrictItemClickListener), which then calls loadData.
 * Any other stored district is used as is and loadData runs at once. loadMode records which of the
 * two requests ran last so the retry button repeats it.
 */
package com.calnovik.opa.fase2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;
import app.callbacks.ServerConfig;
import app.auth.account.MessageDialogHelper;
import app.opa.fase2.ui.MainWoListAdapter;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.opa.R;
import com.calnovik.opa.api.ServiceOPA;
import com.calnovik.opa.model.ClsModelOPAFase2;
import com.calnovik.opa.model.ResponseOPAFase2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class MainOPAFase2 extends AppCompatActivity {

    /**
     * Read from default preferences in onCreate and sent with the profile request.
     */
    public String nrp;
    /**
     * Set from the stored district or by DistrictItemClickListener; it must be set before
     * loadOpenWo, which sends it.
     */
    public String district;

    public SecurePreferences prefs;
    public SecurePreferences defaultPreferences;

    public TextView tvName, tvNrp, tvWoCount;
    public CardView menuFtw, menuReport, menuReportGl, menuPrediksi, menuWo, menuAddUser;
    public LinearLayout woListLayout;
    public CardView cardSwitch;

    public RecyclerView woRecyclerView;
    public MainWoListAdapter woAdapter;
    public List<ClsModelOPAFase2.ClsWO> woList = new ArrayList<>();
    public String logTag = "MainOPA";

    public RelativeLayout mainLayout;
    public LinearLayout progressLayout, failedLayout;
    public Button btnTryAgain;
    public TextView tvFailedCode;

    public MessageDialogHelper loadingDialog;

    /**
     * 0 before any request, 1 after loadDistricts, 2 after loadData; btnTryAgain uses it to choose
     * which request to repeat.
     */
    public int loadMode = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opa_main_fase2);

        // Two secure stores: prefs is this module's "opa_fase2" store and defaultPreferences is
        // the default one.
        prefs = new SecurePreferences(this, "opa_fase2");
        defaultPreferences = new SecurePreferences(this);

        loadingDialog = new MessageDialogHelper(this);

        // Token and pid_user are copied into prefs first, because the WO adapter below and every
        // request in this class read them from prefs.
        prefs.putString2("token", defaultPreferences.getString("token"));
        prefs.putString2("pid_user", defaultPreferences.getString("pid_user"));

        nrp = defaultPreferences.getString("nrp");

        Intent i = getIntent();
        String parent = i.getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "OPA");
        }

        tvName = findViewById(R.id.nama);
        tvNrp = findViewById(R.id.nrp);
        menuFtw = findViewById(R.id.menu_ftw);
        menuReport = findViewById(R.id.menu_report);
        menuReportGl = findViewById(R.id.menu_report_gl);
        menuPrediksi = findViewById(R.id.menu_prediksi);
        menuWo = findViewById(R.id.menu_wo);
        menuAddUser = findViewById(R.id.menu_add_user);
        woListLayout = findViewById(R.id.lnr_list_wo);
        tvWoCount = findViewById(R.id.txt_count_wo);

        cardSwitch = findViewById(R.id.menu_switch);
        // Hidden as soon as it is found; nothing in this class shows it again.
        cardSwitch.setVisibility(View.GONE);

        mainLayout = findViewById(R.id.mainLayout);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        btnTryAgain = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        tvFailedCode = findViewById(com.calnovik.onepama.R.id.tv_failed_code);

        woRecyclerView = findViewById(R.id.rv_wo);
        woRecyclerView.setLayoutManager(new LinearLayoutManager(MainOPAFase2.this, LinearLayoutManager.VERTICAL, false));
        woRecyclerView.setHasFixedSize(false);
        woRecyclerView.setNestedScrollingEnabled(true);

        // The adapter holds woList itself, so loadOpenWo refills that same list and then notifies
        // the adapter.
        woAdapter = new MainWoListAdapter(this, woList, prefs.getString("token"), prefs.getString("pid_user"));
        woRecyclerView.setAdapter(woAdapter);

        menuFtw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainOPAFase2.this, InputFtwOPAFase2.class));
            }
        });

        menuReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iBrowser = new Intent(getApplicationContext(), ReportOperatorFase2.class);
                StringBuilder sb = new StringBuilder();
                // sb begins with ServerConfig.reportUrl and the report path up to user=; the
                // ViewUtils helpers then work the pid_user and token preferences into it and the
                // intent, with "urls" as the extra key.
                sb.append(ServerConfig.reportUrl);
                sb.append("DashboardNewOpaFase2/NewReport?user=");
                ViewUtils.appendSecureValue(prefs, "pid_user", sb, "&token=");
                ViewUtils.putSecureExtra(prefs, "token", sb, iBrowser, "urls");
                iBrowser.putExtra("header", "Report");
                iBrowser.putExtra("menu", true);
                startActivity(iBrowser);
            }
        });

        menuReportGl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainOPAFase2.this, ReportGLFase2.class));
            }
        });

        menuPrediksi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainOPAFase2.this, FatiguePredictionFase2.class));
            }
        });

        menuWo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainOPAFase2.this, WOActionFase2.class));
            }
        });

        menuAddUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iBrowser = new Intent(getApplicationContext(), WebViewFase2.class);
                StringBuilder sb = new StringBuilder();
                sb.append(ServerConfig.reportUrl);
                // Same URL pattern as the report menu, with the AddUserOPA path, opened in
                // WebViewFase2.
                sb.append("DashboardNewOPAFase2/AddUserOPA?user=");
                ViewUtils.appendSecureValue(prefs, "pid_user", sb, "&token=");
                ViewUtils.putSecureExtra(prefs, "token", sb, iBrowser, "urls");

                iBrowser.putExtra("header", "Add User");
                startActivity(iBrowser);
            }
        });

        cardSwitch.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), BraceletExchangeActivity.class));
        });

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the request that ran last: the district list when loadMode is 1, the
                // profile otherwise.
                if (loadMode == 1) {
                    loadDistricts();
                } else {
                    loadData();
                }
            }
        });

        // The Add User menu appears only when nrp matches this fixed value, ignoring case.
        if (nrp.equalsIgnoreCase("12345678")) {
            menuAddUser.setVisibility(View.VISIBLE);
        } else {
            menuAddUser.setVisibility(View.GONE);
        }

        // A "JIEP" district makes the user choose a district before any profile load; any other
        // value is used directly.
        if (defaultPreferences.getString("district").equals("JIEP")) {
            loadDistricts();
        } else {
            district = defaultPreferences.getString("district");
            loadData();
        }

    }

    /**
     * Fetches open work orders for the current district and replaces the contents of woList, so
     * the adapter holding that list sees the change after notifyDataSetChanged. Both callbacks
     * dismiss the loading dialog first. On a transport failure it shows a message dialog whose
     * callback calls loadOpenWo again.
     */
    public final void loadOpenWo() {
        loadingDialog.showMessage("Please Wait", "Get WO Open...");
        ServiceOPA.getClientOPA().GetWOOpenFase2(prefs.getString("token"), district).enqueue(new Callback<List<ClsModelOPAFase2.ClsWO>>() {
            @Override
            public void onResponse(Call<List<ClsModelOPAFase2.ClsWO>> call, Response<List<ClsModelOPAFase2.ClsWO>> response) {
                loadingDialog.dismiss();
                woList.clear();
                // A non-2xx reply has a null body, which leaves the list empty.
                if (response.body() != null) {
                    woList.addAll(response.body());
                }
                woAdapter.notifyDataSetChanged();

                if (woList.size() > 0) {
                    // For example, three orders give "LIST WO OPEN (3)"; an empty list also shows
                    // a short toast.
                    tvWoCount.setText(new StringBuilder("LIST WO OPEN (").append(woList.size()).append(")").toString());
                } else {
                    tvWoCount.setText("LIST WO OPEN (0)");
                    Toast.makeText(MainOPAFase2.this, "WO no available", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ClsModelOPAFase2.ClsWO>> call, Throwable t) {
                loadingDialog.dismiss();
                ApiContainer.showMessageDialog(MainOPAFase2.this, "Failed connecting to server", dialog -> loadOpenWo());
            }
        });
    }

    /**
     * ViewUtils gets progressLayout with VISIBLE and returns the list that DistrictSelectCallback
     * fills with district codes, so that list must accept additions.
     */
    public void loadDistricts() {
        loadMode = 1;
        failedLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);

        List<String> districts = ViewUtils.setVisibilityEmptyList(progressLayout, View.VISIBLE);
        ServiceOPA.getClientOPA().GetAllDistrictFase2(prefs.getString("token")).enqueue(new DistrictSelectCallback(this, districts));
    }

    /**
     * Loads the profile for nrp. On success it saves the profile fields and shift list into prefs,
     * fills the name and nrp views, shows the main layout and sets the menus by profilePosition.
     */
    public final void loadData() {
        loadMode = 2;
        failedLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ServiceOPA.getClientOPA().GetProfileOPAFase2(prefs.getString("token"), nrp).enqueue(new Callback<ResponseOPAFase2>() {
            @Override
            public void onResponse(Call<ResponseOPAFase2> call, Response<ResponseOPAFase2> response) {
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        String posisi = response.body().getProfile().getProfilePosition();
                        posisi.equalsIgnoreCase("operator");

                        // Profile fields are saved in prefs under these keys before the views are
                        // filled.
                        prefs.putString2("nrp", response.body().getProfile().getNrp());
                        prefs.putString2("name", response.body().getProfile().getName());
                        prefs.putString2("distrik", response.body().getProfile().getDistrik());
                        prefs.putString2("posisi", response.body().getProfile().getPosisi());
                        prefs.putString2("profilePosition", response.body().getProfile().getProfilePosition());
                        prefs.putString2("listShift", response.body().getListShift());

                        tvNrp.setText(response.body().getProfile().getNrp()
                                + " - "
                                + response.body().getProfile().getPosisi());
                        tvName.setText(response.body().getProfile().getName());

                        failedLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);

                        // Role switch, compared case-sensitively: "gl" hides the operator report
                        // and FTW input and shows the GL report, WO menu and WO list; "testing"
                        // shows all of them; any other value shows only the operator menus. Only
                        // the first two load open work orders.
                        if (response.body().getProfile().getProfilePosition().equals("gl")) {
                            menuReport.setVisibility(View.GONE);
                            menuFtw.setVisibility(View.GONE);
                            menuReportGl.setVisibility(View.VISIBLE);
                            menuWo.setVisibility(View.VISIBLE);
                            woListLayout.setVisibility(View.VISIBLE);
                            loadOpenWo();
                        } else if (response.body().getProfile().getProfilePosition().equals("testing")) {
                            menuReport.setVisibility(View.VISIBLE);
                            menuFtw.setVisibility(View.VISIBLE);
                            menuReportGl.setVisibility(View.VISIBLE);
                            menuWo.setVisibility(View.VISIBLE);
                            woListLayout.setVisibility(View.VISIBLE);
                            loadOpenWo();
                        } else {
                            menuReport.setVisibility(View.VISIBLE);
                            menuFtw.setVisibility(View.VISIBLE);
                            menuReportGl.setVisibility(View.GONE);
                            menuWo.setVisibility(View.GONE);
                            woListLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // A failed status whose remarks contain "Mohon" shows the remarks in a
                        // dialog whose callback closes the activity; any other failed status shows
                        // the failure layout with 500.
                        if (response.body().getRemarks().contains("Mohon")) {
                            ApiContainer.showMessageDialog(MainOPAFase2.this, response.body().getRemarks(), dialog -> finish());
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            mainLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            ApiContainer.setErrorCode(MainOPAFase2.this, 500, tvFailedCode);
                        }
                    }
                } else {
                    // No body: the raw HTTP status code goes to setErrorCode; onFailure below uses
                    // 522 instead.
                    failedLayout.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(MainOPAFase2.this, response.raw().code(), tvFailedCode);
                }
            }

            @Override
            public void onFailure(Call<ResponseOPAFase2> call, Throwable t) {
                // String.valueOf turns a null message into "null" for the log.
                Log.d(logTag, String.valueOf(t.getMessage()));
                failedLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(MainOPAFase2.this, 522, tvFailedCode);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads the open WO list only for request code 200 returning RESULT_OK with a true
        // "success" extra; a missing extra counts as false.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (data.getBooleanExtra("success", false)) {
                        loadOpenWo();
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
