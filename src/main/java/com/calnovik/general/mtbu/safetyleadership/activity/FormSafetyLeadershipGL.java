/*
 * Screen for starting a Safety Leadership GL observation. It loads the signed-in user's details
 * and the module's guide header through two asynchronous requests. It lets the user pick an
 * observation date and the GL to observe, then posts a document header after a confirmation
 * dialog. Views, prefs and pidHeader are public fields, and the activity is reachable through the
 * static instance, so the callbacks it hands itself to and the static submitHeader read and write
 * its state directly. submitHeader reads the text views at the moment it runs, so it can only work
 * after onCreate has bound them.
 */
package com.calnovik.general.mtbu.safetyleadership.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.data.remote.api.ApiClient;
import app.review.callback.AboutMeCallback;
import app.review.callback.ApprovalWoClickListener;
import app.review.callback.MbaListAdapter;
import app.review.callback.ObserveConfirmCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormSafetyLeadershipGL extends AppCompatActivity {
    /**
     * Holds the activity from its most recent onCreate. Each new creation replaces it, and nothing
     * in this class sets it back to null.
     */
    public static FormSafetyLeadershipGL instance;

    /**
     * The plain views hold the signed-in user's block and the Obs-suffixed views hold the observed
     * person's block. submitHeader copies them into the header's pic and target fields
     * respectively.
     */
    public TextView nrpText, namaText, posisiText, namaObsText, posisiObsText,
            districtText,panduanText,nrpObsText,districtObsText,tanggalAwalText;
    public View datePickView, nrpPickView;
    /**
     * Starts at the current time and is shared by the picker's opening values and its listener, so
     * reopening the picker starts at the last chosen date.
     */
    public Calendar calendar;
    public Button submitButton;
    /**
     * Sent as the header's pid by submitHeader. It is not assigned inside this class, so whatever
     * value the public field holds at submission is sent.
     */
    public String pidHeader;
    public SharedPreferences prefs;
    public ArrayAdapter<String> dangerCodeAdapter;
    public RelativeLayout failedConnectLayout,progressLayout;
    public SessionChecker alertHelper;
    /**
     * formattedDate keeps the last successfully converted date, so a parse failure in submitHeader
     * sends the earlier value, or null if there is none. tanggalText holds the raw date text read
     * at submission.
     */
    public String formattedDate, tanggalText;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_maping_safety_leadership_gl);
        // Every token, pid_user and district value this screen uses comes from this private
        // preferences file, with a default supplied when a key is absent.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Safety Leadership GL");
        }
        // Set before the requests below are queued, so instance already points at this activity
        // whenever their callbacks run.
        instance=this;
        String extra_header = getIntent().getStringExtra("header");
        String extra_pid_form = getIntent().getStringExtra("pid");
        String activity_state = getIntent().getStringExtra("");

        RelativeLayout calldash = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        nrpText = findViewById(R.id.txt_nrp);
        namaText = findViewById(R.id.txt_nama);
        posisiText = findViewById(R.id.txt_posisi);
        districtText = findViewById(R.id.txt_district);
        panduanText = findViewById(R.id.txt_panduan);

        nrpObsText = findViewById(R.id.edt_nrp_obs);
        namaObsText = findViewById(R.id.txt_nama_obs);
        posisiObsText = findViewById(R.id.txt_posisi_obs);
        districtObsText = findViewById(R.id.txt_district_obs);
        tanggalAwalText = findViewById(R.id.edttglawal);

        datePickView = findViewById(R.id.datePick1);
        nrpPickView = findViewById(R.id.nrpPick1);

        submitButton = findViewById(R.id.btn_submit);

        calendar = Calendar.getInstance();

        // Each request hides the connection-failure layout and shows the progress layout before it
        // is queued. Both calls are asynchronous, so their callbacks can finish in either order.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // AboutMeCallback receives the whole activity rather than individual views.
        ApiClient.getService().getAboutMe(prefs.getString("token", ""), prefs.getString("pid_user", ""))
                .enqueue(new AboutMeCallback(this));


        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Uses the authenticated service from ApiContainer rather than ApiClient, with the same
        // module name that submitHeader writes into the header.
        ApiContainer.createAuthService().getPidHeaderPanduanByModul(
                prefs.getString("token", ""), "Observasi Safety Leadership GL")
                .enqueue(new MbaListAdapter(this));



        // The prompt entry sits at index 0, ahead of the code entries.
        List<String> dangerCodeList = new ArrayList<String>();
        dangerCodeList.add("- Pilih Kode Bahaya -");
        dangerCodeList.add("AA");
        dangerCodeList.add("");
        dangerCodeList.add("");
        dangerCodeList.add("");
        dangerCodeAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, dangerCodeList);
        dangerCodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);



        // The session check runs only after both requests are already queued.
        alertHelper = new SessionChecker(FormSafetyLeadershipGL.this);
        alertHelper.checkSessionExpired();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares nrpObsText against a fixed string through ViewUtils. On a match the
                // user gets an info dialog and no confirmation is offered.
                if (ViewUtils.textEquals(nrpObsText, "")) {
                    showDialogIfo("Pilih GL untuk diobservasi dahulu!");
                } else {

                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FormSafetyLeadershipGL.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin mengobservasi GL ini?");
                    // Only the positive button carries a listener, and ObserveConfirmCallback gets
                    // the activity. The negative button has no listener.
                    dialog.setPositiveButton("Yes", new ObserveConfirmCallback(FormSafetyLeadershipGL.this));
                    dialog.setNegativeButton("", null);
                    dialog.show();
                }

            }

        });



        // This local shadows the formattedDate field, so the field stays unset until submitHeader
        // converts a date.
        String formattedDate = DateFormatter.format(new Date(), "dd-MMM-yyyy");
        tanggalAwalText.setText(formattedDate);

        DatePickerDialog.OnDateSetListener taDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String format = "dd-MMM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
                tanggalAwalText.setText(sdf.format(calendar.getTime()));
            }
        };
        datePickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens at the values in calendar: today until a date is picked, then the last
                // picked date.
                new DatePickerDialog(FormSafetyLeadershipGL.this,
                        R.style.DatePickerTheme, taDate,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        nrpPickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts FormPilihGLObserved with no extras and without asking for a result.
                Intent intent = new Intent(FormSafetyLeadershipGL.this, FormPilihGLObserved.class);
                startActivity(intent);
            }
        });



    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home finishes the activity and still falls through to the superclass handler.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the header from the activity's current view text and preferences, then shows a
     * spinner dialog and posts the header. The district preference fills both district and lokasi,
     * and nrpText fills both pic_nrp and insertby.
     */
    public static void submitHeader(FormSafetyLeadershipGL view) {
        ClsDocsTransHeader docHeader= new ClsDocsTransHeader();
        docHeader.setPid_header(view.pidHeader);
        docHeader.setDistrict(view.prefs.getString("district", ""));
        docHeader.setModul("Observasi Safety Leadership GL");
        docHeader.setSubmodul("SECTION");
        docHeader.setPic_nrp(view.nrpText.getText().toString());
        docHeader.setPic_nama(view.namaText.getText().toString());
        docHeader.setPic_posisi(view.posisiText.getText().toString());
        docHeader.setTarget_nrp(view.nrpObsText.getText().toString());
        docHeader.setTarget_nama(view.namaObsText.getText().toString());
        docHeader.setTarget_posisi(view.posisiObsText.getText().toString());
        docHeader.setLokasi(view.prefs.getString("district", ""));
        docHeader.setInsertby(view.nrpText.getText().toString());
        // The date is parsed with the default locale, so the month abbreviation in tanggalAwalText
        // must match that locale to be read. On ParseException the stack trace is printed and the
        // earlier formattedDate is kept.
        view.tanggalText = view.tanggalAwalText.getText().toString();
        SimpleDateFormat sdf = null;
        Date date = null;
        try {
            sdf = new SimpleDateFormat("dd-MMM-yyyy");
            date = sdf.parse(view.tanggalText);
            sdf = new SimpleDateFormat("");
            view.formattedDate = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        docHeader.setTanggal(view.formattedDate);


        // The dialog is built on the activity passed in and handed, together with that activity,
        // to ApprovalWoClickListener. Nothing in this method dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(view);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar pb = progressDialog.findViewById(android.R.id.progress);
        pb.getIndeterminateDrawable().setColorFilter(
                Color.parseColor(""), android.graphics.PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().addDocsTasTrans(view.prefs.getString("token", ""),
                docHeader)
                .enqueue(new ApprovalWoClickListener(view,progressDialog));
    }


    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Non-cancelable, so the back key and outside taps do not close it, and only a single positive
     * button is offered.
     */
    public void showDialogIfo(String pesan) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(pesan);
        dialog.setPositiveButton("", null);
        dialog.show();
    }
}
