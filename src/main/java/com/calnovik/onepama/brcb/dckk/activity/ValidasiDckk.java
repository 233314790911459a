/*
 * Shows a list of P2H records fetched from a remote service and lets the user mark the checked
 * rows as valid or not valid. getData requests the list with the stored token, then switches
 * between progress, list, no-data and failed-connection layouts and installs a ValidasiAdapter
 * over the returned records. The field validasiList keeps that last result; the search box, the
 * select toggle and both submit buttons all read it. A submit pairs the checked visible rows with
 * entries of validasiList, asks for confirmation and sends the result through submitValidasi,
 * which reloads the list when the user closes the success dialog.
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

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.api.ServiceBelneTra;
import com.calnovik.onepama.brcb.dckk.model.GetResponData;
import com.calnovik.onepama.brcb.dckk.model.GetValidasi;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;
import app.zenvodex.adapter.ValidasiAdapter;
import app.zenvodex.adapter.ValidasiListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in public fields that the network callbacks and the view listeners registered
 * in onCreate read and update, all on the main thread.
 */
public class ValidasiDckk extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Adapter built over the full, unfiltered list by getData; the search watcher runs its filter
     * and reads its filteredItems, but it never replaces this field.
     */
    public ValidasiAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Button btnSelect, btnTryAgain, btnValid, btnInvalid;
    public EditText searchEdit;
    public LinearLayout  progressLayout, noDataLayout, failedConnectLayout;

    public NestedScrollView scrollView;
    /**
     * Records from the last successful fetch; replaced on each response whose status is true, and
     * used both to rebuild the unfiltered list and to match checked rows on submit.
     */
    public List<GetResponData.Validasi> validasiList;
    public SecurePreferences securePreferences;
    /**
     * Tracks whether the select button last checked every row, so the next tap unchecks them and
     * the button label flips between "Select All" and "Deselect All".
     */
    public boolean isAllSelected = false;

    /**
     * SplitCompat.installActivity makes code and resources from split modules installed on demand
     * reachable from this activity's context.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Static entry point used by the swipe, retry and success-dialog callbacks; it only calls
     * getData on the given activity.
     */
    public static void refreshData(ValidasiDckk activity) {
        activity.getData();
    }
    /**
     * Shows only the progress layout, then enqueues the list request with the "token" value from
     * SecurePreferences; Retrofit on Android delivers the callback on the main thread, so the
     * views can be changed directly there.
     */
    public final void getData() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        ServiceBelneTra.getRetrofit().getValidasi2(securePreferences.getString("token")).enqueue(new Callback<GetResponData>() {
            @Override
            public void onResponse(Call<GetResponData> call, Response<GetResponData> response) {
                try {
                    // A true status with a non-empty list shows the records; true with an empty or
                    // null list shows the no-data layout; false shows the failed-connection
                    // layout. For example, three records give a new adapter with three rows and a
                    // visible list.
                    if (response.body().isStatus()) {
                        validasiList = response.body().getListDataValid();
                        if (validasiList != null) {
                            if (validasiList.size() > 0) {
                                // The listener is an empty anonymous implementation, so rows
                                // report nothing back to the activity.
                                ValidasiListener validasiListener = new ValidasiListener() {
                                };
                                adapter = new ValidasiAdapter(
                                        ValidasiDckk.this,
                                        validasiList,
                                        validasiListener
                                );
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                progressLayout.setVisibility(View.GONE);
                                failedConnectLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                scrollView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                progressLayout.setVisibility(View.GONE);
                                failedConnectLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.GONE);
                            }
                        } else {
                            progressLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                    }

                    // Reached after every branch above, so the swipe spinner stops whatever the
                    // status was.
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception ex) {
                    // Any exception while reading the response, such as a null body on an error
                    // status, ends in the failed-connection layout plus an alert with the
                    // exception message.
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    ApiContainer.showAlertQuiet(
                            ValidasiDckk.this,
                            "Info",
                            ex.getMessage().toString(),
                            R.drawable.ic_info
                    );
                }
            }

            @Override
            public void onFailure(Call<GetResponData> call, Throwable t) {
                // Network or conversion failures never reach onResponse; here the alert shows the
                // throwable's message, and String.valueOf turns a null message into the text
                // "null".
                ApiContainer.showAlertQuiet(
                        ValidasiDckk.this,
                        "Info",
                        String.valueOf(t.getMessage()),
                        R.drawable.ic_info
                );

                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                scrollView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validasi_dckk);

        // SecurePreferences holds the session token that every request in this class sends.
        securePreferences = new SecurePreferences(this);
        securePreferences.getString("district");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List Data P2H");
        }

        btnTryAgain = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_list_rapid);
        searchEdit = findViewById(R.id.edtSearch);
        btnTryAgain = findViewById(R.id.btn_try_again);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        RelativeLayout linearLayout = findViewById(R.id.idLayout);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        scrollView = findViewById(R.id.nsvMaster);
        btnValid  = findViewById(R.id.btn_valid);
        btnInvalid = findViewById(R.id.btn_tidak);
        btnSelect = findViewById(R.id.btn_select);


        // The layout manager has to be set before data arrives, or the RecyclerView lays out
        // nothing when getData installs the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The first fetch starts here, and onResume calls getData again right after onCreate, so
        // the first display enqueues two requests.
        getData();
        swipeRefreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // Pull-to-refresh calls getData, which clears the spinner in each response and failure
        // path.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(ValidasiDckk.this);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Before the first successful fetch there is no adapter to filter, so typing does
                // nothing.
                if (adapter == null) {
                    return;
                }
                ValidasiListener validasiListener = new ValidasiListener() {
                };

                List<GetResponData.Validasi> validasiList = new ArrayList<>();
                // In beforeTextChanged, charSequence holds the text before the edit. Empty text
                // restores the full list; otherwise the filter result decides what is shown.
                if(charSequence.length() == 0){
                    validasiList = ValidasiDckk.this.validasiList;
                } else {
                    // The shared adapter's filter runs first, and its filteredItems is read
                    // once filtering completes as the source for the replacement adapter.
                    final String query = charSequence.toString();
                    adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // Only the result for the text now in the field is shown.
                            if (query.equals(searchEdit.getText().toString())) {
                                recyclerView.setAdapter(new ValidasiAdapter(
                                        ValidasiDckk.this,
                                        adapter.filteredItems,
                                        validasiListener
                                ));
                            }
                        }
                    });
                    return;
                }


                // This local adapter shadows the field, so the field keeps pointing at the
                // full-list adapter and later filters still search every record.
                ValidasiAdapter adapter = new ValidasiAdapter(
                        ValidasiDckk.this,
                        validasiList,
                        validasiListener
                );

                adapter.notifyDataSetChanged();

                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (adapter == null) {
                    return;
                }
                ValidasiListener validasiListener = new ValidasiListener() {
                };

                List<GetResponData.Validasi> validasiList = new ArrayList<>();
                // Clearing the field builds a fresh adapter over validasiList, which drops any
                // filtered adapter set by an earlier keystroke.
                if(charSequence.length() == 0){
                    validasiList = ValidasiDckk.this.validasiList;
                } else {
                    final String query = charSequence.toString();
                    // The filter runs asynchronously, and its result is applied only if the query
                    // still equals the current field text. Typing "ab" quickly can leave a late
                    // result for "a", and that result is thrown away.
                    adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // Only the result for the text now in the field is shown.
                            if (query.equals(searchEdit.getText().toString())) {
                                recyclerView.setAdapter(new ValidasiAdapter(
                                        ValidasiDckk.this,
                                        adapter.filteredItems,
                                        validasiListener
                                ));
                            }
                        }
                    });
                    return;
                }


                ValidasiAdapter adapter = new ValidasiAdapter(
                        ValidasiDckk.this,
                        validasiList,
                        validasiListener
                );

                adapter.notifyDataSetChanged();

                recyclerView.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Checkboxes are toggled straight on the row views returned by getChildAt, so only rows
        // currently laid out as children change; the adapter data itself is not touched.
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAllSelected) {
                    // The loop bound is the adapter's item count, while getChildAt indexes only
                    // the views the RecyclerView has laid out at the moment.
                    for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
                        View itemView = recyclerView.getChildAt(i);
                        CheckBox checkBox = itemView.findViewById(R.id.chbApprove);
                        checkBox.setChecked(true);
                    }

                    btnSelect.setText("Deselect All");
                    isAllSelected = true;
                } else {
                    for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
                        View itemView = recyclerView.getChildAt(i);
                        CheckBox checkBox = itemView.findViewById(R.id.chbApprove);
                        checkBox.setChecked(false);
                    }

                    btnSelect.setText("Select All");
                    isAllSelected = false;
                }
            }
        });

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData(ValidasiDckk.this);
            }
        });

        // Submits the checked rows with validasi_status "VALID" after two guards: the record list
        // must be non-empty, and every record must have pid_p2h and created_by set.
        btnValid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    boolean isSuccess;
                   // An empty list fails at once; a null list skips this test and reaches size()
                   // below, and the outer catch reports the resulting exception.
                   if (validasiList != null && validasiList.size() == 0) {
                       isSuccess = false;
                    } else {
                        isSuccess = true;
                        // The first record missing pid_p2h or created_by fails the whole submit,
                        // since those two fields are the keys used to match rows.
                        for (int loop = 0; loop < validasiList.size(); loop++) {
                            if (validasiList.get(loop).getPid_p2h() == null ||
                                    validasiList.get(loop).getCreated_by() == null) {
                                isSuccess = false;
                                break;
                            }
                            Log.d("RAPIDAJADEH","FOR PERTAMA "+ String.valueOf(validasiList.size()));
                        }
                   }

                   if (isSuccess) {
                       Log.d("RAPIDAJADEH","isSuccess "+ isSuccess);
                       List<GetValidasi> validasiContent = new ArrayList<>();

                       // Reads only the row views currently attached to the RecyclerView, so
                       // checked rows scrolled out of view are not collected.
                       for (int i = 0; i < recyclerView.getChildCount(); i++) {
                           View itemView = recyclerView.getChildAt(i);
                           CheckBox checkBox = itemView.findViewById(R.id.chbApprove);
                           TextView nrp = itemView.findViewById(R.id.txt_nrp);
                           TextView kode = itemView.findViewById(R.id.txt_kode);

                           Log.d("RAPIDAJADEH","chbApprove "+ checkBox);
                           Log.d("RAPIDAJADEH","nrp "+ nrp);
                           Log.d("RAPIDAJADEH","pid_str "+ kode);

                           if (checkBox.isChecked()) {
                               for (GetResponData.Validasi validasi : validasiList) {
                                   // A row matches a record when the row's txt_nrp text equals
                                   // created_by and its txt_kode text equals pid_p2h, ignoring
                                   // case. For example, a row showing "a1" and "P9" matches
                                   // created_by "A1" with pid_p2h "p9". Every matching record is
                                   // added, so duplicate records give duplicate entries.
                                   if (validasi.getCreated_by().equalsIgnoreCase(nrp.getText().toString()) &&
                                           validasi.getPid_p2h().equalsIgnoreCase(kode.getText().toString())) {
                                       GetValidasi dataValidasi = new GetValidasi();
                                       dataValidasi.setPid_p2h(validasi.getPid_p2h());
                                       dataValidasi.setTgl_str(validasi.getTgl_str());
                                       dataValidasi.setDistrict(validasi.getDistrict());
                                       dataValidasi.setLokasi(validasi.getLokasi());
                                       dataValidasi.setJenis(validasi.getJenis());
                                       dataValidasi.setUnit(validasi.getUnit());
                                       dataValidasi.setHm(validasi.getHm());
                                       dataValidasi.setJam(validasi.getJam());
                                       // Periode is always sent as an empty string, and the
                                       // record's shift is logged but not copied into the request.
                                       dataValidasi.setPeriode("");
                                       dataValidasi.setStatus(validasi.getStatus());
                                       dataValidasi.setCreated_by(validasi.getCreated_by());
                                       dataValidasi.setValidasi_by(validasi.getValidasi_by());
                                       dataValidasi.setValidasi_status("VALID");
                                       validasiContent.add(dataValidasi);

                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getPid_p2h());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getTgl_str());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getDistrict());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getLokasi());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getJenis());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getUnit());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getHm());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getJam());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getShift());
                                       Log.d("RAPIDAJADEH","SUKSES "+ "");
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getStatus());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getCreated_by());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getValidasi_by());
                                       Log.d("RAPIDAJADEH","SUKSES "+ "VALID");
                                   }
                               }
                           }
                       }

                       try {
                           // Nothing is sent unless at least one checked row matched a record;
                           // otherwise the user is asked to select data.
                           if (validasiContent.size() > 0) {

                               Log.d("RAPIDAJADEH","CONFIRM "+ validasiContent.size());
                               // Submission waits for the "Yes" button; the list captured here is
                               // exactly what submitValidasi sends.
                               ApiContainer.showProblemBanner(ValidasiDckk.this, "Confirm", "Are you sure the data is correct?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                                   @Override
                                   public void onClick(SweetAlertDialog dialog) {
                                       submitValidasi(validasiContent);
                                       Log.d("RAPIDAJADEH","UPDATE "+ validasiContent.toString());
                                   }
                               });
                           } else {
                               ApiContainer.showErrorDialog(
                                       ValidasiDckk.this,
                                       "Please select data you want approve!"
                               );
                           }
                       } catch (Exception ex) {
                           ApiContainer.showErrorDialog(
                                   ValidasiDckk.this, ex.getMessage().toString()
                           );
                       }
                    } else {
                        ApiContainer.showErrorDialog(
                                ValidasiDckk.this, "Please make sure your data is correct 1!"
                        );
                    }
                } catch (Exception ex) {
                    ApiContainer.showErrorDialog(
                            ValidasiDckk.this, ex.getMessage().toString()
                    );
                }


            }
        });

        // Same flow as the valid button; the only difference is that each collected entry carries
        // validasi_status "TIDAK VALID".
        btnInvalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    boolean isSuccess;
                   // As in the valid handler, only an empty list fails here; a null list goes on
                   // to the loop and reaches the outer catch.
                   if (validasiList != null && validasiList.size() == 0) {
                       isSuccess = false;
                    } else {
                        isSuccess = true;
                        for (int loop = 0; loop < validasiList.size(); loop++) {
                            if (validasiList.get(loop).getPid_p2h() == null ||
                                    validasiList.get(loop).getCreated_by() == null) {
                                isSuccess = false;
                                break;
                            }
                            Log.d("RAPIDAJADEH","FOR PERTAMA "+ String.valueOf(validasiList.size()));
                        }
                   }

                   if (isSuccess) {
                       Log.d("RAPIDAJADEH","isSuccess "+ isSuccess);
                       List<GetValidasi> validasiContent = new ArrayList<>();

                       // As in the valid handler, only rows currently laid out are read, and a row
                       // needs its checkbox checked to be collected.
                       for (int i = 0; i < recyclerView.getChildCount(); i++) {
                           View itemView = recyclerView.getChildAt(i);
                           CheckBox checkBox = itemView.findViewById(R.id.chbApprove);
                           TextView nrp = itemView.findViewById(R.id.txt_nrp);
                           TextView kode = itemView.findViewById(R.id.txt_kode);

                           Log.d("RAPIDAJADEH","chbApprove "+ checkBox);
                           Log.d("RAPIDAJADEH","nrp "+ nrp);
                           Log.d("RAPIDAJADEH","pid_str "+ kode);

                           if (checkBox.isChecked()) {
                               for (GetResponData.Validasi validasi : validasiList) {
                                   if (validasi.getCreated_by().equalsIgnoreCase(nrp.getText().toString()) &&
                                           validasi.getPid_p2h().equalsIgnoreCase(kode.getText().toString())) {
                                       GetValidasi dataValidasi = new GetValidasi();
                                       dataValidasi.setPid_p2h(validasi.getPid_p2h());
                                       dataValidasi.setTgl_str(validasi.getTgl_str());
                                       dataValidasi.setDistrict(validasi.getDistrict());
                                       dataValidasi.setLokasi(validasi.getLokasi());
                                       dataValidasi.setJenis(validasi.getJenis());
                                       dataValidasi.setUnit(validasi.getUnit());
                                       dataValidasi.setHm(validasi.getHm());
                                       dataValidasi.setJam(validasi.getJam());
                                       dataValidasi.setPeriode("");
                                       dataValidasi.setStatus(validasi.getStatus());
                                       dataValidasi.setCreated_by(validasi.getCreated_by());
                                       dataValidasi.setValidasi_by(validasi.getValidasi_by());
                                       // This status value is the only field that differs from the
                                       // entries the valid button builds.
                                       dataValidasi.setValidasi_status("TIDAK VALID");
                                       validasiContent.add(dataValidasi);

                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getPid_p2h());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getTgl_str());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getDistrict());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getLokasi());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getJenis());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getUnit());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getHm());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getJam());
                                       Log.d("RAPIDAJADEH","SUKSES "+ "");
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getStatus());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getCreated_by());
                                       Log.d("RAPIDAJADEH","SUKSES "+ validasi.getValidasi_by());
                                       Log.d("RAPIDAJADEH","SUKSES "+ "TIDAK VALID");
                                   }
                               }
                           }
                       }

                       try {
                           if (validasiContent.size() > 0) {

                               Log.d("RAPIDAJADEH","CONFIRM "+ validasiContent.size());
                               ApiContainer.showProblemBanner(ValidasiDckk.this, "Confirm", "Are you sure the data is correct?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                                   @Override
                                   public void onClick(SweetAlertDialog dialog) {
                                       submitValidasi(validasiContent);
                                       Log.d("RAPIDAJADEH","UPDATE "+ validasiContent.toString());
                                   }
                               });
                           } else {
                               ApiContainer.showErrorDialog(
                                       ValidasiDckk.this,
                                       "Please select data you want approve!"
                               );
                           }
                       } catch (Exception ex) {
                           ApiContainer.showErrorDialog(
                                   ValidasiDckk.this, ex.getMessage().toString()
                           );
                       }
                    } else {
                        ApiContainer.showErrorDialog(
                                ValidasiDckk.this, "Please make sure your data is correct 1!"
                        );
                    }
                } catch (Exception ex) {
                    ApiContainer.showErrorDialog(
                            ValidasiDckk.this, ex.getMessage().toString()
                    );
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow closes the activity, and the event is still passed to the superclass
        // afterwards.
        if(menuItem.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Sends the prepared entries with the stored token while a loading dialog is open. Callers
     * pass a non-empty list built by one of the submit buttons, each entry already carrying its
     * validasi_status.
     */
    public void submitValidasi(List<GetValidasi> validasiContent) {
        Log.d("RAPIDAJADEH","UPDATERA "+ validasiContent.toString());
        // The dialog is kept in the static DateFormatter.progressDialog field, and both callbacks
        // dismiss it through that field.
        DateFormatter.showLoading(ValidasiDckk.this, "Loading...");
        ServiceBelneTra.getRetrofit()
                .validasiData(
                        securePreferences.getString("token"),
                        validasiContent
                )
                .enqueue(new Callback<GetResponData>() {
                    @Override
                    public void onResponse(Call<GetResponData> call, Response<GetResponData> response) {
                        try {
                            // Dismissal errors are ignored, so a missing or already closed dialog
                            // cannot stop the response from being handled.
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception ex) {

                        }

                        try {
                            // Success means an HTTP 2xx status; the body's status flag is not
                            // checked, and its messages text goes straight into the success
                            // dialog.
                            if (response.isSuccessful()) {
                                ApiContainer.showSuccessWithCallback(
                                        ValidasiDckk.this, response.body().getMessages(), new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog dialog) {
                                                // The list reloads only when the user confirms the
                                                // success dialog; until then the progress layout set
                                                // below stays in place of the list.
                                                refreshData(ValidasiDckk.this);
                                            }
                                        }
                                );

                                // Hiding the list here keeps the rows that were just submitted
                                // from being checked and sent again before the reload.
                                progressLayout.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.GONE);
                                failedConnectLayout.setVisibility(View.GONE);
                            } else {
                                // Non-2xx responses show one fixed message, and the server's error
                                // body is not read.
                                ApiContainer.showErrorDialog(
                                        ValidasiDckk.this,
                                        "There is something wrong, when trying to save data!"
                                );
                            }
                        } catch (Exception ex) {
                            // An exception here, such as a null body on a successful response, is
                            // reported through the error dialog.
                            ApiContainer.showErrorDialog(
                                    ValidasiDckk.this, ex.getMessage().toString()
                            );
                        }
                    }

                    @Override
                    public void onFailure(Call<GetResponData> call, Throwable t) {
                        try {
                            // Same tolerant dismissal as in onResponse, so the error dialog below
                            // still appears if the loading dialog is already gone.
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception ex) {

                        }

                        // Network failures show a fixed message instead of the throwable's text,
                        // and the list is not reloaded.
                        ApiContainer.showErrorDialog(ValidasiDckk.this, "Terdapat kesalah data, silahkan hubungi IT Site");
                    }
                });
    }
}
