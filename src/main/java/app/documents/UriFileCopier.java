/*
 * Copies the content behind a Uri into a file with the given name in the app's cache directory. It
 * returns that file's absolute path, or null when the source or target cannot be opened.
 */
package app.documents;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriFileCopier {

	public String copyUriToFile(Context context, Uri source, String targetFileName) {
		InputStream inputStream = null;
		String path = null;
		try {
			inputStream = context.getContentResolver().openInputStream(source);;
			File targetFile = new File(context.getCacheDir(), targetFileName);
			OutputStream outputStream = new FileOutputStream(targetFile);
			try {
				try {
					byte[] buffer = new byte[4096];
					int bytesRead;
					// If the resolver returns a null stream, an empty file is still created and
					// its path is returned.
					if (inputStream != null)
						while ((bytesRead = inputStream.read(buffer)) != -1) {
							outputStream.write(buffer, 0, bytesRead);
						}
					outputStream.flush();
				} finally {
					outputStream.close();
					// The path is set once the output closes, so a read or write error caught
					// below still returns the path of a partly written file.
					path = targetFile.getAbsolutePath();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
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
		return path;
	}
}
