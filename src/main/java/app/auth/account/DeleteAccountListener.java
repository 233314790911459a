/*
 * Handles the confirm click of a delete-account alert. It shows the activity's progress layout,
 * retitles it and marks authentication as in progress. It then signs the account out of the shared
 * single-account MSAL app, passing a SignOutHandler built for the same activity.
 */
package app.auth.account;

import android.view.View;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.calnovik.onepama.helper.AuthMSAzureActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class DeleteAccountListener implements SweetAlertDialog.OnSweetClickListener {

    public final GraphSuccessCallback host;

    public DeleteAccountListener(GraphSuccessCallback host) {
        this.host = host;
    }
    @Override
    public void onClick(SweetAlertDialog customAlertDialog) {

        this.host.activity.progressLayout.setVisibility(View.VISIBLE);
        this.host.activity.titleText.setText("Delete Account MFA");
        AuthMSAzureActivity activity = this.host.activity;
        activity.isAuthInProgress = true;

        ISingleAccountPublicClientApplication singleAccountApp = AuthMSAzureActivity.singleAccountApp;
        // With no single-account app, the progress and the in-progress flag are cleared here.
        if (null != singleAccountApp) {
            // On this path the progress layout and isAuthInProgress are still set when onClick
            // returns, because signOut reports back through the SignOutHandler.
            singleAccountApp.signOut(new SignOutHandler(activity));
        } else {
            activity.progressLayout.setVisibility(View.GONE);
            activity.isAuthInProgress = false;
        }
    }
}
