/*
 * Shows a maintenance checklist for one standby unit and submits it together with a
 * last-maintenance date. The rows come from the launching intent's parcelable list or, when that
 * list is absent, from loadDetail, which also fills the date field from the server header.
 * MaintenanceAdapter renders the rows and reports edits back through onResult, which writes into
 * the shared detailList that submitData later sends. The date is held twice, in lastMaintenance
 * and in the text field, and every writer here updates both together. With isEdit 0 the screen is
 * read-only: the date picker and the submit button are hidden.
 */
package com.calnovik.general.jiep.mon_unit_standby.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.gartavex.adapter.MaintenanceAdapter;
import app.gartavex.adapter.MaintenanceAdapter.MaintenanceResultCallback;
import app.auth.account.SnackbarHelper;

import com.calnovik.general.jiep.mon_unit_standby.model.ClsCheckListUnitStandbyMaintenance;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVexMaintenance;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsResUnitStandbyDetail;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsSubmitDetailUnitStandbyMaintenance;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckListGartaVexMaintenanceActivity extends AppCompatActivity implements MaintenanceResultCallback {

    public SecurePreferences preferences;
    public String headerTitle;
    public RecyclerView recyclerView;

    /**
     * onCreate replaces this with the intent's list, which can be null. The row objects in it are
     * the ones onResult edits and submitData sends.
     */
    public List<ClsCheckListUnitStandbyMaintenance> detailList = new ArrayList<>();
    public Button submitButton;
    public MaintenanceAdapter adapter;
    /**
     * pidHeader identifies the checklist header for both loading and submitting. lastMaintenance
     * is set by the picker as yyyy-MM-dd text, or by loadDetail from the server header.
     */
    public String pidHeader, lastMaintenance;
    public RelativeLayout pickLastMaintenanceLayout, loadingLayout, noDataLayout, failedConnectLayout;
    public EditText lastMaintenanceField;
    public Button tryAgainButton;
    public NestedScrollView scrollView;
    /**
     * This is always the activity itself, and it is the callback handed to both MaintenanceAdapter
     * instances created here.
     */
    public MaintenanceResultCallback listener;
    /**
     * isEdit comes from the intent with a default of 1, and 0 makes the screen read-only.
     * retryCount gates the try-again button, which reloads only while the count is below 1.
     */
    public int isEdit, retryCount;

    @Override
    public void onResult(String pid, String maintenance, String wash, String inspection, int status, String remarks) {
        // Finds the row whose pid_detail equals the reported pid and stores only the remarks as
        // its result. The break stops at the first match, so with duplicate pids only the earliest
        // row is updated, and an unknown pid changes nothing.
        for (ClsCheckListUnitStandbyMaintenance x : detailList) {
            if (pid.equals(x.getPid_detail())) {
                x.setResult(remarks);
                break;
            }
        }
    }

    /**
     * Sends the header (pid and the last maintenance date picked or loaded) together with
     * the current detail rows. Any retry calls this same method again, so it rebuilds the request
     * from whatever the fields hold at that moment.
     */
    public void submitData() {
        // The progress dialog is shown before the request is built. Every callback path below
        // dismisses ApiContainer.loadingDialog afterwards.
        ApiContainer.showMainProgress(this, "Submit Data...");
        ClsSubmitDetailUnitStandbyMaintenance submitUnitStandbyMaintenance = new ClsSubmitDetailUnitStandbyMaintenance();
        ClsListGartaVexMaintenance header = new ClsListGartaVexMaintenance();
        header.setPid_header(pidHeader);
        header.setLast_maintenance(lastMaintenance);
        submitUnitStandbyMaintenance.setHeader(header);
        // The rows are sent as they stand, including any results that onResult wrote into them.
        submitUnitStandbyMaintenance.setDetail(detailList);
        Call<ReturnValue> callUnitStandbyMaintenance = ApiClient.getService().submitUnitStandbyMaintenanceDetail(
                preferences.getString("token"), submitUnitStandbyMaintenance);
        callUnitStandbyMaintenance.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ReturnValue returnValue = response.body();
                        // A successful HTTP response can still carry a false status. The server's
                        // remarks are passed to SnackbarHelper in either case.
                        if (returnValue.isStatus()) {
                            SnackbarHelper snackbarHelper = new SnackbarHelper(CheckListGartaVexMaintenanceActivity.this, returnValue.getRemarks(), "hijau");
                            // The list screen is reopened with its header extra, and finish()
                            // removes this checklist, so Back cannot return to the submitted form.
                            Intent intent = new Intent(new Intent(CheckListGartaVexMaintenanceActivity.this, GartaVexMaintenanceActivity.class));
                            intent.putExtra("header", "Monitoring Unit Standby");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            SnackbarHelper snackbarHelper = new SnackbarHelper(CheckListGartaVexMaintenanceActivity.this, returnValue.getRemarks(), "merah");
                        }
                    } else {
                        SnackbarHelper snackbarHelper = new SnackbarHelper(CheckListGartaVexMaintenanceActivity.this, "Gagal submit data", "merah");
                    }
                } else {
                    // Non-2xx responses offer a retry that calls submitData again, which rebuilds
                    // the request and shows a new progress dialog.
                    ApiContainer.showRetryDialog(CheckListGartaVexMaintenanceActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                }

                // This runs after every branch above, including the one that already finished the
                // activity. Any exception from dismissing is swallowed.
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }

                // Network or conversion failures dismiss the dialog first, then offer the same
                // retry as a non-2xx response.
                ApiContainer.showRetryDialog(CheckListGartaVexMaintenanceActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData();
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list_mon_unit_standby_maintenance);

        preferences = new SecurePreferences(this);
        headerTitle = "CHECK LIST MAINTENANCE";
        pidHeader = getIntent().getStringExtra("pid_header");
        // getExtras() must be non-null here. A missing list_detail yields null, which triggers
        // loadDetail below.
        detailList = getIntent().getExtras().getParcelableArrayList("list_detail");
        isEdit = getIntent().getIntExtra("isEdit", 1);
        listener = this;

        recyclerView = findViewById(R.id.rv_item);
        submitButton = findViewById(R.id.btn_submit);
        tryAgainButton = findViewById(R.id.btn_try_again);
        lastMaintenanceField = findViewById(R.id.edt_last_maintenance);
        pickLastMaintenanceLayout = findViewById(R.id.pick_last_maintenance);

        loadingLayout = findViewById(R.id.prgs_master);
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        scrollView = findViewById(R.id.scrollView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter is created even when detailList is null. loadDetail replaces it with a new
        // adapter once rows arrive.
        adapter = new MaintenanceAdapter(this, detailList, listener, isEdit);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Rows are fetched by pidHeader only when none came with the intent.
        if (detailList == null) {
            loadDetail(pidHeader);
        }

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads only while no rows have arrived, so after a successful load this button
                // does nothing.
                if (detailList == null) {
                    if (retryCount < 1) {
                        loadDetail(pidHeader);
                    }
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiContainer.showConfirmDialog(CheckListGartaVexMaintenanceActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the text field is checked. lastMaintenance is set together with the
                        // field, either by the date picker or by the detail load.
                        if (ViewUtils.textLength(lastMaintenanceField) > 0) {
                            submitData();
                        } else {
                            SnackbarHelper snackbarHelper = new SnackbarHelper(CheckListGartaVexMaintenanceActivity.this, "Isikan tanggal Last Maintenance terlebih dahulu", "merah");
                        }
                    }
                });
            }
        });

        pickLastMaintenanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calendar starts at the current time, so the picker opens on today's date.
                final Calendar calendar = Calendar.getInstance();
                int mHour = calendar.get(Calendar.HOUR_OF_DAY);
                int mMinute = calendar.get(Calendar.MINUTE);

                DatePickerDialog datePickerDialog = new DatePickerDialog(CheckListGartaVexMaintenanceActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so the month is
                        // set unchanged. For example, month 2 is formatted as MM "03".
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

                        String maintenance = sdf.format(calendar.getTime());
                        // The variable and the field are written together, which the submit check
                        // depends on, since it reads only the field.
                        lastMaintenance = maintenance;
                        lastMaintenanceField.setText(maintenance);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                datePickerDialog.show();
            }
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // In read-only mode the date cannot be changed and nothing can be submitted. The adapter
        // also receives isEdit.
        if (isEdit == 0) {
            lastMaintenanceField.setEnabled(false);
            pickLastMaintenanceLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation only closes this screen, and the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the header and rows for pid, keeping the content hidden behind the loading layout
     * until the response decides which layout to show.
     */
    public void loadDetail(String pid) {
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        Call<ClsResUnitStandbyDetail> call = ApiClient.getService().getUnitStandbyDetailMaintenance(
                preferences.getString("token"), pid);
        call.enqueue(new Callback<ClsResUnitStandbyDetail>() {
            @Override
            public void onResponse(Call<ClsResUnitStandbyDetail> call, Response<ClsResUnitStandbyDetail> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            // The previous rows are cleared before the reference is replaced by
                            // the server's list.
                            if (detailList != null && detailList.size() > 0) {
                                detailList.clear();
                            }

                            if (response.body().getDataHeader().getLast_maintenance() != null) {
                                // Keeps the first ten characters, which is the length of a
                                // yyyy-MM-dd date. The server value must be at least that long, or
                                // substring throws.
                                lastMaintenance = response.body().getDataHeader().getLast_maintenance().substring(0,10);
                                lastMaintenanceField.setText(lastMaintenance);
                            }

                            // A new adapter is built around the new list object and set on the
                            // RecyclerView.
                            detailList = response.body().getData();
                            adapter = new MaintenanceAdapter(CheckListGartaVexMaintenanceActivity.this, detailList, listener, isEdit);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            loadingLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                        } else {
                            // A false status is shown the same way as a transport error, through
                            // the failed-connection layout.
                            loadingLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        }
                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                    }
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsResUnitStandbyDetail> call, Throwable t) {
                // Prints the failure and shows the failed-connection layout. detailList stays as
                // it was, so if it is still null the try-again button can reload.
                t.printStackTrace();
                loadingLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }
        });
    }
}
