/*
 * Shows today's detail record for one vehicle. onCreate reads the vehicle number, shift, NRP and
 * district from the launching intent into the header views and sets up a vertical, non-nesting
 * list. It then checks the session and requests the data for today's date (yyyyMMdd) and that
 * vehicle. SaranaDetailLoadCallback receives this activity to handle the reply.
 */
package com.calnovik.general.mtbu.p2h.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.p2h.listeners.SaranaDetailLoadCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

public class P2HSaranaDetail extends AppCompatActivity {

    public SharedPreferences sharedPrefs;
    public SessionChecker helper;
    public String header;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout progressLayout;
    public TextView vehicleNumberText;
    public TextView shiftText;
    public RelativeLayout failedConnectRoot;
    public TextView nrpDistrictText;
    public RecyclerView pkhList;
    public LinearLayout bantuanLayout;
    /**
     * Today's date as yyyyMMdd, computed once in onCreate; together with vehicleNumber it keys the
     * data request.
     */
    public String dateString;

    /**
     * Taken from the "nolambung" extra and sent in the request.
     */
    public String vehicleNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2_hsarana_detail);
        sharedPrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(header);
        }

        failedConnectRoot = findViewById(R.id.failled_connect);
        bantuanLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgain = findViewById(R.id.btn_try_again);
        vehicleNumberText = findViewById(R.id.txtno_kendaraan);
        shiftText = findViewById(R.id.txtshift);
        nrpDistrictText = findViewById(R.id.txtnama_nrp);
        TextView itemText = findViewById(R.id.txtitem);

        Intent intent = getIntent();
        String nrp = getIntent().getStringExtra("nrp");
        String shift = getIntent().getStringExtra("shift");
        // The intent must carry "nolambung", because the request line calls toString() on this
        // value.
        vehicleNumber = getIntent().getStringExtra("nolambung");
        String district = getIntent().getStringExtra("district");

        vehicleNumberText.setText(intent.getStringExtra("nolambung"));
        shiftText.setText(intent.getStringExtra("shift"));
        // String concatenation turns a missing nrp or district extra into the text "null" instead
        // of failing.
        nrpDistrictText.setText(intent.getStringExtra("nrp") + " - " + intent.getStringExtra("district"));


        pkhList = findViewById(R.id.rv_pkh);
        // Nested scrolling is off so the list scrolls with the surrounding layout rather than on
        // its own.
        pkhList.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        pkhList.setLayoutManager(lm);
        pkhList.setNestedScrollingEnabled(false);

        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        dateString = DateFormatter.format(new Date(), "yyyyMMdd");

        // Runs on every creation with the stored token; dateString and vehicleNumber are already
        // strings, so toString() adds nothing.
        ApiContainer.createAuthService().GetDataByTanggalNoLambung(sharedPrefs.getString("token", ""), dateString.toString(), vehicleNumber.toString())
                .enqueue(new SaranaDetailLoadCallback(this));
    }

}
