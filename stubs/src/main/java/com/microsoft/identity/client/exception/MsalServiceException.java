// Stand-in for MSAL's MsalServiceException (com.microsoft.identity.client:msal), not served here: an error
// returned by Microsoft's sign-in service. The offline stand-in never reaches the service, so it raises none.
package com.microsoft.identity.client.exception;

public class MsalServiceException extends MsalException {
    public MsalServiceException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
