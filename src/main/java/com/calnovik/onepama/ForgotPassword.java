/*
 * Asks for a password reset using an NRP and a birth date. The date is picked in a
 * DatePickerDialog and shown in the field as dd-MM-yyyy. On submit, both fields are required and
 * the user must confirm. submitForgotPassword then converts the date to yyyyMMdd, fills a
 * ClsForgotPassword and posts it through forgotPassword, with no token, and ForgotPasswordCallback
 * handles the reply.
 */
package com.calnovik.onepama;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsForgotPassword;

import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.callbacks.ForgotPasswordCallback;
import app.text.ViewUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.Calendar;

public class ForgotPassword extends AppCompatActivity {
    public EditText nrpField, birthDateField;
    public Button submitButton;

    /**
     * Holds the last picked date. It starts at the current date, so the picker first opens on
     * today and afterwards on the previous choice.
     */
    public Calendar birthCalendar;
    public String header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        SecurePreferences preferences = new SecurePreferences(this);
        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }

        //Defined field
        nrpField = findViewById(R.id.edt_nrp);
        birthDateField = findViewById(R.id.edt_tgl_lahir);
        submitButton = findViewById(R.id.btn_submit);

        //Defined calendar to birthdate
        birthCalendar = Calendar.getInstance();

        birthDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker uses the DatePickerTheme2 style and a transparent window background,
                // and opens on the date held in birthCalendar.
                ViewUtils.setBackgroundAndShow(new DatePickerDialog(ForgotPassword.this,
                        R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        // DatePicker and Calendar both count months from 0, so the value is copied
                        // as is. For example, picking 5 March 1990 gives month 2, and the field
                        // shows "05-03-1990".
                        birthCalendar.set(Calendar.YEAR, year);
                        birthCalendar.set(Calendar.MONTH, month);
                        birthCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        ViewUtils.setDateText(birthCalendar, "dd-MM-yyyy", birthDateField);
                    }
                }, birthCalendar.get(Calendar.YEAR), birthCalendar.get(Calendar.MONTH),
                        birthCalendar.get(Calendar.DAY_OF_MONTH)), android.R.color.transparent);
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String notif = "";

                // Checks stop at the first empty field: NRP first, then birth date.
                if (ViewUtils.isEmptyE(nrpField)) {
                    notif = getResources().getString(R.string.please_enter) + "NRP";
                } else if (ViewUtils.isEmptyE(birthDateField)) {
                    notif = getResources().getString(R.string.please_enter) + "Birth Date";
                }

                // Any notice blocks submission; otherwise the request is sent only after the user
                // confirms.
                if (!TextUtils.isEmpty(notif)) {
                    new SnackbarHelper(ForgotPassword.this, notif,
                            "merah");
                } else {
                    ApiContainer.showConfirmation(ForgotPassword.this,
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    submitForgotPassword(ForgotPassword.this);
                                }
                            });
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes this screen; the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a progress dialog, then builds the request from the current field values and sends it.
     */
    public static void submitForgotPassword (ForgotPassword activity){
        ApiContainer.showProgress(activity,
                activity.getResources().getString(R.string.please_wait),
                activity.getResources().getString(R.string.submit_data));

        ClsForgotPassword forgotPassword = new ClsForgotPassword();
        forgotPassword.setUsername(activity.nrpField.getText().toString());
        // Converts the displayed date to the request format, for example "05-03-1990" becomes
        // "19900305".
        forgotPassword.setBirthdate(ApiContainer
                .reformatDate2("dd-MM-yyyy", "yyyyMMdd",
                        activity.birthDateField.getText().toString()));

        // No token is passed to this call, unlike the other requests shown.
        ApiContainer.createAppService().forgotPassword(forgotPassword)
                .enqueue(new ForgotPasswordCallback(activity));
    }
}
