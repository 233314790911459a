/*
 * Registers a wearable record for one person. The user types an NRP and fetches that person's
 * current data from the server. They then edit the remark category, active status, start and stop
 * dates and notes, and submit. Every server call is an asynchronous Retrofit enqueue, so results
 * are applied in callbacks, and the spinners depend on listremark and listwearable being filled in
 * onCreate. Submitting needs a non-empty name, so a lookup must succeed first; a successful submit
 * resets the form through normalisir, which also re-reads all records to refresh the category
 * counters.
 */
package com.calnovik.general.mtbu.appin.activity;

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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.appin.model.ClsListOPA;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OPAWearableAction extends AppCompatActivity {

    /**
     * Opened in onCreate; every request reads the token from here at call time rather than from
     * the token field.
     */
    public SharedPreferences pref;
    /**
     * Cached once in onCreate; the requests below read the preference directly instead.
     */
    public String token;
    public Button btn_submit, btn_show;
    public RelativeLayout pickWaktuStart, pickWaktuStop, pickUser;
    public EditText edt_nrp, edt_nama, edt_keterangan;
    public TextView txt_opt, txt_staff, txt_trans, txt_total;
    public Spinner spn_remark, spn_status_wearable;
    public EditText edt_tanggal_start, edt_tanggal_stop;
    /**
     * myCalendar1 backs the start date and myCalendar2 the stop date; each keeps the last picked
     * day, so reopening a picker starts there.
     */
    public Calendar myCalendar1, myCalendar2;
    /**
     * Spinner items for the remark category; loadDataPersonal matches the server's remark by
     * upper-casing it and calling indexOf, so entries must stay upper case.
     */
    public final List<String> listremark = new ArrayList<String>();
    /**
     * Spinner items for the active status; the exact texts are matched in loadDataPersonal and
     * submit.
     */
    public final List<String> listwearable = new ArrayList<String>();

    /**
     * Looks up one person by the typed NRP and fills name, remark, status, notes and dates from
     * the response; on an HTTP error it clears the name, which keeps submit blocked.
     */
    private void loadDataPersonal(){

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        // The NRP is sent exactly as typed, including an empty string.
        Call<ClsListOPA> request = ApiContainer.createAuthService().readDataWearableByNRP(pref.getString("token",""), edt_nrp.getText().toString());

        request.enqueue(new Callback<ClsListOPA>() {
            @Override
            public void onResponse(Call<ClsListOPA> call, Response<ClsListOPA> response) {

                if(response.isSuccessful())
                {

                    dialog.dismiss();
                    try {
                        ClsListOPA data = response.body();
                        if(data != null)
                        {
                            edt_nama.setText(data.getNama());

                            try {
                                // If the remark is null or setSelection throws, the empty catch
                                // leaves the current remark selection as it was.
                                spn_remark.setSelection(listremark.indexOf(data.getRemark().toUpperCase()));
                            }catch (Exception e){

                            }

                            try {
                                // Any exception from the status lookup is swallowed the same way,
                                // keeping the current status selection.
                                if(data.getActive()){
                                    spn_status_wearable.setSelection(listwearable.indexOf("AKTIF"));
                                }else{
                                    spn_status_wearable.setSelection(listwearable.indexOf("NON AKTIF"));
                                }
                            }catch (Exception e){

                            }

                        }

                        // These lines run outside the null check. With an empty body the resulting
                        // exception lands in the outer catch, which clears the name and shows an error.
                        edt_keterangan.setText(data.getRemarks());
                        edt_tanggal_start.setText(data.getTanggal_start());
                        edt_tanggal_stop.setText(data.getTanggal_stop());

                    }catch (Exception e){
                        // Clearing the name here makes the submit button refuse until a later
                        // lookup succeeds.
                        edt_nama.setText("");
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }

                }else{

                    // An HTTP error shows no message; only the name is cleared.
                    dialog.dismiss();
                    edt_nama.setText("");

                }

            }

            @Override
            public void onFailure(Call<ClsListOPA> call, Throwable t) {
                // A network failure only closes the spinner; the name field keeps whatever it held
                // before.
                dialog.dismiss();
            }

        });

    }

    /**
     * Empties every input, returns both spinners to their first items ("CA OPERATOR" and "AKTIF"),
     * then reloads the counters so the new record is counted.
     */
    private void normalisir()
    {

        edt_nrp.setText("");
        edt_nama.setText("");
        edt_tanggal_start.setText("");
        edt_tanggal_stop.setText("");
        edt_keterangan.setText("");

        spn_remark.setSelection(0);
        spn_status_wearable.setSelection(0);

        getDataDocument();

    }

    /**
     * Builds a ClsListOPA from the current form and posts it; the dates are whatever text the
     * fields hold, in yyyyMMdd form when set through the pickers.
     */
    private void submit()
    {

        ClsListOPA cls = new ClsListOPA();
        cls.setNrp(edt_nrp.getText().toString());
        cls.setNama(edt_nama.getText().toString());
        cls.setTanggal_start(edt_tanggal_start.getText().toString());
        cls.setTanggal_stop(edt_tanggal_stop.getText().toString());

        // Active is true only when the selected text is exactly "AKTIF"; "NON AKTIF" or any other
        // text gives false.
        if(ViewUtils.spinnerTextEquals(spn_status_wearable, "AKTIF")){
            cls.setActive(true);
        }else{
            cls.setActive(false);
        }

        // The full spinner label is sent as the remark, for example "CA MGMT".
        cls.setRemark(spn_remark.getSelectedItem().toString());
        cls.setRemarks(edt_keterangan.getText().toString());

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        // The progress view is looked up after show(), once the dialog's layout exists, and tinted
        // with a fixed color.
        ProgressBar bar = dialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> request = ApiContainer.createAuthService().addWearable(pref.getString("token",""), cls);

        request.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

                // Dismissed first so the spinner closes on every outcome, including an empty body.
                dialog.dismiss();

                ReturnValue data = response.body();

                // An empty body, as on an HTTP error, shows the generic error. Otherwise the success
                // or error dialog depends only on the status flag the server returns.
                if(data == null){
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }

                // Only the success dialog resets the form, via its OK button; the error dialog
                // leaves the input so the user can retry.
                if(data.isStatus()){
                    showDialogIfoSuccess(data.getRemarks());
                }else{
                    showDialogIfo(data.getRemarks());
                }

            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {

                dialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

            }

        });

    }

    /**
     * Writes myCalendar1 into the start field as eight digits: year, then zero-padded month and
     * day; Locale.US keeps the digits ASCII whatever the device locale.
     */
    private void updateLabel() {
        String myFormat = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        ViewUtils.setFormattedDate(myCalendar1, sdf, edt_tanggal_start);
    }

    /**
     * Same as updateLabel but from myCalendar2 into the stop field.
     */
    private void updateLabel2() {
        String myFormat = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        ViewUtils.setFormattedDate(myCalendar2, sdf, edt_tanggal_stop);
    }

    /**
     * Fetches every wearable record and fills the four counters by case-insensitive substring
     * tests on each remark.
     */
    public void getDataDocument()
    {

        Call<List<ClsListOPA>> request = ApiContainer.createAuthService().readDataWearable(pref.getString("token",""));

        request.enqueue(new Callback<List<ClsListOPA>>() {
            @Override
            public void onResponse(Call<List<ClsListOPA>> call, Response<List<ClsListOPA>> response) {

                if(response.isSuccessful())
                {

                    try{

                        // The categories are not exclusive: a remark containing both "operator"
                        // and "trans" adds to both, and total counts every record, so the three
                        // counts need not sum to total.
                        Integer opt = 0;
                        Integer staff = 0;
                        Integer trans = 0;
                        Integer total = 0;

                        List<ClsListOPA> list = response.body();

                        // With the labels' own lists, one each of "CA OPERATOR", "CA MGMT" and "CA
                        // TRANS" gives 1, 1, 1 and total 3; a null body or null remark throws into
                        // the empty catch and leaves the previous label text.
                        for (ClsListOPA opa : list) {

                            if(opa.getRemark().toLowerCase().contains("operator")){
                                opt = opt + 1;
                            }

                            if(opa.getRemark().toLowerCase().contains("mgmt")){
                                staff = staff + 1;
                            }

                            if(opa.getRemark().toLowerCase().contains("trans")){
                                trans = trans + 1;
                            }

                            total = total + 1;

                        }

                        txt_opt.setText("OPT : " + opt.toString());
                        txt_staff.setText("STAFF : " + staff.toString());
                        txt_trans.setText("TRANS : " + trans.toString());
                        txt_total.setText("TOTAL : " + total.toString());

                    }catch (Exception e){
                    }

                }

            }

            // A failed fetch is ignored and the counters keep their old text.
            @Override
            public void onFailure(Call<List<ClsListOPA>> call, Throwable t) {

            }

        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Binds views, fills the spinners, wires the date pickers and buttons, and loads the counters
     * once on open.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opa_wearable_action);

        // Opened before any request is made, since each one reads the token from it.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        setupActionBar();

        token = pref.getString("token", "");
        btn_submit = findViewById(R.id.btn_submit);
        btn_show = findViewById(R.id.btn_show);
        pickWaktuStart = findViewById(R.id.pickWaktuStart);
        pickWaktuStop = findViewById(R.id.pickWaktuStop);
        pickUser = findViewById(R.id.pickUser);
        edt_nrp = findViewById(R.id.edt_nrp);
        edt_keterangan = findViewById(R.id.edt_keterangan);
        txt_opt = findViewById(R.id.txt_opt);
        txt_staff = findViewById(R.id.txt_staff);
        txt_trans = findViewById(R.id.txt_trans);
        txt_total = findViewById(R.id.txt_total);
        edt_nama = findViewById(R.id.edt_nama);
        edt_tanggal_start = findViewById(R.id.edt_tanggal_start);
        edt_tanggal_stop = findViewById(R.id.edt_tanggal_stop);

        spn_remark = findViewById(R.id.spn_remark);
        spn_status_wearable = findViewById(R.id.spn_status_wearable);

        myCalendar1 = Calendar.getInstance();
        myCalendar2 = Calendar.getInstance();

        // This order fixes spinner positions; normalisir's setSelection(0) relies on position 0
        // being the first entry.
        listremark.add("CA OPERATOR");
        listremark.add("CA MGMT");
        listremark.add("CA TRANS");

        ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<>(
                this, R.layout.temp_item_spinner, listremark);
        spinnerArrayAdapter2.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_remark.setAdapter(spinnerArrayAdapter2);

        listwearable.add("AKTIF");
        listwearable.add("NON AKTIF");

        ArrayAdapter<String> spinnerArrayAdapterWearable = new ArrayAdapter<>(
                this, R.layout.temp_item_spinner, listwearable);
        spinnerArrayAdapterWearable.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status_wearable.setAdapter(spinnerArrayAdapterWearable);

        // create an OnDateSetListener
        pickWaktuStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new listener per click; DatePicker gives a zero-based month, as Calendar
                // expects, so it is stored unchanged.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }

                };

                // The picker opens on the calendar's value: today at first, then the last chosen
                // day.
                new DatePickerDialog(OPAWearableAction.this, R.style.DatePickerTheme, date, myCalendar1
                        .get(Calendar.YEAR), myCalendar1.get(Calendar.MONTH),
                        myCalendar1.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        pickWaktuStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel2();
                    }

                };

                // Opens on myCalendar2 the same way, so the stop date is picked independently of
                // the start date.
                new DatePickerDialog(OPAWearableAction.this, R.style.DatePickerTheme, date, myCalendar2
                        .get(Calendar.YEAR), myCalendar2.get(Calendar.MONTH),
                        myCalendar2.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty name means no successful lookup yet, so the confirmation step is
                // skipped.
                if(ViewUtils.textEquals(edt_nama, "")){
                    ApiContainer.showAlertPlain(OPAWearableAction.this, "Info", "Pastikan pilih dulu NRP!", com.calnovik.onepama.R.drawable.ic_info);
                    return;
                }

                // The actual post happens only after "Yes" in this dialog.
                showConfirmDialog("Apakah anda yakin ingin menginput data ini?");

            }
        });

        pickUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup reads edt_nrp at click time, so the NRP must be typed before this is
                // tapped.
                loadDataPersonal();
            }
        });

        getDataDocument();

        btn_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record list; this screen stays underneath it and can be returned to.
                startActivity(new Intent(OPAWearableAction.this, ListOPAWearable.class));
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow finishes the activity; the result still comes from the superclass call
        // below.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Shows the title with the up arrow; skipped when the theme gives no action bar.
     */
    public void setupActionBar (){

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Registrasi OPA Wearable");
        }
    }

    /**
     * Asks before posting; "No" has no listener of its own, so only "Yes" leads to submit.
     */
    public void showConfirmDialog(String msg)
    {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(msg);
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
     * Error dialog that cannot be cancelled by back or outside taps; its OK does nothing beyond
     * closing.
     */
    public void showDialogIfo(String msg)
    {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);

        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();

    }

    /**
     * Success dialog, also not cancellable; its OK resets the form and refreshes the counters
     * through normalisir.
     */
    public void showDialogIfoSuccess(String msg)
    {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);

        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalisir();
            }
        });
        dialog.show();

    }

}
