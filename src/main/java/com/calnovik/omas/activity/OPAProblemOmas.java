/*
 * Shows a form for reporting an OPA problem for one worker. The worker is chosen by opening
 * OmasBarcodeTukerStrap, which reaches this form through the static instance field. The problem
 * spinner switches the label and hint of the type field between a band model and a phone model.
 * Submitting checks that the fields are filled, asks for confirmation and passes control to
 * OpaProblemClickListener. submitProblem then builds a ClsOPAProblem from the fields and posts it
 * with ProblemCallback. The instance handle is set in onCreate and cleared in onDestroy only while
 * it still points to the activity being destroyed.
 */
package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsOPAProblem;
import com.calnovik.omas.model.GeneralFunctionOmas;
import com.calnovik.onepama.omas.R;

import app.omas.ui.OpaProblemClickListener;
import app.omas.ui.ProblemCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OPAProblemOmas extends AppCompatActivity {
    public EditText nrpEditText, namaEditText, keteranganEditText, tanggalEditText, typeEditText;
    public Button submitButton;
    public Spinner problemSpinner;
    public SharedPreferences preferences;
    public RelativeLayout waktuStartLayout, pickUserLayout;
    public TextView typeLabel;
    public Calendar calendar;
    /**
     * Static handle to the live form so OmasBarcodeTukerStrap can write the scanned worker back;
     * it is set on each onCreate and cleared when that activity is destroyed.
     */
    public static OPAProblemOmas instance;


    /**
     * The selected text is sent as the problem value, and the selection listener matches the
     * substring "strap", so renaming these options changes both the data sent and which label is
     * shown.
     */
    public final List<String> problemOptions = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opa_problem_omas);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        String token = preferences.getString("token", "");
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true); //enable back button
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("Form Input Problem OPA");

        pickUserLayout = findViewById(R.id.pickUser);
        nrpEditText = findViewById(R.id.edt_nrp);
        namaEditText = findViewById(R.id.edt_nama);
        typeEditText = findViewById(R.id.edt_type);
        keteranganEditText = findViewById(R.id.edt_keterangan);
        problemSpinner = findViewById(R.id.spn_problem);
        submitButton = findViewById(R.id.btn_submit);
        tanggalEditText = findViewById(R.id.edt_tanggal);
        typeLabel = findViewById(R.id.tv_type);
        waktuStartLayout = findViewById(R.id.pickWaktuStart);
        calendar = Calendar.getInstance();
        // The handle is assigned only after every view field has been looked up, so code that
        // reaches the form through it finds those fields filled in.
        OPAProblemOmas.instance = this;

        pickUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner is started with plain startActivity and no result code, so the
                // scanned worker does not come back through onActivityResult.
                Intent intent = new Intent(OPAProblemOmas.this, OmasBarcodeTukerStrap.class);
                OPAProblemOmas.this.startActivity(intent);
            }
        });
        
        problemOptions.add("Tuker Strap");
        problemOptions.add("HP Tidak Support");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3_omas, problemOptions);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        problemSpinner.setAdapter(adapter);
        problemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The match ignores case and looks for a substring: "Tuker Strap" gives the band
                // label and hint, and any option without "strap", such as "HP Tidak Support",
                // gives the phone ones.
                if(( problemSpinner.getSelectedItem().toString().toLowerCase().contains("strap")))
                {
                    typeLabel.setText("Tipe Miband");
                    typeEditText.setHint("Cth: 5/6/7..");
                }
                else
                {
                    typeLabel.setText("Type HP");
                    typeEditText.setHint("Cth: Realme C5..");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: first the name, which is filled by the worker pick, then
                // the note, date and type fields. Only the first empty field found produces a
                // message.
                if (namaEditText.getText().toString().equals(""))
                    GeneralFunctionOmas.showDialog(OPAProblemOmas.this, "Info"
                    , "Pastikan pilih dulu NRP!", com.calnovik.onepama.R.drawable.ic_info);
                else if (keteranganEditText.getText().toString().equals("") || tanggalEditText.getText().toString().equals("") || tanggalEditText.getText().toString().equals("") || typeEditText.getText().toString().equals(""))
                    GeneralFunctionOmas.showDialog(OPAProblemOmas.this, "Info"
                            , "Pastikan semua form diisi!", com.calnovik.onepama.R.drawable.ic_info);
                else
                {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(OPAProblemOmas.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin menginput data ini?");
                    // Only "Yes" goes on to OpaProblemClickListener with this activity; "No" has a
                    // null listener.
                    dialog.setPositiveButton("Yes", new OpaProblemClickListener(OPAProblemOmas.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        waktuStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the calendar field's date and writes the choice back into
                // it, so reopening it starts from the last picked day.
                DatePickerDialog datePickerDialog = new DatePickerDialog(OPAProblemOmas.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Formatting with Locale.US gives an eight-digit year, month and day
                        // string, whatever the device locale is.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                        tanggalEditText.setText(dateFormat.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
    }

    public static void submitProblem(OPAProblemOmas p)
    {
        ClsOPAProblem clsOPAProblem = new ClsOPAProblem();
        clsOPAProblem.setNrp(p.nrpEditText.getText().toString());
        clsOPAProblem.setTanggal(p.tanggalEditText.getText().toString());
        clsOPAProblem.setNama(p.namaEditText.getText().toString());
        clsOPAProblem.setKeterangan(p.keteranganEditText.getText().toString());
        clsOPAProblem.setType(p.typeEditText.getText().toString());
        // The problem value is the spinner's display text, not its position.
        clsOPAProblem.setProblem(p.problemSpinner.getSelectedItem().toString());

        ProgressDialog dialog = new ProgressDialog(p);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ((ProgressBar) dialog.findViewById(android.R.id.progress))
                .getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);


        // The request runs asynchronously. ProblemCallback receives the form and the still-visible
        // dialog and handles the reply.
        ServiceMtbu.getClientMtbu().InsertPocketOPAProblem(p.preferences.getString("token", ""), clsOPAProblem)
                .enqueue(new ProblemCallback(p, dialog));
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the handle is this activity means that, if a newer form already
        // replaced it in its own onCreate, destroying the older one leaves the newer handle in
        // place.
        if (OPAProblemOmas.instance == this) {
            OPAProblemOmas.instance = null;
        }
        super.onDestroy();
    }

    public void showDialogIfo (String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(OPAProblemOmas.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        // Because the dialog is not cancellable, a back press or an outside touch does not close
        // it.
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }
}
