/*
 * Downloads a file from the url field with a GET request, sending the authorization field as the
 * Authorization header, saves it as download.pdf in the app's external files directory and opens
 * it in PdfViewActivity. Callers set context, url and authorization before executing
 * PreviewDownloadTask, which reads them from the enclosing instance rather than from its execute
 * arguments. onPreExecute shows a cancellable progress dialog, doInBackground streams the bytes
 * and publishes percentages, and onPostExecute dismisses the dialog and launches the viewer only
 * on success.
 */
package app.documents;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.PdfViewActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
	/**
	 * Starts as a MIME type string and is replaced by the saved file's absolute path inside
	 * doInBackground before any bytes are written; onPostExecute passes it to the viewer.
	 */
	public String filePath = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
	public ProgressDialog progressDialog;

	public Context context;
	public String url;
	public String authorization;

	public class PreviewDownloadTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
			progressDialog.setMessage("File is Downloading. Please wait...");
			progressDialog.setIndeterminate(false);
			progressDialog.setMax(100);
			progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					// After cancel(true) AsyncTask calls onCancelled instead of onPostExecute, so
					// the viewer is not opened.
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
			HttpURLConnection urlConnection = null;
			BufferedInputStream inputStream = null;
			FileOutputStream outputStream = null;
			try {
				URL url = new URL(FileDownloader.this.url);
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("GET");
				urlConnection.setRequestProperty("Authorization", authorization);
				int lengthOfFile = urlConnection.getContentLength();

				inputStream = new BufferedInputStream(urlConnection.getInputStream());
				File externalFilesDir = context.getExternalFilesDir(null);

				// The name is fixed, so each download overwrites the previous file.
				File outputFileName = new File(externalFilesDir, "download.pdf");
				filePath = outputFileName.getAbsolutePath();

				outputStream = new FileOutputStream(outputFileName);
				byte[] data = new byte[1024];
				long total = 0;
				while ((count = inputStream.read(data)) != -1) {
					total += count;
					// Progress is only published when the length is known.
					if (lengthOfFile > 0) {
						// The percentage is computed in long arithmetic so large sizes do not
						// overflow; for example, 512 of 2048 bytes gives 25.
						publishProgress(""+(int)((total*100)/lengthOfFile));
					}
					outputStream.write(data, 0, count);
				}
				outputStream.flush();
				outputStream.close();
				inputStream.close();
			} catch (Exception e) {
				Log.e("Error: ", "Error boy");
				return "error";
			} finally {
				try {
					if (outputStream != null) outputStream.close();
				} catch (Exception ignored) {
				}
				try {
					if (inputStream != null) inputStream.close();
				} catch (Exception ignored) {
				}
				if (urlConnection != null) urlConnection.disconnect();
			}
			return null;
		}
		protected void onProgressUpdate(String... progress) {
			progressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String message) {
			try{
				progressDialog.dismiss();
				// A non-null result is the "error" string from the catch block, and the task then
				// ends silently without opening anything.
				if (message != null) {
					return;
				}

				Intent intent = new Intent(context, PdfViewActivity.class);
				intent.putExtra("header", "Preview PDF");
				// Reached only after a completed download, passing the saved file path.
				intent.putExtra("urls", filePath);
				context.startActivity(intent);
			}catch (Exception e){
			}
		}
	}
}
