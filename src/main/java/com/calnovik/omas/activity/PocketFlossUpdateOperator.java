/*
 * Form for replacing the operator of a unit. The unit and the current operator's NRP and name
 * arrive as intent extras and are shown read-in. The user types a new NRP and name. pickUser looks
 * up the typed NRP through readDataWearableByNRP and hands the reply to OperatorUpdateCallback.
 * Submit checks both new fields and asks for confirmation. Its Yes button goes to
 * PocketFlossUpdateClickListener. The static insertOperator builds the record from intent extras
 * and the two NRP fields and posts it through InsertPocketFlossOperator, with
 * OperatorResponseCallback handling the reply.
 */
package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPocketFloss;
import com.calnovik.omas.model.GeneralFunctionOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import app.omas.ui.OperatorResponseCallback;
import app.omas.ui.OperatorUpdateCallback;
import app.omas.ui.PocketFlossUpdateClickListener;

public class PocketFlossUpdateOperator extends AppCompatActivity {

    public Button submitBtn;

    /**
     * nrpAwalEdit and namaAwalEdit are filled from the launching intent; nrpAkhirEdit and namaEdit
     * are left for the user to fill in.
     */
    public EditText unitEdit, namaEdit, nrpAkhirEdit,nrpAwalEdit,namaAwalEdit;
    public View pickUser;

    public SecurePreferences securePreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pocket_floss_update_operator);
        securePreferences = new SecurePreferences(this);
        // CONFIG ACTION BAR
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form Update Operator");
        }
        submitBtn = findViewById(R.id.btn_submit);
        pickUser = findViewById(R.id.pickUser);
        unitEdit = findViewById(R.id.edt_unit);
        // A missing "unit" extra yields null, which setText shows as an empty field; the same
        // holds for the "nrp" and "nama" extras below.
        unitEdit.setText(getIntent().getStringExtra("unit"));
        namaEdit = findViewById(R.id.edt_nama);
        nrpAkhirEdit = findViewById(R.id.edt_nrp_akhir);
        nrpAwalEdit = findViewById(R.id.edt_nrp_awal);
        namaAwalEdit = findViewById(R.id.edt_nama_awal);

        nrpAwalEdit.setText(getIntent().getStringExtra("nrp"));
        namaAwalEdit.setText(getIntent().getStringExtra("nama"));
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a truly empty field fails this check; text made of spaces counts as filled.
                // The name field is checked here even though insertOperator does not send it.
                if(!nrpAkhirEdit.getText().toString().equals("") && !namaEdit.getText().toString().equals("")){
                    PocketFlossUpdateOperator operator = PocketFlossUpdateOperator.this;
                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(operator, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog.setTopColorRes(R.color.colorPrimary);
                    messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    messageDialog.setTitle("Confirmation");
                    messageDialog.setMessage("Apakah anda yakin ingin menginput data ini?");
                    // Only the Yes button continues toward the insert, through a listener that is
                    // given this activity.
                    messageDialog.setPositiveButton("Yes", new PocketFlossUpdateClickListener(operator));
                    messageDialog.setNegativeButton("No", null);
                    messageDialog.show();
                } else {
                    // Either new field being empty stops the submit with an info dialog, and no
                    // request is made.
                    GeneralFunctionOmas.showDialog(PocketFlossUpdateOperator.this, "Info", "Pastikan semua kolom diisi!", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
        pickUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The NRP is captured at click time, so later edits to the field change neither
                // the request nor the value given to the callback. An empty field is still sent.
                final String nrp = PocketFlossUpdateOperator.this.nrpAkhirEdit.getText().toString();
                ProgressDialog progressDialog = new ProgressDialog(PocketFlossUpdateOperator.this);
                progressDialog.setMessage("Loading....");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                // The lookup uses the token from secure preferences; OperatorUpdateCallback gets
                // this activity, the open progress dialog and the NRP that was queried.
                ServiceMtbu.getClientMtbu().readDataWearableByNRP(PocketFlossUpdateOperator.this.securePreferences.getString("token"),
                        nrp).enqueue(new OperatorUpdateCallback(PocketFlossUpdateOperator.this, progressDialog, nrp));
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Static and driven entirely by the passed activity: it reads that activity's intent extras,
     * form fields and secure preferences.
     */
    public static void insertOperator(PocketFlossUpdateOperator pocketFlossUpdateOperator){
        ClsPocketFloss floss = new ClsPocketFloss();
        // Missing extras pass null into the record; pid, tanggal, nrp, nama, unit and shift all
        // come from the launching intent.
        floss.setPid_list(pocketFlossUpdateOperator.getIntent().getStringExtra("pid"));
        floss.setTanggal(pocketFlossUpdateOperator.getIntent().getStringExtra("tanggal"));
        floss.setNrp(pocketFlossUpdateOperator.getIntent().getStringExtra("nrp"));
        floss.setNama(pocketFlossUpdateOperator.getIntent().getStringExtra("nama"));
        floss.setUnit(pocketFlossUpdateOperator.getIntent().getStringExtra("unit"));
        floss.setShift(pocketFlossUpdateOperator.getIntent().getStringExtra("shift"));
        // Only the two NRP values come from the form. nrp_awal takes whatever the awal field holds
        // at submit time, and setNama above uses the intent's "nama" extra, not namaEdit.
        floss.setNrp_awal(pocketFlossUpdateOperator.nrpAwalEdit.getText().toString());
        floss.setNrp_akhir(pocketFlossUpdateOperator.nrpAkhirEdit.getText().toString());
        ProgressDialog progressDialog = new ProgressDialog(pocketFlossUpdateOperator);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The dialog's progress view can only be found after show has built its content, so this
        // lookup follows the call above.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // OperatorResponseCallback receives the activity and the open dialog; this method does not
        // dismiss the dialog itself.
        ServiceMtbu.getClientMtbu().InsertPocketFlossOperator(pocketFlossUpdateOperator.securePreferences.getString("token"), floss).enqueue(new OperatorResponseCallback(pocketFlossUpdateOperator, progressDialog));

    }
    /**
     * Shows a modal info dialog with the given text. Cancelling is turned off, so back and outside
     * taps do not close it.
     */
    public void showDialogIfo(String content){
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(content);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        messageDialog.show();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
