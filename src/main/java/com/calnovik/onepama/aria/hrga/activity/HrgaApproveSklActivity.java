/*
 * Lets an approver review pending SKL entries and submit approve or reject decisions for the rows
 * they tick. Startup runs loadApproverAccess, which asks the server whether the user behind the
 * stored token has approver access, and only when the access object is non-null does it call
 * loadPendingList, which fills pendingList and binds it to the RecyclerView. Edits made inside
 * rows are pushed back into list entries through RecyclerSklListener callbacks, and typing in the
 * search box rebuilds the adapter from a filtered view. The approve and reject buttons share one
 * path: validate every pending entry, collect the ticked on-screen rows, ask for confirmation,
 * then submitApproval posts them and reloads the list. The progress, content, no-data and
 * failed-connection layouts are switched by the outcome of each network call.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.talrevio.adapter.SklApprovalAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsAksesSKL;
import com.calnovik.onepama.aria.hrga.model.ClsDataUser;
import com.calnovik.onepama.aria.hrga.model.ClsInsertSkl;
import com.calnovik.onepama.aria.hrga.model.ClsListSkl;
import com.calnovik.onepama.aria.hrga.model.ClsReturnMessage;
import com.calnovik.onepama.aria.hrga.model.Interface.RecyclerSklListener;
import com.calnovik.onepama.helper.SecurePreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HrgaApproveSklActivity extends AppCompatActivity {
    /**
     * Supplies the session token, read under the key "token", for every server call in this
     * screen; it is created in onCreate before the first load starts.
     */
    public SecurePreferences securePreferences;
    /**
     * Screen-state containers; each network callback sets their visibility to show progress, a
     * no-data notice or a retry panel.
     */
    public LinearLayout progressLayout, noDataLayout, failedConnectLayout;
    /**
     * tryAgainButton reruns the access check, selectAllButton toggles the attached rows'
     * checkboxes, and approveButton and rejectButton build and submit decisions.
     */
    public Button tryAgainButton, selectAllButton, approveButton, rejectButton;
    public NestedScrollView contentScrollView;
    public RecyclerView recyclerView;
    /**
     * Adapter bound to the full pendingList after loading; the search watcher keeps using it to
     * run its filter and read filteredItems, even after a newer adapter has been attached to the
     * RecyclerView.
     */
    public SklApprovalAdapter adapter;
    public EditText searchEditText;
    /**
     * Entries returned by the server that await a decision. Row edits write into these objects,
     * and both decision handlers validate every entry here, ticked or not, and look ticked rows up
     * in it. It stays null until loadPendingList gets a successful response.
     */
    public List<ClsListSkl> pendingList;
    /**
     * Lets one button both select and clear; it is reset to false whenever the search text
     * changes.
     */
    public boolean allSelected = false;
    /**
     * Approver access returned by the server; only its nullness is used, to choose between loading
     * the list and leaving the screen.
     */
    public ClsAksesSKL approverAccess;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets this activity use code and resources delivered in dynamically installed feature
        // modules.
        SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound and the asynchronous access check is started before the listeners are
        // wired; list data only arrives later, inside the Retrofit callbacks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrga_approve_skl);

        String header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Approval SKL");
        }

        //InitLayout
        progressLayout = findViewById(R.id.lnr_prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        RelativeLayout layoutTutorial = findViewById(R.id.idLayout);
        // Must exist before loadApproverAccess below, which reads the token from it.
        securePreferences = new SecurePreferences(HrgaApproveSklActivity.this);
        noDataLayout = findViewById(R.id.lnr_no_data);
        contentScrollView = findViewById(R.id.nsvMaster);
        recyclerView = findViewById(R.id.rvListSkl);
        searchEditText = findViewById(R.id.edtSearch);
        selectAllButton = findViewById(R.id.btnSelectAll);
        approveButton = findViewById(R.id.btnApprove);
        rejectButton = findViewById(R.id.btnReject);

        recyclerView.setLayoutManager(new LinearLayoutManager(HrgaApproveSklActivity.this, LinearLayoutManager.VERTICAL, false));

        // Starts the chain of access check followed by pending list load; the list stays empty
        // until both calls have returned.
        loadApproverAccess();


        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getChildCount counts the row views currently attached to the RecyclerView, not
                // the number of entries, so only those rows are toggled. With five attached
                // children, exactly five checkboxes change, whatever the list size.
                if(!allSelected) {
                    for(int i = 0; i< recyclerView.getChildCount(); i++ ) {
                        CheckBox checkBox = recyclerView.getChildAt(i).findViewById(R.id.chbApprove);
                        checkBox.setChecked(true);
                    }

                    // The label and flag flip together, so the next press does the opposite
                    // action.
                    selectAllButton.setText("Deselect All");
                    allSelected = true;
                } else {
                    for(int i = 0; i< recyclerView.getChildCount(); i++ ) {
                        CheckBox checkBox = recyclerView.getChildAt(i).findViewById(R.id.chbApprove);
                        checkBox.setChecked(false);
                    }

                    selectAllButton.setText("Select All");
                    allSelected = false;
                }
            }
        });

        // Both beforeTextChanged and onTextChanged rebuild a fresh adapter on every keystroke.
        // beforeTextChanged sees the old text and onTextChanged the new one, so the adapter set in
        // onTextChanged is the one left on screen.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Edits made inside a row are written to the shown entry at the reported
                // adapter position; shown entries come from pendingList. That list is what the
                // approve and reject handlers validate and submit.
                final List<ClsListSkl> shownList = new ArrayList<>();
                // The listener indexes shownList by adapter position, which lines up because
                // shownList is filled with the same entries, in the same order, as the list handed
                // to the new adapter.
                final RecyclerSklListener listener = new RecyclerSklListener() {
                    @Override
                    public void onStartChange(int adapterPosition, String start) {
                        shownList.get(adapterPosition).setStart(start);
                    }

                    @Override
                    public void onStopChange(int adapterPosition, String stop) {
                        shownList.get(adapterPosition).setStop(stop);
                    }

                    @Override
                    public void onNrpBawahanChange(int adapterPosition, String nrp_lembur) {
                        shownList.get(adapterPosition).setNrp_lembur(nrp_lembur);
                    }

                    @Override
                    public void onUraianPekerjaanChange(int adapterPosition, String uraian_pekerjaan) {
                        shownList.get(adapterPosition).setUraian_pekerjaan(uraian_pekerjaan);
                    }
                };

                List<ClsListSkl> listFiltered = new ArrayList<>();

                if (s.equals("")) {
                    // An empty box shows pendingList itself, the same list object, so row edits
                    // land directly in the entries the decision handlers read.
                    listFiltered = pendingList;
                } else {
                    // Filtering goes through the adapter field built in loadPendingList, and the
                    // result is read back from its filteredItems.
                    adapter.new SklFilter(adapter).filter(s) ;
                    listFiltered = adapter.filteredItems;
                }

                // addAll copies element references, so a setter called through the listener
                // changes the very entry objects that listFiltered also holds.
                shownList.addAll(listFiltered);
                SklApprovalAdapter sklAdapter = new SklApprovalAdapter(HrgaApproveSklActivity.this, listFiltered, listener);
                sklAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(sklAdapter);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final List<ClsListSkl> shownList = new ArrayList<>();
                final RecyclerSklListener listener = new RecyclerSklListener() {
                    @Override
                    public void onStartChange(int adapterPosition, String start) {
                        shownList.get(adapterPosition).setStart(start);
                    }

                    @Override
                    public void onStopChange(int adapterPosition, String stop) {
                        shownList.get(adapterPosition).setStop(stop);
                    }

                    @Override
                    public void onNrpBawahanChange(int adapterPosition, String nrp_lembur) {
                        shownList.get(adapterPosition).setNrp_lembur(nrp_lembur);
                    }

                    @Override
                    public void onUraianPekerjaanChange(int adapterPosition, String uraian_pekerjaan) {
                        shownList.get(adapterPosition).setUraian_pekerjaan(uraian_pekerjaan);
                    }
                };

                List<ClsListSkl> listFiltered = new ArrayList<>();

                // The new text is compared as a String, ignoring case; an empty box restores
                // pendingList itself.
                if (s.toString().equalsIgnoreCase("")) {
                    listFiltered = pendingList;
                } else {
                    adapter.new SklFilter(adapter).filter(s) ;
                    listFiltered = adapter.filteredItems;
                }

                shownList.addAll(listFiltered);
                SklApprovalAdapter sklAdapter = new SklApprovalAdapter(HrgaApproveSklActivity.this, listFiltered, listener);
                sklAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(sklAdapter);
                // The rows are rebound from a new adapter, so the select-all state is reset and
                // the next press selects again.
                allSelected = false;
                selectAllButton.setText("Select All");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Any exception raised inside, such as a parse failure or a null field, ends in the
               // same data error dialog from the catch block.
               try {
                   boolean valid = true;

                   // An empty list marks the attempt invalid. A null list is not stopped here; the
                   // loop below then throws, and the catch shows the same dialog.
                   if(pendingList != null) {
                       if(pendingList.size() == 0) {
                           valid = false;
                       }
                   }

                   // Every pending entry is checked, not only the ticked ones, so one incomplete
                   // entry anywhere blocks the whole submission.
                   for(int j = 0; j < pendingList.size(); j++) {
                       // A null description, start or stop throws when dereferenced and reaches
                       // the catch; non-null values move on to the time-order check.
                       if(pendingList.get(j).getUraian_pekerjaan().equalsIgnoreCase(null) || pendingList.get(j).getStart().equalsIgnoreCase(null) || pendingList.get(j).getStop().equalsIgnoreCase(null)) {
                           valid = false;
                           break;
                       } else {
                           // Both times must match yyyy-MM-dd HH:mm or parse throws, and stop must
                           // be strictly after start. A start of 08:00 and a stop of 17:00 on the
                           // same day give 32,400,000 ms and pass, while equal times give 0 and
                           // fail.
                           SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                           Date startDate = format.parse(pendingList.get(j).getStart());
                           Date stopDate = format.parse(pendingList.get(j).getStop());
                           long difference = stopDate.getTime() - startDate.getTime();
                           if(difference>0) {
                           } else {
                               valid = false;
                               break;
                           }
                       }
                   }

                   if(valid) {
                       final List<ClsInsertSkl> approvals = new ArrayList<>();
                       // Selection is read from attached row views. Each ticked row is matched
                       // back to pendingList by the NRP text before the first " - " and by the
                       // date text, both compared ignoring case; a row showing "12345 - X" matches
                       // entries whose NRP is "12345".
                       for (int i = 0; i < recyclerView.getChildCount(); i++){
                           CheckBox checkBox = recyclerView.getChildAt(i).findViewById(R.id.chbApprove);
                           TextView txtNrp = recyclerView.getChildAt(i).findViewById(R.id.txtNrpRequestor);
                           TextView txtTanggal = recyclerView.getChildAt(i).findViewById(R.id.txtTanggal);
                           if(checkBox.isChecked()) {
                               // Every matching entry is added, so two pending entries with the
                               // same NRP and date both go into the request for a single ticked
                               // row.
                               for(ClsListSkl list : pendingList) {
                                   if(list.getNrp_lembur().equalsIgnoreCase(txtNrp.getText().toString().split(" - ")[0]) && list.getTanggal_lembur().equalsIgnoreCase(txtTanggal.getText().toString())) {
                                       ClsInsertSkl listApproval = new ClsInsertSkl();
                                       listApproval.setNrp_lembur(list.getNrp_lembur());
                                       listApproval.setKode_lembur(list.getKode_lembur());
                                       listApproval.setUraian_pekerjaan(list.getUraian_pekerjaan());
                                       listApproval.setStart(list.getStart());
                                       listApproval.setStop(list.getStop());

                                       // proses picks which approval field receives the decision:
                                       // 1 sets setDh_approve, 2 setPm_approve, 3 setHr_approve,
                                       // and any other value setGl_approve. The value 1 marks
                                       // approval in this handler.
                                       switch (list.getProses()) {
                                           case 1:
                                               listApproval.setDh_approve(1);
                                               break;
                                           case 2:
                                               listApproval.setPm_approve(1);
                                               break;
                                           case 3:
                                               listApproval.setHr_approve(1);
                                               break;
                                           default:
                                               listApproval.setGl_approve(1);
                                               break;
                                       }

                                       approvals.add(listApproval);
                                   }
                               }
                           }
                       }

                       // Nothing is sent until the user confirms in the dialog; an empty selection
                       // shows a prompt instead.
                       if(approvals.size() > 0) {
                           ApiContainer.showProblemBanner(HrgaApproveSklActivity.this, "Confirm", "Are you sure the data is correct?", "Yes", "No",
                                   new SweetAlertDialog.OnSweetClickListener() {
                                       @Override
                                       public void onClick(SweetAlertDialog dialog) {
                                           // The list built above is captured as final, so the
                                           // confirmed request sends exactly the entries collected
                                           // at the moment of the press.
                                           submitApproval(approvals);
                                       }
                                   });
                       } else {
                           ApiContainer.showErrorDialog(HrgaApproveSklActivity.this, "Please select data you want approve!");
                       }
                   } else {
                       ApiContainer.showErrorDialog(HrgaApproveSklActivity.this, "Please make sure your data is correct!");
                   }
               } catch (Exception e) {
                   ApiContainer.showErrorDialog(HrgaApproveSklActivity.this, "Please make sure your data is correct!");
               }
            }
        });

        // Follows the approve handler step for step, with the same validation, row matching and
        // confirmation; the only difference is the value written into the chosen approval field.
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    boolean valid = true;

                    if(pendingList != null) {
                        if(pendingList.size() == 0) {
                            valid = false;
                        }
                    }

                    for(int j = 0; j < pendingList.size(); j++) {
                        if(pendingList.get(j).getUraian_pekerjaan().equalsIgnoreCase(null) || pendingList.get(j).getStart().equalsIgnoreCase(null) || pendingList.get(j).getStop().equalsIgnoreCase(null)) {
                            valid = false;
                            break;
                        } else {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date startDate = format.parse(pendingList.get(j).getStart());
                            Date stopDate = format.parse(pendingList.get(j).getStop());
                            long difference = stopDate.getTime() - startDate.getTime();
                            if(difference>0) {
                            } else {
                                valid = false;
                                break;
                            }
                        }
                    }

                    if(valid) {
                        final List<ClsInsertSkl> approvals = new ArrayList<>();
                        for (int i = 0; i < recyclerView.getChildCount(); i++){
                            CheckBox checkBox = recyclerView.getChildAt(i).findViewById(R.id.chbApprove);
                            TextView txtNrp = recyclerView.getChildAt(i).findViewById(R.id.txtNrpRequestor);
                            TextView txtTanggal = recyclerView.getChildAt(i).findViewById(R.id.txtTanggal);
                            if(checkBox.isChecked()) {
                                for(ClsListSkl list : pendingList) {
                                    if(list.getNrp_lembur().equalsIgnoreCase(txtNrp.getText().toString().split(" - ")[0]) && list.getTanggal_lembur().equalsIgnoreCase(txtTanggal.getText().toString())) {
                                        ClsInsertSkl listApproval = new ClsInsertSkl();
                                        listApproval.setNrp_lembur(list.getNrp_lembur());
                                        listApproval.setKode_lembur(list.getKode_lembur());
                                        listApproval.setUraian_pekerjaan(list.getUraian_pekerjaan());
                                        listApproval.setStart(list.getStart());
                                        listApproval.setStop(list.getStop());

                                        // Same proses-to-field mapping as approve, with 2 as the
                                        // reject value; an entry with proses 2 is sent with
                                        // setPm_approve(2).
                                        switch (list.getProses()) {
                                            case 1:
                                                listApproval.setDh_approve(2);
                                                break;
                                            case 2:
                                                listApproval.setPm_approve(2);
                                                break;
                                            case 3:
                                                listApproval.setHr_approve(2);
                                                break;
                                            default:
                                                listApproval.setGl_approve(2);
                                                break;
                                        }

                                        approvals.add(listApproval);
                                    }
                                }
                            }
                        }

                        if(approvals.size() > 0) {
                            ApiContainer.showProblemBanner(HrgaApproveSklActivity.this, "Confirm", "Are you sure the data is correct?", "Yes", "No",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            submitApproval(approvals);
                                        }
                                    });
                        } else {
                            ApiContainer.showErrorDialog(HrgaApproveSklActivity.this, "Please select data you want approve!");
                        }
                    } else {
                        ApiContainer.showErrorDialog(HrgaApproveSklActivity.this, "Please make sure your data is correct!");
                    }
                } catch (Exception e) {
                    ApiContainer.showErrorDialog(HrgaApproveSklActivity.this, "Please make sure your data is correct!");
                }
            }
        });

        // Reruns the whole chain from the access check after an HTTP error or a network failure.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadApproverAccess();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, by closing the screen; the call then still reaches the
        // superclass for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the server for approver access with the stored token. A successful response with a
     * non-null getApprover_skl continues to loadPendingList; a null one shows the no-data layout
     * and an info dialog whose button leaves the screen. HTTP errors and network failures show the
     * retry panel.
     */
    public void loadApproverAccess() {
        Call<ClsDataUser> call = ServiceHrga
                .getClientHrga()
                .GetAksesApproveSKL(
                        securePreferences.getString("token"));

        call.enqueue(new Callback<ClsDataUser>() {
            @Override
            public void onResponse(Call<ClsDataUser> call, Response<ClsDataUser> response) {
                if(response.isSuccessful()) {
                    // The result is kept in approverAccess; nothing in this class reads more than
                    // whether it is null.
                    approverAccess = response.body().getApprover_skl();

                    if(approverAccess != null) {
                        loadPendingList();
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        contentScrollView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        ApiContainer.showInfoWithCallback(HrgaApproveSklActivity.this, "You dont have access to this menu!", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // Calls the superclass back handling directly, closing this
                                // activity once the user acknowledges the dialog.
                                HrgaApproveSklActivity.super.onBackPressed();
                            }
                        });

                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    contentScrollView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsDataUser> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Fetches the pending entries and, when there is at least one, binds them with a listener that
     * writes row edits into pendingList by adapter position. A null or empty list shows the
     * no-data layout, while HTTP errors and failures show the retry panel without changing the
     * no-data layout's visibility.
     */
    public void loadPendingList() {
        Call<ClsListSkl> call = ServiceHrga
                .getClientHrga()
                .GetListSklNotApprove(
                        securePreferences.getString("token")
                );

        call.enqueue(new Callback<ClsListSkl>() {
            @Override
            public void onResponse(Call<ClsListSkl> call, Response<ClsListSkl> response) {
                if(response.isSuccessful()) {
                    // Replaces pendingList completely, so unsent edits held in the previous entry
                    // objects are dropped on every reload, including the reload after a
                    // submission.
                    pendingList = response.body().getList_pengajuan();

                    if(pendingList != null) {
                        if(pendingList.size() > 0) {
                            // Positions index pendingList directly, which holds because this
                            // adapter is built on that same list.
                            final RecyclerSklListener listener = new RecyclerSklListener() {
                                @Override
                                public void onStartChange(int adapterPosition, String start) {
                                    pendingList.get(adapterPosition).setStart(start);
                                }

                                @Override
                                public void onStopChange(int adapterPosition, String stop) {
                                    pendingList.get(adapterPosition).setStop(stop);
                                }

                                @Override
                                public void onNrpBawahanChange(int adapterPosition, String nrp_lembur) {
                                    pendingList.get(adapterPosition).setNrp_lembur(nrp_lembur);
                                }

                                @Override
                                public void onUraianPekerjaanChange(int adapterPosition, String uraian_pekerjaan) {
                                    pendingList.get(adapterPosition).setUraian_pekerjaan(uraian_pekerjaan);
                                }
                            };

                            // Stored in the adapter field, which the search watcher later uses to
                            // filter.
                            adapter = new SklApprovalAdapter(HrgaApproveSklActivity.this, pendingList, listener);
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                            progressLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            contentScrollView.setVisibility(View.VISIBLE);
                        } else {
                            progressLayout.setVisibility(View.GONE);
                            contentScrollView.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        contentScrollView.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    contentScrollView.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsListSkl> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows a loading dialog and posts the collected decisions with the token. On HTTP success it
     * shows the server's messages and reloads the list with the progress layout visible; an
     * unsuccessful response or a network failure shows an error dialog and keeps the current list
     * and its edits.
     */
    public void submitApproval(List<ClsInsertSkl> approvals) {
        DateFormatter.showLoading(HrgaApproveSklActivity.this,"Loading...");
        Call<ClsReturnMessage> call = ServiceHrga
                .getClientHrga()
                .ApproveSkl(
                        securePreferences.getString("token"),
                        approvals
                );

        call.enqueue(new Callback<ClsReturnMessage>() {
            @Override
            public void onResponse(Call<ClsReturnMessage> call, Response<ClsReturnMessage> response) {
                try {
                    // Any error while dismissing is swallowed so the result dialog still appears
                    // even when the loading dialog is already gone.
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ie) {
                }

                // Success is judged from the raw HTTP response, and the body's messages are shown
                // as the server returned them.
                if(response.raw().isSuccessful()) {
                    ApiContainer.showSuccessDialog(HrgaApproveSklActivity.this, response.body().getMessages());
                    // Progress stays visible until a loadPendingList callback swaps it for
                    // content, the no-data notice or the retry panel.
                    progressLayout.setVisibility(View.VISIBLE);
                    contentScrollView.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.GONE);
                    loadPendingList();
                } else {
                    ApiContainer.showErrorDialog(HrgaApproveSklActivity.this, "There is something wrong, when trying to save data!");
                }
            }

            @Override
            public void onFailure(Call<ClsReturnMessage> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ie) {
                }
                // Only transport failures reach here; HTTP error statuses are handled in
                // onResponse.
                ApiContainer.showErrorDialog(HrgaApproveSklActivity.this, "Please check your internet connection!");
            }
        });
    }
}
