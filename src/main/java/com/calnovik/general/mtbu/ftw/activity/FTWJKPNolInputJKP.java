/*
 * Form activity for submitting one JKP 0 entry: the employee's NRP, a reason and a day. onCreate
 * binds the views, starts two asynchronous loads (getMyData fills NRP and name, getAlasanJKPNull
 * fills the reason spinner) and sets a default day. The day is kept twice: edttglawal shows it as
 * dd-MMM-yyyy, and tglintent holds it as yyyyMMdd for sending. Both are set together, first by the
 * default and then by updateLabel after each pick. Saving runs btn_next, then showConfirmDialog,
 * then Yes, then submit, which posts the entry and either closes the form on success or shows the
 * server's remarks.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.ftw.model.ClsFTWJKPNol;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;
import com.calnovik.onepama.table.general.tbl_times_r_shift;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every request it makes reads the token stored under "token" in the "opage" preferences.
 */
public class FTWJKPNolInputJKP extends AppCompatActivity{

    public EditText edttglawal,edtnrp,edtnama;
    public View datePick1;
    public RelativeLayout pick_unit,rlt_master;
    public EditText edt_hm_awal,edt_unit;
    public Spinner spn_alasan;
    public ArrayAdapter<String> dataSpinnerAlasan;
    public ArrayAdapter<String> dataSpinnerUnit;
    public ProgressDialog progressDialog;
    public SharedPreferences pref;
    /**
     * tglintent is the yyyyMMdd day sent as the entry's tanggal; it stays null until onCreate's
     * default or a date pick assigns it.
     */
    public String produksikode,eqclass,tglintent,egi,isispinner,statuspopup;
    public SessionChecker getToken;

    /**
     * Holds the day chosen in the picker; it starts at the current moment, not at the shifted
     * default, so before 08:00 the picker opens on today while the field shows yesterday.
     */
    public Calendar myCalendar;
    public List<tbl_times_r_shift> rshift = new ArrayList<>();
    public List<tbl_times_r_unit> runit = new ArrayList<>();
    public List<tbl_times_my_timesheet> t_timesheet = new ArrayList<>();
    public Button btn_next;

    public PopupWindow popupWindow;

    public ClsTimesTProduksiDetail produksidetailss = new ClsTimesTProduksiDetail();

    /**
     * Set in onCreate to the latest created instance; it is cleared when that instance is
     * destroyed.
     */
    public static FTWJKPNolInputJKP instance;

