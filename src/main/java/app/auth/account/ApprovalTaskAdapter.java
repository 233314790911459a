package app.auth.account;

import android.webkit.MimeTypeMap;

/**
 * MIME types by file extension, written with its dot (".pdf" gives "application/pdf"); an
 * unknown extension gives null.
 */
public class ApprovalTaskAdapter {

    public String get(String dottedExtension) {
        String extension = dottedExtension.startsWith(".") ? dottedExtension.substring(1) : dottedExtension;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
