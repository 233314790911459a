/*
 * Loads and edits the user's phone number, Ellipse username and domain password. On open, loadData
 * fetches the current record with getEllipseData and fills in the phone and username; the password
 * field is never filled from the server. Save requires all three fields and a confirmation.
 * submitCredential then writes the field values into credentialData and posts it through
 * updateEllipseData, with EditCredentialCallback handling the reply. credentialData is shared
 * between load and submit: it starts as an empty object and is replaced by each loaded response
 * body.
 */
package com.calnovik.onepama;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsEditCredential;

import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.callbacks.EditCredentialCallback;
import app.text.ViewUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditCredential extends AppCompatActivity {
    public SecurePreferences preferences;
    public TextView failedDescText, failedCodeText;
    public EditText phoneField, ellipseUsernameField, passwordDomainField;
    public LinearLayout loadingLayout, failedLayout, masterLayout;
    public Button retryButton, saveButton;
    /**
     * Starts empty and is replaced by the loaded record; submitCredential edits this same object
     * before sending it.
     */
    public ClsEditCredential credentialData = new ClsEditCredential();
    public String headerTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_credential);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        preferences = new SecurePreferences(EditCredential.this);
        Intent intent = getIntent();
        headerTitle = intent.getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, headerTitle);
        }

        //Defined field
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        failedDescText = findViewById(R.id.tv_failed_desc);
        failedCodeText = findViewById(R.id.tv_failed_code);
        retryButton = findViewById(R.id.btn_try_again);
        saveButton = findViewById(R.id.btn_save);

        phoneField = findViewById(R.id.edt_phone);
        ellipseUsernameField = findViewById(R.id.edt_ellipse_username);
        passwordDomainField = findViewById(R.id.edt_password_domain);

        // Retry repeats the initial load through the static reloadData wrapper.
        retryButton.setOnClickListener(v -> reloadData(EditCredential.this));

        loadData();

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String notif = "";

                // Checks stop at the first empty field. Because the password is never filled in by
                // the load, the user has to type it again for every save.
                if (ViewUtils.isEmptyE(phoneField)) {
                    notif = getResources().getString(R.string.please_enter) + "Phone number";
                } else if (ViewUtils.isEmptyE(ellipseUsernameField)) {
                    notif = getResources().getString(R.string.please_enter) + "Ellipse Username";
                } else if (ViewUtils.isEmptyE(passwordDomainField)) {
                    notif = getResources().getString(R.string.please_enter) + "Password";
                }

                if (!TextUtils.isEmpty(notif)) {
                    new SnackbarHelper(EditCredential.this, notif,
                            "merah");
                } else {
                    ApiContainer.showConfirmation(EditCredential.this,
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    submitCredential(EditCredential.this);
                                }
                            });
                }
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

    public static void reloadData(EditCredential activity) {
        activity.loadData();
    }

    /**
     * Shows a progress dialog, then changes credentialData in place, so any loaded values not set
     * here are sent back unchanged.
     */
    public static void submitCredential(EditCredential activity) {
        ApiContainer.showProgress(activity,
                activity.getResources().getString(R.string.please_wait),
                activity.getResources().getString(R.string.submit_data));

        // The user id always comes from stored preferences, not from the loaded record.
        activity.credentialData.setPid_user(activity.preferences.getString("pid_user"));
        // The username field is filled from getNrp when loading and sent back through setPnrp.
        activity.credentialData.setPnrp(activity.ellipseUsernameField.getText().toString());
        activity.credentialData.setTelp_1(activity.phoneField.getText().toString());
        activity.credentialData.setPassword_ellipse(activity.passwordDomainField.getText().toString());

        ApiContainer.createAppService()
                .updateEllipseData(activity.preferences.getString("token"), activity.credentialData)
                .enqueue(new EditCredentialCallback(activity));
    }

    /**
     * Resets the screen to its loading state and restores the default failure description before
     * each fetch.
     */
    public final void loadData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        ApiContainer.createAppService()
                .getEllipseData(preferences.getString("token"),
                        preferences.getString("pid_user"))
                .enqueue(new Callback<ClsEditCredential>() {
                    @Override
                    public void onFailure(Call<ClsEditCredential> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        // A network failure has no HTTP status, so the fixed code 522 is shown
                        // instead.
                        ApiContainer.setErrorCode(EditCredential.this, 522, failedCodeText);
                    }

                    @Override
                    public void onResponse(Call<ClsEditCredential> call,
                                           Response<ClsEditCredential> response) {
                        loadingLayout.setVisibility(View.GONE);
                        // The body is stored before the success check. On a non-2xx reply
                        // Retrofit's body() is null, so credentialData becomes null until a later
                        // load succeeds.
                        credentialData = response.body();

                        if (response.isSuccessful() && credentialData != null) {
                            masterLayout.setVisibility(View.VISIBLE);
                            // nullToBlank makes missing values show as empty fields instead of the
                            // text "null".
                            phoneField.setText(ApiContainer
                                    .nullToBlank(credentialData.getTelp_1()));
                            ellipseUsernameField.setText(ApiContainer.nullToBlank(credentialData.getNrp()));
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            // The raw HTTP status, for example 500, is shown next to the failure
                            // message.
                            ApiContainer.setErrorCode(EditCredential.this,
                                    response.raw().code(), failedCodeText);
                        }
                    }
                });
    }
}
