/*
 * Shows a form for creating a work-readiness statement. It loads the employee's profile fields
 * from a remote list, lets the user pick a start date, an end date and a fit or unfit condition,
 * and after a confirmation posts these values as a string map. The profile load switches between
 * the loading, error and content panels. The date pickers store their dates in calendar fields and
 * copy them into text inputs as yyyy-MM-dd. submitData reads the values back from the views, so
 * what is sent is whatever the screen shows at that moment, and it hands the response to
 * RenvaLiaCallback together with a progress dialog. ErrorDialog offers to resend, and
 * showMessageDialog shows a message whose button uses a FinishOnClickListener.
 */
package com.calnovik.general.brcb.renvalia.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovik.general.jiep.about_me.model.ClsAboutMe;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;

import app.renvalia.callback.FinishOnClickListener;
import app.renvalia.callback.RenvaLiaCallback;
import app.auth.account.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateRenvaLia extends AppCompatActivity {
    public RelativeLayout loadingLayout, errorLayout, contentLayout;
    /**
     * Filled by the profile load and read back by submitData, so their text is the profile data
     * that gets submitted.
     */
    public TextView nrpText,
                     employeeNameText,
                     departmentText,
                     positionText,
                     districtText;

    /**
     * Both start at the current date. Each picker opens at the date stored in its own calendar, so
     * reopening a picker shows the day chosen last.
     */
    public Calendar
            startCalendar,
            endCalendar;
    public EditText
            startDateInput,
            endDateInput;
    public RelativeLayout
            pickStartLayout,
            pickEndLayout;
    public RadioGroup conditionGroup;
    public RadioButton
            fitRadio,
            unfitRadio;
    public Button submitButton, cancelButton, tryAgainButton;

    public SharedPreferences prefs;

    /**
     * Requests the profile list with the stored token and pid_user; either value becomes an empty
     * string when missing. The content panel is hidden until the response has been applied.
     */
    public final void getData() {

        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        String url_encode = prefs.getString("token",  "");
        String pidUser = prefs.getString("pid_user","");

        ApiClient.getService().getAboutMe(url_encode,pidUser).enqueue(new Callback<List<ClsAboutMe>>() {
            @Override
            public void onResponse(Call<List<ClsAboutMe>> call, Response<List<ClsAboutMe>> response) {
                if (response.isSuccessful()){
                List<ClsAboutMe> clsAboutMesRenvaLia = response.body();

                // Values are read by position, so the list must hold at least 19 entries in a
                // fixed order: NRP at 0, name at 1, position at 2, district at 4 and department at
                // 18. The other positions are ignored, and a shorter list makes get throw.
                String nrpSplit = clsAboutMesRenvaLia.get(0).getField_value();
                String namaSplit = clsAboutMesRenvaLia.get(1).getField_value();
                String positiontSplit = clsAboutMesRenvaLia.get(2).getField_value();
                String departemenSplit = clsAboutMesRenvaLia.get(18).getField_value();
                String disctrictSplit = clsAboutMesRenvaLia.get(4).getField_value();



                nrpText.setText(nrpSplit);
                employeeNameText.setText(namaSplit);
                positionText.setText(positiontSplit);
                departmentText.setText(departemenSplit);
                districtText.setText(disctrictSplit);

                // The content is revealed only after all five texts have been set.
                contentLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                    }else {
                    errorLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                }

            }

            // The content panel does not need hiding here, because getData already hid it before
            // the request.
            @Override
            public void onFailure(Call<List<ClsAboutMe>> call, Throwable t) {
                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_super_cobe);

        setTitle("Create Surat Pernyataan Siap Kerja");

        Date date = new Date();
        String startDateFormat = "yyyy-MM-dd";
        String startDate = DateFormatter.format(date, startDateFormat);

        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String url_encode = prefs.getString("token", "");
        String districtApi = prefs.getString("district", "");
        String pidUser = prefs.getString("pid_user","");

        // Calendar.getInstance returns the current date and time in the default time zone.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        nrpText = findViewById(R.id.nrp);
        employeeNameText = findViewById(R.id.nama_karyawan);
        departmentText = findViewById(R.id.departemen);
        positionText = findViewById(R.id.jabatan);
        districtText = findViewById(R.id.district);

        startDateInput = findViewById(R.id.tgl_awal);
        endDateInput = findViewById(R.id.tgl_akhir);

        conditionGroup = findViewById(R.id.rg_kondisi_badan);

        fitRadio = findViewById(R.id.rb_fit);
        unfitRadio = findViewById(R.id.rb_tidak_fit);

        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);
        tryAgainButton = findViewById(R.id.btn_try_again);

        pickStartLayout = findViewById(R.id.picktglawal);
        pickEndLayout = findViewById(R.id.picktglakhir);

        loadingLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        contentLayout = findViewById(R.id.rlt_master);


        getData();





        // Both date pickers follow the same pattern; only the calendar and the text field they
        // write to differ.
        pickStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(CreateRenvaLia.this,
                        R.style.DatePickerTheme,

                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                startCalendar.set(Calendar.YEAR, year);
                                // Both DatePicker and Calendar count months from zero, so the
                                // value passes through unchanged. For example, the third month
                                // arrives as 2 and is printed as 03.
                                startCalendar.set(Calendar.MONTH, monthOfYear);
                                startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                String myFormat = "yyyy-MM-dd";
                                // Locale.US keeps the digits and separators in ASCII, whatever the
                                // device language.
                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                                // The submitted value is this text, not the calendar. The calendar
                                // only sets where the next picker opens.
                                startDateInput.setText(sdf.format(startCalendar.getTime()));
                            }

                        }, startCalendar.get(Calendar.YEAR), startCalendar
                        .get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();

            }
        });

        pickEndLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(CreateRenvaLia.this,
                        R.style.DatePickerTheme,

                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                endCalendar.set(Calendar.YEAR, year);
                                endCalendar.set(Calendar.MONTH, monthOfYear);
                                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                String myFormat = "yyyy-MM-dd";
                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                                endDateInput.setText(sdf.format(endCalendar.getTime()));

                            }

                        }, endCalendar.get(Calendar.YEAR), endCalendar
                        .get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();

            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(CreateRenvaLia.this);
            }
        });

        // Checks the start date, then the end date, then the condition, and the first check that
        // matches sets message. Without a match, the else branch sets it.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String message;

                if(TextUtils.isEmpty(startDateInput.getText().toString())){
                    message = "";
                }
                else if(TextUtils.isEmpty(endDateInput.getText().toString())){
                    message = "";
                }
                else if (conditionGroup.getCheckedRadioButtonId() == -1 ){
                    message = "";
                }
                else {
                    message = "";
                }

                // A non-empty message shows an info dialog and leaves the submit button enabled.
                // An empty message leads to the confirmation dialog.
                if (!TextUtils.isEmpty(message)){
                    com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(CreateRenvaLia.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    infoDialog.setTopColorRes(R.color.rejected);
                    infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    infoDialog.setTitle("Info");
                    infoDialog.setMessage(message);
                    infoDialog.setPositiveButton("", null);
                    infoDialog.show();
                }
                else {
                    // Submit is disabled while the confirmation is open, so a second tap cannot
                    // open another one. Only the negative button turns it back on here.
                    submitButton.setEnabled(false);

                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(CreateRenvaLia.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    // Because the dialog is not cancelable, the back key or a tap outside cannot
                    // close it; it closes through its buttons.
                    dialog.setCancelable(false);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Apakah anda yakin ingin membuat Surat Pernyataan Kesiapan Kerja?");
                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData(CreateRenvaLia.this);

                        }
                    });

                    dialog.setNegativeButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            submitButton.setEnabled(true);
                        }
                    });
                    dialog.show();
                }


                }
            });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

    }

    /**
     * Inflates the history_only menu; returning true makes it visible.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_only, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.history) {
            Intent list = new Intent(CreateRenvaLia.this, ListRenvalia.class);
            list.putExtra("header", "History Surat Pernyataan Siap Kerja");
            startActivity(list);
        }
        return super.onOptionsItemSelected(item);
    }

    public static void reloadData(com.calnovik.general.brcb.renvalia.activity.CreateRenvaLia CreateRenvaLia){
        CreateRenvaLia.getData();
    }

    /**
     * Static, and takes the activity as its argument. Each call reads the current view texts and
     * creates a new UUID, so a retry from ErrorDialog sends a fresh request id along with whatever
     * the fields show at that point.
     */
    public static void submitData(CreateRenvaLia createRenvaLia) {

        String requestId = UUID.randomUUID().toString();
        String nrp = createRenvaLia.nrpText.getText().toString();
        String nama = createRenvaLia.employeeNameText.getText().toString();
        String jabatan = createRenvaLia.positionText.getText().toString();
        String dept = createRenvaLia.departmentText.getText().toString();
        // District is taken from preferences, not from the districtText shown on screen.
        String district = createRenvaLia.prefs.getString("district", "");

        String startDate = createRenvaLia.startDateInput.getText().toString();
        String endDate = createRenvaLia.endDateInput.getText().toString();

        Calendar c = Calendar.getInstance();
        // No locale is given here, so unlike the date pickers this formatter uses the device's
        // default locale. It has minute precision.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        final String currentDate = dateformat.format(c.getTime()); //tanggal saat ini

        // The request value is the same NRP text that was read above.
        String request = createRenvaLia.nrpText.getText().toString();

        // Stays empty when neither radio button is checked.
        String desc = "";

        if (createRenvaLia.fitRadio.isChecked()) {
            desc = "Sehat fisik dan psikis";
        } else if (createRenvaLia.unfitRadio.isChecked()){
            desc = "Belum sehat fisik dan psikis";
        }
        // The dialog is not dismissed in this method. It is handed to RenvaLiaCallback, which is
        // then responsible for closing it.
        final ProgressDialog progressDialog = new ProgressDialog(createRenvaLia);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The progress view is looked up after show(), because the dialog builds its content only
        // when it is first shown.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;

        int colorCode = Color.parseColor("");
        drawable.setColorFilter(colorCode, mode);
        HashMap<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("", requestId);
        stringStringMap.put("",nrp);
        // These keys name the form fields sent to insertSuperData.
        stringStringMap.put("nama",nama);
        stringStringMap.put("jabatan",jabatan);
        stringStringMap.put("dept",dept);
        stringStringMap.put("district",district);
        stringStringMap.put("awal",startDate);
        stringStringMap.put("akhir",endDate);
        stringStringMap.put("kondisi",desc);
        stringStringMap.put("tglcreate",currentDate);
        stringStringMap.put("request",request);


        // The token is sent as its own argument, outside the map. enqueue returns at once, so this
        // method ends while the progress dialog is still on screen.
        ApiClient.getRenvaLiaService()
                .insertSuperData(createRenvaLia.prefs.getString("token", ""),stringStringMap)
                .enqueue(new RenvaLiaCallback(createRenvaLia,progressDialog));
    }

    /**
     * Retry disables submit and calls submitData again, which rereads the views and generates a
     * new request id. Cancel has no listener, so it only closes the dialog.
     */
    public void ErrorDialog(){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(CreateRenvaLia.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setCancelable(false);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitButton.setEnabled(false);
                submitData(CreateRenvaLia.this);

            }
        }) ;
        dialog.setNegativeButton("Cancel", null);

        dialog.show();
    }

    /**
     * Static, so it can be called with any instance. It builds an AlertDialog that shows the given
     * message with a smile icon as its view, and its positive button runs a FinishOnClickListener
     * created for the same activity.
     */
    public static void showMessageDialog(final CreateRenvaLia renvalia, String message){
        ImageView icon = new ImageView(renvalia);
        icon.setImageResource(R.drawable.ic_smile);
        int tipAlert = com.calnovik.onepama.R.style.Theme_AppCompat_Light_Dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(renvalia, tipAlert);

        builder.setMessage(message);

        FinishOnClickListener finishOnClickListener = new FinishOnClickListener(renvalia);
        builder.setPositiveButton("", finishOnClickListener);
        builder.setView(icon);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
