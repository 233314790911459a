/*
 * Shows the web page named in the launching intent in a WebView, with a progress layer, a failure
 * layer with a retry button, and an action bar title. The WebViewClient takes over every
 * navigation. Some report and file addresses open a new instance of this screen, some of them
 * prefixed with the document viewer address. Download addresses are fetched into the public
 * Downloads folder by FileDownloadTask. One special address ends the screen with a result, pages
 * on other hosts go to an external viewer, and own-host pages load in place. fileName and fileType
 * are shared by the link handler, the download listener, the task and showFileSheet, and are
 * overwritten before each download starts.
 */
package com.calnovik.melvarix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovik.onepama.melvarix.R;

import androidx.appcompat.app.AppCompatActivity;

import app.melvarix.ui.FileOpenShareDialog;
import app.WebJsBridge;
import app.net.insecure.ApiUrls;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class WebViewActivity_melvarix extends AppCompatActivity {
	public WebView webView;
	public String targetUrl;
	/**
	 * Last own-host address loaded in place by shouldOverrideUrlLoading. It stays empty until then
	 * and is read by the retry button and onResume.
	 */
	public String lastUrl = "";

	/**
	 * Set just before each download starts. The task uses fileName as the saved file's name, and
	 * showFileSheet passes both values to the sheet.
	 */
	public String fileName;
	public String fileType;

	public RelativeLayout progressLayout, failedLayout;
	public Button tryAgainButton;

	public String headerTitle;

	/**
	 * Non-null after onReceivedError. Only the retry button clears it, so until then every page
	 * finish keeps the failure layer showing.
	 */
	public String errorMessage = null;
	// Preference Manager
	public SharedPreferences prefs;
	/**
	 * Read from preferences in onCreate, with an empty string when absent, and used only by
	 * onResume to build the dashboard address.
	 */
	public String pidUser, token;

	// Progress dialog
	public ProgressDialog pDialog;

	/**
	 * Called only after a download succeeds. It passes the saved file's name and type to the sheet
	 * under "file_name" and "type_file".
	 */
	public void showFileSheet() {
		FileOpenShareDialog bottomSheetDialogFragment = new FileOpenShareDialog();

		bottomSheetDialogFragment.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

		Bundle bundle = new Bundle();
		bundle.putString("file_name", fileName);
		bundle.putString("type_file", fileType);
		bottomSheetDialogFragment.setArguments(bundle);
	}

	@SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
	public final void setUpWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebChromeClient(new CustomChromeClient(this));
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				progressLayout.setVisibility(View.GONE);

				super.onPageFinished(view, url);

				// The visibility choice depends only on errorMessage, so an error from any earlier
				// load still hides the page here.
				if (errorMessage != null) {
					webView.setVisibility(View.GONE);
					failedLayout.setVisibility(View.VISIBLE);
				} else {
					webView.setVisibility(View.VISIBLE);
					failedLayout.setVisibility(View.GONE);
				}

				// Dashboard pages opened with header "-" (see below) or with no header take their
				// title from the loaded page. Once a real title is set, it is kept.
				if (url.startsWith(ApiUrls.reportUrl + "DashboardJarvis/")) {
					if (TextUtils.isEmpty(headerTitle) || headerTitle.equalsIgnoreCase("-")) {
						headerTitle = view.getTitle().toString();
						androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

						//Set Home
						if (actionBar != null) {
							actionBar.setDisplayHomeAsUpEnabled(true);
							actionBar.setDisplayShowHomeEnabled(true);
							actionBar.setTitle(headerTitle);
						}
					}
				}

				invalidateOptionsMenu();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

				// The page stays hidden behind the progress layer while loading, and
				// onPageFinished shows it again.
				progressLayout.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				invalidateOptionsMenu();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				errorMessage = description;
				progressLayout.setVisibility(View.GONE);
				invalidateOptionsMenu();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("https://www.google.co.id/maps")) {
					// Create a Uri from an intent string. Use the result to create an Intent.
					Uri gmmIntentUri = Uri.parse(url);
					// Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
					Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
					// Make the Intent explicit by setting the Google Maps package
					mapIntent.setPackage("com.google.android.apps.maps");
					// Attempt to start an activity that can handle the Intent
					if (mapIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(mapIntent);
					}
				} else if (url.startsWith(ApiUrls.reportUrl + "UploadGLetter/")) {
					// Uploaded letters open in a new instance of this screen, with the document
					// viewer address prefixed so the viewer renders the file.
					Intent intent = new Intent(WebViewActivity_melvarix.this, WebViewActivity_melvarix.class);
					intent.putExtra("urls", ApiUrls.docsViewerUrl + url);
					intent.putExtra("header", "Preview");
					startActivity(intent);
				} else if (url.startsWith(ApiUrls.reportUrl + "ExportRobotic/")) {
					Intent intent = new Intent(WebViewActivity_melvarix.this, WebViewActivity_melvarix.class);
					intent.putExtra("urls", url);
					startActivity(intent);
				} else if (url.startsWith(ApiUrls.fileBaseUrl + "Preview")) {
					Intent intent = new Intent(WebViewActivity_melvarix.this, WebViewActivity_melvarix.class);
					intent.putExtra("urls", ApiUrls.docsViewerUrl + url);
					intent.putExtra("header", "Preview");
					startActivity(intent);
				} else if (url.startsWith(ApiUrls.fileBaseUrl + "DownloadImage")) {
					// The name is the text after the last slash, e.g.
					// ".../DownloadImage/x/photo.jpg" gives "photo.jpg". An address ending in a
					// slash gives an empty name.
					fileName = url.substring(url.lastIndexOf('/') + 1);
					fileType = "image/*";
					new FileDownloadTask().execute(url);
				} else if (url.startsWith(ApiUrls.fileBaseUrl + "DownloadPdf")) {
					fileName = url.substring(url.lastIndexOf('/') + 1);
					fileType = "application/pdf";
					new FileDownloadTask().execute(url);
				} else if (url.startsWith("http://startactivityresult")) {
					Uri uri = Uri.parse(url);

					Intent data = new Intent();
					data.putExtra("success", true);
					// Ends this screen and returns RESULT_OK with success=true to whichever
					// activity started it for a result.
					WebViewActivity_melvarix.this.setResult(Activity.RESULT_OK, data);
					WebViewActivity_melvarix.this.finish();
				} else if (url.startsWith(ApiUrls.fileBaseUrl + "UploadJarvis/")) {
					Intent intent = new Intent(WebViewActivity_melvarix.this, WebViewActivity_melvarix.class);
					intent.putExtra("urls", ApiUrls.docsViewerUrl + url);
					intent.putExtra("header", "Preview");
					startActivity(intent);
				} else if (url.startsWith(ApiUrls.reportUrl + "DashboardJarvis/")) {
					Intent intent = new Intent(WebViewActivity_melvarix.this, WebViewActivity_melvarix.class);
					// Header "-" makes the new instance replace its title with the page title in
					// onPageFinished.
					intent.putExtra("header", "-");
					intent.putExtra("urls", url);
					startActivity(intent);
				} else if (!isOwnPage(url)) {
					// Pages of other sites open in the browser, away from the "Android" bridge
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						Log.d("Open External Link", String.valueOf(e.getMessage()));
					}
				} else {
					// Recorded so the retry button and onResume know the current in-place page.
					lastUrl = url;
					// The "Android" bridge is added for report and file base addresses and removed
					// for other own-host pages, such as the document viewer, before the load.
					if (url.startsWith(ApiUrls.reportUrl) || url.startsWith(ApiUrls.fileBaseUrl)) {
						webView.addJavascriptInterface(new WebJsBridge(WebViewActivity_melvarix.this), "Android");
					} else {
						webView.removeJavascriptInterface("Android");
					}
					webView.loadUrl(lastUrl);
				}
				// then it is not handled by default action
				return true;
			}
		});

		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	/** Whether the address is on the report, file or document viewer host this screen opens, or has no host. */
	private boolean isOwnPage(String url) {
		// Hosts are compared case-insensitively. Addresses with no host, such as opaque ones,
		// count as own pages and load in place.
		String host = Uri.parse(url).getHost();
		return host == null || host.equalsIgnoreCase(Uri.parse(ApiUrls.reportUrl).getHost())
				|| host.equalsIgnoreCase(Uri.parse(ApiUrls.fileBaseUrl).getHost())
				|| host.equalsIgnoreCase(Uri.parse(ApiUrls.docsViewerUrl).getHost());
	}

	/**
	 * Overrides nothing, so WebChromeClient's default behaviour applies, and the context argument
	 * is not kept.
	 */
	public class CustomChromeClient extends WebChromeClient {

		public CustomChromeClient(Context context) {
		}

	}

	@Override
	public void onBackPressed() {
		// Back steps through the page history first and leaves the screen only when there is none.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		setContentView(R.layout.activity_web_view_melvarix);

		// The download task writes into the public Downloads folder, which is why write permission
		// is requested at start with request code 1.
		androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

		targetUrl = getIntent().getStringExtra("urls");
		headerTitle = getIntent().getStringExtra("header");
		token = prefs.getString("token", "");
		pidUser = prefs.getString("pid_user", "");

		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setTitle(headerTitle);
		}

		// With no address the screen closes at once. The return skips the view setup, so the code
		// below can rely on targetUrl not being empty.
		if (TextUtils.isEmpty(targetUrl)) {
			finish();
			return;
		}

		TextView codeError = findViewById(R.id.code_error);
		failedLayout = findViewById(R.id.failled_connect);
		webView = findViewById(R.id.webView);
		progressLayout = findViewById(R.id.prgs_master);
		tryAgainButton = findViewById(R.id.btn_try_again);
		tryAgainButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Rebuilds the clients, then reloads the last in-place page, or the intent address
				// if no in-place navigation has happened yet.
				setUpWebView();
				if (!TextUtils.isEmpty(lastUrl)) {
					webView.loadUrl(lastUrl);
				} else {
					webView.loadUrl(targetUrl);
				}

				// Cleared after loadUrl, which only starts the load. The later onPageFinished
				// therefore sees null unless the new load fails too.
				errorMessage = null;
				failedLayout.setVisibility(View.GONE);
			}
		});


		setUpWebView();

		failedLayout.setVisibility(View.GONE);

		// Preview and upload addresses passed directly in the intent get the same document viewer
		// prefix that shouldOverrideUrlLoading adds for links.
		if (targetUrl.startsWith(ApiUrls.fileBaseUrl + "Preview")
				|| targetUrl.startsWith(ApiUrls.reportUrl + "UploadGLetter")
				|| targetUrl.startsWith(ApiUrls.fileBaseUrl + "UploadJarvis")) {
			webView.loadUrl(ApiUrls.docsViewerUrl + targetUrl);
		} else {
			webView.loadUrl(targetUrl);
		}

		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
										String contentDisposition, String mimetype,
										long contentLength) {

				// A blob address exists only inside the page, so instead of downloading it here, a
				// script built by WebJsBridge is run in the page.
				if(url.startsWith("blob")) {
					webView.loadUrl(WebJsBridge.buildBlobScript(url));
				} else {
					// The file name comes from the last path segment and the type from the
					// server's mimetype.
					fileName = url.substring(url.lastIndexOf('/') + 1);
					fileType = mimetype;

					new FileDownloadTask().execute(url);
				}
			}
		});
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		// The first page from the intent gets the bridge whatever its host. Later in-place loads
		// add or remove it by host in shouldOverrideUrlLoading.
		webView.addJavascriptInterface(new WebJsBridge(this), "Android");
		// enable flash
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	}

	/**
	 * Showing Dialog
	 * */
	@Override
	public Dialog onCreateDialog(int id) {
		// Id 0 is the download progress dialog opened by onPreExecute. It is kept in pDialog so
		// onProgressUpdate can set its 0 to 100 percentage.
		switch (id) {
			case 0:
				pDialog = new ProgressDialog(WebViewActivity_melvarix.this, R.style.AppCompatAlertDialogStyle);
				pDialog.setMessage("File is Downloading. Please wait...");
				pDialog.setIndeterminate(false);
				pDialog.setMax(100);
				pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				pDialog.setCancelable(true);
				pDialog.show();
				return pDialog;
			default:
				return null;
		}
	}

	/**
	 * Downloads sUrl[0] into Downloads under fileName. It returns null on success or the exception
	 * text on failure, and onPostExecute shows the file sheet only for null.
	 */
	public class FileDownloadTask extends AsyncTask<String, String, String> {

		@Override
		public String doInBackground(String... sUrl) {
			InputStream input = null;
			FileOutputStream output = null;
			try {
				URL url = new URL(sUrl[0]);
				URLConnection conn = url.openConnection();
				conn.connect();
				// this will be useful so that you can show a tipical 0-100% progress bar
				int lenghtOfFile = conn.getContentLength();

				// input stream to read file - with 8k buffer
				input = new BufferedInputStream(url.openStream(), 8192);

				// Output stream to write file
				String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

				// An existing file with the same name is overwritten, because a FileOutputStream
				// opened this way truncates it.
				File file = new File(path, fileName);

				output = new FileOutputStream(file);

				byte data[] = new byte[1024];

				long total = 0;

				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					if (lenghtOfFile > 0) {
						// Example: 512000 of 1024000 bytes gives "50". total is a long, so
						// total*100 does not overflow for large files.
						publishProgress(""+(int)(total*100/lenghtOfFile));
					}
					// writing data to file
					output.write(data, 0, count);
				}

				// flushing output
				output.flush();

				// closing streams
				output.close();
				input.close();

				return null;

			} catch (Exception e) {
				// The failure is logged and returned as text. This skips the sheet but still
				// closes the dialog in onPostExecute.
				Log.e("Error: ", e.getMessage());
				return e.toString();
			} finally {
				// The streams are closed again here for the failure path. Closing streams that are
				// already closed, or a failed close, is ignored.
				try { if (output != null) output.close(); } catch (Exception ignored) {}
				try { if (input != null) input.close(); } catch (Exception ignored) {}
			}

		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the UI thread before doInBackground, so pDialog exists before
			// the first onProgressUpdate.
			showDialog(0);
		}

		@Override
		public void onProgressUpdate(String... progress) {
			// setting progress percentage
			pDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		public void onPostExecute(String result) {
			try{
				// Managed dialogs are created once per id and reused by showDialog, so the bar is
				// reset here for the next download.
				pDialog.setProgress(0);
				dismissDialog(0);
				// Errors while dismissing or opening the sheet are caught and dropped.
				if (result == null) {
					showFileSheet();
				}
			}catch (Exception e){}


		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Home ends the screen, and the item is still passed on to the superclass.
				finish();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// When this screen returns to the front after the operator list was loaded in place, the
		// dashboard is loaded with the stored token and user. At first start lastUrl is empty, so
		// nothing happens.
		if (lastUrl.startsWith(ApiUrls.reportUrl + "GetListOperator?")) {
			webView.loadUrl(ApiUrls.reportUrl + "DashboardCNM?token=" + token + "&user=" + pidUser);
		}
	}
}
