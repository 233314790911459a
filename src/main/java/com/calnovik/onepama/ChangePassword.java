/*
 * Lets the user change their account password in one of two modes, chosen by the "activity" intent
 * extra. Mode 1 is a first-login mode: it hides the old-password field and offers a checkbox to
 * keep the default password. Any other value is the normal mode. The save listener checks the
 * fields and asks for confirmation, then calls submitChange. submitChange reads the user id,
 * username and token from SecurePreferences, fills a ClsChangePassword and enqueues the request,
 * and ChangePasswordCallback handles the reply. passwordCheck is set by the checkbox listener and
 * read by both the save listener and submitChange.
 */
package com.calnovik.onepama;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsChangePassword;

import app.util.ApiContainer;
import app.callbacks.ChangePasswordCallback;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
public class ChangePassword extends AppCompatActivity {
    public SecurePreferences preferences;
    public EditText oldPassword, newPassword, confirmPassword;
    public TextView infoText, infoChangePasswordText;
    public TextInputLayout oldPasswordLayout;
    public CheckBox defaultPasswordCheckBox;
    public Button saveButton;

    /**
     * Action bar title, taken from the "header" extra.
     */
    public String header;
    /**
     * 1 means first-login mode; any other value is the normal change-password mode.
     */
    public int activityType;
    /**
     * 1 while the keep-default-password checkbox is checked, otherwise 0 (also its initial value).
     */
    public int passwordCheck;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // On API 23 and later, dark status-bar icons are requested so they stay visible on the
        // white bar colour set next.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        preferences = new SecurePreferences(this);
        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        // Defaults to 2 when the extra is missing, so only an explicit 1 turns on first-login
        // mode.
        activityType = getIntent().getIntExtra("activity", 2);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }

        //Defined Field
        oldPassword = findViewById(R.id.edt_password_lama);
        newPassword = findViewById(R.id.edt_password_baru);
        confirmPassword = findViewById(R.id.edt_password_konfirmasi);
        infoText = findViewById(R.id.tv_info);
        infoChangePasswordText = findViewById(R.id.tv_info_change_password);
        oldPasswordLayout = findViewById(R.id.tip_old_password);
        defaultPasswordCheckBox = findViewById(R.id.cb_password_default);
        saveButton = findViewById(R.id.btn_save);

        //Check when activity is change_password_first_login
        if (activityType == 1) {
            infoText.setText("Kamu Login menggunakan password default. Silahkan ubah password kamu");
            oldPasswordLayout.setVisibility(View.GONE);
            infoChangePasswordText.setVisibility(View.GONE);
            defaultPasswordCheckBox.setVisibility(View.VISIBLE);
        }

        //Action of defaultPasswordCheckBox
        defaultPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box empties and disables the new and confirmation fields. Their
                // empty values still produce a notice in the save listener, but passwordCheck 1
                // lets the request go ahead anyway.
                if (isChecked) {
                    passwordCheck = 1;
                    //reset password and disabled edittext
                    newPassword.getText().clear();
                    confirmPassword.getText().clear();
                    newPassword.setEnabled(false);
                    confirmPassword.setEnabled(false);

                    newPassword.clearFocus();
                    confirmPassword.clearFocus();
                } else {
                    passwordCheck = 0;
                    newPassword.setEnabled(true);
                    confirmPassword.setEnabled(true);
                    newPassword.clearFocus();
                    confirmPassword.clearFocus();
                }
            }
        });

        // Button Save happened
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String notif = "";

                // Checks stop at the first problem found, so only one notice is shown at a time.
                // For example, an empty new password is reported before the confirmation field is
                // looked at.
                if (ViewUtils.isEmptyE(oldPassword) && activityType != 1) {
                    notif = getResources().getString(R.string.please_enter) + "old password";
                } else if (ViewUtils.isEmptyE(newPassword)) {
                    notif = getResources().getString(R.string.please_enter) + "new password";
                } else if (ViewUtils.isEmptyE(confirmPassword)) {
                    notif = getResources().getString(R.string.please_enter) + "confirmation password";
                } else {
                    String confirm_pass = confirmPassword.getText().toString();
                    // A mismatch between the confirmation and the new password replaces the notice
                    // with the no_match_pass text.
                    if (!ViewUtils.textEqualsReversed(newPassword, confirm_pass)){
                        notif = getResources().getString(R.string.no_match_pass);
                    }else{
                        notif ="";
                    }
                }
                // Any notice is ignored while passwordCheck is 1. For example, in mode 1 with the
                // box checked and both fields empty, notif reads "...new password" but the
                // confirmation dialog still opens.
                if (!TextUtils.isEmpty(notif) && passwordCheck != 1) {
                    new SnackbarHelper(ChangePassword.this, notif,
                            "merah");
                } else {
                    ApiContainer.showConfirmation(ChangePassword.this,
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    // The request is sent only after the user accepts the
                                    // confirmation dialog.
                                    submitChange(ChangePassword.this);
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
     * Shows a progress dialog, then builds the request from stored preferences and the current
     * field values. The reply, and anything done with the dialog after that, is left to
     * ChangePasswordCallback.
     */
    public static void submitChange (ChangePassword activity){
        ApiContainer.showProgress(activity,
                activity.getResources().getString(R.string.please_wait),
                activity.getResources().getString(R.string.submit_data));

        ClsChangePassword changePassword = new ClsChangePassword();
        changePassword.setPid_user(activity.preferences.getString("pid_user"));
        // The stored "pnrp" value is sent lower-cased as the username.
        changePassword.setUsername(activity.preferences.getString("pnrp").toLowerCase());
        // The old password is always copied, so in mode 1 (field hidden) it is sent as whatever
        // the field holds, normally empty.
        changePassword.setPassword_old(activity.oldPassword.getText().toString());
        changePassword.setPassword_new(activity.newPassword.getText().toString());
        changePassword.setPassword_confirm(activity.confirmPassword.getText().toString());

        // password_check is set only in first-login mode; in the other mode the model keeps its
        // own default.
        if (activity.activityType == 1) {
            changePassword.setPassword_check(activity.passwordCheck);
        }
        changePassword.setActivity_password(activity.activityType);

        ApiContainer.createCoreService().changePassword(activity.preferences.getString("token"), changePassword)
                .enqueue(new ChangePasswordCallback(activity));
    }
}
