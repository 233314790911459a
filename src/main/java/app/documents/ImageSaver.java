/*
 * Decodes an image file at a scaled size through DateFormatter.decodeScaledBitmap and compresses
 * it as JPEG at quality 50 into a folder under the public Pictures directory. It returns the new
 * file's absolute path, or an empty string if any exception occurs.
 */
package app.documents;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import app.auth.account.DateFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

public class ImageSaver {

	public String compressAndSaveImage(Context context, String source, String folderName2) {

		// folderName2 is appended with no separator, so it must start with one, for example
		// "/Scans".
		final File folderName = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+folderName2);
		if (!folderName.exists()) {
			folderName.mkdir();
		}

		try {
			final File sourceFile = new File(source);

			Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
			String path = context.getCacheDir().getPath() + File.separator + "images";
			Bitmap.CompressFormat destinationFormat = Bitmap.CompressFormat.JPEG;
			String destinationPath = folderName.getAbsolutePath();
			String fileName = sourceFile.getName();
			String lowerName = fileName.toLowerCase(Locale.ROOT);
			// A name without a JPEG extension has its last extension replaced: "scan.PNG" becomes
			// "scan.jpg", while ".hidden", whose only dot is at index 0, becomes ".hidden.jpg".
			if (!lowerName.endsWith(".jpg") && !lowerName.endsWith(".jpeg")) {
				int dot = fileName.lastIndexOf('.');
				fileName = (dot > 0 ? fileName.substring(0, dot) : fileName) + ".jpg";
			}
			// Overwrites the cache path assigned above; the output keeps the source file's base name,
			// with a JPEG extension, inside the public Pictures folder.
			path = destinationPath + File.separator + fileName;
			final File destFile = new File(path);
			final File destinationParent = destFile.getParentFile();
			if (!destinationParent.exists()) {
				destinationParent.mkdirs();
			}

			OutputStream os = null;
			try {
				os = new FileOutputStream(path);
				Bitmap compressedBitmap =
						DateFormatter.decodeScaledBitmap(sourceFile, 640, 480);
				// A file with the same name already in the folder is overwritten.
				compressedBitmap.compress(destinationFormat, 50, os);
			} finally {
				if (os != null) {
					os.flush();
					os.close();
				}
			}
			return new File(path).getAbsolutePath();
		} catch (Exception ignored) {
			return "";
		}
	}
}
