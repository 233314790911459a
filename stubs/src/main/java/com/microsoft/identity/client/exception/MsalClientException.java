// Stand-in for MSAL's MsalClientException (com.microsoft.identity.client:msal), not served here: an error raised
// on the device (configuration, network, account state).
package com.microsoft.identity.client.exception;

public class MsalClientException extends MsalException {
    public MsalClientException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
