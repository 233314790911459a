/*
 * Shows one item of a P2H Sarana entry, loads that item's header and choices from the
 * authenticated API, and submits a chosen value. onCreate reads the vehicle, shift, nrp, district
 * and item number from the launching intent, fills the header texts, then starts loadHeader and
 * loadItemList. Both requests share the progress, failure and no-data layouts: the list handler
 * decides most of what the screen shows, while the header callback only adds the no-data or
 * failure state. submitInput reads the displayed texts plus piditem and actualValue, posts them as
 * a "Sarana" entry, and hands the activity and a spinner dialog to SaranaInputSaveCallback.
 */
package com.calnovik.general.mtbu.p2h.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.p2h.listeners.SaranaInputSaveCallback;
import app.ui.list.SaranaAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsListHeaderItemP2HSarana;
import com.calnovik.general.model.ClsListItemCekP2HSarana;
import com.calnovik.general.model.ClsP2HInput;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P2HSaranaInput extends AppCompatActivity {
    public RecyclerView recyclerView;
    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;
    public LinearLayout listEmptyLayout;
    public TextView nolambungText, shiftText, nrpText;
    public SessionChecker netHelper;
    /**
     * These are intent extras copied in onCreate. loadItemList later overwrites district, and
     * submitInput only reads actualValue.
     */
    public String header,actualValue,nrp,shift,nolambung,district,piditemdesc;
    /**
     * Holds the intent's piditem plus one, and serves as the key for both requests and for the
     * submitted entry.
     */
    public Integer piditem;
    public SharedPreferences prefs;

    /**
     * Takes the activity as a parameter instead of using this. Vehicle and shift come from the
     * displayed TextViews, not from the nolambung and shift fields, so the sent values are
     * whatever those views hold.
     */
    public static void submitInput(P2HSaranaInput context){
        ClsP2HInput clsP2HInput = new ClsP2HInput();
        clsP2HInput.setType("Sarana");
        clsP2HInput.setNolambung(context.nolambungText.getText().toString());
        clsP2HInput.setShift(context.shiftText.getText().toString());
        // Both piditem and actualValue must be non-null here, because toString is called on each.
        clsP2HInput.setPiditem(context.piditem.toString());
        clsP2HInput.setActual(context.actualValue.toString());

        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Loading....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        // The bar is looked up only after show(), since the dialog builds its layout when shown;
        // the spinner is then tinted.
        ProgressBar bar = progress.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The token defaults to an empty string when none is stored. The callback receives the
        // dialog along with the activity, and nothing in this method dismisses it.
        ApiContainer.createAuthService()
                .addP2H(context.prefs.getString("token", ""), clsP2HInput)
                .enqueue(new SaranaInputSaveCallback(context, progress));

    }

    /**
     * Every state layout is hidden and the spinner shown before the request, so a retry does not
     * leave an earlier failure or no-data view visible. ListHandler applies the result.
     */
    public void loadItemList(String piditemx){
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Replaces the district read from the intent with a fixed value. The nrp text set in
        // onCreate has already used the intent's value, so only this field changes.
        district = "MTBU";

        // The request carries the stored token and pid_user, each defaulting to an empty string,
        // plus the item key.
        Call<List<ClsListItemCekP2HSarana>> call = ApiContainer.createAuthService()
                .getDataByIdDistrict(prefs.getString("token", ""), prefs.getString("pid_user", ""), piditemx.toString());

        call.enqueue(new ListHandler());
    }

    /** The item list's answer: the item's choices, each tap on one handled by an ItemSelectListener. */
    public class ListHandler implements Callback<List<ClsListItemCekP2HSarana>> {
        /**
         * Lets code that holds only the handler, such as its listeners, get back to the screen.
         */
        public final P2HSaranaInput activity = P2HSaranaInput.this;

        /** The choice list's listener; P2hSaranaClickListener reaches the screen through it. */
        public class ItemSelectListener implements SaranaAdapter.SaranaListener {
            public final ListHandler parent = ListHandler.this;
        }

        @Override
        public void onFailure(Call<List<ClsListItemCekP2HSarana>> call, Throwable t) {
            // A network error, or an error while building the request or reading the reply, shows
            // the failure layout with its retry button and stops the spinner.
            failedConnectLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
        @Override
        public void onResponse(Call<List<ClsListItemCekP2HSarana>> call, Response<List<ClsListItemCekP2HSarana>> response) {
            // A 2xx reply with items gets a new adapter, and each tap goes to a fresh
            // ItemSelectListener. An empty list shows the no-data layout instead. The spinner is
            // hidden in both cases, and a non-2xx reply shows the failure layout.
            if (response.isSuccessful()) {
                List<ClsListItemCekP2HSarana> arr = response.body();
                if (arr.size() > 0) {
                    if(arr.size() > 0) {
                        SaranaAdapter adapter = new SaranaAdapter(arr, new ItemSelectListener());
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        listEmptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                progressLayout.setVisibility(View.GONE);
            } else {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Requests the header for the item key; its callbacks never touch the spinner, which the list
     * handler hides. onCreate and the retry button call this just before loadItemList. Retrofit on
     * Android runs callbacks on the main thread after the calling code returns, so loadItemList
     * resets the layouts before either reply is handled.
     */
    public final void loadHeader(String piditemx){
        Call<List<ClsListHeaderItemP2HSarana>> call = ApiContainer.createAuthService()
                .GetDataByIdItem_P2h(prefs.getString("token", ""),piditemx.toString());

        Log.d("PID ITEM",piditemx);

        call.enqueue(new Callback<List<ClsListHeaderItemP2HSarana>>() {
            @Override
            public void onFailure(Call<List<ClsListHeaderItemP2HSarana>> call, Throwable t) {
                // A header failure shows the failure layout only if the list is not already
                // visible, so a loaded list is not covered.
                if (recyclerView.getVisibility() != View.VISIBLE) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
                Log.d("dapat ERRor",t.toString());
            }
            @Override
            public void onResponse(Call<List<ClsListHeaderItemP2HSarana>> call, Response<List<ClsListHeaderItemP2HSarana>> response) {
                // An empty 2xx header reply shows the no-data layout. A non-2xx reply is only
                // logged, which leaves the screen to the list request.
                if (response.isSuccessful()) {
                    List<ClsListHeaderItemP2HSarana> arr = response.body();
                    if (arr.size() > 0) {
                        if(arr.size() <= 0) {
                            listEmptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.d("dapat ERRor", "Blegh");
                }

            }
        });
    }

    /**
     * Shows text in a dialog with the rejected colour and a single Ok button whose listener adds
     * no action of its own.
     */
    public void showInfoDialog(String text) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_p2_hsarana_input);
        // Uses the same private preferences file as the list screen, and reads the same token key
        // from it.
        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowHomeEnabled(true);
            toolbar.setTitle(header);
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout bantuan = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats both requests in the same order as onCreate, with the same
                // incremented key.
                loadHeader(piditem.toString());
                loadItemList(piditem.toString());
            }
        });


        nolambungText = findViewById(R.id.txtno_kendaraan);
        shiftText = findViewById(R.id.txtshift);
        nrpText = findViewById(R.id.txtnama_nrp);
        TextView txtitem = findViewById(R.id.txtitem);


        Intent intent = getIntent();
        nrp = getIntent().getStringExtra("nrp");
        shift = getIntent().getStringExtra("shift");
        nolambung = getIntent().getStringExtra("nolambung");
        district = getIntent().getStringExtra("district");
        piditemdesc = getIntent().getStringExtra("piditemdesc");
        // The extra must be a decimal integer string, or parseInt throws and onCreate fails. The
        // stored value is one more than the one passed, so an extra of "4" loads and submits item
        // 5.
        piditem = Integer.parseInt(getIntent().getStringExtra("piditem"))+1;
        Log.d("ItemInput",piditem.toString());

        nolambungText.setText(intent.getStringExtra("nolambung"));
        shiftText.setText(intent.getStringExtra("shift"));
        // Joins nrp and district with " - ". A missing extra appears as the text null, for example
        // "1001 - null".
        nrpText.setText(intent.getStringExtra("nrp")+" - "+intent.getStringExtra("district"));

        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);

        netHelper = new SessionChecker(this);
        netHelper.checkSessionExpired();

        // Both loads start only after the views and piditem are set, because their callbacks use
        // the layouts and recyclerView.
        loadHeader(piditem.toString());
        loadItemList(piditem.toString());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the screen. There is no break, so the call still falls through to
        // the superclass, and its result is returned.
        switch (item.getItemId()){
            case android.R.id.home:
                this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
