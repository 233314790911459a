/*
 * Shows the signed-in user's drug-book entries fetched from the server and offers three actions:
 * opening the declaration form, opening the status screen, and sending the data after a
 * confirmation. The username and token come from the "opage" shared preferences and go with every
 * request. GetData drives the screen: it runs from onCreate, onResume, the retry button and the
 * swipe gesture, and it switches which of the progress, failed-connection, empty ("relax") and
 * list layouts is visible according to the response. The layouts must be bound in onCreate before
 * any of these triggers fire.
 */
package com.calnovik.general.adro.pandora.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.pandora.adapter.BukuObatAdapter;
import app.pandora.medicine.DrugBookResultCallback;
import app.text.ViewUtils;
import app.util.ApiClient;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.pandora.model.ClsBukuObat;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BukuObat extends AppCompatActivity {
    /**
     * Action-bar title taken from the caller's "header" extra; it is null when the extra is
     * absent, which leaves the bar with a null title.
     */
    public String headerTitle;
    public SharedPreferences sessionPrefs;
    public RecyclerView itemList;
    public RelativeLayout progressLayout, failedConnectLayout, relaxLayout;
    public Button tryAgainButton;
    public LinearLayout masterLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public CardView pengajuanMenu, outstandingMenu, finishMenu;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buku_obat);
        // Private preferences file holding the session; the "username" and "token" entries are
        // read from it each time a request is made.
        sessionPrefs=getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        headerTitle = getIntent().getStringExtra("header");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        pengajuanMenu = findViewById(R.id.menu_pengajuan);
        // Each menu card starts its target screen and passes the title through a "header" extra,
        // the same key this screen reads for its own title.
        pengajuanMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BukuObat.this, CreateDeklarasiBukuObat.class );
                intent.putExtra("header", "Deklarasi Obat Baru");
                startActivity(intent);
            }
        });

        outstandingMenu = findViewById(R.id.menu_outstanding);
        outstandingMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BukuObat.this, StatusBukuObat.class );
                intent.putExtra("header", "Status Deklarasi Obat");
                startActivity(intent);
            }
        });

        finishMenu = findViewById(R.id.menu_finish);
        finishMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built through its base type for setTopColorRes and then cast back
                // to reach the button and message setters; the cast holds because the object is
                // created as LovelyStandardDialog.
                final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(BukuObat.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                baseDialog.setTopColorRes(R.color.colorPrimary);

                com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
                messageDialog.setButtonsColorRes(R.color.colorPrimary);
                messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                messageDialog.setTitle("Confirm");
                messageDialog.setMessage("Are you sure send data?");

                messageDialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time rather than cached, so the value reflects whatever
                        // the session holds when Yes is pressed.
                        String nrp = sessionPrefs.getString("username", "");
                        final ProgressDialog progressDialog = new ProgressDialog(BukuObat.this);
                        progressDialog.setMessage("Loading....");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.show();
                        // The spinner view exists only after show() has built the dialog's layout,
                        // so this lookup and the tint below must come after show(), or
                        // findViewById would return null.
                        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
                        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                        // Token and username go to the send endpoint; the progress dialog is
                        // handed to DrugBookResultCallback together with the activity, so that
                        // callback receives the outcome of the send.
                        ApiClient.createService().sendBukuObatAzure(sessionPrefs.getString("token", ""), nrp)
                                .enqueue(new DrugBookResultCallback(BukuObat.this, progressDialog));
                    }
                });

                // No listener is given, so No has no action of its own.
                messageDialog.setNegativeButton("No", null);
                messageDialog.show();
            }
        });

        // These views must be looked up before the first GetData call at the end of onCreate,
        // since GetData toggles every one of them.
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        relaxLayout = findViewById(R.id.relax);
        tryAgainButton = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);
        swipeRefresh = findViewById(R.id.srl);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetData();
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial,
                R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; GetData shows progressLayout as the
                // loading indicator instead, so only one indicator is visible.
                swipeRefresh.setRefreshing(false);
                GetData();
            }
        });

        //RecyclerView
        itemList = findViewById(R.id.rvItem);

        GetData();
    }

    /**
     * Loads the list for the stored username. With a username it first shows only progressLayout;
     * a successful reply with 3 items then shows masterLayout, one with 0 items shows relaxLayout,
     * and an HTTP error or network failure shows failedConnectLayout and hides the list. With an
     * empty username nothing is requested and only an info dialog appears.
     */
    public void GetData(){
        String nrp = sessionPrefs.getString("username", "");
        if (!"".equals(nrp)){
            // itemList and relaxLayout are reset here because an earlier failure hides the list
            // and an earlier empty result shows the relax layout; without this the stale state
            // would persist across reloads.
            itemList.setVisibility(View.VISIBLE);
            relaxLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            failedConnectLayout.setVisibility(View.GONE);
            masterLayout.setVisibility(View.GONE);

            Call<List<ClsBukuObat>> list = ApiClient.createService().getBukuObatAzure(sessionPrefs.getString("token",""), nrp);
            list.enqueue(new Callback<List<ClsBukuObat>>() {
                @Override
                public void onResponse(Call<List<ClsBukuObat>> call, Response<List<ClsBukuObat>> response) {
                    if (response.isSuccessful()) {
                        List<ClsBukuObat> dataList = response.body();
                        int isiData = dataList.size();
                        if (isiData > 0) {
                            // A new layout manager and adapter are created on each successful
                            // load, replacing whatever an earlier call installed, so the list
                            // always reflects only the latest response.
                            LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(itemList, true, LinearLayoutManager.VERTICAL, false);
                            itemList.setLayoutManager(layoutManager);

                            BukuObatAdapter adapter = new BukuObatAdapter(BukuObat.this, BukuObat.this, dataList);
                            itemList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            progressLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.VISIBLE);

                            progressLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.VISIBLE);
                        } else {
                            // An empty reply shows relaxLayout and hides the master layout,
                            // leaving no loading indicator on screen.
                            relaxLayout.setVisibility(View.VISIBLE);

                            progressLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Non-2xx replies get the same failed-connection state as a network
                        // failure in onFailure.
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        itemList.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ClsBukuObat>> call, Throwable t) {
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    itemList.setVisibility(View.GONE);
                }
            });
        }else {
            showDialogIfo("NRP not found");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        // The Up arrow closes this screen; the event is still passed to the superclass afterwards.
        if (menuItem.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here means that coming back from the declaration or status screens refreshes
        // the list.
        GetData();
    }

    /**
     * Fixed connection-error dialog, built the same way as showDialogIfo but with a set title and
     * message.
     */
    public void ErrorDialog(){
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);

        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Failled connecting server");
        messageDialog.setMessage("Please check your internet connection!");

        messageDialog.setPositiveButton("Ok", null);

        //showing action dialog
        messageDialog.show();
    }

    /**
     * Info dialog showing the given message with a single Ok button that has no listener of its
     * own; GetData uses it when no username is stored.
     */
    public void showDialogIfo(String msg){
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);

        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);

        messageDialog.setPositiveButton("Ok", null);

        //showing action dialog
        messageDialog.show();
    }
}
