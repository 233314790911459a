/*
 * Lists the requests waiting for approval in one category and lets the user search them, tick or
 * untick every shown row, and send all ticked rows in one batch request. Each resume asks the
 * server for the category list through ApprovalListCallback. Getdata loads the rows for the
 * selected spinner entry and puts a new adapter in the approvalAdapter field. Search, tick-all and
 * approve then all act on that adapter. Every request sends the token stored under "token" in the
 * "opage" preferences, and the allChecked flag, the adapter's own flag and the tick-all button
 * label are changed together.
 */
package com.calnovik.general.mtbu.impage.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ClsImpageApprv;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.ui.list.ImageApprovalAdapter;
import app.util.ApiContainer;
import app.listeners.ApprovalListCallback;
import app.listeners.BusKuotaCallback;
import app.listeners.UpdateApprovalCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class impageApproveList extends AppCompatActivity {
    public String tgl1 = "";
    public String tgl2 = "";
    public String tglBantuan = "";
    public String jamBantuan = "";

    public SessionChecker screenHelper;
    public Spinner spnKategori;
    public EditText edtSearch;
    public TextView tvReqHariSebelumCuti;
    public RelativeLayout noData, failedConnect, loadingBar;
    public LinearLayout layEmpty;
    public RecyclerView rvPKH;
    public SwipeRefreshLayout swipeRefresh;
    public Button btnApprove, btnApproveAll;

    /**
     * Starts as an empty list, so the adapter below has no rows until Getdata puts a new adapter
     * in its place.
     */
    public List<ClsImpageApprv> approvalList = new ArrayList<ClsImpageApprv>();
    /**
     * The adapter starts bound to the empty approvalList, so a search, tick-all or approve before
     * the first load acts on no rows rather than on a null adapter.
     */
    public ImageApprovalAdapter approvalAdapter = new ImageApprovalAdapter(this, this.approvalList);

    /**
     * Mirrors approvalAdapter.allChecked and the tick-all button label; only the confirm dialog's
     * tick branch changes it.
     */
    public Boolean allChecked = false;
    public SharedPreferences prefs;
    public ArrayAdapter<String> aa;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_impage_approve);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List Need Approve");
        }

        // An empty string is sent as the token whenever no "token" entry has been saved.
        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        getIntent().getStringExtra("header");

        noData = findViewById(R.id.no_data);
        LinearLayout lnrBantuan = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnect = findViewById(R.id.failled_connect);
        loadingBar = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnApprove = findViewById(R.id.btn_approve);
        btnApproveAll = findViewById(R.id.btn_approve_all);
        spnKategori = findViewById(R.id.spn_kategori);
        rvPKH = findViewById(R.id.rv_pkh);
        edtSearch = findViewById(R.id.edt_search);
        tvReqHariSebelumCuti = findViewById(R.id.tv_req_hari_sebelum_cuti);
        rvPKH.setHasFixedSize(true);
        LinearLayoutManager llManager = new LinearLayoutManager(rvPKH.getContext(), LinearLayoutManager.VERTICAL, false);
        rvPKH.setLayoutManager(llManager);
        // The list does no nested scrolling of its own, so it scrolls together with the
        // surrounding layout.
        rvPKH.setNestedScrollingEnabled(false);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        screenHelper = new SessionChecker(this);
        // The session is checked before any of the network requests below are queued.
        screenHelper.checkSessionExpired();
        // A pull only clears the refreshing indicator; list data is loaded through Getdata.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog("Apakah anda yakin akan menyimpan data ini?", "simpan");
            }
        });

        btnApproveAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button label serves as the state. Both branches pass "centang", so the
                // confirm handler picks tick or untick from allChecked and not from this text.
                if (btnApproveAll.getText().toString().equals("Centang Semua")) {
                    showConfirmDialog("Apakah anda yakin ingin mencentang semua data yang tampil?", "centang");
                } else {
                    showConfirmDialog("Apakah anda yakin ingin menghilangkan centang semua data yang tampil?", "centang");
                }
            }
        });

        // The quota summary request runs once per creation and is handled by BusKuotaCallback with
        // this activity.
        ApiContainer.createAuthService().GetSummarykuota(prefs.getString("token", ""))
                .enqueue(new BusKuotaCallback(this));

        edtSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Filtering goes through whichever adapter is current, so after Getdata swaps
                    // adapters the search acts on the newly loaded list. The empty-state view
                    // is set once the asynchronous filter has published its result.
                    approvalAdapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            if (approvalAdapter.items.size() > 0) {
                                noData.setVisibility(View.GONE);
                            } else {
                                noData.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Clears the empty, error and list views, shows the loading bar and a modal progress dialog,
     * then asks for the rows of the selected category. A successful response with rows installs a
     * new adapter. An empty response shows noData, and an unsuccessful response or a failed call
     * shows failedConnect. Each of these outcomes dismisses the dialog, hides the loading bar and
     * stops the swipe indicator.
     */
    public void Getdata() {
        noData.setVisibility(View.GONE);
        rvPKH.setVisibility(View.GONE);
        failedConnect.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);

        final ProgressDialog progressDialog;

        progressDialog = new ProgressDialog(impageApproveList.this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // Tints the dialog's built-in spinner; this needs the dialog to be shown first, since its
        // progress view is looked up after show().
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // The spinner needs a selected item here, because its toString() value is sent as the
        // category.
        Call<List<ClsImpageApprv>> callGetList = ApiContainer.createAuthService().getListApprAzure(prefs.getString("token", ""), spnKategori.getSelectedItem().toString());
        callGetList.enqueue(new Callback<List<ClsImpageApprv>>() {
            @Override
            public void onResponse(Call<List<ClsImpageApprv>> call, Response<List<ClsImpageApprv>> response) {
                if (response.isSuccessful()) {
                    final List<ClsImpageApprv> list_pkh = response.body();
                    progressDialog.dismiss();
                    if (list_pkh.size() > 0) {
                        if (list_pkh.size() > 0) {
                            // The field now points at the new adapter, so later searches, tick-all
                            // toggles and approvals all act on this freshly loaded list.
                            approvalAdapter = new ImageApprovalAdapter(impageApproveList.this, list_pkh);
                            rvPKH.setAdapter(approvalAdapter);
                            approvalAdapter.notifyDataSetChanged();
                            rvPKH.setVisibility(View.VISIBLE);
                        } else {
                            layEmpty.setVisibility(View.VISIBLE);
                            rvPKH.setVisibility(View.GONE);
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }

                    loadingBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    progressDialog.dismiss();
                    failedConnect.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsImpageApprv>> call, Throwable t) {
                progressDialog.dismiss();
                failedConnect.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Android creates activities through a public no-argument constructor.
     */
    public impageApproveList() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow in the action bar closes this screen. The item still goes to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also follows onCreate, so the category list is requested on first start and
        // again each time the user comes back.
        ApiContainer.createAuthService().getListKategoriApprovalAzure(prefs.getString("token", ""))
                .enqueue(new ApprovalListCallback(this));
    }

    /**
     * Asks for confirmation before acting. "Yes" with action "simpan" sends the ticked rows, and
     * "Yes" with any other action flips tick-all. "No" only closes the dialog.
     */
    public void showConfirmDialog(String message, String action) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.colorPrimary);
        messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        messageDialog.setTitle("Confirmation");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Yes", v -> {
            boolean isSave = action.equals("simpan");
            if (isSave) {
                final ProgressDialog progressDialog;
                progressDialog = new ProgressDialog(impageApproveList.this);
                progressDialog.setMessage("Loading...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
                progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

                // Filled from the current adapter's items, so only rows that are still loaded are
                // included.
                ArrayList<ClsImpageApprv> post = new ArrayList<ClsImpageApprv>();

                // only the rows the user ticked are sent
                for (ClsImpageApprv data : this.approvalAdapter.items) {
                    // getApproval() returns a Boolean. The null check stops unboxing from throwing
                    // for rows that were never ticked or unticked.
                    if (data.getApproval() != null && data.getApproval()) {
                        post.add(data);
                    }
                }

                // If no row is ticked, an empty list is still sent. The progress dialog is handed
                // to UpdateApprovalCallback together with this activity.
                ApiContainer.createAuthService().updateApprovalMasalAzure(prefs.getString("token", ""), post)
                        .enqueue(new UpdateApprovalCallback(this, progressDialog));
            } else {
                // Flips the activity flag and the adapter flag together, then redraws every row.
                // The label changes to the opposite wording so the next click at the tick-all
                // button picks the other message. For example, "Centang Semua" becomes "Hilangkan
                // Centang".
                if (!this.allChecked) {
                    this.allChecked = true;
                    this.approvalAdapter.allChecked = true;
                    this.approvalAdapter.notifyDataSetChanged();
                    this.btnApproveAll.setText("Hilangkan Centang");
                } else {
                    this.allChecked = false;
                    this.approvalAdapter.allChecked = false;
                    this.approvalAdapter.notifyDataSetChanged();
                    this.btnApproveAll.setText("Centang Semua");
                }
            }
        });
        messageDialog.setNegativeButton("No", null);
        messageDialog.show();
    }

    /**
     * Shows an information message that cannot be dismissed by tapping outside or pressing back;
     * only "Ok" closes it.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }
}
