/*
 * Shows the user a list of declarations to approve or reject, lets them tick rows and sends the
 * ticked ones to the server. Every load starts with checkAccess. It asks the server for the user's
 * approval access and calls loadDeclarations, which fetches the list through
 * ValidasiDeklarasiCallback, only when that access list is non-empty. Search puts a new
 * DeklarasiAdapter on the list, built from allDeclarations or from listAdapter's filtered items.
 * The approve and reject buttons build the same ClsApproveDeklarasi copies and differ only in
 * approve_pm; both go through submitApproval, whose success dialog runs checkAccess again. Every
 * request uses the token stored in SecurePreferences.
 */
package com.calnovik.onepama.brcb.dckk.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.api.ServiceBelneTra;
import com.calnovik.onepama.brcb.dckk.model.ClsApproveDeklarasi;
import com.calnovik.onepama.brcb.dckk.model.GetResponData;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.zenvodex.adapter.DeklarasiAdapter;
import app.zenvodex.adapter.ValidasiListener;
import app.zenvodex.callbacks.ValidasiDeklarasiCallback;
import app.auth.account.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiDeklarasi extends AppCompatActivity {

    public EditText searchEdit;
    public Button tryAgainButton, validButton, rejectButton, selectAllButton;
    public LinearLayout noDataLayout, failedConnectLayout, loadingLayout;
    public RelativeLayout filterLayout;
    public RecyclerView recyclerView;
    public String nrp;
    public SecurePreferences prefs;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Adapter whose filter and filteredItems drive search. Search replaces the adapter shown by
     * the RecyclerView each time, but this field is never reassigned in this class, so every query
     * filters listAdapter's own data rather than the previous results.
     */
    public DeklarasiAdapter listAdapter;
    public NestedScrollView nestedScrollView;
    /**
     * Full list that search resets to and that approve and reject match the visible rows against
     * by pid. This class only reads it and never assigns it, so it stays null until something
     * holding this activity sets it; while it is null, both buttons show the "data is correct"
     * error.
     */
    public List<GetResponData.HcNoi> allDeclarations;
    /**
     * Select-all toggle state. It flips on each click of that button and is not reset here when
     * the list reloads or a search runs.
     */
    public boolean allSelected = false;
    /**
     * Access entries from the last access response; a non-empty list is what lets the declaration
     * list load.
     */
    public List<GetResponData.Akses> accessList;

    /**
     * SplitCompat.installActivity lets this activity use code and resources from installed split
     * modules, and it must run after the base context is attached.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    /**
     * Reads the stored nrp, binds the views and starts the first access check. The listeners set
     * up below rely on allDeclarations and listAdapter, which this method does not set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validasi_deklarasi);
        prefs = new SecurePreferences(this);
        prefs.getString("district");
        nrp =  prefs.getString("nrp");
        Log.d("getdatadevice", "sNrp " + nrp);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List Approval e-FA");
        }

        tryAgainButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_list_deklrasi);
        searchEdit = findViewById(R.id.edtSearch);
        tryAgainButton = findViewById(R.id.btn_try_again);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        RelativeLayout idLayout = findViewById(R.id.idLayout);
        filterLayout = findViewById(R.id.rlt_filter);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        nestedScrollView = findViewById(R.id.nsvMaster);
        validButton = findViewById(R.id.btn_valid);
        rejectButton = findViewById(R.id.btn_tidak);
        selectAllButton = findViewById(R.id.btn_select);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The request is queued asynchronously, so its callbacks run only after onCreate returns
        // and all listeners below are attached.
        checkAccess();

        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        // Pull-to-refresh repeats the whole access check, not just the list fetch.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                checkAccess();
            }
        });

        selectAllButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Loops i from 0 to below the adapter's item count and takes child view i, so it
                // relies on each item position having an attached child at the same index. The
                // button text and allSelected change together.
                if (allSelected == false) {
                    // Semua chbApprove tercentang
                    for(int i = 0; i< recyclerView.getAdapter().getItemCount(); i++) {
                        CheckBox chbApprove = recyclerView.getChildAt(i).findViewById(R.id.chbApprove);
                        chbApprove.setChecked(true);
                    }

                    selectAllButton.setText("Deselect All");
                    allSelected = true;
                } else {
                    // Semua chbApprove tidak tercentang
                    for(int i = 0; i< recyclerView.getAdapter().getItemCount(); i++) {
                        CheckBox chbApprove = recyclerView.getChildAt(i).findViewById(R.id.chbApprove);
                        chbApprove.setChecked(false);
                    }

                    selectAllButton.setText("Select All");
                    allSelected = false;
                }
            }
        });

        // Retry after a failed access request runs the same access check as the first load.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAccess();
            }
        });

        // beforeTextChanged and onTextChanged run the same filtering steps; afterTextChanged does
        // nothing.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Anonymous listener with no overridden methods, passed to every adapter built
                // during search.
                ValidasiListener valListener = new ValidasiListener() {};

                List<GetResponData.HcNoi> filteredData = new ArrayList<>();
                // Empty text shows allDeclarations unfiltered in a new adapter. Here s is the text
                // before the edit, so typing the first character into an empty field first resets
                // to the full list, and onTextChanged then filters with the new text.
                if (s.toString().equals("")) {
                    filteredData = allDeclarations;
                } else {
                    // The filter runs on the current listAdapter, and its result is read back from
                    // listAdapter.filteredItems. That means listAdapter must already be set before
                    // the user types.
                    final String query = s.toString();
                    // Because s is the pre-edit text, onFilterComplete shows this result only if
                    // the field again holds that same text when filtering ends. Filtering finishes
                    // after the edit has been applied, so normally the result from onTextChanged
                    // is the one that reaches the screen.
                    listAdapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // Only the result for the text now in the field is shown.
                            if (query.equals(searchEdit.getText().toString())) {
                                // The new adapter only shows listAdapter.filteredItems.
                                // listAdapter stays the adapter whose filter runs next time, so
                                // typing "ab" after "a" filters the full source again, not the "a"
                                // results.
                                recyclerView.setAdapter(new DeklarasiAdapter(ValidasiDeklarasi.this, listAdapter.filteredItems, valListener));
                            }
                        }
                    });
                    // Returns here because for non-empty text the adapter swap happens inside
                    // onFilterComplete, not in the code below.
                    return;
                }

                // Reached only when the text is empty, so filteredData is allDeclarations itself.
                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new DeklarasiAdapter(ValidasiDeklarasi.this, filteredData, valListener);
                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);
            }

            // Here s is the text after the edit, so this is the call whose filter result normally
            // gets shown.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ValidasiListener valListener = new ValidasiListener() {};

                List<GetResponData.HcNoi> filteredData = new ArrayList<>();
                if (s.toString().equals("")) {
                    filteredData = allDeclarations;
                } else {
                    final String query = s.toString();
                    // Filtering is asynchronous. If the user types again before it finishes, the
                    // text check below drops this result and keeps the newer query's.
                    listAdapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // Only the result for the text now in the field is shown.
                            if (query.equals(searchEdit.getText().toString())) {
                                recyclerView.setAdapter(new DeklarasiAdapter(ValidasiDeklarasi.this, listAdapter.filteredItems, valListener));
                            }
                        }
                    });
                    return;
                }

                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new DeklarasiAdapter(ValidasiDeklarasi.this, filteredData, valListener);
                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Approve flow: check the full list, collect the ticked rows that are on screen, ask for
        // confirmation, then submit with approve_pm set to "TRUE".
        validButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                try {
                    // isSuccess ends false when allDeclarations is null, empty or holds any item
                    // with a null pid. The pid check also keeps the equalsIgnoreCase call below
                    // from running on a null pid.
                    boolean isSuccess = allDeclarations != null;
                    if (!isSuccess || allDeclarations.size() == 0) {
                        isSuccess = false;
                    }

                    // Stops at the first null pid; the log line runs once for each non-null pid
                    // checked before that.
                    for(int i=0; isSuccess && i < allDeclarations.size(); i++){
                        if (allDeclarations.get(i).getPid() == null){
                            isSuccess = false;
                            break;
                        } else {
                            Log.d("RAPIDAJADEH", "FOR PERTAMA " + allDeclarations.size());
                        }
                    }

                    if (isSuccess == true){
                        Log.d("RAPIDAJADEH", "isSuccess " + isSuccess);
                        List<ClsApproveDeklarasi> selectedList = new ArrayList<>();

                        // Reads only the rows currently attached as child views of the
                        // RecyclerView and matches them to declarations by the txt_kode text; rows
                        // not attached at this moment are not read.
                        for (int i = 0; i <  recyclerView.getChildCount(); i++) {
                            CheckBox chbApprove = recyclerView.getChildAt(i).findViewById(R.id.chbApprove);
                            TextView pid_str = recyclerView.getChildAt(i).findViewById(R.id.txt_kode);
                            // This local TextView hides the nrp field and is only logged.
                            TextView nrp = recyclerView.getChildAt(i).findViewById(R.id.txt_nrp);
                            Log.d("RAPIDAJADEH", "chbApprove "+chbApprove);
                            Log.d("RAPIDAJADEH", "nrp "+nrp);
                            Log.d("RAPIDAJADEH", "pid_str "+pid_str);
                            if (chbApprove.isChecked()) {
                                // Every declaration whose pid matches the row text, ignoring case,
                                // is added. Pids "AB1" and "ab1" would both be sent for one ticked
                                // row showing "AB1".
                                for(GetResponData.HcNoi hcNoi : allDeclarations) {
                                    if (hcNoi.getPid().equalsIgnoreCase(pid_str.getText().toString())) {
                                        ClsApproveDeklarasi data = new ClsApproveDeklarasi();
                                        data.setPid(hcNoi.getPid());
                                        data.setNomorpp(hcNoi.getNomorpp());
                                        data.setDistrict(hcNoi.getDistrict());
                                        data.setCreated_date_str(hcNoi.getCreated_date_str());
                                        data.setKeperluan(hcNoi.getKeperluan());
                                        data.setAmount(hcNoi.getAmount());
                                        data.setDepartemen(hcNoi.getDepartemen());
                                        data.setAmount_desc(hcNoi.getAmount_desc());
                                        data.setRequestor(hcNoi.getRequestor());
                                        data.setKeterangan(hcNoi.getKeterangan());
                                        // approve_pm is the only value not copied from the
                                        // declaration; reject sets it to "FALSE" instead.
                                        data.setApprove_pm("TRUE");
                                        data.setApprove_ket(hcNoi.getApprove_ket());
                                        data.setResource_from_site(hcNoi.getResource_from_site());
                                        data.setBody_str(hcNoi.getBody_str());

                                        selectedList.add(data);
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getPid());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getNomorpp());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getDistrict());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getCreated_date_str());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getKeperluan());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getAmount());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getDepartemen());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getAmount_desc());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getRequestor());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getKeterangan());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getApprove_ket());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getResource_from_site());
                                        Log.d("RAPIDAJADEH", "SUKSES TRUE");
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getBody_str());
                                    }
                                }
                            }
                        }

                        try {
                            // The list is captured by the dialog listener and sent only when the
                            // user presses Yes. With three rows on screen and two ticked, "CONFIRM
                            // 2" is logged and two items are sent.
                            if (selectedList.size() > 0){
                                Log.d("RAPIDAJADEH", "CONFIRM " + selectedList.size());

                                ApiContainer.showProblemBanner(ValidasiDeklarasi.this, "Confirm", "Apakah anda yakin akan approve ?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog component) {
                                        submitApproval(selectedList);
                                        Log.d("RAPIDAJADEH", "UPDATE " + selectedList.toString());
                                    }
                                });
                            } else {
                                // Nothing ticked on screen means no request is made.
                                ApiContainer.showErrorDialog(ValidasiDeklarasi.this, "Please select data you want approve!");
                            }
                        }catch (Exception ex){
                            // Covers exceptions raised while the confirmation dialog is built.
                            ApiContainer.showErrorDialog(ValidasiDeklarasi.this, ex.getMessage().toString());
                        }

                    } else {
                        // Validation of allDeclarations failed, so rows are not read at all.
                        ApiContainer.showErrorDialog(ValidasiDeklarasi.this, "Please make sure your data is correct 1!");
                    }

                }catch (Exception ex){
                    // Any exception while reading rows or building copies is shown as a dialog
                    // with its message instead of ending the activity.
                    ApiContainer.showErrorDialog(ValidasiDeklarasi.this, ex.getMessage().toString());
                }

            }
        });


        // Same steps as approve but with a reject prompt and approve_pm "FALSE". It goes through
        // the same submitApproval request, so that flag in each item is the only thing that tells
        // the two apart.
        rejectButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    boolean isSuccess = allDeclarations != null;
                    if (!isSuccess || allDeclarations.size() == 0) {
                        isSuccess = false;
                    }

                    for(int i=0; isSuccess && i < allDeclarations.size(); i++){
                        if (allDeclarations.get(i).getPid() == null){
                            isSuccess = false;
                            break;
                        } else {
                            Log.d("RAPIDAJADEH", "FOR PERTAMA " + allDeclarations.size());
                        }
                    }

                    if (isSuccess == true){
                        Log.d("RAPIDAJADEH", "isSuccess " + isSuccess);
                        List<ClsApproveDeklarasi> selectedList = new ArrayList<>();

                        for (int i = 0; i <  recyclerView.getChildCount(); i++) {
                            CheckBox chbApprove = recyclerView.getChildAt(i).findViewById(R.id.chbApprove);
                            TextView pid_str = recyclerView.getChildAt(i).findViewById(R.id.txt_kode);
                            TextView nrp = recyclerView.getChildAt(i).findViewById(R.id.txt_nrp);
                            Log.d("RAPIDAJADEH", "chbApprove "+chbApprove);
                            Log.d("RAPIDAJADEH", "nrp "+nrp);
                            Log.d("RAPIDAJADEH", "pid_str "+pid_str);
                            if (chbApprove.isChecked()) {
                                for(GetResponData.HcNoi hcNoi : allDeclarations) {
                                    if (hcNoi.getPid().equalsIgnoreCase(pid_str.getText().toString())) {
                                        ClsApproveDeklarasi data = new ClsApproveDeklarasi();
                                        data.setPid(hcNoi.getPid());
                                        data.setNomorpp(hcNoi.getNomorpp());
                                        data.setDistrict(hcNoi.getDistrict());
                                        data.setCreated_date_str(hcNoi.getCreated_date_str());
                                        data.setKeperluan(hcNoi.getKeperluan());
                                        data.setAmount(hcNoi.getAmount());
                                        data.setDepartemen(hcNoi.getDepartemen());
                                        data.setAmount_desc(hcNoi.getAmount_desc());
                                        data.setRequestor(hcNoi.getRequestor());
                                        data.setKeterangan(hcNoi.getKeterangan());
                                        data.setApprove_pm("FALSE");
                                        data.setApprove_ket(hcNoi.getApprove_ket());
                                        data.setResource_from_site(hcNoi.getResource_from_site());
                                        data.setBody_str(hcNoi.getBody_str());

                                        selectedList.add(data);
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getPid());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getNomorpp());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getDistrict());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getCreated_date_str());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getKeperluan());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getAmount());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getDepartemen());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getAmount_desc());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getRequestor());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getKeterangan());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getApprove_ket());
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getResource_from_site());
                                        Log.d("RAPIDAJADEH", "SUKSES FALSE");
                                        Log.d("RAPIDAJADEH", "SUKSES " + hcNoi.getBody_str());
                                    }
                                }
                            }
                        }

                        try {
                            if (selectedList.size() > 0){
                                Log.d("RAPIDAJADEH", "CONFIRM " + selectedList.size());

                                ApiContainer.showProblemBanner(ValidasiDeklarasi.this, "Confirm", "Apakah anda yakin akan reject ?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog component) {
                                        submitApproval(selectedList);
                                        Log.d("RAPIDAJADEH", "UPDATE " + selectedList.toString());
                                    }
                                });
                            } else {
                                ApiContainer.showErrorDialog(ValidasiDeklarasi.this, "Please select data you want approve!");
                            }
                        }catch (Exception ex){
                            ApiContainer.showErrorDialog(ValidasiDeklarasi.this, ex.getMessage().toString());
                        }

                    } else {
                        ApiContainer.showErrorDialog(ValidasiDeklarasi.this, "Please make sure your data is correct 1!");
                    }

                }catch (Exception ex){
                    ApiContainer.showErrorDialog(ValidasiDeklarasi.this, ex.getMessage().toString());
                }

            }
        });
    }

    /**
     * Static, taking the activity as a parameter. It puts the screen in the loading state and
     * queues the declaration list request, handing the activity to ValidasiDeklarasiCallback.
     * Within this class it is called only from checkAccess once access is granted, and no view is
     * changed here after the request is queued.
     */
    public static void loadDeclarations(ValidasiDeklarasi activity) {

        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.failedConnectLayout.setVisibility(View.GONE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.GONE);

        // Every request in this class uses the same stored "token" value.
        String token = activity.prefs.getString("token");

        Call<GetResponData> deklarasiList = ServiceBelneTra.getRetrofit().getListDeklarasi(token);
        deklarasiList.enqueue(new ValidasiDeklarasiCallback(activity));

    }

    /**
     * Static entry used by the submitApproval success dialog. A reload therefore repeats the
     * access check before the list is fetched again.
     */
    public static void reloadData(ValidasiDeklarasi activity) {
        activity.checkAccess();
    }

    /**
     * Decides whether the list may load. Access granted queues the list request; a null or empty
     * access list shows a dialog whose button closes the screen; a failed or unsuccessful response
     * shows the retry view.
     */
    public final void checkAccess() {

        // Hides the filter bar and the list and shows the loading view while access is checked.
        filterLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        String token = prefs.getString("token");

        Call<GetResponData> readAccessFls = ServiceBelneTra.getRetrofit().getAksesApprove1(token);
        readAccessFls.enqueue(new Callback<GetResponData>() {
            @Override
            public void onResponse(Call<GetResponData> call, Response<GetResponData> response) {
                try {
                    // A null body or a false status goes to the failed-connection view with its
                    // retry button, not to the no-access dialog.
                    if (response.body() != null && response.body().isStatus()) {
                        accessList = response.body().getListCekAkses();
                        // A null list and an empty list both end the screen: loading is hidden and
                        // the dialog's button calls finish.
                        if (accessList != null) {
                            if (accessList.size() > 0) {
                                failedConnectLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                // Loading stays visible on this path because loadDeclarations sets
                                // it again.
                                loadDeclarations(ValidasiDeklarasi.this);
                            } else {
                                loadingLayout.setVisibility(View.GONE);
                                ApiContainer.showTitledDialogWithCallback(ValidasiDeklarasi.this, "Confirm", "Mohon maaf anda tidak memilik akses !", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog component) {
                                        finish();
                                    }
                                });
                            }
                        } else {
                            loadingLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.GONE);
                            ApiContainer.showTitledDialogWithCallback(ValidasiDeklarasi.this, "Confirm", "Mohon maaf anda tidak memilik akses !", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog component) {
                                    finish();
                                }
                            });
                        }
                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }

                    // Runs on every branch that does not throw, including the granted one. The
                    // refresh spinner therefore stops once the list request is queued, not when
                    // the list arrives.
                    swipeRefresh.setRefreshing(false);
                } catch (Exception ex) {
                    // On this path the refresh spinner is not stopped, and the screen closes when
                    // the dialog is confirmed.
                    ApiContainer.showTitledDialogWithCallback(ValidasiDeklarasi.this, "Info", ex.getMessage().toString(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog component) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GetResponData> call, Throwable t) {
                // A request that fails outright shows an info alert and the retry view, and hides
                // the scroll container.
                ApiContainer.showAlertQuiet(ValidasiDeklarasi.this, "Info", String.valueOf(t.getMessage()), R.drawable.ic_info);
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                nestedScrollView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends all chosen copies in one request for both approve and reject; the approve_pm value in
     * each item decides which it is. The progress dialog is kept in DateFormatter.progressDialog,
     * and both callbacks dismiss it first.
     */
    public void submitApproval(List<ClsApproveDeklarasi> selectedListDeklarasi) {
        Log.d("RAPIDAJADEH", "UPDATERA " + selectedListDeklarasi.toString());
        DateFormatter.showProgress(this, "Loading...");
        String token = prefs.getString("token");
        Call<GetResponData> post = ServiceBelneTra.getRetrofit().ApprovePengajuan(token, selectedListDeklarasi);
        post.enqueue(new Callback<GetResponData>() {
            @Override
            public void onFailure(Call<GetResponData> call, Throwable t) {

                try {
                    // A failure to dismiss the progress dialog is swallowed so the error dialog
                    // below still shows.
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {}

                ApiContainer.showErrorDialog(ValidasiDeklarasi.this, "Terdapat kesalah data, silahkan hubungi IT Site");

            }

            @Override
            public void onResponse(Call<GetResponData> call, Response<GetResponData> response) {

                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {}

                try {
                    // Success needs both the HTTP status and the body's own status flag. The
                    // body's message text is shown to the user.
                    if (response.raw().isSuccessful() && response.body() != null && response.body().isStatus()) {
                        // Success needs the HTTP status, a body and the body's status flag. The
                        // dialog's button calls reloadData, which runs checkAccess and fetches a
                        // fresh list.
                        ApiContainer.showSuccessWithCallback(ValidasiDeklarasi.this, response.body().getMessages(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog component) {
                                reloadData(ValidasiDeklarasi.this);
                            }
                        });

                        // Switches to the loading state at once, so the list that was just
                        // submitted is hidden while the message is open.
                        loadingLayout.setVisibility(View.VISIBLE);
                        nestedScrollView.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                    }else {
                        // An HTTP error, a null body and a false status all get this same message,
                        // and the list stays as it was.
                        ApiContainer.showErrorDialog(ValidasiDeklarasi.this, "There is something wrong, when trying to save data!");
                    }
                } catch (Exception ex) {
                    ApiContainer.showErrorDialog(ValidasiDeklarasi.this, ex.getMessage().toString());
                }
            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar's up arrow closes the activity; the event is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every resume. On first launch it follows the call in onCreate, so two access
     * requests go out, and coming back from another screen reloads the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkAccess();
    }
}
