/*
 * Shows one work order passed in through the launching Intent, loads its detail list with a
 * Retrofit request handled by WoApprovalListCallback, and lets the user approve or reject it with
 * a remark. Approve and Reject first check the on-screen fields and then open a confirmation
 * dialog whose Yes button is handled by a separate listener class; submitApproval sends the
 * decision to the approvewodaily endpoint using the token kept in shared preferences. The View
 * Detail button either downloads the linked document with FileDownloadTask or opens it in
 * WebViewActivity. The link, fileName and progressDialog fields are state shared between the click
 * handlers, the permission callback and the download task.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.net.insecure.ApiUrls;
import app.FileDownloadDialog;
import app.SessionChecker;
import app.util.ApiContainer;
import app.fleet.ApprovalWoAcceptListener;
import app.fleet.ApprovalWoCloseListener;
import app.fleet.ApprovalWoRejectListener;
import app.fleet.WoApprovalListCallback;
import app.text.ViewUtils;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsApprovalWO;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormApprovalWo extends AppCompatActivity {

    public RecyclerView fleetList;
    public String title;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout progressLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Button viewDetailButton;
    public Button rejectButton;
    public Button approveButton;
    public LinearLayout contentLayout;
    public TextView dateText;
    public TextView woNumberText;
    public TextView pitText;
    public SessionChecker networkHelper;
    public SharedPreferences sessionPrefs;
    public EditText remarkEditText;
    public ProgressDialog progressDialog;

    public int position;
    public String link;
    public String fileName;
    public String extra;
    public String woNumber;
    /**
     * Holds the approve flag of the most recent submitApproval call so that ErrorDialog's Try
     * Again button resends the same decision, not a fixed one.
     */
    private boolean lastApproveStatus;

    /**
     * Checks the WO number first and the date second, and returns only the first message that
     * applies; an empty string means both fields have text, which callers test with
     * TextUtils.isEmpty. For example, if both fields are blank, only the WO message is returned.
     */
    public static String validationMessage(FormApprovalWo form) {
        if (ViewUtils.isTextEmpty(form.woNumberText)) {
            return "Perhatikan WO ini sudah benar";
        } else if (ViewUtils.isTextEmpty(form.dateText)) {
            return "Perhatikan Tanggal ini sudah benar";
        }
        return "";
    }

    /**
     * Generic info dialog in the rejected colour; the Ok button has a null listener, so it only
     * closes the dialog.
     */
    public void Dialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FormApprovalWo.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Shown when a submission fails at the HTTP or network level; in the shown code it is only
     * reached from submitApproval's callbacks, so lastApproveStatus has already been set when Try
     * Again runs.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FormApprovalWo.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle(R.string.failed_connect);
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApproval(lastApproveStatus);
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * Builds a ClsApprovalWO from the text currently on screen and sends it asynchronously. The WO
     * number is read again from the Intent extra rather than from the TextView. The loading dialog
     * is dismissed on every outcome: success, server-reported failure, HTTP error and network
     * failure.
     */
    public void submitApproval(final boolean approve) {
        lastApproveStatus = approve;
        final ProgressDialog loadDialog = new ProgressDialog(this);
        loadDialog.setMessage("Loading...");
        loadDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        ClsApprovalWO model = new ClsApprovalWO();
        loadDialog.show();
        // The spinner is looked up after show(), when the dialog's views exist, and tinted with a
        // fixed colour.
        ProgressBar mProgressBar = (ProgressBar) loadDialog.findViewById(android.R.id.progress);
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        model.setEquip_no(model.getEquip_no());
        model.setTanggal(dateText.getText().toString());
        model.setLokasi(pitText.getText().toString());
        model.setWo_number(getIntent().getStringExtra("wo_number"));
        model.setApproveremark(remarkEditText.getText().toString());
        model.setApprovestatus(approve);
        // The token comes from the preferences opened in onCreate; when no token is stored, an
        // empty string is sent.
        Call<ReturnValue> call = ApiContainer.createAuthService().approvewodaily(
                sessionPrefs.getString("token", ""), model);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Non-2xx responses are treated like a network failure and lead to the retry
                // dialog. A 2xx response whose body reports a false status shows the server's
                // remarks instead.
                if (response.isSuccessful()) {
                    ReturnValue body = response.body();
                    if (body.isStatus()) {
                        FormApprovalWo activity = FormApprovalWo.this;
                        com.yarolegovich.lovelydialog.LovelyStandardDialog mDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        mDialog.setTopColorRes(R.color.approved);
                        mDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                        mDialog.setTitle("Info");
                        // Not cancelable, so the only way out is the Ok button, which hands
                        // control to ApprovalWoCloseListener.
                        mDialog.setCancelable(false);
                        mDialog.setMessage(approve ? "Berhasil Mengapprove WO!" : "Berhasil Mereject WO!");
                        String apply = "Ok";
                        ApprovalWoCloseListener closeListener = new ApprovalWoCloseListener(activity);
                        mDialog.setPositiveButton(apply, closeListener);
                        mDialog.show();
                    } else {
                        Dialog(body.getRemarks());
                    }
                    loadDialog.dismiss();
                } else {
                    loadDialog.dismiss();
                    ErrorDialog();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                loadDialog.dismiss();
                ErrorDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_approval_wo);
        Intent intent = getIntent();
        // Mode 0 is Context.MODE_PRIVATE; the token used by every request in this class is read
        // from this preferences file.
        sessionPrefs = getApplicationContext().getSharedPreferences("opage", 0);
        // The action bar is configured from the "header" extra before title is overwritten further
        // down, so the bar keeps the header text.
        title = getIntent().getStringExtra("header");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, title);
        }
        noDataLayout = (RelativeLayout) findViewById(R.id.no_data);
        LinearLayout layout = (LinearLayout) findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = (RelativeLayout) findViewById(R.id.failled_connect);
        progressLayout = (RelativeLayout) findViewById(R.id.prgs_master);
        Button btnReload = (Button) findViewById(R.id.btn_try_again);
        // Try Again on the failed-connection layout hides that layout and repeats the same detail
        // request that onCreate issues.
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failedConnectLayout.setVisibility(View.GONE);
                ApiContainer.createAuthService().gettwodailydetailbywo(
                        sessionPrefs.getString("token", ""), woNumber).enqueue(new WoApprovalListCallback(FormApprovalWo.this));
            }
        });
        fleetList = (RecyclerView) findViewById(R.id.rv_listfleet);
        // The list lives inside a scrolling parent, so its own nested scrolling is turned off and
        // its size is declared fixed.
        fleetList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        fleetList.setLayoutManager(llm);
        fleetList.setNestedScrollingEnabled(false);
        title = "Form Approval Wo";
        viewDetailButton = (Button) findViewById(R.id.btn_viewdetail2);
        rejectButton = (Button) findViewById(R.id.btn_reject);
        approveButton = (Button) findViewById(R.id.btn_approve);
        woNumberText = (TextView) findViewById(R.id.txtnowo);
        dateText = (TextView) findViewById(R.id.txttanggal);
        pitText = (TextView) findViewById(R.id.txtpit);
        getIntent().getStringExtra("pit");
        link = getIntent().getStringExtra("link");
        woNumber = getIntent().getStringExtra("wo_number");
        getIntent().getStringExtra("tanggal");
        // These extras fill the fields that validationMessage later checks; a missing extra leaves
        // the field empty and blocks both approve and reject.
        woNumberText.setText(intent.getStringExtra("wo_number"));
        pitText.setText(intent.getStringExtra("pit"));
        dateText.setText(intent.getStringExtra("tanggal"));
        remarkEditText = (EditText) findViewById(R.id.edtket);

        approveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Approval requires a remark: it only proceeds when the remark text is neither ""
                // nor null, and only then are the WO and date checks applied.
                if (!(ViewUtils.textEquals(remarkEditText, "") || ViewUtils.textEqualsObject(remarkEditText, null))) {
                    String error = validationMessage(FormApprovalWo.this);
                    if (!TextUtils.isEmpty(error)) {
                        Dialog(error);
                    } else {
                        FormApprovalWo activity = FormApprovalWo.this;
                        com.yarolegovich.lovelydialog.LovelyStandardDialog builder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity,
                                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        ViewUtils.setDialogColors(builder, R.color.colorPrimary,
                                R.color.colorPrimary, com.calnovik.onepama.R.drawable.ic_problem);
                        builder.setTitle("Confirm");
                        builder.setMessage("Apakah anda yakin ingin meng-Approve WO ini?");
                        String pos = "Yes";
                        ApprovalWoAcceptListener listener
                                = new ApprovalWoAcceptListener(activity, 1, "Approve");
                        builder.setPositiveButton(pos, listener);
                        builder.setNegativeButton("No", null);
                        builder.show();
                    }
                } else {
                    Dialog("Isi Keterangan!");
                }
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejecting does not require a remark, only the WO number and date checks.
                String error = validationMessage(FormApprovalWo.this);
                if (!TextUtils.isEmpty(error)) {
                    Dialog(error);
                    return;
                }
                FormApprovalWo activity = FormApprovalWo.this;
                com.yarolegovich.lovelydialog.LovelyStandardDialog builder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity,
                        com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                ViewUtils.setDialogColors(builder, R.color.colorPrimary,
                        R.color.colorPrimary, com.calnovik.onepama.R.drawable.ic_problem);
                builder.setTitle("Confirm");
                builder.setMessage("Apakah anda yakin ingin me-Reject WO ini?");
                String pos = "Yes";
                ApprovalWoRejectListener listener
                        = new ApprovalWoRejectListener(activity, 0, "Reject");
                builder.setPositiveButton(pos, listener);
                builder.setNegativeButton("No", null);
                builder.show();
            }
        });
        // Every state layout and the list start hidden before the first request; the callback gets
        // this activity and is what reacts to the result.
        noDataLayout.setVisibility(View.GONE);
        fleetList.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        // Initial load of the work order's detail list, keyed by the wo_number extra.
        ApiContainer.createAuthService().gettwodailydetailbywo(
                sessionPrefs.getString("token", ""), woNumber).enqueue(new WoApprovalListCallback(this));
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.operation,
                R.color.financial, R.color.human_resource, R.color.safety);
        networkHelper = new SessionChecker(this);
        // The session check runs on every creation of the screen, after the first request has been
        // queued.
        networkHelper.checkSessionExpired();
        viewDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final FormApprovalWo activity = FormApprovalWo.this;

                AlertDialog.Builder builder
                        = new AlertDialog.Builder(activity,
                        R.style.AppCompatAlertDialogStyle);
                builder.setTitle("Perhatian !");
                builder.setMessage("Pilih Dokumen WO Daily");
                String positive = "Download";
                DialogInterface.OnClickListener downloadListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // The download URL is the file base URL plus "UploadFPT/" plus the link
                        // extra. fileName is stored on the activity because FileDownloadTask and
                        // showBottomSheet read it later, including after a permission request.
                        final String url = ApiUrls.fileBaseUrl +
                                "UploadFPT/" + link;

                        activity.fileName = ViewUtils.substringAfterLast(url, '/', 1);

                        // Runtime permission is only checked on API 23 through 32: below 23
                        // permissions are granted at install, and from 33 on
                        // WRITE_EXTERNAL_STORAGE is no longer granted to apps. Request code 1 must
                        // match the check in onRequestPermissionsResult.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                FileDownloadTask downloadTask = new FileDownloadTask();
                                downloadTask.execute(
                                        new String[]{url}
                                );
                            } else {
                                // the download starts once the permission result is received
                                androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            }
                        } else {
                            FileDownloadTask downloadTask = new FileDownloadTask();
                            downloadTask.execute(
                                    new String[]{url}
                            );
                        }
                    }
                };

                builder.setPositiveButton(positive, downloadListener);
                String negative = "Open Here";
                DialogInterface.OnClickListener openHereListener = new DialogInterface
                        .OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        Intent viewerIntent = new Intent(getApplicationContext(),
                                WebViewActivity.class);

                        // office documents and PDFs are opened through the document viewer
                        if (link.toLowerCase().contains(".doc")
                                || link.toLowerCase().contains(".pdf")
                                || link.toLowerCase().contains(".ppt")
                                || link.toLowerCase().contains(".xls")
                                || link.toLowerCase().contains(".odt")
                                || link.toLowerCase().contains(".odp")
                                || link.toLowerCase().contains(".ods")) {
                            // The extension test above lowercases the link and matches anywhere in
                            // it, so ".docx" or ".xlsx" also take this branch. That branch
                            // prefixes the file URL with the document viewer URL, while other
                            // files are loaded directly; in both cases the result is passed to
                            // WebViewActivity under the "urls" extra.
                            StringBuilder url = new StringBuilder().append(ApiUrls.docsViewerUrl)
                                    .append(ApiUrls.fileBaseUrl)
                                    .append("UploadFPT/");
                            ViewUtils.appendToIntentExtra(url, link, viewerIntent, "urls");
                        } else {
                            StringBuilder url = new StringBuilder().append(ApiUrls.fileBaseUrl)
                                    .append("UploadFPT/");
                            ViewUtils.appendToIntentExtra(url, link, viewerIntent, "urls");
                        }
                        // Started from the application context taken when the Intent was built,
                        // but launched through this activity.
                        startActivity(viewerIntent);
                    }
                };

                builder.setNegativeButton(negative, openHereListener);
                builder.show();
            }
        });
    }

    /**
     * Only request code 1 with a first result of granted starts the download; denial does nothing
     * further. The URL is rebuilt from link, and fileName was already set before the permission
     * was requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            FileDownloadTask asyncTask = new FileDownloadTask();
            asyncTask.execute(
                    new String[]{ApiUrls.fileBaseUrl + "UploadFPT/" + link}
            );
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the stored fileName together with a fixed PDF MIME type, whatever the downloaded
     * file's real extension is.
     */
    public void showBottomSheet() {
        FileDownloadDialog downloadDialog = new FileDownloadDialog();
        downloadDialog.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        Bundle bundle = new Bundle();
        bundle.putString("file_name", fileName);
        bundle.putString("type_file", "application/pdf");
        downloadDialog.setArguments(bundle);
    }

    /**
     * Raw AsyncTask: its parameter is a one-element String array holding the URL, progress is
     * published as a percentage String, and the result is null on success or "failed" on any
     * exception.
     */
    public class FileDownloadTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Kept in the activity field so that onProgressUpdate and onPostExecute can update and
            // close the same dialog.
            progressDialog = new ProgressDialog(FormApprovalWo.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("File is Downloading. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            // cancel(true) interrupts the background thread; a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute, so no result dialog or bottom sheet follows a
            // cancel.
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    FormApprovalWo.FileDownloadTask.this.cancel(true);
                    dialog.dismiss();
                }
            });
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            // Parses back the percentage String that doInBackground publishes.
            progressDialog.setProgress(Integer.parseInt((String) values[0]));
        }

        @Override
        public void onPostExecute(Object o) {
            try {
                String result = (String) o;
                progressDialog.setProgress(0);
                progressDialog.dismiss();
                // A non-null result is the "failed" marker from doInBackground; null means the
                // file was written, so the download sheet is shown.
                if (result != null) {
                    Dialog("Download failed!");
                } else {
                    showBottomSheet();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public Object doInBackground(Object[] params) {
            int count;
            InputStream input = null;
            FileOutputStream output = null;
            // This cast works because execute was given a String array, which becomes the varargs
            // parameter array itself.
            String[] urls = (String[]) params;

            try {
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int lengthOfFile = connection.getContentLength();
                // The body is read through url.openStream(), which opens its own connection,
                // separate from the one used above to read the content length.
                input = new BufferedInputStream(url.openStream(), 8192);
                // Writes into the public Downloads directory under fileName; FileOutputStream
                // replaces any existing file with the same name.
                File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                File file = new File(path, fileName);
                output = new FileOutputStream(file);
                byte[] data = new byte[1024];
                long total = 0L;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent is total*100/length computed in long arithmetic, so large files do
                    // not overflow an int. For example, 50000 bytes read of 200000 gives
                    // 5000000/200000 = 25.
                    publishProgress(new String[]{((int) (total * 100L / lengthOfFile)) + ""});
                    output.write(data, 0, count);
                }
                // The streams are closed here on success, and the finally block closes them again
                // so they are also released on the exception path.
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // Any failure, whether bad URL, I/O or storage, is logged and turned into the
                // "failed" result, which onPostExecute shows as "Download failed!".
                Log.e("Error: ", String.valueOf(e.getMessage()));
                return "failed";
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException ignored) {
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }
}
