/*
 * Form screen that files a tower lamp repair work order from a remark and two spinner choices.
 * onCreate reads the session token from the "opage" preferences, keeps the "pid" extra, and
 * enqueues two lookup requests whose callbacks are handed this activity, so they can reach its
 * public spinners and adapters. Submitting needs a non-empty remark and then a confirmation, whose
 * Yes button is given a SubmitClick built on this activity. submitWorkOrder reads the public
 * fields of the activity it is given and leaves closing its progress dialog to SaveResultCallback.
 */
package com.calnovik.general.mtbu.belnotix.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.belnotix.callback.PartLokasiCallback;
import app.belnotix.callback.PartTlidCallback;
import app.belnotix.callback.SaveResultCallback;
import app.belnotix.callback.SubmitClick;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.onepama.general.R;

public class PartInsertBelnoTix extends AppCompatActivity {

    public SharedPreferences prefs;

    public EditText remarkInput;
    public Spinner belnoTixIdSpinner;
    public Spinner locationSpinner;

    public ArrayAdapter<String> locationAdapter, belnoTixAdapter;

    public String pid;

    public Button submitButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_form_part_insert_tower_lamp);
        // The token read below comes from this preference file and falls back to an empty string
        // when none is stored; the request is still sent with that value.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, "Insert Tower Lamp");
        }

        getIntent().getStringExtra("header");
        // Work order parent id from the launching intent. It is null if the extra was not set, and
        // is copied as is into the request body at submit time.
        pid = getIntent().getStringExtra("pid");
        getIntent().getStringExtra("sn");

        RelativeLayout noDataLayout = findViewById(R.id.no_data);
        RelativeLayout failedConnectLayout = findViewById(R.id.failled_connect);
        RelativeLayout progressLayout = findViewById(R.id.prgs_master);

        remarkInput = findViewById(R.id.edt_keterangan);

        belnoTixIdSpinner = findViewById(R.id.spn_tlid);
        locationSpinner = findViewById(R.id.spn_lokasi);

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty remark stops here with a warning, so nothing is sent and no
                // confirmation appears.
                if (ViewUtils.isEditTextEmpty(remarkInput) || remarkInput.getText().toString() == null) {
                    ApiContainer.showAlertPlain(PartInsertBelnoTix.this, "Warning", "Kolom alasan wajib diisi!", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    // Ask for confirmation before the work order is sent
                    LovelyStandardDialog confirmDialog = new LovelyStandardDialog(PartInsertBelnoTix.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirmation");
                    confirmDialog.setMessage("Apakah anda yakin ingin mengajukan WO perbaikan tower lamp?");
                    // SubmitClick receives this activity so the confirmed action has access to its
                    // form fields; the No button has no listener.
                    confirmDialog.setPositiveButton("Yes", new SubmitClick(PartInsertBelnoTix.this));
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }

            }
        });

        // Both lookups are enqueued together and may complete in either order; each callback is
        // given this activity.
        ApiContainer.createAuthService().GetPartListLokasi(prefs.getString("token", ""))
                .enqueue(new PartLokasiCallback(this));

        ApiContainer.createAuthService().getBelnoTixParts(prefs.getString("token", ""))
                .enqueue(new PartTlidCallback(this));

    }

    // Sends the new tower lamp work order built from the form fields
    public static void submitWorkOrder(PartInsertBelnoTix activity) {
        // Both spinners must already hold a selection. Until their lists have loaded,
        // getSelectedItem() has nothing to return, so the submit stops with a warning.
        if (activity.belnoTixIdSpinner.getSelectedItem() == null || activity.locationSpinner.getSelectedItem() == null) {
            ApiContainer.showAlertPlain(activity, "Warning", "Tower lamp ID dan lokasi wajib dipilih!", com.calnovik.onepama.R.drawable.ic_info);
            return;
        }
        // Spinner values are sent as their displayed text through toString(), so the label shown
        // in each spinner is what becomes tlid and lokasi.
        ClsPartBelnoTix parts = new ClsPartBelnoTix();
        parts.setPid(activity.pid);
        parts.setTlid(activity.belnoTixIdSpinner.getSelectedItem().toString());
        parts.setLokasi(activity.locationSpinner.getSelectedItem().toString());
        parts.setKeterangan(activity.remarkInput.getText().toString());

        // Shown before the request starts. The reference is passed only to SaveResultCallback, so
        // closing it is left to that callback.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // Looked up after show() because the dialog builds its content views when first shown;
        // before that this lookup would return null.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The token is read again at submit time, so a value stored after onCreate is the one
        // sent.
        ApiContainer.createAuthService().insertLampWo(activity.prefs.getString("token", ""), parts).enqueue(new SaveResultCallback(activity, progressDialog));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * setCancelable(false) means back presses and touches outside do not close this info dialog;
     * only the Ok button does.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The toolbar up arrow closes this screen; the item is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
