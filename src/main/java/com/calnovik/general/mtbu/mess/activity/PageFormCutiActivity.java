/*
 * Shows a leave-request form that either creates a new request or lets an approver act on an
 * existing one, as chosen by the "statuta" intent extra, which defaults to "Create". onCreate
 * binds the views, fills them from intent extras in the approval and review modes, and starts a
 * load through ApiContainer, passing the activity and a progress dialog to a callback class. The
 * date picker and the day-count watchers call updateEndDate, which keeps startDate and endDate in
 * yyyyMMdd form next to the dd-MMM-yyyy text shown on screen. The submit and reject buttons go
 * through showConfirmation, which calls submitCreate or submitUpdate; both build a ClsPage from
 * this activity's public fields and views and send it with the token stored in prefs.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.mess.callback.CutiFormResponseCallback;
import app.mess.callback.CutiPageCallback;
import app.mess.callback.CutiPageLoadCallback;
import app.mess.callback.CutiSubmitCallback;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.mess.model.ClsPage;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PageFormCutiActivity extends AppCompatActivity {

    /**
     * The "opage" preferences, opened in onCreate; the submit and load requests read the "token"
     * key from them.
     */
    public SharedPreferences prefs;

    /**
     * Raw intent extras read in onCreate; any of them can be null when the caller did not supply
     * that extra.
     */
    public String status, pageId, updateNrp, awalT, clapT, ctahT, cbesT, akhirT, tujuanT, nohpT, keteranganT, atasanT, hcT, atasanketeranganT, hcketeranganT;

    public EditText edtAwal, edtAkhir, edtCuti1, bigLeaveInput, yearlyLeaveInput, edtCuti5, edtTujuan, edtNohp, edtKeterangan,
            edtAtasan, edtHc;
    public TextView nrpView, nameView, remainingBigView, remainingYearlyView, periodView, lastStatusView, familyView, txtAtasan,
            txtHc;
    public LinearLayout pmLayout, dhLayout, buttonLayout;

    public Button btnSubmit, btnReject;

    public Calendar myCalendar;

    public RelativeLayout datePickLayout;

    /**
     * Both start at 0, and the annual and big-leave watchers subtract the entered day count from
     * them.
     */
    public Integer yearlyQuota = 0,
            bigQuota = 0;

    /**
     * Last computed balances; they can go negative when an entry exceeds the quota.
     */
    public Integer remainingYearly = 0,
            remainingBig = 0;

    /**
     * yyyyMMdd strings sent by submitCreate; they stay null until the date picker sets a start
     * date and updateEndDate runs.
     */
    public String startDate,
            endDate;

    /**
     * Static and given the activity explicitly, so the confirmation dialog's click handler can
     * call it with PageFormCutiActivity.this; the spinner and the activity both go to
     * CutiSubmitCallback.
     */
    public static void submitCreate(final PageFormCutiActivity act){

        final ProgressDialog progress = new ProgressDialog(act);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ClsPage pages = new ClsPage();

            // Identity fields are read back from the TextViews, so they hold whatever the load
            // callback put there.
            pages.setNrp( act.nrpView.getText().toString() );
            pages.setNama( act.nameView.getText().toString() );
            pages.setLast_st( act.lastStatusView.getText().toString() );
            // Both dates come from startDate and endDate, not from the date text fields.
            pages.setAwal( act.startDate );
            pages.setAkhir( act.endDate );
            pages.setBawa_keluarga( act.familyView.getText().toString());
            // The four day counts are sent as raw text, so an empty field is sent as an empty
            // string rather than 0.
            pages.setCuti_lapangan( act.edtCuti1.getText().toString() );
            pages.setCuti_besar( act.bigLeaveInput.getText().toString() );
            pages.setCuti_tahunan( act.yearlyLeaveInput.getText().toString() );
            pages.setPerjalanan( act.edtCuti5.getText().toString() );
            pages.setTujuan( act.edtTujuan.getText().toString() );
            pages.setNo_hp( act.edtNohp.getText().toString() );
            pages.setKeterangan( act.edtKeterangan.getText().toString() );

        // An absent token is sent as an empty string.
        ApiContainer.createAuthService().doSubmitCutiMobile(
                act.prefs.getString("token", ""),
                pages).enqueue(new CutiSubmitCallback(act, progress));

    }

    /**
     * Only pid and, for the two approval actions, one note are set on pages; the action itself
     * travels as param. With param "Reject" neither check below matches, so the request carries
     * just the pid.
     */
    public static void submitUpdate(final PageFormCutiActivity act, final String param){

        final ProgressDialog progress = new ProgressDialog(act);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ClsPage pages = new ClsPage();

        pages.setPid( act.pageId );

        // The spinner is already showing, so each early return must dismiss it or it would stay on
        // screen.
        if (param.equals("ApprovalAtasan")) {
            if (act.edtAtasan.getText().toString().equals("")) {
                ApiContainer.showAlertPlain(act, "Info", "Pastikan kolom keterangan atasan diisi !", com.calnovik.onepama.R.drawable.ic_info);
                progress.dismiss();
                return;
            } else {
                pages.setKeterangan_atasan( act.edtAtasan.getText().toString() );
            }
        }

        if (param.equals("ApprovalHC")) {
            if (act.edtHc.getText().toString().equals("")) {
                ApiContainer.showAlertPlain(act, "Info", "Pastikan kolom keterangan hc diisi !", com.calnovik.onepama.R.drawable.ic_info);
                progress.dismiss();
                return;
            } else {
                pages.setKeterangan_hc( act.edtHc.getText().toString() );
            }
        }

        // The request is sent only after the checks above pass. Any note that was
        // filled in rides along on pages.
        ApiContainer.createAuthService().doUpdateCutiMobile(
                act.prefs.getString("token",""),
                pages,
                param ).enqueue(new CutiFormResponseCallback(act, progress));

    }

    /**
     * param "Create" routes to submitCreate; every other value, such as "Reject" or an approval
     * status, routes to submitUpdate with param as the action. The "No" button has no listener, so
     * it only closes the dialog.
     */
    public void showConfirmation(final String msg, final String param){

        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (param.equals("Create")) {
                            submitCreate( PageFormCutiActivity.this );
                        } else {
                            submitUpdate( PageFormCutiActivity.this , param );
                        }
                    }
                });
        dialog.setNegativeButton("No", null);
        dialog.show();

    }

    /**
     * Non-cancelable, so Ok is the only way out, and it finishes the activity.
     */
    public void showDialogIfo(String text) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable( false );
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        dialog.show();
    }

    /**
     * Same flow as showDialogIfo, differing only in colour and icon.
     */
    public void showDialogIfoSuccess(String text) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable( false );
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_page_cuti_form);

        // Every read of prefs in this class uses this instance.
        prefs = getApplicationContext().getSharedPreferences( "opage" , MODE_PRIVATE );

        status = getIntent().getStringExtra("statuta");
        if (status==null){status = "Create";}
        pageId = getIntent().getStringExtra("pid");

        updateNrp = getIntent().getStringExtra("nrpUpdate");

        awalT = getIntent().getStringExtra("awal");
        clapT = getIntent().getStringExtra("cl");
        ctahT = getIntent().getStringExtra("ct");
        cbesT = getIntent().getStringExtra("cb");

        akhirT = getIntent().getStringExtra("akhir");

        tujuanT = getIntent().getStringExtra("tujuan");
        nohpT = getIntent().getStringExtra("nohp");
        keteranganT = getIntent().getStringExtra("keterangan");

        atasanT = getIntent().getStringExtra("atasan");
        hcT = getIntent().getStringExtra("hc");
        getIntent().getStringExtra("reject");

        nrpView=findViewById(R.id.txtnrp);
        nameView=findViewById(R.id.txtnama);
        remainingBigView = findViewById(R.id.txt_sisaharicbesar);
        remainingYearlyView = findViewById(R.id.txt_sisaharictahunan);
        periodView=findViewById(R.id.txtperiodedinas);
        lastStatusView = findViewById(R.id.txtnost);
        familyView = findViewById(R.id.txtbawakeluarga);

        edtAwal = findViewById(R.id.edttglawal);
        edtAkhir = findViewById(R.id.edttglakhir);

        datePickLayout = findViewById(R.id.datePick1);

        edtCuti1 = findViewById(R.id.edtcutilapangan);
        bigLeaveInput = findViewById(R.id.edtcutibesar);
        yearlyLeaveInput = findViewById(R.id.edtcutitahunan);
        edtCuti5 = findViewById(R.id.edtperjalanan);
        edtTujuan = findViewById(R.id.edttujuan);
        edtNohp = findViewById(R.id.edtnohp);
        edtKeterangan = findViewById(R.id.edtketerangan);

        btnSubmit = findViewById(R.id.btnsubmit);

        // The approval and review modes share this block: fields are prefilled from the extras,
        // phone and note are locked, and the employee record is fetched by the "nrpUpdate" extra.
        // edtAtasan is bound only here, and the HC and Review blocks below rely on that.
        if (status.equals("ApprovalAtasan") || status.equals("ApprovalHC") || status.equals("Review")) {

            dhLayout = findViewById(R.id.dh_layout);
            dhLayout.setVisibility(LinearLayout.VISIBLE);
            edtAtasan = findViewById(R.id.edt_app_dh);

            btnReject = findViewById(R.id.btn_reject);
            btnReject.setVisibility(View.VISIBLE);

            edtAwal.setText( awalT );
            edtCuti1.setText( clapT );
            yearlyLeaveInput.setText( ctahT );
            bigLeaveInput.setText( cbesT );
            edtAkhir.setText( akhirT );
            edtTujuan.setText(tujuanT );
            edtNohp.setText(nohpT );
            edtKeterangan.setText(keteranganT );

            edtNohp.setEnabled(false);
            edtKeterangan.setEnabled(false);

            txtAtasan = findViewById(R.id.txt_atasan);
            // A null extra leaves the layout's own text in place.
            if (atasanT != null) { txtAtasan.setText( atasanT ); }

            btnReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { showConfirmation("Apakah anda yang ingin menyimpan perubahan?", "Reject"); }});

            String lockUp = updateNrp;
            final ProgressDialog progress = new ProgressDialog(this);
            progress.setMessage("Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.show();
            // Looked up after show(), because the dialog's views exist only once it is shown; the
            // spinner is then tinted with a fixed colour.
            ProgressBar pb = progress.findViewById(android.R.id.progress);
            pb.getIndeterminateDrawable().setColorFilter(Color.parseColor( "#0065B3" ), PorterDuff.Mode.SRC_IN);
            ApiContainer.createAuthService().getKaryawanPageByNrp(this.prefs.getString("token", ""), lockUp ).enqueue(new CutiPageLoadCallback(this, progress));

        } else {

            // Creating new Page
            final ProgressDialog progress = new ProgressDialog(this);
            progress.setMessage("Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            progress.show();
            ProgressBar pb = progress.findViewById(android.R.id.progress);
            pb.getIndeterminateDrawable().setColorFilter(Color.parseColor( "#0065B3" ), PorterDuff.Mode.SRC_IN);
            // Create mode fetches the signed-in user's details with just the token.
            ApiContainer.createAuthService().GetDetailKaryawanPage(this.prefs.getString("token", "")).enqueue(new CutiPageCallback(this, progress));

        }

        // Needs edtAtasan from the approval block above; both statuses tested here also enter that
        // block. The supervisor's note is shown read-only and the HC section is revealed.
        if (status.equals("ApprovalHC") || status.equals("Review")){

            atasanketeranganT = getIntent().getStringExtra("keteranganatasan");

            edtAtasan.setText( atasanketeranganT );
            edtAtasan.setEnabled(false);

            pmLayout = findViewById(R.id.pm_layout);
            pmLayout.setVisibility(LinearLayout.VISIBLE);
            edtHc = findViewById(R.id.edt_app_pm);

            txtHc = findViewById(R.id.txt_hc);
            if (hcT != null) { txtHc.setText( hcT ); }

        }

        // Review is read-only: the HC note is locked whether or not one was passed, and the whole
        // button row is hidden, so neither submit nor reject can be pressed.
        if (status.equals("Review")){

            hcketeranganT = getIntent().getStringExtra("keteranganhc");

            if (hcketeranganT != null) {
                edtHc.setText( hcketeranganT );
                edtHc.setEnabled(false);
            } else {
                edtHc.setEnabled(false);
            }

            buttonLayout = findViewById(R.id.lnr_button);
            buttonLayout.setVisibility(View.GONE);
        }

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            // Only ApprovalAtasan gets the approval title; ApprovalHC and Review share the request
            // title.
            if (status.equals("ApprovalAtasan"))
            {
                actionBar.setTitle("Form Approval Cuti");
            } else {
                actionBar.setTitle("Form Pengajuan Cuti");
            }
        }

        // Holds the chosen start date; it starts at the current time, and the picker opens on its
        // current value.
        myCalendar = Calendar.getInstance();

        Calendar.getInstance();

        datePickLayout = findViewById(R.id.datePick1);

        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(PageFormCutiActivity.this,
                        R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                                // DatePicker reports a zero-based month, which is what
                                // Calendar.MONTH expects, so no adjustment is needed.
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, month);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                // Two formats from the same instant: dd-MMM-yyyy for display and
                                // yyyyMMdd for the request. Locale.US keeps English month
                                // abbreviations and ASCII digits whatever the device locale.
                                String myFormat = "dd-MMM-yyyy";
                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                                edtAwal.setText(sdf.format(myCalendar.getTime()));

                                //date pattern
                                String myFormat2 = "yyyyMMdd";
                                SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
                                startDate = sdf2.format(myCalendar.getTime());

                                // A new start date shifts the end date by the same day total.
                                updateEndDate();
                            }
                        }, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Edits here do not recompute the end date on their own; the value is picked up the next
        // time updateEndDate runs from another trigger.
        edtCuti1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        yearlyLeaveInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs only when both the count and the start text are non-empty, so clearing the
                // field leaves the last balance label unchanged.
                if (!yearlyLeaveInput.getText().toString().equals("") && !edtAwal.getText().toString().equals("") ) {

                    updateEndDate();

                    // The remaining annual leave is yearlyQuota minus the entered count. With yearlyQuota
                    // = 12 and 5 entered, the label shows "(sisa 7 hari)". The result can be
                    // negative when the entry exceeds the balance.
                    remainingYearly = yearlyQuota - Integer.parseInt(yearlyLeaveInput.getText().toString());

                    // For example, remainingYearly = -3 shows "(sisa -3 hari)".
                    CharSequence n = "(sisa "+ remainingYearly.toString()+" hari)";

                    remainingYearlyView.setText(n);
                }
            }
        });

        bigLeaveInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The same guard as the annual-leave watcher, applied to the bigLeaveInput field.
                if (!bigLeaveInput.getText().toString().equals("") && !edtAwal.getText().toString().equals("")) {

                    updateEndDate();

                    // With bigQuota = 20 and 8 entered, the label shows "(sisa 12 hari)".
                    remainingBig = bigQuota - Integer.parseInt(bigLeaveInput.getText().toString());

                    CharSequence f = "(sisa " + remainingBig.toString() + " hari)";
                    remainingBigView.setText(f);
                }
            }
        });

        // Sends the current status as the action: "Create" in create mode, or the approval status,
        // which submitUpdate uses to choose which note to validate.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { showConfirmation("Apakah anda yang ingin menyimpan perubahan?", status); }});

    }

    /**
     * Derives the end date from the chosen start date plus the sum of the four day-count fields.
     * An empty field counts as zero days; any other text must be an integer. For
     * example, a start on day 10 with 1 + 2 + 0 + 1 = 4 days gives day 14.
     */
    public final void updateEndDate() {

        // Each field goes through parseDays, so a blank field adds 0 rather than failing.
        Integer CutiLapangan = parseDays(edtCuti1);
        Integer CutiTahunan = parseDays(yearlyLeaveInput);
        Integer CutiKhusus = parseDays(bigLeaveInput);
        Integer Perjalanan = parseDays(edtCuti5);

        Integer totalnumber = CutiLapangan + CutiTahunan + CutiKhusus + Perjalanan;

        // Works on a copy so myCalendar keeps the start date; adding to it directly would move the
        // start on every recalculation.
        Calendar c = Calendar.getInstance();
        c.setTime( myCalendar.getTime() );
        // Calendar.DATE rolls over months and years: day 30 of a 31-day month plus 4 days gives
        // day 3 of the next month.
        c.add(Calendar.DATE, totalnumber);

        //tgl akhir
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edtAkhir.setText(sdf.format( c.getTime() ));

        //date pattern
        String myFormat2 = "yyyyMMdd";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        endDate = sdf2.format(c.getTime());

    }

    /**
     * Converts a day-count field to an int: "" gives 0 and "3" gives 3; any other text goes
     * straight to Integer.parseInt.
     */
    private static int parseDays(EditText field) {
        String text = field.getText().toString();
        return text.equals("") ? 0 : Integer.parseInt(text);
    }

}
