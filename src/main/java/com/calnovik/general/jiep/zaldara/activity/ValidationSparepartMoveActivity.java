/*
 * Lets the user review the spare parts a technician holds and confirm moving them, after checking
 * each requested quantity against its maximum. onCreate reads the token from the "opage"
 * preferences and the two technician NRPs from the intent, then wires the views. The list itself
 * is fetched in onResume through loadRequestedSparepart, which switches between the progress,
 * failure, empty and content layouts. The fetched list is stored in requestedSpareparts, the same
 * instance is given to SparepartAdapter, and the validate button reads quantities from it.
 * Confirmation is handed to SparepartMoveClickListener, while server remarks end in a failure or
 * information dialog that can lead back to AssignTechnicianActivity.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zaldara.adapter.SparepartAdapter;
import app.zaldara.listeners.SparepartMoveClickListener;
import app.util.ApiContainer;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetRequestedSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetRequestedSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsMoveSparepart;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidationSparepartMoveActivity extends AppCompatActivity {

    /**
     * token falls back to an empty string when none is stored; technicianNrp selects whose parts
     * are fetched and is null if the caller sent no such extra.
     */
    public String token, technicianNrp  ;
    public Button tryAgainButton, validateButton;
    public RelativeLayout failedConnectLayout, noDataLayout, progressLayout;
    public NestedScrollView contentScrollView;
    public RecyclerView sparepartRecyclerView;
    /**
     * Replaced by each successful fetch rather than cleared and refilled; the adapter built in
     * that same fetch holds this instance, so the validate loop sees the quantities the adapter
     * holds.
     */
    public List<ClsZaldaraGetRequestedSparepart> requestedSpareparts = new ArrayList<>();
    public List<ClsMoveSparepart> moveSpareparts = new ArrayList<>();
    public SparepartAdapter sparepartAdapter;
    /**
     * Set back to true on each validate click and flipped to false at the first over-limit item.
     */
    public boolean quantityValid = true;
    /**
     * Read from the new_technician_nrp extra and null when that extra is absent; like the other
     * public fields it is reachable through the activity that is passed to
     * SparepartMoveClickListener.
     */
    public String newTechnicianNrp;

    /**
     * SplitCompat.installActivity lets this activity load code and resources from installed split
     * modules; it runs after super.attachBaseContext because it needs the base context to be set.
     */
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Red-headed dialog with the given message and a single Cancel button.
     */
    public void showFailedDialog(Context context, String message) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setTitle("Failed");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setMessage(message);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setNegativeButton("Cancel", new View.OnClickListener() {

            public void onClick(View v) {
                // Only a message containing "not available" makes Cancel leave this screen by
                // opening AssignTechnicianActivity and finishing this activity; for any other
                // message the user stays here.
                if (message.contains("not available")) {
                    startActivity(new Intent(ValidationSparepartMoveActivity.this, AssignTechnicianActivity.class));
                    finish();
                }
            }
        });
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).show();
    }

    /**
     * Only reads inputs and wires listeners; the first fetch is left to onResume, which runs right
     * after this and again on every return to the screen.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validation_sparepart_move);
        setTitle("Pemindahan Sparepart");
        SharedPreferences local_pref = getSharedPreferences("opage", Context.MODE_PRIVATE);
        token = local_pref.getString("token", "");
        technicianNrp = getIntent().getStringExtra("technician_nrp");
        newTechnicianNrp = getIntent().getStringExtra("new_technician_nrp");
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);

        contentScrollView = findViewById(R.id.scrollView);

        LinearLayout content = findViewById(R.id.lnr_content);
        validateButton = findViewById(R.id.btn_validasi);
        sparepartRecyclerView = findViewById(R.id.rv_pengembalian_sparepart);
        tryAgainButton = findViewById(R.id.btn_try_again);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sparepartRecyclerView.setLayoutManager(layoutManager);

        validateButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Reset before the scan so an earlier failed check does not block a retry after
                // quantities change.
                quantityValid = true;
                int x;
                // x is declared outside the loop so that after a break it still indexes the first
                // item whose quantity exceeds getMax_request, which the message below names.
                // Example: quantities 2, 5, 1 against maximums 3, 4, 9 stop at x = 1. An empty
                // list passes and reaches the confirmation.
                for (x = 0; x<requestedSpareparts.size();x++) {
                    if(requestedSpareparts.get(x).getQuantity() > requestedSpareparts.get(x).getMax_request()){
                        quantityValid = false;
                        break;
                    }
                }
                if (quantityValid == false)
                {
                    showFailedDialog(ValidationSparepartMoveActivity.this, "Sparepart "+requestedSpareparts.get(x).getSparepart_name() + " Melebihi maksimal Quantity");
                }
                else{
                    // All quantities are within their limits, so the user is asked to confirm
                    // first; Yes goes to SparepartMoveClickListener, which receives this activity,
                    // and No has no listener attached.
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ValidationSparepartMoveActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(R.drawable.temp_ic_true_saving);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Anda yakin melakukan validasi Permintaan Sparepart berikut?");
                    dialog.setPositiveButton("Yes", new SparepartMoveClickListener(ValidationSparepartMoveActivity.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        // Retry reruns the same fetch after a connection or HTTP failure.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                loadRequestedSparepart();
            }
        });
    }

    /**
     * Fetching here rather than in onCreate means every return to this screen rebuilds the list
     * and the adapter from the server.
     */
    public void onResume() {
        super.onResume();
        loadRequestedSparepart();
    }

    /**
     * Hides all result layouts and the validate button before the request, so stale content cannot
     * be validated while the call is in flight.
     */
    public void loadRequestedSparepart() {
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        contentScrollView.setVisibility(View.GONE);
        validateButton.setVisibility(View.GONE);

        // Retrofit's enqueue runs the call off the main thread and, on Android, delivers
        // onResponse and onFailure on the main thread, which is why the callbacks touch views
        // directly.
        ApiContainer.getZaldaraApi().getRequestedSparepart(token, technicianNrp)
                .enqueue(new Callback<ClsZaldaraReturnGetRequestedSparepart>() {
                    // Transport or conversion errors show the failure layout, whose button calls
                    // this method again.
                    public void onFailure(Call<ClsZaldaraReturnGetRequestedSparepart> call, Throwable t) {
                        t.printStackTrace();
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        contentScrollView.setVisibility(View.GONE);
                        validateButton.setVisibility(View.GONE);
                    }

                    public void onResponse(Call<ClsZaldaraReturnGetRequestedSparepart> call, Response<ClsZaldaraReturnGetRequestedSparepart> response) {
                        // Progress is hidden for every response; a successful response with a null
                        // body shows no layout at all.
                        progressLayout.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().isStatus()){
                                    // status true: the data list replaces the shared field before
                                    // the adapter is built.
                                    requestedSpareparts = response.body().getData();
                                    if (requestedSpareparts.size() > 0) {
                                        // A fresh adapter for each load, bound to this list
                                        // instance.
                                        sparepartAdapter = new SparepartAdapter(ValidationSparepartMoveActivity.this, requestedSpareparts);
                                        sparepartRecyclerView.setAdapter(sparepartAdapter);
                                        sparepartAdapter.notifyDataSetChanged();

                                        contentScrollView.setVisibility(View.VISIBLE);
                                        validateButton.setVisibility(View.VISIBLE);
                                    } else {
                                            // Empty list: only the no-data layout shows and the
                                            // validate button stays hidden.
                                            noDataLayout.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    // status false: two fixed remarks, differing in one word, say
                                    // the old technician carries no spare parts and the JO was
                                    // already moved to the new technician. They get the
                                    // information dialog that returns to AssignTechnicianActivity;
                                    // any other remark gets the failure dialog.
                                    if (response.body().remarks.equals("Maaf untuk teknisi yang akan dialihkan sparepartnya tidak sedang membawa sparepart. JO telah berhasil dialihkan ke teknisi baru.")
                                            || response.body().remarks.equals("Maaf untuk teknisi yang akan dialihkan sparepartnya tidak sedang membawa sparepart. JO terlah berhasil dialihkan ke teknisi baru.")){
                                        showSuccessDialog(ValidationSparepartMoveActivity.this, response.body().remarks);
                                    }else{
                                        showFailedDialog(ValidationSparepartMoveActivity.this, response.body().remarks);
                                    }

                                }

                            }
                        } else {
                            // A non-2xx HTTP status is shown the same way as a transport failure.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            contentScrollView.setVisibility(View.GONE);
                            validateButton.setVisibility(View.GONE);
                        }
                    }
                });
    }
    /**
     * The title is "Success" unless the message matches one of the two no-spare-parts remarks,
     * which use "Informasi"; either way OK opens AssignTechnicianActivity and finishes this
     * activity.
     */
    public void showSuccessDialog(Context context, String message) {

        String tittle = "Success";

        if(message.equals("Maaf untuk teknisi yang akan dialihkan sparepartnya tidak sedang membawa sparepart. JO telah berhasil dialihkan ke teknisi baru.")
                || message.equals("Maaf untuk teknisi yang akan dialihkan sparepartnya tidak sedang membawa sparepart. JO terlah berhasil dialihkan ke teknisi baru.")){
            tittle = "Informasi";
        }

        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setButtonsColorRes(R.color.colorPrimary);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setIcon(R.drawable.temp_ic_true_saving);

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setTitle(tittle);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setMessage(message);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setPositiveButton("OK", new View.OnClickListener() {

            public void onClick(View v) {
                    // finish removes this screen so Back from AssignTechnicianActivity does not
                    // return to it.
                    startActivity(new Intent(ValidationSparepartMoveActivity.this, AssignTechnicianActivity.class));
                    finish();
            }
        });
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).show();
    }

}
