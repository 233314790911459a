/*
 * Shows the team members recorded for one planning entry and lets the user add more before moving
 * on to the execution screen. onCreate reads the planning id, category and header from the
 * launching intent and the user's own number from SecurePreferences, then wires the views and
 * calls loadData. The shared members list is owned by the activity and handed to MemberAdapter,
 * and every refresh refills it in place. Adding a member opens a searchable ListDialog whose
 * search and selection each call the SAP service asynchronously. Submitting starts
 * PelaksanaanInspeksi with the same ids and closes this screen.
 */
package com.calnovik.sap.activity.ins_obs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsInspeksi;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.util.ApiContainer;
import com.app.sap.activity.callback.ClusterClickListener;
import com.app.sap.activity.callback.EmployeeSearchCallback;
import app.inspection.parameter.MemberAdapter;
import app.auth.account.ListDialog;
import app.auth.account.MessageDialogHelper;
import com.google.android.play.core.splitcompat.SplitCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListMember extends AppCompatActivity {

    public SecurePreferences prefs;
    public MessageDialogHelper loadingDialog;

    public FloatingActionButton fabAdd;

    //Bundle
    public String header, category, pid;
    public TextView statusCodeText, titleText;

    //Linear Layout
    public View progressView, listDataView, failedConnectView, noDataView;
    public Button tryAgainButton, submitButton;
    public RecyclerView recyclerView;
    public MemberAdapter adapter;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * This exact list instance is given to MemberAdapter in onCreate, and loadData clears and
     * refills it rather than replacing it, so reassigning the field would leave the adapter
     * showing a stale list.
     */
    public List<ClsInspeksi.ClsMember> members = new ArrayList<>();

    /**
     * Read from the "sap_nrp" preference; it is sent both as the actual pid of the member request
     * and as "pid_actual" when adding a member or submitting.
     */
    public String nrp;

    /**
     * Static entry that just runs loadData on the given instance; the swipe-to-refresh listener
     * goes through it.
     */
    public static void reloadMembers(ListMember instance) {
        instance.loadData();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installing SplitCompat on the activity context makes code and resources from installed
        // dynamic feature modules usable here, which is needed before setContentView loads this
        // layout.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspeksi_member);

        this.prefs = new SecurePreferences(this);
        this.loadingDialog = new MessageDialogHelper(this);

        //Bundle
        this.header = getIntent().getStringExtra("header");
        this.category = getIntent().getStringExtra("kategori");
        this.pid = getIntent().getStringExtra("pid");
        // Must be read before loadData runs at the end of onCreate, since the member request uses
        // pid, nrp and category.
        this.nrp = this.prefs.getString("sap_nrp");

        this.failedConnectView = findViewById(R.id.failled_connect);
        this.progressView = findViewById(R.id.prgs_master);
        this.listDataView = findViewById(R.id.list_data);
        this.noDataView = findViewById(R.id.no_data);
        this.tryAgainButton = findViewById(R.id.btn_try_again);
        this.submitButton = findViewById(R.id.btn_submit);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.swipeRefresh = findViewById(R.id.swipeRefresh);
        this.statusCodeText = findViewById(R.id.tv_status_code);

        this.fabAdd = findViewById(R.id.fabAdd);
        this.titleText = findViewById(R.id.tv_title);

        this.swipeRefresh.setColorSchemeResources(
                com.calnovik.onepama.R.color.colorIconRed,
                com.calnovik.onepama.R.color.colorIconGreen,
                com.calnovik.onepama.R.color.colorIconBlue,
                com.calnovik.onepama.R.color.colorIconYellow
        );

        // The user must pull 500 pixels before a refresh starts.
        this.swipeRefresh.setDistanceToTriggerSync(500);
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadMembers(ListMember.this);
            }
        });

        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Row changes never alter the RecyclerView's own size, so it can skip relayout of itself
        // on adapter updates.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.adapter = new MemberAdapter(this, this.members);
        this.recyclerView.setAdapter(this.adapter);

        this.fabAdd.setOnClickListener(view -> {
            final ListDialog dialog = new ListDialog(this);

            // Runs when a search result is picked: the popup is closed first, then the chosen
            // employee is posted as a new member of this planning entry.
            dialog.selectListener = (dialog1, o) -> {
                dialog1.popupWindow.dismiss();

                Log.d("TAG", "onCreate: "+o.getValue());

                String value = o.getValue();

                // The selected value must hold at least seven semicolon-separated fields in the
                // order number, name, district code, position id, position title, department code,
                // department description; with fewer, the indexing below throws
                // ArrayIndexOutOfBoundsException.
                String dat[] = value.split(";");

                HashMap<String, Object> hmPost = new HashMap<>();
                hmPost.put("pid_planning", this.pid);
                hmPost.put("pid_actual", this.nrp);
                hmPost.put("kategori_planning", this.category);
                hmPost.put("member_nrp", dat[0]);
                hmPost.put("member_nama", dat[1]);
                hmPost.put("member_dstrct_code", dat[2]);
                hmPost.put("member_pos_id", dat[3]);
                hmPost.put("member_pos_title", dat[4]);
                hmPost.put("member_dept_code", dat[5]);
                hmPost.put("member_dept_desc", dat[6]);

                this.loadingDialog.showMessage("Mohon tunggu", "Menambahkan member...");
                // The loading dialog is shown before the request starts; dismissing it and any
                // follow-up is left to the callback given the activity.
                ServiceSAP.getClientSAP().AddMember(this.prefs.getString("token"), hmPost).enqueue(new ClusterClickListener(this));
            };

            dialog.searchListener = (dialog12, query) -> {
                // Fired for each search query typed in the dialog; employees are looked up within
                // the district stored under "sap_district_trans", and the callback receives the
                // dialog so it can fill in the results.
                ServiceSAP.getClientSAP().GetEmployeeByDistrik(this.prefs.getString("token"), query, this.prefs.getString("sap_district_trans"))
                        .enqueue(new EmployeeSearchCallback(this, dialog12));
            };

            dialog.autoFocusSearch = true;
            dialog.show("Pilih Ketua TPF", R.drawable.ic_person_outline);
        });

        this.tryAgainButton.setOnClickListener(view -> {
            loadData();
        });

        // The next screen's header is chosen from the category, compared case-insensitively:
        // "INSPEKSI" gives the inspection header and any other value the observation one.
        this.submitButton.setOnClickListener(view -> {
            String headerr = "";
            if(this.category.equalsIgnoreCase("INSPEKSI")){
                headerr = "Pelaksanaan Inspeksi";
            }else{
                headerr = "Pelaksanaan Observasi";
            }

            Intent waktu = new Intent(this, PelaksanaanInspeksi.class);
            waktu.putExtra("header", headerr);
            waktu.putExtra("pid", this.pid);
            waktu.putExtra("pid_actual", this.nrp);
            waktu.putExtra("kategori", this.category);
            startActivity(waktu);
            // Finishing removes this screen from the back stack, so back from the next screen does
            // not return to the member list.
            finish();
        });

        if(this.category.equalsIgnoreCase("inspeksi")){
            this.titleText.setText("TEAM MEMBER YANG AKAN MELAKUKAN INSPEKSI");
        }else{
            this.titleText.setText("TEAM MEMBER YANG AKAN MELAKUKAN OBSERVASI");
        }

        // Called only after the views, adapter and listeners above exist, because the callbacks
        // toggle those views and notify the adapter.
        loadData();

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(this.header);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // The home item is handled by finishing, but the call still falls through to the
        // superclass, which returns its own result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the list, empty and error views and shows the progress view, then fetches members
     * asynchronously; exactly one of list or error view ends up visible in each outcome, and the
     * progress view is hidden in all of them.
     */
    public final void loadData(){
        noDataView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);

        ServiceSAP.getClientSAP().GetMember(this.prefs.getString("token"), this.pid, this.nrp, this.category).enqueue(new Callback<ClsInspeksi.ClsResponse>(){

            @Override
            public void onResponse(Call<ClsInspeksi.ClsResponse> call, Response<ClsInspeksi.ClsResponse> response) {
                // Stops the refresh spinner in every response branch, whether the load was started
                // by a pull or by the retry button.
                swipeRefresh.setRefreshing(false);

                ClsInspeksi.ClsResponse object = response.body();
                if (object != null) {
                    if (object.isStatus()) {
                        members.clear();
                        // The list is replaced only when the server reports success; on any
                        // failure the previous members stay in memory though the list view is
                        // hidden.
                        members.addAll(response.body().getListMember());

                        // With an empty result the list container is still shown, but its
                        // RecyclerView is hidden and the empty view is shown inside it; the
                        // adapter is notified only when there are rows.
                        if (members.size() > 0) {
                            adapter.notifyDataSetChanged();
                            noDataView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                        listDataView.setVisibility(View.VISIBLE);
                        failedConnectView.setVisibility(View.GONE);
                        progressView.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                        listDataView.setVisibility(View.GONE);
                        failedConnectView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                        // A reply that parses but reports failure is shown as code 500 regardless
                        // of the actual HTTP status.
                        ApiContainer.setErrorCode(ListMember.this, 500, statusCodeText);
                    }
                } else {
                    noDataView.setVisibility(View.GONE);
                    listDataView.setVisibility(View.GONE);
                    failedConnectView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    // A null body happens for non-success HTTP replies or an empty body, so the
                    // real HTTP status, for example 404, is shown.
                    ApiContainer.setErrorCode(ListMember.this, response.code(), statusCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsInspeksi.ClsResponse> call, Throwable throwable) {
                swipeRefresh.setRefreshing(false);
                noDataView.setVisibility(View.GONE);
                listDataView.setVisibility(View.GONE);
                failedConnectView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                // Network or parsing failures never reach an HTTP status, so the fixed code 522 is
                // displayed instead.
                ApiContainer.setErrorCode(ListMember.this, 522, statusCodeText);
            }
        });
    }
}
