/*
 * Loads pit and section values from the server into two spinners and sends the chosen
 * pit-to-section pair. onCreate makes three getDataSection requests with the same token and
 * pid_user: the first fills the pit spinner, the second the section spinner, and the third goes to
 * PitSectionListCallback with the activity. The save button validates both spinners and shows a
 * confirmation whose "Yes" listener receives the activity; submitSection builds the request from
 * the current selections. Going back always opens ClusterMenu and closes this screen.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ClsMapingPitSection;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.fleet.PitSectionClickListener;
import app.fleet.PitSectionListCallback;
import app.fleet.PitSectionSubmitCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class MapingPitSection extends AppCompatActivity {

    public SharedPreferences preferences;
    public String header;
    public RecyclerView sectionList;
    public RelativeLayout noDataLayout, progressLayout,failledConnectLayout;
    public SessionChecker statusHelper;
    public SwipeRefreshLayout swipeRefresh;
    public Spinner pitSpinner,sectionSpinner;

    /**
     * Reused by both spinner callbacks. Which adapter it holds at the end depends on which of the
     * two responses arrives last.
     */
    public ArrayAdapter<String> spinnerAdapter;

    public Button saveButton;

    public LinearLayout masterLayout;

    // Sends the selected pit/section pair while a progress dialog is shown
    public static void submitSection(MapingPitSection section) {
        // Both spinners must already have a selected item, since each selection is read through
        // toString().
        ClsMapingPitSection sectionData = new ClsMapingPitSection();
        sectionData.setPit(section.pitSpinner.getSelectedItem().toString());
        sectionData.setSection(section.sectionSpinner.getSelectedItem().toString());
        ProgressDialog dialog = new ProgressDialog(section);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog's progress view is looked up only after show() has created it, so the tint
        // follows show().
        dialog.show();
        ((ProgressBar) dialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // A missing token is sent as an empty string. The callback receives the activity and the
        // open dialog.
        ApiContainer.createAuthService().SectionTambangAdd(section.preferences.getString("token", ""), sectionData)
                .enqueue(new PitSectionSubmitCallback(section, dialog));
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, ClusterMenu is started and this activity is finished,
        // so back always lands on that menu.
        super.onBackPressed();
        startActivity(new Intent(MapingPitSection.this, ClusterMenu.class));
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maping_pit_section);

        ActionBar actionBar2 = getSupportActionBar();

        if (actionBar2 != null) {
            ViewUtils.configureActionBarWithTitle(actionBar2, true, true, header);
        }

        // Preferences must be loaded before any of the requests below, because each one reads
        // token and pid_user.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }

        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        failledConnectLayout = findViewById(R.id.failled_connect);

        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only repeats the list request handled by PitSectionListCallback. The
                // spinners are not reloaded here.
                failledConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                ApiContainer.createAuthService().getDataSection(preferences.getString("token",""),preferences.getString("pid_user","")).enqueue(new PitSectionListCallback(MapingPitSection.this));
            }
        });
        LinearLayout bantuanLayout = findViewById(R.id.lnr_bantuan_kacamata_n);

        // register list
        sectionList = findViewById(R.id.rv_section);
        sectionList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        sectionList.setLayoutManager(manager);
        sectionList.setNestedScrollingEnabled(false);

        pitSpinner = findViewById(R.id.spn_pit);
        sectionSpinner = findViewById(R.id.spn_section);

        saveButton = findViewById(R.id.btn_simpan);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Section is checked before pit, and only the first failure shows a dialog. A
                // missing selection or the placeholder blocks the confirmation.
                boolean required = true;

                // Emptiness and the placeholder row at position 0 are both rejected here.
                if (ViewUtils.isSpinnerEmpty(sectionSpinner) || sectionSpinner.getSelectedItemPosition() == 0) {
                    required = false;
                    showDialogIfo("Please Select Section !");
                } else if (ViewUtils.isSpinnerEmpty(pitSpinner) || pitSpinner.getSelectedItemPosition() == 0) {
                    required = false;
                    showDialogIfo("Please Select Pit !");
                }
                if(required){
                    com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MapingPitSection.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirmation");
                    confirmDialog.setMessage("Are you sure want to send this order ?");
                    confirmDialog.setPositiveButton("Yes", new PitSectionClickListener(MapingPitSection.this));
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }
            }
        });

        failledConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The first request is used only for the pit spinner. Its failure handler is empty, so a
        // failed request leaves the pit spinner without new data.
        Call<List<ClsMapingPitSection>> section = ApiContainer.createAuthService().getDataSection(preferences.getString("token", ""),preferences.getString("pid_user","") );
        section.enqueue(new Callback<List<ClsMapingPitSection>>() {
            @Override
            public void onResponse(Call<List<ClsMapingPitSection>> call, Response<List<ClsMapingPitSection>> response) {
                if(response.isSuccessful()){
                    List<ClsMapingPitSection> temp = response.body();
                    // An empty list skips the adapter setup, so the pit spinner keeps whatever
                    // adapter it had before, if any.
                    if (temp.size()>0){

                        ClsMapingPitSection rsl = temp.get(0);
                        List<String> dataSpin = ViewUtils.listOfOne("- Pilih Pit -");

                        // Each record adds its pit value in response order, and duplicates are
                        // kept. For example, records (P1,S1) and (P2,S1) give ["- Pilih Pit
                        // -","P1","P2"].
                        for (ClsMapingPitSection item : temp) {
                            String satuan = item.getPit();
                            dataSpin.add(satuan);
                        }

                        spinnerAdapter = new ArrayAdapter<>(MapingPitSection.this, R.layout.temp_item_spinner3, dataSpin);
                        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        pitSpinner.setAdapter(spinnerAdapter);

                    }
                }

            }

            @Override
            public void onFailure(Call<List<ClsMapingPitSection>> call, Throwable t) {

            }
        });

        failledConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The second request fetches the same data again, and this time only the section field of
        // each record is used.
        Call<List<ClsMapingPitSection>> pit = ApiContainer.createAuthService().getDataSection(preferences.getString("token", ""),preferences.getString("pid_user","") );
        pit.enqueue(new Callback<List<ClsMapingPitSection>>() {
            @Override
            public void onResponse(Call<List<ClsMapingPitSection>> call, Response<List<ClsMapingPitSection>> response) {
                if(response.isSuccessful()){
                    List<ClsMapingPitSection> temp = response.body();
                    if (temp.size()>0){

                        ClsMapingPitSection rsl = temp.get(0);
                        List<String> dataSpin = ViewUtils.listOfOne("- Pilih Section -");

                        // Section values are collected the same way. With the records above the
                        // spinner becomes ["- Pilih Section -","S1","S1"], so a repeated section
                        // appears twice.
                        for (ClsMapingPitSection item : temp) {
                            String satuan = item.getSection();
                            dataSpin.add(satuan);
                        }

                        spinnerAdapter = new ArrayAdapter<>(MapingPitSection.this, R.layout.temp_item_spinner3, dataSpin);
                        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        sectionSpinner.setAdapter(spinnerAdapter);

                    }
                }

            }

            @Override
            public void onFailure(Call<List<ClsMapingPitSection>> call, Throwable t) {

            }
        });

        // While the third request is pending, the list and the no-data view are hidden and the
        // progress view is shown.
        noDataLayout.setVisibility(View.GONE);
        sectionList.setVisibility(View.GONE);
        failledConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        String token = preferences.getString("token","");
        String nik = preferences.getString("pid_user","");

        Call<List<ClsMapingPitSection>> cluster = ApiContainer.createAuthService().getDataSection(token,nik);
        // PitSectionListCallback receives the activity, which gives it access to the public views
        // and fields.
        cluster.enqueue(new PitSectionListCallback(this));

        swipeRefresh = findViewById(R.id.swipeRefresh);

        // Set the color scheme of the progress bar while the swipe to refresh is loading data
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        statusHelper = new SessionChecker(this);
        // The session check runs after all three requests have been queued.
        statusHelper.checkSessionExpired();
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its "Ok" button.
     */
    public void showDialogIfo(String text){
        com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(R.color.rejected);
        infoDialog.setCancelable(false);
        infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        infoDialog.setTitle("Info");
        infoDialog.setMessage(text);
        infoDialog.setPositiveButton("Ok",null);
        infoDialog.show();
    }
}
