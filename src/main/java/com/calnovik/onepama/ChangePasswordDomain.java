/*
 * Changes the user's domain password. The save listener requires all three fields, a confirmation
 * that matches the new password, and a new password that differs from the old one. After the user
 * confirms, it shows a progress dialog and calls changeDomainPassword with the token, user id, old
 * and new passwords and the lower-cased "pnrp" value. ChangePasswordDomainCallback handles the
 * reply. Unlike ChangePassword, there is no mode switch and no request model; each value is passed
 * as a separate argument.
 */
package com.calnovik.onepama;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;
import app.callbacks.ChangePasswordDomainCallback;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
public class ChangePasswordDomain extends AppCompatActivity {
    public SecurePreferences preferences;
    public EditText oldPassword, newPassword, confirmPassword;
    public Button saveButton;
    public int counter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_domain);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Change Password Domain");
        }

        preferences = new SecurePreferences(ChangePasswordDomain.this);

        oldPassword = findViewById(R.id.edt_password_lama);
        newPassword = findViewById(R.id.edt_password_baru);
        confirmPassword = findViewById(R.id.edt_password_konfirmasi);
        TextView infoText = findViewById(R.id.tv_info);
        TextView infoChangePasswordText = findViewById(R.id.tv_info_change_password);
        TextInputLayout oldPasswordLayout = findViewById(R.id.tip_old_password);

        saveButton = findViewById(R.id.btn_save);

        saveButton.setOnClickListener(view -> {
            String notif = "";

            // The old password is always required here. Checks stop at the first empty field.
            if (ViewUtils.isEmptyE(oldPassword)) {
                notif = getResources().getString(R.string.please_enter) + "old password";
            } else if (ViewUtils.isEmptyE(newPassword)) {
                notif = getResources().getString(R.string.please_enter) + "new password";
            } else if (ViewUtils.isEmptyE(confirmPassword)) {
                notif = getResources().getString(R.string.please_enter) + "confirmation password";
            } else {
                String confirm_pass = confirmPassword.getText().toString();
                // The no_match_pass notice takes priority over the similarity check below.
                if (!ViewUtils.textEqualsReversed(newPassword, confirm_pass)){
                    notif = getResources().getString(R.string.no_match_pass);
                }else {
                    String old_pass = oldPassword.getText().toString();
                    // The new password must not equal the old one. For example, old "abc", new
                    // "abc" and confirm "abc" pass the match check but fail here with
                    // error_password_similarity.
                    if (ViewUtils.textEqualsReversed(newPassword, old_pass)){
                        notif = getResources().getString(R.string.error_password_similarity);
                    }else{
                        notif ="";
                    }
                }
            }
            // Any notice blocks submission; nothing here can bypass it.
            if (!TextUtils.isEmpty(notif)) {
                new SnackbarHelper(ChangePasswordDomain.this, notif,
                        "merah");
            } else {
                ApiContainer.showConfirmation( ChangePasswordDomain.this,
                        (SweetAlertDialog.OnSweetClickListener) dialog -> {
                    // The progress dialog and the request both run inside the confirmation click,
                    // so nothing is sent if the user cancels.
                    ApiContainer.showProgress(ChangePasswordDomain.this,
                            getResources().getString(R.string.please_wait),
                            getResources().getString(R.string.submit_data));
                    // Field values are read again when the user confirms, not taken from the
                    // earlier check.
                    ApiContainer.createCoreService().changeDomainPassword(preferences.getString("token"), preferences.getString("pid_user"), oldPassword.getText().toString(), newPassword.getText().toString(), preferences.getString("pnrp").toLowerCase())
                            .enqueue(new ChangePasswordDomainCallback(ChangePasswordDomain.this));
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
