package app.auth.account;

import android.app.Activity;
import android.content.Intent;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.calnovik.onepama.helper.AuthMSAzureActivity;

/**
 * Callback of the Microsoft sign-in started by AuthMSAzureActivity.
 */
public class AuthCallback implements AuthenticationCallback {

    public final AuthMSAzureActivity activity;

    public AuthCallback(AuthMSAzureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IAuthenticationResult authenticationResult) {
        // Both endpoints point at the same profile URL; one is kept on the activity, the other is
        // requested.
        final String emailProfileEndpointV1 = "https://graph.microsoft.com/v1.0/me";
        final String emailProfileEndpoint = "https://graph.microsoft.com/v1.0/me";

        AuthMSAzureActivity.currentAccount = authenticationResult.getAccount();
        activity.authState = emailProfileEndpointV1;

        String accessToken = authenticationResult.getAccessToken();

        // Request the user's own profile with the access token.
        GraphRequester.callGraphApi(activity, emailProfileEndpoint, accessToken, new GraphSuccessCallback(activity), new GraphErrorCallback(activity));


    }

    @Override
    public void onError(MsalException e) {
        // Client and service errors both finish the activity with a result.
        if (e instanceof MsalClientException) {
            String errorCode = e.getMessage();

            // The message text decides the outcome; an account already signed in counts as success
            // and returns RESULT_OK. A null message counts as a cancel.
            if (errorCode != null && errorCode.contains("account is already")) {
                Intent intent = new Intent();

                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();

            } else {
                Intent intent = new Intent();

                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.finish();

            }

        } else if (e instanceof MsalServiceException) {
            activity.setResult(Activity.RESULT_CANCELED, new Intent());
            activity.finish();
        }
    }

    @Override
    public void onCancel() {
        // The result must be set before finish so the caller receives the cancel.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
