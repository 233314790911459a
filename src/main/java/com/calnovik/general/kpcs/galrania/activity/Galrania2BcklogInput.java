/*
 * Collects a new backlog entry (CN, HM, finding date and GL) from the user named in the intent
 * extras. onCreate checks the session and shows the user's name and NRP. It then starts the GL
 * list request, keeping a progress dialog open while it runs. The date row opens a picker that
 * writes the chosen date into the date field. On submit, the fields are checked in turn, and a
 * confirmation is shown only when all pass. Its Yes button passes control to SubmitListener.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.galrania.form.GlListCallback;
import app.galrania.form.SubmitListener;
import app.text.ViewUtils;

import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Galrania2BcklogInput extends AppCompatActivity {

    public String userName, employeeNrp, userLevel;
    public TextView namaText, nrpText;
    public Button submitButton;

    public Spinner glSpinner;
    public EditText cnInput, hmInput, dateInput;
    public RelativeLayout pickDateLayout;
    /**
     * Starts at the current time and keeps the last picked date, so the picker reopens on that
     * date.
     */
    public Calendar calendar;
    /**
     * Null means no GL has been selected. Submit is refused while it stays null.
     */
    public Integer selectedGlId;


    public SharedPreferences preferences;
    public SessionChecker dataLoader;
    public List<String> glNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania2_bcklog_input);

        preferences = getApplicationContext().getSharedPreferences("opage",
                MODE_PRIVATE);
        dataLoader = new SessionChecker(Galrania2BcklogInput.this);
        // The session check runs before any intent data is read or any view is set up.
        dataLoader.checkSessionExpired();

        this.getIntent().getStringExtra("header");
        userName = this.getIntent().getStringExtra("nama");
        employeeNrp = this.getIntent().getStringExtra("nrp");
        userLevel = this.getIntent().getStringExtra("level");


        namaText = findViewById(R.id.nama);
        nrpText = findViewById(R.id.nrp);
        nrpText.setText(employeeNrp);
        namaText.setText(userName);

        glSpinner = findViewById(R.id.spn_gl);
        cnInput = findViewById(R.id.txt_cn);
        hmInput = findViewById(R.id.txt_hm);
        calendar = Calendar.getInstance();
        dateInput = findViewById(R.id.tgl_temuan);

        submitButton = findViewById(R.id.btn_submit);
        pickDateLayout = findViewById(R.id.pickTgl);

        // The dialog is passed to GlListCallback together with this screen when the GL request is
        // enqueued.
        ProgressDialog dialog = new ProgressDialog(Galrania2BcklogInput.this);
        dialog.setMessage("Loading Get GL...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        // The dialog's progress view is looked up only after show(), because the dialog builds its
        // content then. The spinner is tinted with the colour given here.
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // If no token is stored, an empty string is sent as the token.
        ApiClient.getGalraniaService().getGlList(preferences.getString("token", "")).enqueue(new GlListCallback(this, dialog));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, and only the first failure is reported. For example,
                // with both CN and HM empty, only the CN message appears.
                boolean valid = true;
                // The HM text is upper-cased, but here it is only tested for emptiness.
                String HM = hmInput.getText().toString().toUpperCase();

                if (ViewUtils.isEditTextEmpty(cnInput)) {
                    showDialogIfo("Silakan isi CN !");
                    valid = false;
                } else if (TextUtils.isEmpty(HM)) {
                    showDialogIfo("Silakan isi HM !");
                    valid = false;
                } else if (ViewUtils.isEditTextEmpty(dateInput)) {
                    showDialogIfo("Silakan isi Tanggal Backlog !");
                    valid = false;
                } else if (selectedGlId == null || glSpinner.getSelectedItem().toString() == "Silahkan pilih GL. . .") {
                    showDialogIfo("Silakan pilih GL!");
                    valid = false;
                }

                // Nothing is sent from this handler. Yes hands control to SubmitListener, and No
                // just closes the dialog.
                if (valid) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(Galrania2BcklogInput.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirmation");
                    confirmDialog.setMessage("Are you sure want to send this order ?");
                    confirmDialog.setPositiveButton("Yes", new SubmitListener(Galrania2BcklogInput.this));
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }
            }
        });

        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date held in calendar, which is today on first use and
                // the last picked date after that.
                new DatePickerDialog(Galrania2BcklogInput.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // DatePicker and Calendar both number months from zero, so the month
                        // passes through unchanged.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // The pattern gives a two-digit day, the month's short name in the default
                        // locale and a four-digit year, separated by dashes.
                        dateInput.setText(new SimpleDateFormat("dd-MMM-yyyy").format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * Shows a message in a dialog that can't be cancelled. Its Ok button has no listener and just
     * closes it.
     */
    public void showDialogIfo(String Msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(Galrania2BcklogInput.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(Msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
