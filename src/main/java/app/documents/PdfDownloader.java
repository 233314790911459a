/*
 * Downloads a file from a URL into the public Downloads directory while showing a progress dialog,
 * then opens FileDownloadDialog with the file's name and MIME type. downloadFile fills the
 * context, fileName and fileType fields, which DownloadTask reads on both threads, so downloadFile
 * must run before the task starts. On API 32 and below the task starts only when storage
 * permissions are already granted; on newer versions it starts directly.
 */
package app.documents;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.PdfViewActivity;

import app.FileDownloadDialog;
import app.auth.account.PermissionRequester;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class PdfDownloader {
	public ProgressDialog progressDialog;

	public Context context;
	public String fileName;
	public String fileType;

	public void downloadFile(Context context, String uRl) {
		this.context = context;
		int dotPos;

		String src = ViewUtils.substringAfterLast(uRl, '/', 1);
		// dotPos is the first dot in the text after the last '/', and it is used below as an index
		// into src.
		dotPos = uRl.substring(uRl.lastIndexOf('/') + 1).indexOf('.');

		// Only this name gets the date: "lampiran_vitamin.pdf" splits at index 16 into
		// "lampiran_vitamin" and ".pdf", and today's date in dd-MMM-yyyy form is inserted between
		// them after a space.
		if(src.equalsIgnoreCase("lampiran_vitamin.pdf")) {
			String firstPart = src.substring(0, dotPos);
			String secondPart = ApiContainer.formatNow("dd-MMM-yyyy");
			String thirdPart = src.substring(dotPos);
			fileName = firstPart +" "+ secondPart + thirdPart;
		}else{
			fileName = src;
		}

		fileType = ApiContainer.getMimeType(uRl);

		// S_V2 is API 32; from API 33 these two permissions no longer grant storage access, so the
		// request is skipped.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
			PermissionRequester requester = new PermissionRequester(context,
					R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengunduh file", false);

			String[] permissions = new String[] {
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE};

			boolean permitted = requester.ensurePermissions(permissions);

			// When ensurePermissions returns false this call downloads nothing, and a later call
			// to downloadFile is needed.
			if (permitted) {
				new DownloadTask().execute(uRl);
			}
		}else{
			new DownloadTask().execute(uRl);
		}
	}

	public class DownloadTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(context, com.calnovik.onepama.general.R.style.AppCompatAlertDialogStyle);
			progressDialog.setMessage("File is Downloading. Please wait...");
			progressDialog.setIndeterminate(false);
			progressDialog.setMax(100);
			progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					// After cancel(true) AsyncTask calls onCancelled instead of onPostExecute, so
					// neither the toast nor the result dialog appears.
					cancel(true); //Cancel
					dialogInterface.dismiss();
				}
			});
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... f_url) {
			int count;
			try {
				URL url = new URL(f_url[0]);
				URLConnection conection = url.openConnection();
				conection.connect();
				// May be -1 or zero when the server sends no length; progress is then not shown.
				int lengthOfFile = conection.getContentLength();

				// The bytes come from a second stream opened with url.openStream(), separate from
				// the connection used to read the length.
				try (InputStream input = new BufferedInputStream(url.openStream(), 8192)) {

					File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
					// An existing file with the same name in Downloads is overwritten.
					File outputFileName = new File(directory, fileName);

					try (OutputStream output = new FileOutputStream(outputFileName)) {
						byte[] data = new byte[1024];
						long total = 0;
						while ((count = input.read(data)) != -1) {
							total += count;
							if (lengthOfFile > 0) {
								// Long arithmetic keeps large sizes from overflowing; 300 of 1200
								// bytes publishes "25".
								publishProgress(""+(int)((total*100)/lengthOfFile));
							}
							output.write(data, 0, count);
						}
						output.flush();
						output.close();
					}
					input.close();
				}
			} catch (Exception e) {
				// Opens the viewer only when the whole file name equals "vitamin"; in every
				// case the error is reported once the task ends.
				if (fileName.contentEquals("vitamin")) {
					Intent intent = new Intent(context, PdfViewActivity.class);
					intent.putExtra("header", fileName);
					intent.putExtra("urls", f_url);
					context.startActivity(intent);
				}
				return "Download failed";
			}
			return null;
		}
		protected void onProgressUpdate(String... progress) {
			progressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String message) {
			try {
				progressDialog.dismiss();
				if (message != null) {
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					return;
				}

				// context must be a FragmentActivity for this cast, and the arguments are attached
				// only after show() is called.
				FileDownloadDialog Dialog = new FileDownloadDialog();
				Dialog.show(((androidx.fragment.app.FragmentActivity)context).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
				Bundle args = new Bundle();
				args.putString("file_name", fileName);
				args.putString("type_file", fileType);
				Dialog.setArguments(args);

			} catch (Exception e) {
				// Any failure here, including the cast, is rethrown unchecked on the main thread
				// rather than swallowed.
				throw new RuntimeException(e);
			}
		}
	}
}
