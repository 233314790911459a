// Stand-in for MSAL's PublicClientApplication (com.microsoft.identity.client:msal), whose artifacts are not all
// served here. It reads the client's JSON configuration resource like MSAL does (a missing resource or a
// configuration without client_id is reported through onError) and creates a single-account client that works
// offline: no account is signed in, an interactive sign-in fails because Microsoft's sign-in service cannot be
// reached, and signing out with no account reports that error. Callbacks arrive on the main thread, as in MSAL.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class PublicClientApplication implements IPublicClientApplication {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String clientId;

    PublicClientApplication(String clientId) {
        this.clientId = clientId;
    }

    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
                                                                  final ISingleAccountApplicationCreatedListener listener) {
        final String clientId;
        try {
            clientId = readClientId(context, configFileResourceId);
        } catch (Exception e) {
            final MsalClientException error = new MsalClientException("invalid_configuration",
                    "The configuration resource could not be read: " + e.getMessage());
            MAIN.post(() -> listener.onError(error));
            return;
        }
        final SingleAccountPublicClientApplication application = new SingleAccountPublicClientApplication(clientId);
        MAIN.post(() -> listener.onCreated(application));
    }

    private static String readClientId(Context context, int resourceId) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        String clientId = new JSONObject(out.toString("UTF-8")).optString("client_id", "");
        if (clientId.isEmpty()) {
            throw new IllegalArgumentException("no client_id");
        }
        return clientId;
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** The single-account client. Offline, no account can be signed in, so it never holds one. */
    static class SingleAccountPublicClientApplication extends PublicClientApplication
            implements ISingleAccountPublicClientApplication {

        SingleAccountPublicClientApplication(String clientId) {
            super(clientId);
        }

        @Override
        public void getCurrentAccountAsync(final CurrentAccountCallback callback) {
            post(() -> callback.onAccountLoaded(null));
        }

        @Override
        public void signIn(Activity activity, String loginHint, String[] scopes, final AuthenticationCallback callback) {
            final MsalException error = new MsalClientException("device_network_not_available",
                    "The Microsoft sign-in service cannot be reached from this device.");
            post(() -> callback.onError(error));
        }

        @Override
        public void signOut(final SignOutCallback callback) {
            final MsalException error = new MsalClientException("no_current_account", "There is no signed in account.");
            post(() -> callback.onError(error));
        }
    }
}
