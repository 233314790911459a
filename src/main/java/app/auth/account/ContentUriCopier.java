/*
 * Copies the content behind a Uri into a file of the given name in the app's cache directory, 4 KB
 * at a time, and returns its absolute path. It returns null when the input cannot be opened or the
 * file cannot be created (FileNotFoundException), when reading or writing fails, or when the
 * output cannot be closed. The input stream is closed in the outer finally on every path that
 * opened it.
 */
package app.auth.account;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ContentUriCopier {
    public String copyUriToCache(Context context, Uri uri, String targetFileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            File copy = new File(context.getCacheDir(), targetFileName);
            OutputStream output = new FileOutputStream(copy);
            // stays null when the output stream cannot be closed
            String copyPath = null;
            try {
                byte[] buffer = new byte[4 * 1024];
                int read;
                // If the resolver returns null, the file is left empty and its path is still
                // returned.
                if (inputStream != null) {
                    while ((read = inputStream.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }
                }
                output.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // The inner finally still closes the output before this null is returned, and the
                // outer finally closes the input.
                return null;
            } finally {
                try {
                    output.close();
                    copyPath = copy.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return copyPath;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }
}
