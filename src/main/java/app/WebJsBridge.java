package app;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Lets a web page hand a "blob:" download to the app: {@link #buildBlobScript(String)} gives the
 * script that reads the blob as a data URL and passes it to the "Android" interface, and
 * {@link #getBase64FromBlobData(String)} stores it in the public Download folder.
 */
public class WebJsBridge {
    public final Context context;

    public WebJsBridge(Context context) {
        this.context = context;
    }

    public static String buildBlobScript(String blobUrl) {
        return "javascript: var xhr = new XMLHttpRequest();"
                + "xhr.open('GET', '" + blobUrl + "', true);"
                + "xhr.responseType = 'blob';"
                + "xhr.onload = function(e) {"
                + "  if (this.status == 200) {"
                + "    var reader = new FileReader();"
                + "    reader.readAsDataURL(this.response);"
                + "    reader.onloadend = function() { Android.getBase64FromBlobData(reader.result); };"
                + "  }"
                + "};"
                + "xhr.send();";
    }

    public static String buildBlobDownloadScript(String blobUrl) {
        return buildBlobScript(blobUrl);
    }

    /**
     * Receives "data:&lt;mime type&gt;;base64,&lt;content&gt;" and writes the content to a file named
     * by the current time, with the extension of its MIME type.
     */
    @JavascriptInterface
    public void getBase64FromBlobData(String dataUrl) {
        try {
            int comma = dataUrl.indexOf(',');
            String header = dataUrl.substring(0, comma);
            String mimeType = header.substring(header.indexOf(':') + 1, header.indexOf(';'));
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            byte[] content = Base64.decode(dataUrl.substring(comma + 1), Base64.DEFAULT);
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            folder.mkdirs();
            File file = new File(folder, System.currentTimeMillis() + (extension == null ? "" : "." + extension));
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(content);
            }
        } catch (Exception e) {
            Log.e("WebJsBridge", "blob not saved", e);
        }
    }
}
