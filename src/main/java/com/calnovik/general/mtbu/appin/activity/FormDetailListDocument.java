/*
 * Shows a read-only detail screen for one document. On creation it inflates its layout, opens the
 * opage preferences and sets up the action bar. It then copies seven string extras from the
 * launching Intent into the matching TextViews. The Up button closes the screen.
 */
package com.calnovik.general.mtbu.appin.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;

public class FormDetailListDocument extends AppCompatActivity {
    /**
     * Opened in onCreate from the application context under the name opage, in private mode.
     */
    public SharedPreferences pref;
    public SessionChecker getToken;
    public String header;
    public RelativeLayout failled_connect,prgs_master,no_data,rlt_master;
    public android.widget.TextView txttanggal;
    public android.widget.TextView txtnamadokumen;
    public android.widget.TextView txtjumlah;
    public android.widget.TextView txtdept;
    public android.widget.TextView txtpic;
    public android.widget.TextView txtstatusdokumen;

    public android.widget.TextView txtinsertat;



    @Override
     public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, otherwise the lookups below return null.
        setContentView(R.layout.activity_form_detail_list_document);
        pref = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        setupActionBar();
         // Null if the launching Intent carried no header extra.
         header = getIntent().getStringExtra("header");


        no_data = findViewById(R.id.no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);


        // The fields are resolved first; the local Strings declared below shadow these names, so
        // the fields are reached through this when the text is applied.
        this.txttanggal = findViewById(R.id.txttanggal);
        this.txtnamadokumen = findViewById(R.id.txtnamadokumen);
        this.txtjumlah = findViewById(R.id.txtjumlah);
        this.txtdept = findViewById(R.id.txtdept);
        this.txtpic = findViewById(R.id.txtpic);
        this.txtstatusdokumen = findViewById(R.id.txtstatusdokumen);

        this.txtinsertat = findViewById(R.id.txtinsertat);


        // A missing extra comes back as null, and TextView.setText(null) shows empty text rather
        // than failing.
        String txttanggal=getIntent().getStringExtra("tanggal");
        String txtnamadokumen=getIntent().getStringExtra("namadokumen");
        String txtjumlah=getIntent().getStringExtra("jumlah");
        String txtdept=getIntent().getStringExtra("dept");
        String txtpic=getIntent().getStringExtra("pic");
        String txtstatusdokumen=getIntent().getStringExtra("statusdokumen");
        String txtinsertat=getIntent().getStringExtra("insertat");

        this.txttanggal.setText(txttanggal);
        this.txtnamadokumen.setText(txtnamadokumen);
        this.txtjumlah.setText(txtjumlah);
        this.txtdept.setText(txtdept);
        this.txtpic.setText(txtpic);
        this.txtstatusdokumen.setText(txtstatusdokumen);
        this.txtinsertat.setText(txtinsertat);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        int id = item.getItemId();
        // Only the Home/Up item closes the screen. Every item, Home included, is still passed to
        // the superclass, and its result is returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        // getSupportActionBar returns null when the theme supplies no action bar, in which case
        // the title setup is skipped.
        ActionBar aksi_bar = getSupportActionBar();
        if (aksi_bar != null) {
            ViewUtils.configureActionBarWithTitle(aksi_bar, true, true, "Detail List Document");

        }
    }
}
