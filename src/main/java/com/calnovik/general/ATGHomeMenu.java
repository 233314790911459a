/*
 * Builds the menu screen that leads to the reports. onCreate shows today's date, fills periods
 * with the four months before the current one as yyyyMM strings, and runs a session check. It then
 * wires two tiles. One opens ATGDashboard with a fixed header. The other shows a single-choice
 * dialog over periods; a pick stores the month in selectedPeriod and opens WebViewActivity on a
 * report URL that ends with that month.
 */
package com.calnovik.general;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.net.insecure.ApiUrls;
import app.text.ViewUtils;
import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ATGHomeMenu extends AppCompatActivity {
    public TextView dateText;
    public RelativeLayout saranaButton;
    public RelativeLayout busButton;
    public SharedPreferences preferences;
    public String selectedPeriod;
    /**
     * A single instance shared by all four period steps, so every add below moves the same
     * calendar further back.
     */
    public Calendar calendar;
    public String[] periods;
    public SessionChecker atgLoader;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_atg_menu);
        (this.dateText = (TextView) this.findViewById(R.id.tanggal)).setText(DateFormatter.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        preferences = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        final RelativeLayout progressLayout = (RelativeLayout) this.findViewById(R.id.prgs_master);
        final Button retryButton = (Button) this.findViewById(R.id.btn_try_again);
        final String token = preferences.getString("token", "");
        ConstraintLayout constraintLayout = (ConstraintLayout) this.findViewById(R.id.cons_body);
        // Locale.US keeps the yyyyMM digits in ASCII whatever the device locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.US);
        this.calendar = Calendar.getInstance();
        final TextView dateSyncText = (TextView) this.findViewById(R.id.tgl_sync);
        this.periods = new String[4];
        // The local variable is the same object as the field. Each add therefore stacks on the
        // previous one, so periods[0] is last month and periods[3] is four months back, newest
        // first. After this, the field itself sits four months before now.
        Calendar calendar = this.calendar;
        calendar.add(Calendar.MONTH, -1);
        this.periods[0] = ViewUtils.formatCalendar(calendar, simpleDateFormat);
        calendar = this.calendar;
        calendar.add(Calendar.MONTH, -1);
        this.periods[1] = ViewUtils.formatCalendar(calendar, simpleDateFormat);
        calendar = this.calendar;
        calendar.add(Calendar.MONTH, -1);
        this.periods[2] = ViewUtils.formatCalendar(calendar, simpleDateFormat);
        calendar = this.calendar;
        calendar.add(Calendar.MONTH, -1);
        this.periods[3] = ViewUtils.formatCalendar(calendar, simpleDateFormat);
        atgLoader = new SessionChecker(this);
        atgLoader.checkSessionExpired();
        (this.saranaButton = (RelativeLayout) this.findViewById(R.id.rlt_sarana)).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                final Intent intent = new Intent(ATGHomeMenu.this, ATGDashboard.class);
                intent.putExtra("header", "ATG Report");
                ATGHomeMenu.this.startActivity(intent);
            }
        });
        (this.busButton = (RelativeLayout) this.findViewById(R.id.rlt_bus)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ATGHomeMenu.this, R.style.ProgressDialog);
                // Passing -1 means no item starts checked, so the first tap always fires the
                // listener.
                builder.setTitle("Pilih Periode ATG").setSingleChoiceItems(ATGHomeMenu.this.periods, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int n) {
                        // n is the tapped row, from 0 to 3, and indexes the same array the dialog
                        // shows.
                        ATGHomeMenu.this.selectedPeriod = ATGHomeMenu.this.periods[n];
                        Intent intent = new Intent(ATGHomeMenu.this.getApplicationContext(), WebViewActivity.class);
                        // Joins ApiUrls.reportUrl, the detail path with its fixed CodeUnit, and
                        // the chosen period. ViewUtils passes this to the intent under the "urls"
                        // key.
                        ViewUtils.appendToIntentExtra(new StringBuilder().append(ApiUrls.reportUrl).append("DashboardAtg/DashboardAtgDetail?CodeUnit=MT-16&period="), ATGHomeMenu.this.selectedPeriod, intent, "urls");
                        intent.putExtra("header", "Dashboard ATG ");
                        ATGHomeMenu.this.startActivity(intent);
                    }
                });
                // This button, labelled "Batal", only dismisses the dialog, leaving selectedPeriod
                // unchanged.
                builder.setPositiveButton("Batal", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int n) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }
}
