/*
 * Lists surat tugas / cuti records awaiting a superior's decision and lets the signed-in user
 * approve or reject the checked ones in bulk. When the screen opens, and on refresh or retry,
 * checkAccess first asks the HRGA service whether the user has approver access. Only if access is
 * granted does it request the list, handing the response to LeaveApprovalListCallback with this
 * activity. The approve and reject buttons each gather the checked rows on screen, copy each
 * matching record into a ClsInsertSutu carrying the user's nrp, and ask for confirmation. They
 * then send the batch through submitApproval, which reloads through checkAccess after success. The
 * search box swaps in a new adapter over the full or filtered list and resets the select-all
 * state.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsAksesSKL;
import com.calnovik.onepama.aria.hrga.model.ClsDataUser;
import com.calnovik.onepama.aria.hrga.model.ClsInsertSutu;
import com.calnovik.onepama.aria.hrga.model.ClsListSutu;
import com.calnovik.onepama.aria.hrga.model.ClsReturnMessage;
import com.calnovik.onepama.aria.hrga.model.Interface.RecyclerSutuLister;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;
import app.talrevio.adapter.SutuApprovalAdapter;
import app.talrevio.callback.LeaveApprovalListCallback;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HrgaApprovalCuti extends AppCompatActivity {
    public Button btnTryAgain, approveButton, rejectButton, selectAllButton;
    public RecyclerView listRecycler;
    public EditText searchEdit;
    /**
     * Records for the current user as loaded from the server. Approve and reject match checked
     * rows against it by nomorst, and the search listeners write row edits back into it by
     * position. It and adapter are public and are not assigned anywhere in this class.
     */
    public List<ClsListSutu> suratList;
    public SecurePreferences preferences;
    public ClsAksesSKL aksesSkl;
    public LinearLayout lnrNoData, lnrProgress, lnrFailedConnect;
    public SutuApprovalAdapter adapter;
    public RelativeLayout rlFilter;
    /**
     * The signed-in user's nrp, read from SecurePreferences at creation. It is sent as the
     * approver's nrp (setNrpAtasan) on every approve or reject request.
     */
    public String nrp;
    /**
     * Tracks whether the last select-all press checked the rows, and so decides which way the next
     * press goes. It is set back to false whenever the search text changes, because the list is
     * then redrawn by a new adapter.
     */
    public boolean isAllSelected = false;
    public NestedScrollView nsvMaster;


    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrga_approval_cuti);

        // The token is read again from these preferences on every request rather than cached in a
        // field.
        preferences = new SecurePreferences(this);
        preferences.getString("district");
        nrp = preferences.getString("nrp");

        ActionBar actionBar =
                getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List Approval Sutu");
        }

        btnTryAgain = findViewById(R.id.btn_try_again);
        listRecycler = findViewById(R.id.rv_list_sutu);
        searchEdit = findViewById(R.id.edtSearch);


        btnTryAgain = findViewById(R.id.btn_try_again);
        lnrNoData = findViewById(R.id.lnr_no_data);
        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        lnrProgress = findViewById(R.id.lnr_prgs_master);
        rlFilter = findViewById(R.id.idLayout);
        rlFilter = findViewById(R.id.rlt_filter);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        nsvMaster = findViewById(R.id.nsvMaster);

        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);
        selectAllButton = findViewById(R.id.btn_select);

        listRecycler.setLayoutManager(new LinearLayoutManager(HrgaApprovalCuti.this, RecyclerView.VERTICAL, false));

        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        // Pull-to-refresh runs the whole access check and list load again from the start.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                checkAccess();
            }
        });

        // Initial load. It must come after all views are found, because checkAccess immediately
        // changes their visibility.
        checkAccess();

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The flag gates submission. An empty suratList sets it false, so the user
                    // gets the check-your-data dialog instead of an empty confirmation. Any
                    // exception in this handler, including the NullPointerException from calling
                    // size on a null suratList, ends in the outer catch, which shows its message.
                    boolean listIsNull = true;
                    if (suratList != null && suratList.size() == 0) {
                        listIsNull = false;
                    } else {
                        listIsNull = true;
                    }

                    for (int i = 0; i < suratList.size(); i++) {
                        if (suratList.get(i).getNomorst().equalsIgnoreCase(null)) {
                            listIsNull = false;
                            break;
                        }
                    }

                    if (listIsNull) {
                        List<ClsInsertSutu> list = new ArrayList<>();
                        // Only the row views currently attached to the RecyclerView are read, so
                        // rows scrolled out of view are not collected. Each checked row's txt_kode
                        // text is compared case-insensitively with every nomorst in suratList.
                        // Each match adds one request, so two entries with the same number would
                        // both be sent.
                        for (int i = 0; i < listRecycler.getChildCount(); i++) {
                            CheckBox checkBox = listRecycler.getChildAt(i).findViewById(R.id.chbApprove);
                            TextView tv_kode = listRecycler.getChildAt(i).findViewById(R.id.txt_kode);
                            TextView tv_nrp = listRecycler.getChildAt(i).findViewById(R.id.txt_nrp);

                            if (checkBox.isChecked()) {
                                for (ClsListSutu clsZalveVia : suratList) {
                                    if (clsZalveVia.getNomorst().equalsIgnoreCase(tv_kode.getText().toString())) {

                                        // Every field of the record is copied unchanged, and the
                                        // decision is added: approval value 1, this user's nrp as
                                        // approver and the note "approve_mobile". The reject
                                        // handler builds the same object but with 99 and
                                        // "reject_mobile".
                                        ClsInsertSutu params = new ClsInsertSutu();
                                        params.setNomorst(clsZalveVia.getNomorst());
                                        params.setNrp(clsZalveVia.getNrp());
                                        params.setTglst(clsZalveVia.getTglst());
                                        params.setTujuan(clsZalveVia.getTujuan());
                                        params.setKeperluan(clsZalveVia.getKeperluan());
                                        params.setHari(clsZalveVia.getHari());
                                        params.setAwal(clsZalveVia.getAwal());
                                        params.setAkhir(clsZalveVia.getAkhir());
                                        params.setC_lapangan(clsZalveVia.getC_lapangan());
                                        params.setC_tahunan(clsZalveVia.getC_tahunan());
                                        params.setC_besar(clsZalveVia.getC_besar());
                                        params.setC_perjalanan(clsZalveVia.getC_perjalanan());
                                        params.setC_lain2(clsZalveVia.getC_lain2());
                                        params.setPeriodetugas(clsZalveVia.getPeriodetugas());
                                        params.setPersetujuanatasan(1);
                                        params.setNrpAtasan(nrp);
                                        params.setTglpersetujuan(clsZalveVia.getTglpersetujuan());
                                        params.setCatatan("approve_mobile");
                                        params.setDistrict(clsZalveVia.getDistrict());

                                        list.add(params);
                                    }
                                }
                            }
                        }

                        try {
                            // Example: three rows on screen, two of them checked with numbers
                            // found in suratList. The list then holds 2, the log shows CONFIRM 2
                            // and the confirm dialog opens. With nothing checked, the
                            // tick-at-least-one error is shown instead.
                            if (list.size() > 0) {
                                Log.d("RAPIDAJADEH", "CONFIRM " + list.size());

                                // A final reference is needed so the anonymous dialog listener can
                                // capture the batch.
                                final List<ClsInsertSutu> insertList = list;


                                ApiContainer.showProblemBanner(HrgaApprovalCuti.this, "Confirm",
                                        "Apakah anda yakin akan approve ?",
                                        "Yes", "No",
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog dialog) {
                                                // Submission happens only when Yes is pressed. This
                                                // listener is not attached to No, so No sends
                                                // nothing.
                                                submitApproval(insertList);
                                                Log.d("RAPIDAJADEH", "UPDATE " + insertList.toString());
                                            }
                                        });
                            } else {
                                ApiContainer.showErrorDialog(HrgaApprovalCuti.this, "Harap centang surat tugas / cuti yang akan diapprove!");
                            }
                        } catch (Exception e) {
                            ApiContainer.showErrorDialog(HrgaApprovalCuti.this, e.getMessage().toString());
                        }
                    } else {
                        ApiContainer.showErrorDialog(HrgaApprovalCuti.this, "Harap pastikan data Anda sudah benar !");
                    }
                } catch (Exception e) {
                    ApiContainer.showErrorDialog(HrgaApprovalCuti.this, e.getMessage().toString());
                }
            }
        });


        // Follows the approve handler step for step. Only the approval value, the note and the
        // dialog texts differ, and both send through submitApproval, so any change to how rows are
        // gathered must be made in both handlers.
        rejectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    boolean listIsNull = true;

                    if (suratList != null && suratList.size() == 0) {
                        listIsNull = false;
                    } else {
                        listIsNull = true;
                    }

                    for (int i = 0; i < suratList.size(); i++) {
                        if (suratList.get(i).getNomorst().equalsIgnoreCase(null)) {
                            listIsNull = false;
                            break;
                        }
                    }

                    if (listIsNull) {
                        List<ClsInsertSutu> list = new ArrayList<>();
                        for (int i = 0; i < listRecycler.getChildCount(); i++) {

                            CheckBox checkBox = listRecycler.getChildAt(i).findViewById(R.id.chbApprove);
                            TextView tv_kode = listRecycler.getChildAt(i).findViewById(R.id.txt_kode);
                            TextView tv_nrp = listRecycler.getChildAt(i).findViewById(R.id.txt_nrp);

                            if (checkBox.isChecked()) {
                                for (ClsListSutu clsZalveVia : suratList) {
                                    if (clsZalveVia.getNomorst().equalsIgnoreCase(tv_kode.getText().toString())) {

                                        ClsInsertSutu params = new ClsInsertSutu();
                                        params.setNomorst(clsZalveVia.getNomorst());
                                        params.setNrp(clsZalveVia.getNrp());
                                        params.setTglst(clsZalveVia.getTglst());
                                        params.setTujuan(clsZalveVia.getTujuan());
                                        params.setKeperluan(clsZalveVia.getKeperluan());
                                        params.setHari(clsZalveVia.getHari());
                                        params.setAwal(clsZalveVia.getAwal());
                                        params.setAkhir(clsZalveVia.getAkhir());
                                        params.setC_lapangan(clsZalveVia.getC_lapangan());
                                        params.setC_tahunan(clsZalveVia.getC_tahunan());
                                        params.setC_besar(clsZalveVia.getC_besar());
                                        params.setC_perjalanan(clsZalveVia.getC_perjalanan());
                                        params.setC_lain2(clsZalveVia.getC_lain2());
                                        params.setPeriodetugas(clsZalveVia.getPeriodetugas());
                                        // The only value besides the note that tells the server
                                        // this batch is a rejection; the same endpoint serves
                                        // approve and reject.
                                        params.setPersetujuanatasan(99);
                                        params.setNrpAtasan(nrp);
                                        params.setTglpersetujuan(clsZalveVia.getTglpersetujuan());
                                        params.setCatatan("reject_mobile");
                                        params.setDistrict(clsZalveVia.getDistrict());

                                        list.add(params);
                                    }
                                }
                            }
                        }

                        try {
                            if (list.size() > 0) {
                                Log.d("RAPIDAJADEH", "CONFIRM " + list.size());

                                final List<ClsInsertSutu> insertList = list;


                                ApiContainer.showProblemBanner(HrgaApprovalCuti.this, "Confirm",
                                        "Apakah anda yakin akan reject ?",
                                        "Yes", "No",
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog dialog) {
                                                submitApproval(insertList);
                                                Log.d("RAPIDAJADEH", "UPDATE " + insertList.toString());
                                            }
                                        });
                            } else {
                                ApiContainer.showErrorDialog(HrgaApprovalCuti.this, "Harap centang surat tugas / cuti yang akan direject !");
                            }
                        } catch (Exception e) {
                            ApiContainer.showErrorDialog(HrgaApprovalCuti.this, e.getMessage().toString());
                        }

                    } else {
                        ApiContainer.showErrorDialog(HrgaApprovalCuti.this, "Harap pastikan data Anda sudah benar !");
                    }
                } catch (Exception e) {
                    ApiContainer.showErrorDialog(HrgaApprovalCuti.this, e.getMessage().toString());
                }
            }
        });

        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the checkboxes of attached rows are toggled. For example, with 5 rows on
                // screen all 5 become checked and the label becomes Deselect All. Rows bound later
                // show whatever state the adapter gives them.
                if (!isAllSelected) {
                    // Select all checkboxes
                    for (int i = 0; i < listRecycler.getChildCount(); i++) {
                        CheckBox checkBox = listRecycler.getChildAt(i).findViewById(R.id.chbApprove);
                        checkBox.setChecked(true);
                    }
                    selectAllButton.setText("Deselect All");
                    isAllSelected = true;
                } else {
                    // Deselect all checkboxes
                    for (int i = 0; i < listRecycler.getChildCount(); i++) {
                        CheckBox checkBox = listRecycler.getChildAt(i).findViewById(R.id.chbApprove);
                        checkBox.setChecked(false);
                    }
                    // The label and flag are kept in step so the next press checks the rows again.
                    selectAllButton.setText("Select All");
                    isAllSelected = false;
                }
            }
        });

        // Shown with the failed-connect layout; it retries the access check and list load.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAccess();
            }
        });

        // Each change of the search text replaces the RecyclerView's adapter, rather than updating
        // the existing one.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs with the old text before each edit. The listener writes row edits back into
                // suratList at the given position. Empty old text shows the full suratList.
                // Otherwise the method starts a filter on the current adapter and reads
                // adapter.filteredList right after starting it, then installs a new adapter over
                // that list.
                RecyclerSutuLister mListener = new RecyclerSutuLister() {
                    @Override
                    public void onNama(int position, String nama) {
                        suratList.get(position).setNama(nama);
                    }

                    @Override
                    public void onNomorst(int position, String nomorst) {
                        suratList.get(position).setNomorst(nomorst);
                    }

                    @Override
                    public void onNrp(int position, String nrp) {
                        suratList.get(position).setNrp(nrp);
                    }
                };

                List<ClsListSutu> items = new ArrayList<>();
                if (charSequence.equals("")) {
                    items = suratList;
                } else {
                    adapter.getFilter().filter(charSequence);
                    items = adapter.filteredList;
                }

                SutuApprovalAdapter adapter2 = new SutuApprovalAdapter(HrgaApprovalCuti.this,
                        items, mListener);
                adapter2.notifyDataSetChanged();
                listRecycler.setAdapter(adapter2);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A new adapter is about to be installed, so the select-all flag and label are
                // reset to match the unchecked state.
                isAllSelected = false;
                selectAllButton.setText("Select All");
                final RecyclerSutuLister mListener = new RecyclerSutuLister() {
                    @Override
                    public void onNama(int position, String nama) {
                        suratList.get(position).setNama(nama);
                    }

                    @Override
                    public void onNomorst(int position, String nomorst) {
                        suratList.get(position).setNomorst(nomorst);
                    }

                    @Override
                    public void onNrp(int position, String nrp) {
                        suratList.get(position).setNrp(nrp);
                    }
                };

                List<ClsListSutu> items = new ArrayList<>();
                // Empty new text shows the full suratList directly, without filtering.
                if (charSequence.toString().equalsIgnoreCase("")) {
                    items = suratList;
                } else {
                    // The filter finishes asynchronously, and its listener installs a new adapter
                    // over adapter.filteredList once done. The return skips the direct install
                    // below, which would otherwise show the empty placeholder list in items until
                    // the filter completed.
                    adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            listRecycler.setAdapter(new SutuApprovalAdapter(HrgaApprovalCuti.this,
                                    adapter.filteredList, mListener));
                        }
                    });
                    return;
                }

                SutuApprovalAdapter adapter2 = new SutuApprovalAdapter(HrgaApprovalCuti.this,
                        items, mListener);
                adapter2.notifyDataSetChanged();
                listRecycler.setAdapter(adapter2);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Sends the whole batch in one request with the stored token, under a progress dialog that
     * DateFormatter keeps in a static field. Both result paths dismiss that dialog before doing
     * anything else.
     */
    public void submitApproval(List<ClsInsertSutu> list) {
        Log.d("RAPIDAJADEH", "UPDATERA " + list.toString());
        DateFormatter.showProgress(HrgaApprovalCuti.this, "Loading...");
        ServiceHrga.getClientHrga().ApproveAtasanCuti(preferences.getString("token"),
                list).enqueue(new Callback<ClsReturnMessage>() {
            @Override
            public void onResponse(Call<ClsReturnMessage> call, Response<ClsReturnMessage> response) {
                try {
                    // The dismissal is wrapped so that a missing or already closed dialog cannot
                    // stop the result handling below.
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
                try {
                    // Success means an HTTP 2xx status. The server's messages text is shown, and
                    // pressing the dialog button runs checkAccess to reload the list. A null body
                    // throws on getMessages, and the catch shows that exception's message.
                    if (response.raw().isSuccessful()) {
                        ApiContainer.showSuccessWithCallback(HrgaApprovalCuti.this, response.body().getMessages(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                checkAccess();
                            }
                        });
                        // The list container is hidden and the progress layout shown straight
                        // away, so the rows already submitted are not on screen while the success
                        // dialog waits.
                        lnrProgress.setVisibility(View.VISIBLE);
                        nsvMaster.setVisibility(View.GONE);
                        lnrFailedConnect.setVisibility(View.GONE);
                    } else {
                        ApiContainer.showErrorDialog(HrgaApprovalCuti.this, "There is something wrong, when trying to save data!");
                    }
                } catch (Exception e) {

                    ApiContainer.showErrorDialog(HrgaApprovalCuti.this, e.getMessage().toString());
                }
            }

            @Override
            public void onFailure(Call<ClsReturnMessage> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
                ApiContainer.showErrorDialog(HrgaApprovalCuti.this, "Terdapat kesalah data, silahkan hubungi IT Site");
            }
        });
    }

    /**
     * Resets the screen to the loading state, then runs the two-step load. The first request
     * checks approver access; only if it grants access does the second request fetch the list.
     */
    public final void checkAccess() {
        // The filter bar, list, no-data and failed-connect layouts are all hidden so that only the
        // progress layout shows while requests run.
        rlFilter.setVisibility(View.GONE);
        lnrProgress.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        lnrNoData.setVisibility(View.GONE);
        listRecycler.setVisibility(View.GONE);

        ServiceHrga.getClientHrga().GetAksesApproveSKL(preferences.getString("token")).enqueue(new Callback<ClsDataUser>() {
            @Override
            public void onResponse(Call<ClsDataUser> call, Response<ClsDataUser> response) {
                if (response.isSuccessful()) {
                    aksesSkl = response.body().getApprover_skl();

                    // A non-null approver_skl object is taken as permission. The list response
                    // goes to LeaveApprovalListCallback, which is given this activity.
                    if (aksesSkl != null) {
                        lnrProgress.setVisibility(View.VISIBLE);
                        lnrFailedConnect.setVisibility(View.GONE);
                        lnrNoData.setVisibility(View.GONE);
                        listRecycler.setVisibility(View.GONE);

                        ServiceHrga.getClientHrga().getListSutu(preferences.getString("token")).enqueue(new LeaveApprovalListCallback(HrgaApprovalCuti.this));
                    } else {
                        lnrProgress.setVisibility(View.GONE);
                        lnrFailedConnect.setVisibility(View.GONE);
                        nsvMaster.setVisibility(View.GONE);
                        lnrNoData.setVisibility(View.VISIBLE);

                        // Without access, the no-data layout is shown, and dismissing the message
                        // leaves the screen through onBackPressed.
                        ApiContainer.showMessageWithCallback(HrgaApprovalCuti.this, "Maaf, anda tidak memiliki akses, silahkan mengubungi IT!", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                onBackPressed();
                            }
                        });
                    }

                } else {
                    // A non-2xx reply shows the failed-connect layout, whose try-again button runs
                    // checkAccess again.
                    lnrProgress.setVisibility(View.GONE);
                    nsvMaster.setVisibility(View.GONE);
                    lnrNoData.setVisibility(View.GONE);
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsDataUser> call, Throwable t) {
                // A network failure is treated like a non-2xx reply, so retry is likewise possible
                // from the failed-connect layout.
                lnrProgress.setVisibility(View.GONE);
                nsvMaster.setVisibility(View.GONE);
                lnrNoData.setVisibility(View.GONE);
                lnrFailedConnect.setVisibility(View.VISIBLE);
            }
        });
    }

}
