/*
 * Hub screen whose four clickable areas each start another activity, passing a "header" title and
 * the nrp value read once from secure preferences under "pnrp". The options menu offers a refresh
 * item. Any item other than home opens a non-cancelable two-button dialog whose positive button
 * runs SyncConfirmClickListener with this activity. The constructor calls ViewUtils.initialize()
 * before onCreate runs.
 */
package com.calnovik.evnetra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.evnetra.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.evnetra.ui.callback.SyncConfirmClickListener;

public class EvnetraMenu extends AppCompatActivity {
    /**
     * Read once in onCreate; the click listeners read this field at click time, so every launched
     * screen gets the value stored when this activity was created.
     */
    public String nrp;
    public SecurePreferences prefs;
    public View inputMenu;
    public View listMenu;
    public View pendingMenu;
    public View recomMenu;

    /**
     * Runs when the activity object is instantiated, before onCreate and before any view exists.
     */
    public EvnetraMenu() {
        ViewUtils.initialize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evnetra_menu);

        prefs = new SecurePreferences(EvnetraMenu.this);

        boolean isActionBar = true;
        boolean isDisplayHomeAsUp = true;
        String title = "Menu OJI PDCA";

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, isActionBar, isDisplayHomeAsUp, title);

        inputMenu = findViewById(R.id.rlt_input);
        listMenu = findViewById(R.id.rlt_list);
        recomMenu = findViewById(R.id.rlt_rekomendasi);
        pendingMenu = findViewById(R.id.rlt_pending);

        // Set before any listener can fire; if the preference is absent, the extra passes on
        // whatever getString returns for it.
        nrp = prefs.getString("pnrp");

        recomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent(EvnetraMenu.this, EvnetraRecom.class);
                newIntent.putExtra("header","Rekomendasi GL OJI");
                newIntent.putExtra("nrp", nrp);
                startActivity(newIntent);
            }
        });

        inputMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent(EvnetraMenu.this, EvnetraCreate.class);
                newIntent.putExtra("header","Input PDCA");
                newIntent.putExtra("nrp", nrp);
                startActivity(newIntent);
            }
        });

        pendingMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EvnetraListDraft sets its own title in onCreate and does not read the intent, so
                // the extras sent here do not change it.
                Intent newIntent = new Intent(EvnetraMenu.this, EvnetraListDraft.class);
                newIntent.putExtra("header","List Pending Upload");
                newIntent.putExtra("nrp", nrp);
                startActivity(newIntent);
            }
        });

        listMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent(EvnetraMenu.this, EvnetraList.class);
                newIntent.putExtra("header","List Data OJI PDCA");
                newIntent.putExtra("nrp", nrp);
                startActivity(newIntent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else {
            LovelyStandardDialog alertDialog = new LovelyStandardDialog(EvnetraMenu.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            alertDialog.setTopColorRes(com.calnovik.onepama.R.color.approved);
            alertDialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_white);

            // Not cancelable, so only the two buttons close it.
            alertDialog.setCancelable(false);

            alertDialog.setTitle("Info");

            alertDialog.setMessage("Apakah Anda Yakin akan sincronisasi sekarang ?");

            // Only the positive button carries an action; the negative button gets a null
            // listener.
            alertDialog.setPositiveButton("Ya", new SyncConfirmClickListener(EvnetraMenu.this));

            alertDialog.setNegativeButton("Tidak", null);
            alertDialog.show();
        }

        // Reached for every item, including home after finish().
        return super.onOptionsItemSelected(item);
    }

}
