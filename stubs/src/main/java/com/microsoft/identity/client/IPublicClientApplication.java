// Stand-in for MSAL's IPublicClientApplication (com.microsoft.identity.client:msal), not served here: only the
// creation listener of a single-account client, which the app uses.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IPublicClientApplication {

    interface ISingleAccountApplicationCreatedListener {
        void onCreated(ISingleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }
}
