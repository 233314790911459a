/*
 * Shows an MFA screen whose title depends on the "status" extra, and creates an MSAL
 * single-account public client from the auth_config_single_account raw resource. When the client
 * is ready, it is stored in the static singleAccountApp and asked for the current account, and
 * AccountSignOutCallback receives that result. Errors during creation are shown in a dialog, and
 * the progress layout is visible from the start of onCreate.
 */
package com.calnovik.onepama.helper;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import app.auth.account.AccountSignOutCallback;

public class AuthMSAzureActivity extends AppCompatActivity  {

    /**
     * Read from the "status" extra with a default of 0; a value of 2 selects the delete-account
     * title, and any other value selects the authentication title.
     */
    public int requestStatus;
    public TextView titleText;
    public boolean isAuthInProgress = false;
    public LinearLayout progressLayout;
    public static IAccount currentAccount;
    public SecurePreferences securePreferences;
    public String authState;
    /**
     * Static, so the client stays reachable without a reference to this activity and outlives it.
     */
    public static ISingleAccountPublicClientApplication singleAccountApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_msazure);

        progressLayout = findViewById(R.id.lnr_prgs_master);
        securePreferences = new SecurePreferences(this);
        progressLayout.setVisibility(View.VISIBLE);
        titleText = findViewById(R.id.tv_title);
        requestStatus = getIntent().getIntExtra("status", 0);
        if(requestStatus == 2){
            titleText.setText("Delete Account MFA");
        }else{
            titleText.setText("Authentication Account MFA");
        }

        // Creation is asynchronous, so singleAccountApp stays unset until onCreated runs.
        PublicClientApplication.createSingleAccountPublicClientApplication(this,
                R.raw.auth_config_single_account,new IPublicClientApplication.ISingleAccountApplicationCreatedListener(){
                    @Override
                    public void onCreated(ISingleAccountPublicClientApplication application) {
                        // Assigned before the null check, so a null result overwrites any earlier
                        // client.
                        singleAccountApp = application;
                        if(application != null){
                            // AccountSignOutCallback holds this activity and receives the
                            // current-account lookup result.
                            application.getCurrentAccountAsync(new AccountSignOutCallback(AuthMSAzureActivity.this));
                        }
                    }
                    @Override
                    public void onError(MsalException exception) {
                        // A creation failure only shows the exception message; the activity stays
                        // open.
                        ApiContainer.showErrorDialog(AuthMSAzureActivity.this,exception.getMessage());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
