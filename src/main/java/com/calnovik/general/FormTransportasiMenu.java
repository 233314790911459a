/*
 * Shows the bus transport menu: six buttons, each starting one transport screen with no extras.
 * Three of the buttons start hidden. After wiring the buttons, the menu shows a spinner dialog and
 * asks the server for the user's transport privileges. Both this activity and the dialog are
 * handed to TransportPrivilegeCallback, so the remaining work on that response happens there.
 */
package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.TransportPrivilegeCallback;
import app.util.ApiContainer;
import com.calnovik.general.mtbu.bis.activity.TransportDashboardReview;
import com.calnovik.general.mtbu.bis.activity.TransportGantiBis;
import com.calnovik.general.mtbu.bis.activity.TransportManageBis;
import com.calnovik.general.mtbu.bis.activity.TransportManageBisChangeShift;
import com.calnovik.general.mtbu.bis.activity.TransportMyBook;
import com.calnovik.general.mtbu.bis.activity.TransportMyBookToday;
import com.calnovik.onepama.general.R;

public class FormTransportasiMenu extends AppCompatActivity {

    public View bookingButton, dashboardButton, manageButton, manageChangeShiftButton, gantiButton;
    public View myTicketTodayButton;
    /**
     * The "opage" preferences; only the "token" key is read here, for the privilege request.
     */
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_transport_menu);

        getIntent().getStringExtra("header");
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        // The action bar may be absent when the theme has none, so the title and up settings are
        // applied only when it exists.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("I'm Bis Menu");
        }

        bookingButton = findViewById(R.id.rlt_booking_bis);
        dashboardButton = findViewById(R.id.rlt_dashboard_review);
        manageButton = findViewById(R.id.rlt_manage_bis);
        manageChangeShiftButton = findViewById(R.id.rlt_manage_bis_change_shift);
        gantiButton = findViewById(R.id.rlt_ganti_bis);
        myTicketTodayButton = findViewById(R.id.rlt_my_ticket_today);

        // Listeners are attached to all six buttons, including the three hidden below, so showing
        // a hidden button later needs no further setup.
        bookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FormTransportasiMenu.this, TransportMyBook.class));
            }
        });

        dashboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FormTransportasiMenu.this, TransportDashboardReview.class));
            }
        });

        manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FormTransportasiMenu.this, TransportManageBis.class));
            }
        });

        manageChangeShiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FormTransportasiMenu.this, TransportManageBisChangeShift.class));
            }
        });

        gantiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FormTransportasiMenu.this, TransportGantiBis.class));
            }
        });

        myTicketTodayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FormTransportasiMenu.this, TransportMyBookToday.class));
            }
        });

        // The bus change, shift change and bus management entries are hidden before the privilege
        // request is sent, so only booking, dashboard review and today's ticket are visible while
        // it is pending.
        gantiButton.setVisibility(View.GONE);
        manageChangeShiftButton.setVisibility(View.GONE);
        manageButton.setVisibility(View.GONE);

        // The dialog is a local variable, so after onCreate returns the reference passed to the
        // callback is the only one left.
        ProgressDialog loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
        // The progress bar is looked up after show(), since the dialog builds its layout when
        // first shown; before that the lookup would return null and the tint call would throw.
        ProgressBar progressBar = loadingDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);


        // An empty string is sent as the token when none is stored.
        ApiContainer.createAuthService().getTransportPrivilege(prefs.getString("token", ""))
                .enqueue(new TransportPrivilegeCallback(this, loadingDialog));

    }
}
