/*
 * Presents the TorriTia menu hub. Four tappable layouts each open a separate activity with no
 * extras. On create it also shows a spinner progress dialog and requests the user's mess
 * privileges using the stored token. The response goes to MessExcellentMenuCallback, which
 * receives this activity and so can reach the public tiles, prefs and loadingDialog. Nothing in
 * this class closes the dialog, so it stays visible until other code dismisses it.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

import app.mess.callback.MessExcellentMenuCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

public class MessExcellentMenu extends AppCompatActivity {

    /**
     * These are plain Views, so any layout type works as long as the IDs exist in
     * activity_mess_excellent_menu.
     */
    public View torriTiaLayout;
    public View torriTiaManualLayout;
    public View reviewSummaryLayout;
    public View rubahMenuLayout;
    public SharedPreferences prefs;
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_excellent_menu);

        Context ctx = getApplicationContext();
        prefs = ctx.getSharedPreferences("opage", MODE_PRIVATE);

        if (getSupportActionBar() != null) {
            ViewUtils.configureActionBarWithTitle(getSupportActionBar(),
                    true, true, "IM - TorriTia Menu");
        }

        torriTiaLayout = findViewById(R.id.rlt_order_torritia);
        torriTiaManualLayout = findViewById(R.id.rlt_order_torritia_manual);
        reviewSummaryLayout = findViewById(R.id.rlt_review_order_summary);
        rubahMenuLayout = findViewById(R.id.rlt_rubah_menu);

        //--- Set click listener to view.
        torriTiaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessExcellentMenu.this, MessExOrderTorriTia.class);

                startActivity(intent);
            }
        });

        torriTiaManualLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessExcellentMenu.this, MessExOrderTorriTiaManual.class);

                startActivity(intent);
            }
        });

        reviewSummaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessExcellentMenu.this, MessExReviewOrderSummary.class);

                startActivity(intent);
            }
        });

        rubahMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessExcellentMenu.this, MessExRubahMenu.class);

                startActivity(intent);
            }
        });

        // The progress dialog is kept in a field rather than a local, so whoever holds the
        // activity can later dismiss it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading....");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
        // ProgressDialog creates its content when shown, so the progress bar is looked up only
        // after show(). Earlier, findViewById would find nothing.
        ProgressBar bar = loadingDialog.findViewById(android.R.id.progress);
        // The SRC_IN filter recolours only the spinner's drawn pixels with the fixed blue, leaving
        // its shape unchanged.
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // A missing token becomes the empty string, and the privilege request is still sent with
        // it.
        ApiContainer.createAuthService().readMessPrivilege(prefs.getString("token", ""))
                .enqueue(new MessExcellentMenuCallback(MessExcellentMenu.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the hub and returns to the screen that opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
