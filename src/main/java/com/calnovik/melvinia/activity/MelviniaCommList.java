/*
 * Lists commissioning documents (doctype "COMM") for the approval step chosen in a spinner, and
 * lets the user approve or reject one document identified by a scanned number. onCreate wires
 * every view and enqueues a request for the COMM approval steps, whose reply goes to
 * ApprovalStepsCallback. The submit button runs GetList, which switches between the progress,
 * list, no-data and failed-connection layouts as the reply arrives, and typing in the search box
 * filters whichever adapter is current. Scanning leaves this screen for MelviniaBarcode, which
 * starts a fresh instance with the scanned number in "result". Approve and reject each ask for
 * confirmation and then pass that number to submitDecision.
 */
package com.calnovik.melvinia.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.melvinia.api.ServiceMelvinia;
import com.calnovik.melvinia.model.ClsDocument;

import app.util.ApiContainer;
import app.melvinia.approval.ApprovalStepsCallback;
import app.melvinia.approval.DocumentStatusCallback;
import app.melvinia.list.DocumentAdapter;
import app.melvinia.list.DocumentFilter;
import app.auth.account.PermissionRequester;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MelviniaCommList extends AppCompatActivity {

    // Page Content
    public RelativeLayout failedConnectLayout, noDataLayout, progressLayout;
    public RecyclerView unitList;
    public DocumentAdapter adapter;

    /**
     * Initial backing list handed to the first adapter; GetList builds its own list and adapter,
     * so it never refills this one.
     */
    public List<ClsDocument> documents = new ArrayList<>();

    // Search Section
    public EditText searchEdit, resultIdEdit;
    public View filterToggle, searchView;

    // Filter Section
    public LinearLayout filterLayout;
    public ImageView expandIcon;

    /**
     * Supplies the "token" string sent with every request this screen makes, including the one in
     * the static submitDecision.
     */
    public SecurePreferences securePrefs;

    // Button
    public Button tryAgainButton, approveButton, rejectButton, scanButton, submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layouts and view ids come from the melvinia module's R class, while the drawables and
        // strings used below come from com.calnovik.onepama.R; a resource has to be referenced
        // through the R class of the module that defines it.
        setContentView(com.calnovik.onepama.melvinia.R.layout.activity_melvinia_comm_list);

        securePrefs = new SecurePreferences(this);
        String header = getIntent().getStringExtra("header");
        String status = getIntent().getStringExtra("status");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List Document Commisioning");
        }

        RelativeLayout masterLayout = findViewById(com.calnovik.onepama.melvinia.R.id.rlt_master);
        LinearLayout searchLayout = findViewById(com.calnovik.onepama.melvinia.R.id.lnr_search);
        failedConnectLayout = findViewById(com.calnovik.onepama.melvinia.R.id.failled_connect);
        noDataLayout = findViewById(com.calnovik.onepama.melvinia.R.id.no_data);
        progressLayout = findViewById(com.calnovik.onepama.melvinia.R.id.prgs_master);
        tryAgainButton = findViewById(com.calnovik.onepama.melvinia.R.id.btn_try_again);
        scanButton = findViewById(com.calnovik.onepama.melvinia.R.id.scanBarcode);
        searchEdit = findViewById(com.calnovik.onepama.melvinia.R.id.edt_search);
        filterToggle = findViewById(com.calnovik.onepama.melvinia.R.id.v_filter);
        filterLayout = findViewById(com.calnovik.onepama.melvinia.R.id.lnr_filter);
        approveButton = findViewById(com.calnovik.onepama.melvinia.R.id.btn_approve);
        rejectButton = findViewById(com.calnovik.onepama.melvinia.R.id.btn_reject);
        resultIdEdit = findViewById(com.calnovik.onepama.melvinia.R.id.result_id);
        // Filled only when returning from MelviniaBarcode; otherwise the extra is null and the
        // field stays empty.
        resultIdEdit.setText(getIntent().getStringExtra("result"));
        expandIcon = findViewById(com.calnovik.onepama.melvinia.R.id.img_expand);
        // Progress starts hidden; only GetList shows it, and each of GetList's outcomes (found,
        // empty, HTTP error, failure) hides it again.
        progressLayout.setVisibility(View.GONE);

        submitButton = findViewById(com.calnovik.onepama.melvinia.R.id.btn_submit);

        // Find Views
        unitList = findViewById(com.calnovik.onepama.melvinia.R.id.rv_unit);
        searchView = findViewById(com.calnovik.onepama.melvinia.R.id.v_search);
        // Assigned here before any listener below can run, because the scan button, the submit
        // button and GetList all read its selected item.
        approvalSpinner = findViewById(com.calnovik.onepama.melvinia.R.id.spn_approval);

        // Asks for the approval steps of doctype COMM with the stored token; the reply is handled
        // by ApprovalStepsCallback, which is given this activity.
        HashMap<String, String> data = new HashMap<>();
        data.put("doctype_code", "COMM");
        ServiceMelvinia
                .getClientMelvinia()
                .Get_melvinia_step_by_doctype(securePrefs.getString("token"),
                        data)
                .enqueue(new ApprovalStepsCallback(this));

        // A step must be selected first because its text travels to MelviniaBarcode as the
        // "approval" extra; with nothing selected, an error dialog is shown instead.
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approvalSpinner.getSelectedItem() != null){
                    // S_V2 is API level 32: up to that level both camera and external-storage
                    // write permission are requested, on newer levels only the camera, and each
                    // branch passes its own icon and message to PermissionRequester.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        PermissionRequester permissionHandler = new PermissionRequester(
                                MelviniaCommList.this,
                                R.drawable.ic_photo_camera_and_storage_permission,
                                "mengakses kamera dan media penyimpanan eksternal untuk memindai barcode",
                                false
                        );

                        // Akan return true ketika izin sudah di-grant
                        if (permissionHandler.requestPermissions(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        })) {
                            // When requestPermissions returns false, this click does not open the
                            // scanner and this screen stays open.
                            Intent i = new Intent(getApplicationContext(), MelviniaBarcode.class);
                            i.putExtra("approval", approvalSpinner.getSelectedItem().toString());
                            startActivity(i);
                            // This screen is finished so that MelviniaBarcode can start a new one
                            // carrying the scan result, leaving a single list screen on the back
                            // stack.
                            finish();
                        }
                    } else {
                        PermissionRequester permissionHandler = new PermissionRequester(
                                MelviniaCommList.this,
                                R.drawable.ic_photo_camera_permission,
                                "mengakses kamera untuk memindai barcode",
                                false
                        );
                        // return true ketika izin grant
                        if (permissionHandler.requestPermissions(new String[]{
                                Manifest.permission.CAMERA
                        })) {
                            // Same flow as the branch above: on true, the scanner is started with
                            // the selected step, and this screen finishes so the scanner can start
                            // a new one.
                            Intent i = new Intent(getApplicationContext(), MelviniaBarcode.class);
                            i.putExtra("approval", approvalSpinner.getSelectedItem().toString());
                            startActivity(i);
                            finish();
                        }
                    }

                } else {
                    ApiContainer.showErrorDialog(
                            MelviniaCommList.this,
                            "Mohon Status Document tidak boleh kosong!"
                    );
                }

            }
        });

        // Approve and reject differ only in the confirmation text and in the status they pass to
        // submitDecision: 1 after confirming approve, 0 after confirming reject.
        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiContainer.showProblemBanner(
                        MelviniaCommList.this,
                        "Confirm",
                        "Apakah anda yakin approve document ini?",
                        "Yes",
                        "No",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                submitDecision(MelviniaCommList.this, 1);

                            }
                        }
                );
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiContainer.showProblemBanner(
                        MelviniaCommList.this,
                        "Confirm",
                        "Apakah anda yakin reject document ini?",
                        "Yes",
                        "No",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                submitDecision(MelviniaCommList.this, 0);
                            }
                        }
                );
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GetList calls toString on the selected item, so this null check keeps it from
                // being reached with no step selected.
                if (approvalSpinner.getSelectedItem() != null) {
                    GetList();
                } else {
                    ApiContainer.showErrorDialog(
                            MelviniaCommList.this,
                            "Mohon Pilihan tidak boleh kosong!"
                    );
                }
            }
        });

        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change; rows are laid out in one vertical column.
        unitList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        unitList.setLayoutManager(layoutManager);
        // Starts over the empty documents list, so no rows show until GetList succeeds.
        adapter = new DocumentAdapter(this, documents);
        unitList.setAdapter(adapter);

        // inputan
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new DocumentFilter is built on every text change around the adapter held in
                // the field at that moment, so after GetList replaces the adapter the search
                // applies to the newly loaded documents.
                new DocumentFilter(adapter).filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (pageNumber) {
                    case 1:
                        break;
                    case 2:
                        break;
                }


            }
        });

        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown is true only while the view and all its ancestors are visible; the
                // filter panel and the search view are toggled together, and the arrow icon
                // follows their state.
                if (filterLayout.isShown()) {
                    filterLayout.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    expandIcon.setImageResource(R.drawable.ic_expand_more);
                } else {
                    filterLayout.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                    expandIcon.setImageResource(R.drawable.ic_expand_less);
                }
            }
        });
    }

    /**
     * Static, so it gets the activity explicitly and reads the document number and token from that
     * instance. The progress dialog is opened before the request and nothing in this method closes
     * it; the reply, with status (1 approve, 0 reject), goes to DocumentStatusCallback.
     */
    public static void submitDecision(MelviniaCommList context, Integer status){
        // Menampilkan progress bar
        DateFormatter.showProgress(
                context,
                context.getResources().getString(R.string.please_wait),
                context.getResources().getString(R.string.submit_data)
        );

        HashMap<String, String> data = new HashMap<>();
        // If no barcode was scanned, resultIdEdit holds empty text and an empty doc_number is
        // sent.
        data.put("doc_number", context.resultIdEdit.getText().toString());
        ServiceMelvinia
                .getClientMelvinia()
                .Get_melvinia_docstatus_byid(
                        context.securePrefs.getString("token"),
                        data
                )
                .enqueue( new DocumentStatusCallback(context, status));
    }

    /**
     * Starts at 1 and is set to 2 when GetList gets any response, successful or not; the try-again
     * button reads it.
     */
    public int pageNumber = 1;
    public String pendingStatus = null;

    /**
     * Holds the approval steps to choose from; the text of its selected item is sent as
     * nextstep_desc by GetList and as the "approval" extra to the scanner.
     */
    public Spinner approvalSpinner;

    /**
     * Clears the list and leaves only the progress layout visible before the request, so every
     * call starts from the same state, whether it is the first load or a retry from the failure
     * dialog.
     */
    public void GetList() {
        unitList.setAdapter(null);
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        unitList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // Permintaan untuk mendapatkan daftar data
        HashMap<String, String> data = new HashMap<>();
        data.put("doctype_code", "COMM");
        data.put("nextstep_desc", approvalSpinner.getSelectedItem().toString());
        ServiceMelvinia
                .getClientMelvinia()
                .Get_melvinia_docstatus_by_approvalstatus(securePrefs.getString("token"), data)
                .enqueue(new Callback<List<ClsDocument>>() {
                    @Override
                    public void onResponse(Call<List<ClsDocument>> call, Response<List<ClsDocument>> response) {
                        pageNumber = 2;

                        if (response.isSuccessful()) {
                            List<ClsDocument> documents = response.body();
                            ArrayList<ClsDocument> documentsData = new ArrayList<>();

                            // A successful reply with no body is treated like an empty list and
                            // ends in the no-data layout.
                            if (documents != null) {
                                documentsData.addAll(documents);
                            }

                            int recordTotal = documentsData.size();
                            if (recordTotal > 0) {
                                // A new adapter is built over the fresh copy instead of updating
                                // documents, and the search listener picks it up through the
                                // adapter field.
                                adapter = new DocumentAdapter(MelviniaCommList.this, documentsData);
                                unitList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                // Set visibility untuk record yang ditemukan
                                unitList.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);

                            } else {
                                // Set visibility untuk record yang tidak ditemukan
                                noDataLayout.setVisibility(View.VISIBLE);
                            }

                            // In the empty case unitList stays hidden because GetList hid it
                            // before the request; progress is hidden in both the found and the
                            // empty case.
                            progressLayout.setVisibility(View.GONE);
                        } else {
                            // An HTTP error shows only the failed-connection layout; unlike the
                            // network failure below, no retry dialog is offered.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsDocument>> call, Throwable t) {
                        // Handle failure here
                        ApiContainer.showRetryDialog(
                                MelviniaCommList.this,
                                "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!",
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        GetList();
                                    }
                                }
                        );
                        // Shown behind the retry dialog; choosing retry calls GetList, which hides
                        // it again before the new request.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);

                    }
                });
    }
}
