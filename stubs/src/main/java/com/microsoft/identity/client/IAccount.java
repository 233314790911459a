// Stand-in for MSAL's IAccount (com.microsoft.identity.client:msal), whose artifacts are not all served here:
// a signed-in Microsoft account. The app only passes it around; the offline stand-in never produces one.
package com.microsoft.identity.client;

public interface IAccount {
}
