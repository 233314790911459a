/*
 * Sets up the Galrania submenu. It shows a blocking spinner, requests positions with the stored
 * token and hands the activity and dialog to MenuLevelCallback, then wires four tiles. Each tile
 * starts a list screen with a Galrania header and the current value of the level field. The two
 * in-progress tiles open the same pending-list screen and differ only by the title extra, validasi
 * or checksheet.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;
import app.galrania.form.MenuLevelCallback;

/**
 * Galrania submenu: loads the user's position level, then opens the checksheet list, the validation
 * list or the pending lists.
 */
public class GalraniaMenu extends Activity {

    public SharedPreferences prefs;
    public RelativeLayout checksheetButton;
    public RelativeLayout checksheetProgressLayout;
    public RelativeLayout validasiProgressLayout;
    public RelativeLayout validasiGlLayout;
    public String reservedText;
    /**
     * Forwarded by every tile and read at tap time, so a tap before it is assigned sends null.
     */
    public String level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania_menu);
        // Same opage file as the other Galrania screens. The request below sends its token, or an
        // empty string when none is stored.
        prefs = getApplicationContext().getSharedPreferences("opage",android.content.Context.MODE_PRIVATE);
        checksheetButton = findViewById(R.id.rlt_Checksheet);
        checksheetProgressLayout = findViewById(R.id.rlt_checksheet_on_progress);
        validasiProgressLayout = findViewById(R.id.rlt_validasi_on_progress);
        validasiGlLayout = findViewById(R.id.rlt_validasi_gl);

        setTitle("Galrania");
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Mohon tunggu sebentar...");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        // Looked up after show() because the dialog builds its views then, and tinted the same
        // blue as the other Galrania screens.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        String token = prefs.getString("token","");
        // The callback is posted to the main thread after onCreate returns, so the listeners below
        // are set before it can run.
        ApiClient.getGalraniaService().getPositions(token).enqueue(new MenuLevelCallback(GalraniaMenu.this, dialog));

        checksheetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GalraniaMenu.this, GalraniaListChecksheet.class);
                intent.putExtra("header", "Galrania");
                intent.putExtra("level", level);
                startActivity(intent);
            }
        });

        validasiGlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GalraniaMenu.this, GalraniaListValidasi.class);
                intent.putExtra("header", "Galrania");
                intent.putExtra("level", level);
                startActivity(intent);
            }
        });

        validasiProgressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target screen as the checksheet-progress tile below. The title extra is the
                // only difference between the two.
                Intent intent = new Intent(GalraniaMenu.this, GalraniaListChecksheetPend.class);
                intent.putExtra("header", "Galrania");
                intent.putExtra("level", level);
                intent.putExtra("title", "validasi");
                startActivity(intent);
            }
        });

        checksheetProgressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GalraniaMenu.this, GalraniaListChecksheetPend.class);
                intent.putExtra("header", "Galrania");
                intent.putExtra("level", level);
                intent.putExtra("title", "checksheet");
                startActivity(intent);
            }
        });
    }
}
