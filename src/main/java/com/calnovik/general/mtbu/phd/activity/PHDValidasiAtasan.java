/*
 * Shows a validation form for one request passed in through the launching Intent and, once the
 * user confirms, sends it to the server through submitValidation. onCreate reads the header, appid
 * and textmainview extras, sets the title and picks a mode from appid, which decides the button
 * label, which layouts show and the actionType sent later. The submit button only opens a Yes/No
 * dialog, and its Yes listener receives this activity. submitValidation posts the stored token,
 * textMainView, actionType and note text and hands the result, with its progress dialog, to
 * ValidasiAtasanCallback.
 */
package com.calnovik.general.mtbu.phd.activity;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.phd.callback.ConfirmYesListener;
import app.phd.callback.ValidasiAtasanCallback;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class PHDValidasiAtasan extends AppCompatActivity {

    /**
     * textMainView keeps the raw textmainview extra and is sent unchanged on submit; actionType is
     * set only in onCreate; pathBefore and modeCapture are only carried through the saved instance
     * state.
     */
    public String header, textMainView, modeCapture, pathBefore, appId, actionType;
    public LinearLayout kondisiLayout, keteranganLayout;
    public Button submitButton;
    public EditText keteranganInput;
    /**
     * Private "opage" preferences; submitValidation reads the "token" entry from here and falls
     * back to an empty string when it is absent.
     */
    public SharedPreferences prefs;
    /**
     * Comma-separated pieces of textMainView, for example "a,b" gives [a, b]; it stays empty when
     * the extra is missing.
     */
    public List<String> mainViewItems = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_form_validasi);

        new SecurePreferences(this);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Intent in = getIntent();
        header = in.getStringExtra("header");
        in.getStringExtra("notifKey");
        appId = in.getStringExtra("appid");
        // If textmainview is absent, textMainView becomes null and split throws, so the catch
        // leaves textMainView null and mainViewItems empty.
        try {
            textMainView = in.getStringExtra("textmainview");
            // String.split drops trailing empty strings, so "a,b," yields two items while ",a"
            // yields an empty first item and then "a".
            for (String pic : textMainView.split(",")) {
                mainViewItems.add(pic);
            }
        } catch (Exception e) {

        }
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title and up
        // arrow are set only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        kondisiLayout = findViewById(R.id.lnr_kondisi);
        keteranganLayout = findViewById(R.id.lnr_keterangan);
        keteranganInput = findViewById(R.id.edt_keterangan);

        submitButton = findViewById(R.id.btn_submit);

        // The "ca21" branch shows the note layout and leaves the condition layout as inflated; any
        // other appid hides both. The actionType chosen here is what submitValidation later sends.
        if (appId.equals("ca21")) {
            keteranganLayout.setVisibility(View.VISIBLE);
            submitButton.setText("VALIDASI");
            actionType = "EVAKUASI";
        } else {
            keteranganLayout.setVisibility(View.GONE);
            kondisiLayout.setVisibility(View.GONE);
            submitButton.setText("PENGECEKAN");
            actionType = "ONCHECK";
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is sent from this click: submission waits for Yes, whose listener is
                // given this activity, while No has no listener and only closes the dialog.
                com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(PHDValidasiAtasan.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                confirmDialog.setTopColorRes(R.color.colorPrimary);
                confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                confirmDialog.setTitle("Confirmation");
                confirmDialog.setMessage("Are you sure want to send this order ?");
                confirmDialog.setPositiveButton("Yes", new ConfirmYesListener(PHDValidasiAtasan.this));
                confirmDialog.setNegativeButton("No", null);
                confirmDialog.show();

            }
        });

    }

    /**
     * Static so a listener holding only the activity can start the upload. It reads prefs,
     * textMainView, actionType and keteranganInput, so it must run after onCreate has set them;
     * the spinner shows before the request is queued.
     */
    public static void submitValidation(PHDValidasiAtasan activity) {

        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        // Looked up after show() because the dialog builds its views when first shown; the spinner
        // is then tinted with a fixed colour.
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The request is queued asynchronously, so this method returns before any response
        // arrives. The note text is read even in ONCHECK mode, where its layout is hidden.
        ApiContainer.createAuthService().submitApproval(activity.prefs.getString("token", ""),activity.textMainView,activity.actionType,activity.keteranganInput.getText().toString())
                .enqueue(new ValidasiAtasanCallback(activity,dialog));

    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen; the
     * item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Reads the two values written under the same keys in onSaveInstanceState, so the keys must
     * stay identical in both methods.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            pathBefore = savedInstanceState.getString("PathBefore");
            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", pathBefore);
        outState.putString("modeCapture", modeCapture);
    }

    /**
     * Shows the given message in an info dialog whose Ok button has no listener, so tapping it
     * only closes the dialog.
     */
    public void showDialogIfo(String message) {

        final com.yarolegovich.lovelydialog.LovelyStandardDialog baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(PHDValidasiAtasan.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        baseDialog.setTitle("Info");
        baseDialog.setMessage(message);
        baseDialog.setPositiveButton("Ok", null);
        baseDialog.show();

    }

}
