/*
 * Looks up the roster of one mechanic in one district. onCreate wires the views, shows a blocking
 * progress dialog and fires three requests: the mechanic list twice with different callbacks, and
 * the district list. Each callback receives this activity and can reach its public fields. The
 * search and try-again buttons share onClick, which sends the district and mechanic selected in
 * the two spinners and hands the result to RosterLoadCallback. The add button opens a full-screen
 * mechanic picker popup, and popupMode ("0" or "1") is the shared flag that onBackPressed reads to
 * decide whether Back may close the screen.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;
import app.dashboard.adapter.MekanikAdapter;
import app.dashboard.adapter.MekanikRosterAdapter;
import app.quarotix.callback.MekanikDistrictCallback;
import app.quarotix.callback.NrpCallback;
import app.quarotix.callback.RosterCancelListener;
import app.quarotix.callback.RosterEditToggleListener;
import app.quarotix.callback.RosterLoadCallback;
import app.quarotix.callback.RosterMekanikDismissClick;
import app.quarotix.callback.RosterSearchWatcher;
import app.quarotix.callback.RosterUniqueCallback;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class FormRosterPerMekanik extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout masterLayout;
    public SharedPreferences sp;
    /**
     * Set to "0" in onCreate and to "1" by the add button; onBackPressed compares it by value, so
     * it must be non-null before any Back press.
     */
    public String popupMode;
    /**
     * Created anew on every add-button press; holds the most recent picker.
     */
    public PopupWindow mekanikPopup;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SessionChecker checker;
    public RelativeLayout layoutNoData;
    public LinearLayout lnrBantuanKacamata;
    public RelativeLayout layoutFailled;
    public RelativeLayout prgsdialog;
    public MekanikRosterAdapter adapterTunjangan;

    public Spinner districtSpinner;
    public ArrayAdapter<String> districtSpinnerAdapter;
    public final List<String> itemList = new ArrayList<>();
    public RecyclerView tunjanganRecyclerView;

    public Spinner mekanikSpinner;
    public ArrayAdapter<String> mekanikSpinnerAdapter;
    public Button searchButton, addButton;

    /**
     * Has no initializer. This class only reads it, handing the current reference to each
     * MekanikAdapter it builds.
     */
    public List<ClsListMekanikQuarotix> mekanikList;

    public String selectedPeriode;
    public String selectedDistrict;

    @Override
    public void onBackPressed() {
        // Back is ignored while the mekanik picker popup is open
        if (!popupMode.equals("1"))
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Both the try-again and search buttons use this handler, so a retry repeats the same
        // query with the current spinner selections.
        switch (v.getId()){
            case R.id.btn_try_again:
            case R.id.btn_cari:
                if (districtSpinner.getSelectedItem() == null || mekanikSpinner.getSelectedItem() == null)
                    break;
                layoutNoData.setVisibility(View.GONE);
                tunjanganRecyclerView.setVisibility(View.GONE);
                layoutFailled.setVisibility(View.GONE);
                prgsdialog.setVisibility(View.VISIBLE);
                // Pressing search before the district and mechanic callbacks have filled both
                // spinners does nothing (see the check above).
                String district = (String) districtSpinner.getSelectedItem();
                String token = sp.getString("token", "");
                // Sends the displayed text of both selected items, district first and then the
                // mekanik selection. The response goes to RosterLoadCallback with this activity,
                // which can reach the public views hidden above.
                ApiContainer.createAuthService().getListMekanikByDistrictNrp(token, districtSpinner.getSelectedItem().toString(), mekanikSpinner.getSelectedItem().toString())
                        .enqueue(new RosterLoadCallback(this));
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formrosterpermekanik);
        sp = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        String startDate = getIntent().getStringExtra("tanggal");
        addButton = findViewById(R.id.btnadd);
        addButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Marks the popup as open before it is shown, so Back is ignored from the first
                // moment.
                popupMode = "1";
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                // MATCH_PARENT in both directions makes the picker cover the whole screen.
                mekanikPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView btnCancel = popupView.findViewById(R.id.close);
                btnCancel.setOnClickListener(new RosterCancelListener(FormRosterPerMekanik.this));
                ImageView btnSearch = popupView.findViewById(R.id.search);
                EditText edtSearch = popupView.findViewById(R.id.searchText);
                ImageView btnConfirm = popupView.findViewById(R.id.check);
                TextView txtTitle = popupView.findViewById(R.id.txtTitle);
                txtTitle.setText("Pilih Mekanik");

                final RecyclerView rvMekanik;
                rvMekanik = popupView.findViewById(R.id.rv_gl);
                rvMekanik.setLayoutManager(new LinearLayoutManager(FormRosterPerMekanik.this, LinearLayoutManager.VERTICAL, false));
                // Built over mekanikList as it is at the moment of the press; the picker shows
                // whatever that field then holds.
                MekanikAdapter mAdapter = new MekanikAdapter(FormRosterPerMekanik.this, mekanikList);
                rvMekanik.setAdapter(mAdapter);

                btnSearch.setOnClickListener(new RosterEditToggleListener(FormRosterPerMekanik.this, txtTitle, edtSearch));

                btnConfirm.setOnClickListener(new RosterMekanikDismissClick(FormRosterPerMekanik.this));

                // Typing in the popup's search box filters mAdapter through RosterSearchWatcher;
                // the search icon toggles between the title and that box via
                // RosterEditToggleListener.
                edtSearch.addTextChangedListener(new RosterSearchWatcher(FormRosterPerMekanik.this, mAdapter));
                // masterLayout is assigned later in onCreate, but this runs only on a click after
                // onCreate has finished, so the anchor is set by then.
                mekanikPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
            }
        });

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // show() must come before the lookup below: the dialog builds its views only when shown,
        // so findViewById on it would return null if called earlier.
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        String token = sp.getString("token", "");
        // The dialog is passed to RosterUniqueCallback along with this request; nothing else in
        // this class keeps a reference to it.
        ApiContainer.createAuthService().getQuarotixMekanikList(token).enqueue(new RosterUniqueCallback(this, dialog));
        new MekanikAdapter(this, mekanikList);
        // Initialised here so that onBackPressed never compares a null string.
        popupMode = "0";


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Roster Mekanik");
        }

        layoutNoData = findViewById(R.id.no_data);
        lnrBantuanKacamata = findViewById(R.id.lnr_bantuan_kacamata_n);
        layoutFailled = findViewById(R.id.failled_connect);
        prgsdialog = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Try again routes to onClick, like the search button.
        btnTryAgain.setOnClickListener(this);
        mekanikSpinner = findViewById(R.id.spn_mekanik);
        districtSpinner = findViewById(R.id.spn_district);
        searchButton = findViewById(R.id.btn_cari);


        tunjanganRecyclerView = findViewById(R.id.rv_tunjangan);
        LinearLayoutManager tunjanganLayoutManager = ViewUtils.configureLinearLayoutManager(tunjanganRecyclerView, true, LinearLayoutManager.VERTICAL, false);
        tunjanganRecyclerView.setLayoutManager(tunjanganLayoutManager);
        tunjanganRecyclerView.setNestedScrollingEnabled(false);

        masterLayout = findViewById(R.id.rlt_master);

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        checker = new SessionChecker(this);
        checker.checkSessionExpired();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });

        Intent rosterPerPeriodeIntent = getIntent();
        String selectedDistrict = rosterPerPeriodeIntent.getStringExtra("district");
        String selectedPeriode = rosterPerPeriodeIntent.getStringExtra("periode");

        searchButton.setOnClickListener(this);
        // The district and mechanic lists load in parallel; until both spinners hold a selection,
        // onClick ignores search and retry.
        ApiContainer.createAuthService().getListFTWDistrict(sp.getString("token", "")).enqueue(new MekanikDistrictCallback(this));

        // A second request for the same mechanic list, this time handled by NrpCallback; the
        // responses to the two requests can arrive in either order.
        ApiContainer.createAuthService().getQuarotixMekanikList(sp.getString("token", "")).enqueue(new NrpCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