    /**
     * Hour of day (0–23), read once when the instance is constructed; for example 07 at 07:59
     * gives 7 and selects the previous day, while 08 gives 8 and keeps today.
     */
    public Integer jammalam = Integer.parseInt(DateFormatter.format(new Date(), "HH"));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jkp_nol_input);
        // Same preferences file the list screen reads; a missing token is sent as an empty string.
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        instance = this;

        setupActionBar();

        rlt_master = findViewById(R.id.rlt_master);
        datePick1 = findViewById(R.id.datePick1);
        edttglawal = findViewById(R.id.edttglawal);
        edtnrp = findViewById(R.id.edtnrp);
        edtnama = findViewById(R.id.edtnama);

        // Must come after edtnrp and edtnama are bound, because its callback writes into them.
        getMyData();

        btn_next = findViewById(R.id.btn_next);
        spn_alasan = findViewById(R.id.spn_alasan);

        myCalendar = Calendar.getInstance();

        statuspopup = "0";
        String nowdate = DateFormatter.format(new Date(), "dd-MMM-yyyy");
        String sysdate = DateFormatter.format(new Date(), "yyyyMMdd");

        String nowdates;
        String sysdates;

        // If DateFormatter throws, the catch falls back to today's date in the default locale,
        // without the before-08:00 shift.
        try {

            // Before 08:00 the entry still belongs to the previous day
            if (jammalam >= 0 && jammalam <= 7) {
                // Calendar.add moves back across month and year boundaries, so day 1 of a month
                // becomes the last day of the previous month.
                Date test = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(test);
                cal.add(Calendar.DATE, -1);
                Date yesterday = cal.getTime();
                nowdates = DateFormatter.format(yesterday, "dd-MMM-yyyy");
                sysdates = DateFormatter.format(yesterday, "yyyyMMdd");
            } else {
                nowdates = DateFormatter.format(new Date(), "dd-MMM-yyyy");;
                sysdates = DateFormatter.format(new Date(), "yyyyMMdd");;
            }

        } catch (Exception e) {

            nowdates = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
            sysdates = new SimpleDateFormat("yyyyMMdd").format(new Date());;

        }

        progressDialog = new ProgressDialog(FTWJKPNolInputJKP.this);

        // On a freshly inflated layout the field is empty, so this branch sets both the shown day
        // and tglintent in step.
        if (edttglawal.getText().toString().equals("")) {

            edttglawal.setText(nowdates);
            tglintent = sysdates.toString();

        }

        // The reasons arrive asynchronously; until they do, the spinner is empty and submit
        // refuses to send.
        getAlasanJKPNull();

        datePick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens on myCalendar's fields; like Calendar, it uses a 0-based month
                // in both directions.
                new DatePickerDialog(FTWJKPNolInputJKP.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }
                },myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is sent here; submit runs only from the dialog's Yes button.
                showConfirmDialog("Apakah anda yakin ingin menyimpan data ini?");

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Formats myCalendar twice with Locale.US, so month names stay English whatever the device
     * locale: for example, a pick of month index 1, day 5 shows "05-Feb-yyyy" and stores
     * "yyyy0205" in tglintent.
     */
    private void updateLabel() {

        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);

        edttglawal.setText(dateFormat.format(myCalendar.getTime()));

        dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

        tglintent = dateFormat.format(myCalendar.getTime());

    }

    public void setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form JKP 0");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Clears the static only when it still points at this instance, so destroying an older screen
     * after a newer one was created leaves the newer reference intact.
     */
    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Loads the reason list into spn_alasan. Failures and empty results leave the spinner without
     * items; failures are reported to the user, and submit then refuses a null selection.
     */
    public void getAlasanJKPNull (){
        try {

            String token = pref.getString("token", "");

            Call<List<ClsFTWJKPNol>> call= ApiContainer.createAuthService().getAlasanJKP(token);

            call.enqueue(new Callback<List<ClsFTWJKPNol>>() {
                @Override
                public void onResponse(Call<List<ClsFTWJKPNol>> call, Response<List<ClsFTWJKPNol>> response) {

                    if (response.isSuccessful()){

                        try{

                            List<ClsFTWJKPNol> body = response.body();

                            List<String> list = new ArrayList<String>();

                            // A successful response with a null body throws here; the catch
                            // reports it like a load failure. A non-2xx response shows nothing and
                            // leaves the spinner empty.
                            for (ClsFTWJKPNol data : body){

                                list.add(data.getAlasan_jkp());

                            }

                            // A new adapter replaces any earlier one; the spinner then selects the
                            // first reason by default.
                            dataSpinnerAlasan = new ArrayAdapter<String>(FTWJKPNolInputJKP.this,R.layout.temp_item_spinner3, list);
                            dataSpinnerAlasan.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_alasan.setAdapter(dataSpinnerAlasan);

                        } catch (Exception e){

                            showDialogIfo("Maaf daftar alasan gagal dimuat. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

                        }

                    }

                }

                @Override
                public void onFailure(Call<List<ClsFTWJKPNol>> call, Throwable t) {

                    showDialogIfo("Maaf daftar alasan gagal dimuat. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

                }
            });

        } catch (Exception ex){

        }
    }

    /**
     * The Yes handler is the only path to submit.
     */
    public void showConfirmDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submit();

            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * Not cancelable, so the user must press Ok; the form stays open for another attempt.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWJKPNolInputJKP.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();

    }

    /**
     * Not cancelable, and its Ok button finishes the activity, so a successful save always ends on
     * this screen closing.
     */
    public void showDialogIfoSuccess(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWJKPNolInputJKP.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        dialog.show();

    }

    /**
     * Fills NRP and name from the profile call; every failure is silent and leaves the fields as
     * they were. submit reads edtnrp at send time, so it sends whatever this call has written by
     * then.
     */
    public void getMyData(){

        try{

            String token = pref.getString("token", "");

            Call<ClsFTWJKPNol> call = ApiContainer.createAuthService().getFtwMyJkp(token);

            call.enqueue(new Callback<ClsFTWJKPNol>() {
                @Override
                public void onResponse(Call<ClsFTWJKPNol> call, Response<ClsFTWJKPNol> response) {

                 if (response.isSuccessful()){

                     try{

                         ClsFTWJKPNol body = response.body();

                         edtnrp.setText(body.getNrp().toString());
                         edtnama.setText(body.getName().toString());


                     } catch (Exception e){

                     }

                 }

                }

                @Override
                public void onFailure(Call<ClsFTWJKPNol> call, Throwable t) {

                }
            });

        } catch (Exception ex){

        }

    }

    /**
     * Builds the entry from the NRP field, the selected reason and tglintent, then posts it while
     * a progress dialog blocks the screen.
     */
    private void submit(){

        ClsFTWJKPNol jkp = new ClsFTWJKPNol();
            jkp.setNrp(edtnrp.getText().toString());
            // getSelectedItem returns null when the spinner has no items, so the reason list must
            // have loaded before the entry is sent.
            if (spn_alasan.getSelectedItem() == null) {
                showDialogIfo("Maaf daftar alasan belum tersedia. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                return;
            }
            jkp.setAlasan(spn_alasan.getSelectedItem().toString());
            jkp.setTanggal(tglintent);

        // Both callbacks dismiss this dialog before showing any result dialog.
        final ProgressDialog dialog = new ProgressDialog(FTWJKPNolInputJKP.this);
        dialog.setMessage("Loading..."); // Setting Message
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // Progress Dialog Style Spinner
        dialog.show(); // Display Progress Dialog
        ((ProgressBar) dialog.findViewById(android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        String token = pref.getString("token", "");

        // The token goes as a separate argument; the entry object carries only nrp, alasan and
        // tanggal.
        Call<ReturnValue> call = ApiContainer.createAuthService().sentJKPNol(token,jkp);

        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

                dialog.dismiss();

                // On a non-2xx response the body is null, which is reported like a failure;
                // only transport failures reach onFailure.
                ReturnValue body = response.body();

                if (body == null) {
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }

                // A positive status shows the success dialog, whose Ok button closes the activity;
                // otherwise the remarks are shown and the form stays open.
                if (body.isStatus()){

                    showDialogIfoSuccess(body.getRemarks());

                } else {

                    showDialogIfo(body.getRemarks());

                }

            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {

                dialog.dismiss();

                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

            }
        });

    }
}
