/*
 * Shows the documents for a chosen department and status, and lets the user change a document's
 * status. onCreate and onResume call getSpinnerDept, which loads the distinct department names
 * into spn_dept and attaches a listener that calls getDataDocument on each selection.
 * getDataDocument fetches that department's documents, fills spn_status with the distinct statuses
 * found, and on each status selection shows only the matching documents in a fresh
 * AdapterListDocument. A status change runs rubahstatus, then showConfirmDeleteDialog, then
 * submitdelete, and a successful change reloads the list through showDialogIfoSuccess. Every
 * request sends the token stored under "token" in the "opage" preferences.
 */
package com.calnovik.general.mtbu.appin.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.util.ApiContainer;
import app.bantuan.recycler.BantuanTunjanganAdapter;
import app.bantuan.recycler.KacamataAdapter;
import app.ui.list.ClusterGraderAdapter;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.appin.adapter.AdapterListDocument;
import com.calnovik.general.mtbu.appin.model.ClsListDocument;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListDocument extends AppCompatActivity {

    /**
     * Starting list for the first adapter; this class never adds to it, because getDataDocument
     * builds a new adapter from its own list instead of filling this one.
     */
    public List<ClsListDocument> iList = new ArrayList<>();
    public RelativeLayout no_data, rlt_master, failled_connect, prgs_master;
    public RecyclerView rv_bantuan_kacamata, rv_kacamata, rv_tunjangan;
    public AdapterListDocument adapter;
    public BantuanTunjanganAdapter adapterBantuanKacamata;
    public KacamataAdapter adapterKacamata, adapterTunjangan;
    public Button btn_try_again;
    public EditText edt_search;
    public LinearLayout lnr_bantuan_kacamata_n, lnr_kacamata_n, lnr_tunjangan_n, lnr_filter;
    public Spinner spn_dept, spn_status;
    public ArrayAdapter<String> dataAdapterDept, dataAdapterStatus, getDataAdapterStatus;
    public SharedPreferences pref;
    /**
     * hasil is passed to every AdapterListDocument this class creates, but this class never
     * assigns it.
     */
    public String header, hasil, gl;
    public SessionChecker getToken;
    public ClusterGraderAdapter adapterClusterGrader;
    /**
     * Static handle to the most recently created instance, set in onCreate, so code outside the
     * activity can reach this screen.
     */
    public static ListDocument instance;
    public TextView txt_statistik;
    public String lastupdate = "no";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_document);
        // These preferences supply the token for every call, and also the "district" and
        // "dept_code" values read by getSpinnerDeptByLogin.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        setupActionBar();
        instance = this;
        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        // Retry restarts from the department request, because documents are only loaded once a
        // department has been selected.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSpinnerDept();
            }
        });
        // Built before any data arrives so the search watcher always has an adapter to filter; it
        // is not attached to the RecyclerView here, which happens only in getDataDocument.
        adapter = new AdapterListDocument(ListDocument.this, iList, hasil);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(rv_tunjangan.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(mLayoutManager);
        // Nested scrolling is off so the list scrolls with its parent layout rather than on its
        // own.
        rv_tunjangan.setNestedScrollingEnabled(false);
        txt_statistik = findViewById(R.id.txt_statistik);

        // This fixed Pending/Done adapter is never set on spn_status; getDataDocument replaces
        // dataAdapterStatus with the statuses the server returns.
        ArrayList<String> listSpinnerStatus = new ArrayList<>();
        listSpinnerStatus.add("Pending");
        listSpinnerStatus.add("Done");
        dataAdapterStatus = new ArrayAdapter<>(ListDocument.this, R.layout.temp_item_spinner3, listSpinnerStatus);
        dataAdapterStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        spn_dept = findViewById(R.id.spn_dept);
        spn_status = findViewById(R.id.spn_status);
        edt_search = findViewById(R.id.edt_search);
        // Filters whichever adapter is current; because getDataDocument swaps the adapter on each
        // status selection, a search applies to the list for the selected status.
        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //after the change calling the method and passing the search input
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Runs after the filter results have been published to the adapter.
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
                // Filter results are published asynchronously, so the empty state is updated in
                // the filter listener set in onTextChanged.
            }
        });
        // Starts the department load before the session check; onResume also calls getSpinnerDept,
        // so a fresh start sends this request twice.
        getSpinnerDept();
        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();

    }

    /**
     * Shows the message as a long toast on this activity.
     */
    public void callToask(String message) {
        Toast.makeText(ListDocument.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds an Indonesian confirmation question that ends with the target status. For example,
     * "Done" gives a message ending "menjadi Done?". The id and status then pass unchanged through
     * the dialog to submitdelete.
     */
    public void rubahstatus(final String id, String status) {
        String message = "Apakah anda yakin ingin merubah status dokumen ini menjadi " + status + "?";
        showConfirmDeleteDialog(message, id, status);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes this screen; the super call still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the department spinner. The response is reduced to distinct department names in
     * first-seen order, the spinner adapter is set, and a selection listener is attached. Android
     * reports the initial selection of a newly set spinner adapter, so this also triggers the
     * first getDataDocument without user action.
     */
    private void getSpinnerDept() {
        Call<List<ClsListDocument>> call = ApiContainer.createAuthService().GetListDept(pref.getString("token", ""));
        call.enqueue(new Callback<List<ClsListDocument>>() {
            @Override
            public void onResponse(Call<List<ClsListDocument>> call, Response<List<ClsListDocument>> response) {
                if (response.isSuccessful()) {
                    List<ClsListDocument> iListStatus = response.body();
                    try {
                        ArrayList<String> listDepartemen = new ArrayList<>();
                        // An empty list leaves the spinner and its listener unchanged, so no
                        // document request follows.
                        if (iListStatus.size() > 0) {
                            for (ClsListDocument dept : iListStatus) {
                                // contains keeps only the first occurrence. For example,
                                // departments [A, B, A] become [A, B].
                                if (!listDepartemen.contains(dept.getDept())) {
                                    listDepartemen.add(dept.getDept());
                                }
                            }
                            // Creating adapter for spinner
                            dataAdapterDept = new ArrayAdapter<>(ListDocument.this, R.layout.temp_item_spinner3, listDepartemen);
                            dataAdapterDept.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_dept.setAdapter(dataAdapterDept);
                            spn_dept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                                    getDataDocument();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {

                                }
                            });
                        }
                    } catch (Exception e) {
                        // A null body reaches size() and throws; the exception is logged here and
                        // the screen is left as it was.
                        Log.e("error", e.toString());
                    }
                }

            }

            @Override
            public void onFailure(Call<List<ClsListDocument>> call, Throwable t) {
                // Network failure shows the retry panel, whose button calls this method again.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the status spinner from the status field of the department endpoint's rows, using the
     * same dedup and selection listener as getSpinnerDept; getDataDocument rebuilds spn_status
     * from the documents it loads.
     */
    private void getSpinnerStatus() {
        Call<List<ClsListDocument>> call = ApiContainer.createAuthService().GetListDept(pref.getString("token", ""));
        call.enqueue(new Callback<List<ClsListDocument>>() {
            @Override
            public void onResponse(Call<List<ClsListDocument>> call, Response<List<ClsListDocument>> response) {
                if (response.isSuccessful()) {
                    List<ClsListDocument> iListStatus = response.body();
                        try {
                            ArrayList<String> listStatus = new ArrayList<>();
                            if (iListStatus.size() > 0) {
                                for (ClsListDocument stats: iListStatus) {
                                    if (!listStatus.contains(stats.getStatus_dokumen())) {
                                        listStatus.add(stats.getStatus_dokumen());
                                    }
                                }
                                // Creating adapter for spinner
                                dataAdapterStatus = new ArrayAdapter<>(ListDocument.this, R.layout.temp_item_spinner3, listStatus);
                                dataAdapterStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                spn_status.setAdapter(dataAdapterStatus);
                                spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                                        getDataDocument();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> arg0) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            Log.e("error", e.toString());
                        }
                }

            }

            // Failures here change nothing on screen.
            @Override
            public void onFailure(Call<List<ClsListDocument>> call, Throwable t) {

            }
        });
    }


    /**
     * Switches the screen to its loading state first, so the previous list and any error or empty
     * panel are hidden while the request runs.
     */
    public void getDataDocument() {
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // Requires spn_dept to have a selected item, which holds once getSpinnerDept has set its
        // adapter. The third argument is always "Accept".
        Call<List<ClsListDocument>> call = ApiContainer.createAuthService().getDocuments(pref.getString("token", ""), spn_dept.getSelectedItem().toString(), "Accept");
        call.enqueue(new Callback<List<ClsListDocument>>() {
            @Override
            public void onResponse(Call<List<ClsListDocument>> call, Response<List<ClsListDocument>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsListDocument> documents = response.body();
                        ArrayList<String> listStatus = new ArrayList<>();
                        // Collects the distinct statuses of the loaded documents in first-seen
                        // order; these become the status spinner choices.
                        for (ClsListDocument stats: documents) {
                            if (!listStatus.contains(stats.getStatus_dokumen())) {
                                listStatus.add(stats.getStatus_dokumen());
                            }
                        }
                        // Creating adapter for spinner
                        dataAdapterStatus = new ArrayAdapter<>(ListDocument.this, R.layout.temp_item_spinner3, listStatus);
                        dataAdapterStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        // Setting a new adapter makes the spinner report its first entry as
                        // selected, so the listener below runs once immediately and shows that
                        // status's documents.
                        spn_status.setAdapter(dataAdapterStatus);

                        if (listStatus.size() > 0) {
                            spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                                    // Keeps only documents whose status equals the selected text.
                                    // For example, statuses [Pending, Done, Pending] with
                                    // "Pending" selected keep the first and third.
                                    ArrayList<ClsListDocument> items = new ArrayList<>();
                                    for (ClsListDocument s : documents) {
                                        if (!items.contains(s)) {
                                            String status = s.getStatus_dokumen();
                                            if (spn_status.getSelectedItem().toString().equals(status)) {
                                                items.add(s);
                                            }
                                        }
                                    }
                                    if (items.size() > 0) {
                                        if (items.size() > 0) {
                                            // A new adapter is built for each selection with a
                                            // click listener that does nothing; assigning it to
                                            // the field also retargets the search filter.
                                            adapter = new AdapterListDocument(ListDocument.this, items, new AdapterListDocument.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(ClsListDocument item) {
                                                }
                                            }, hasil);
                                            adapter.notifyDataSetChanged();
                                            rv_tunjangan.setAdapter(adapter);
                                            rv_tunjangan.setVisibility(View.VISIBLE);
                                        } else {
                                            prgs_master.setVisibility(View.GONE);
                                            no_data.setVisibility(View.VISIBLE);
                                            lnr_tunjangan_n.setVisibility(View.GONE);
                                            rv_tunjangan.setVisibility(View.GONE);
                                        }
                                    } else {
                                        no_data.setVisibility(View.VISIBLE);
                                        adapter.notifyDataSetChanged();
                                        rv_tunjangan.setAdapter(adapter);
                                        rv_tunjangan.setVisibility(View.GONE);
                                    }
                                    no_data.setVisibility(View.GONE);
                                    failled_connect.setVisibility(View.GONE);
                                    prgs_master.setVisibility(View.GONE);

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {

                                }
                            });
                        } else {
                            // No statuses means the department returned no documents, so the empty
                            // panel replaces the spinner.
                            no_data.setVisibility(View.VISIBLE);
                            failled_connect.setVisibility(View.GONE);
                            prgs_master.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }

                } else {
                    // An unsuccessful HTTP status shows the same retry panel as a network failure.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<ClsListDocument>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }


    /**
     * getSupportActionBar returns null when the theme has no action bar, so setup is skipped in
     * that case. The title is fixed text, not the "header" extra.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("IN/OUT Approval Document");
        }
    }

    /**
     * Only "Yes" sends the change, passing the same id and status to submitdelete; "No" just
     * closes the dialog.
     */
    public void showConfirmDeleteDialog(String message, String id, String status) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.colorPrimary);
        messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        messageDialog.setTitle("Confirmation");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitdelete(id, status);
            }
        });
        messageDialog.setNegativeButton("No", null);
        messageDialog.show();
    }

    /**
     * Error dialog that cannot be cancelled, so the user must press Ok, which only closes it.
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


    /**
     * Pressing Ok reloads the documents for the current department so the list shows the new
     * status.
     */
    public void showDialogIfoSuccess(String message) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataDocument();
            }
        });
        messageDialog.show();
    }

    /**
     * Sends the new status for one document while a blocking progress dialog is shown; both
     * callbacks dismiss it before showing their result dialog.
     */
    public void submitdelete(String id, String statsul) {
        ProgressDialog progressDialog = new ProgressDialog(ListDocument.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // The progress view exists only after show(), so the lookup and tint must follow it.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        Call<ReturnValue> call = ApiContainer.createAuthService().SubmitApprovalAppin(pref.getString("token", ""), id, statsul);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                ReturnValue returnValue = response.body();
                if (returnValue == null) {
                    // error responses carry no body
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                // The server's flag decides the outcome: true shows the success dialog, which
                // reloads the list; false shows the server's remarks text.
                if(returnValue.isStatus()){
                    showDialogIfoSuccess("Status berhasil dirubah!");
                }else{
                    showDialogIfo(returnValue.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen reloads departments, which re-triggers the document load
        // through the spinner's selection callback.
        getSpinnerDept();
    }


    /**
     * Fills spn_dept from the departments of the stored district. A dept_code of "JIEP" lists
     * every distinct department. Any other code lists only the entry equal to that code; for
     * example, "ENG" with [ENG, PLANT, ENG] gives [ENG]. No selection listener is attached here,
     * and failures are silent.
     */
    public void getSpinnerDeptByLogin() {
        Call<List<ClsReportResultFTW>> call = ApiContainer.createAuthService().GetDepartemenByDistrict(pref.getString("token", ""), pref.getString("district", ""));
        call.enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
                if (response.isSuccessful()) {
                    List<ClsReportResultFTW> iListStatus = response.body();
                    try {
                        ArrayList<String> listDepartemen = new ArrayList<>();
                        if (iListStatus.size() > 0) {
                            if (pref.getString("dept_code", "").toString().equals("JIEP")) {
                                for (ClsReportResultFTW dept : iListStatus) {
                                    if (!listDepartemen.contains(dept.getDepartemen())) {
                                        listDepartemen.add(dept.getDepartemen());
                                    }
                                }
                            } else {
                                for (ClsReportResultFTW dept : iListStatus) {
                                    if (!listDepartemen.contains(dept.getDepartemen())) {
                                        // getDepartemen is called on each row, so a row without a
                                        // department throws and is logged by the catch below.
                                        if (dept.getDepartemen().equals(pref.getString("dept_code", "").toString())) {
                                            listDepartemen.add(dept.getDepartemen());
                                        }
                                    }
                                }
                            }
                            // Creating adapter for spinner
                            dataAdapterDept = new ArrayAdapter<>(ListDocument.this, R.layout.temp_item_spinner3, listDepartemen);
                            dataAdapterDept.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_dept.setAdapter(dataAdapterDept);
                        }
                    } catch (Exception e) {
                        Log.e("error", e.toString());
                    }
                }

            }

            @Override
            public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {

            }
        });
    }
}
