// Stand-in for MSAL's IAuthenticationResult (com.microsoft.identity.client:msal), not served here: the result of
// a successful sign-in (account and access token). Only the members the app calls.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();
}
