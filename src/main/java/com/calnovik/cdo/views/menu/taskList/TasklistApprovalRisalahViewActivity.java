/*
 * Shows the detail of one record identified by the "intiPID" extra, lets a reviewer approve,
 * revise or reject it with a note, and opens its attached risalah PDF. onCreate binds the views,
 * requests the detail through getDetailPustaka with a RisalahDetailCallback bound to this
 * activity, and wires the buttons; Next swaps the preview for the note form. submitAction posts
 * the chosen action and note to approveTasklist and finishes with result code 4 on success.
 * Tapping the risalah link opens a cached copy of documentPath from the external Pdf folder or
 * downloads it with PdfDownloadTask, whose loop and Cancel button share the isDownloading flag.
 */
package com.calnovik.cdo.views.menu.taskList;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.pustakaRisalah.AnggotaSel;
import com.calnovik.cdo.model.tasklist.ApproveResponse;
import com.calnovik.onepama.cdo.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter2.AnggotaSelAdapter;
import app.tasklist.callback.RisalahDetailCallback;
import app.callbacks.ServerConfig;
import app.auth.account.MessageDialogHelper;
import app.util.ApiContainer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasklistApprovalRisalahViewActivity extends AppCompatActivity {
    public LinearLayout mainLayout, previewLayout, formLayout, buttonLayout, risalahLayout, progressLayout, failedLayout;
    public Button nextButton, approveButton, rejectButton, reviseButton;
    public EditText noteInput;
    public Toolbar toolbar;
    public TextView titleText, employeeIdText, selNameText, subjectText, registrationDateText, categoryText,
            behaviorBeforeText, behaviorTargetText, behaviorAfterText, changeMgmtBeforeText, changeMgmtTargetText,
            changeMgmtAfterText, performanceBeforeText, performanceTargetText, performanceAfterText, bestToBestText,
            coachText, leaderText, notaryText, startEndLevel1Text, startEndLevel2Text, startEndLevel3Text, startEndLevel4Text,
            performanceProblemText, behaviorProblemText, changeObjectText, behaviorTargetL1Text, changeMgtL1Text, performanceL1Text, step2Text, step3Text;
    public RecyclerView memberList;
    public AnggotaSelAdapter memberAdapter;
    public List<AnggotaSel> members = new ArrayList<>();
    /**
     * Passed to setResult as the result code on a successful submit, on the home arrow and on
     * back, so each of these exits reports 4 to the caller.
     */
    public int resultCode = 4;
    public MessageDialogHelper progressHelper;
    /**
     * Set from the "intiPID" extra; getStringExtra gives null if the extra is missing. It is sent
     * unchanged with both the detail and the approval requests.
     */
    public String pid = "";
    public ProgressDialog progressDialog;
    /**
     * Relative name of the risalah file. It serves both as the path query parameter of the
     * download URL and as the file name under the local Pdf folder.
     */
    public String documentPath = "";
    /**
     * A copy of documentPath taken on each tap. The background download writes to this name and
     * onPostExecute opens it.
     */
    public String fileName = "";
    /**
     * The Cancel button clears this on the UI thread while doInBackground reads it on a worker
     * thread; volatile makes the change visible to the loop. The tap handler sets it back to true
     * before each new download.
     */
    public volatile boolean isDownloading = true;
    public TextView viewRisalahText;
    public SharedPreferences preferences;

    /**
     * Builds a TLS context with null key and trust managers, which means the platform defaults,
     * and makes its socket factory the process-wide default for HttpsURLConnection. If the context
     * cannot be built, the stack trace is printed and the previous default stays in place.
     */
    public static void installDefaultSslContext(TasklistApprovalRisalahViewActivity activity) {

        try {

            // Get instance of SSLContext
            SSLContext sslContext
                    = SSLContext.getInstance("TLS");


            // initialise with the platform's default trust managers
            sslContext.init(null, null,
                    new SecureRandom());

            // set SSLSocketFactory to the default
            // SSLSocketFactory
            HttpsURLConnection.setDefaultSSLSocketFactory(
                    sslContext.getSocketFactory());
        }

        // catch NoSuchAlgorithmException and KeyManagementException
        catch (NoSuchAlgorithmException
                | KeyManagementException e) {

            e.printStackTrace();
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks before the prefix test. For folder /x/Pdf and file
     * /x/Pdf/../a.pdf, the canonical file /x/a.pdf does not start with "/x/Pdf/", so the result is
     * false. The added separator keeps a sibling such as /x/Pdf2/a.pdf from matching, and the
     * folder itself also fails the test. An IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Shows the wait dialog before checking the note, so a rejected note has to dismiss it again.
     * The action string is sent exactly as the buttons pass it.
     */
    public void submitAction(String action){
        progressHelper.show("Mohon Tunggu", "Sedang Menyimpan Data ...");
        // The length counts characters, so a 2-character note is refused and a 3-character one is
        // sent.
        if (noteInput.getText().length() < 3){
            progressHelper.dismiss();
            noteInput.setError("Masukan Note Lebih Dari 3 huruf");
            progressHelper.dismiss();
        } else {
            ApiCDO.getClient().approveTasklist(
                    preferences.getString("token",""),
                    pid,
                    action,
                    noteInput.getText().toString()
            ).enqueue(new Callback<ApproveResponse>() {
                @Override
                public void onResponse(Call<ApproveResponse> call, Response<ApproveResponse> response) {
                    // Success needs both a body and a true status. The wait dialog is dismissed,
                    // and the screen finished with result 4, only when the user closes the info
                    // dialog.
                    if (response.body() != null && response.body().getStatus()){
                        ApiContainer.showMessageWithCallback(TasklistApprovalRisalahViewActivity.this, "Info", response.body().getRemarks(), dialog -> {
                            progressHelper.dismiss();
                            setResult(resultCode);
                            finish();
                        });
                    } else {

                        // Uses the server remarks when a body exists, and otherwise the HTTP
                        // status message, for example on an error status. The wait dialog closes
                        // together with the alert.
                        ApiContainer.showAlertDialog(TasklistApprovalRisalahViewActivity.this, response.body() != null ? response.body().getRemarks() : response.message(), dialog -> {
                            progressHelper.dismiss();
                        });
                    }
                }

                @Override
                public void onFailure(Call<ApproveResponse> call, Throwable t) {
                    // On a transport failure the wait dialog is dismissed at once, without waiting
                    // for the error dialog to close.
                    ApiContainer.showErrorDialog(TasklistApprovalRisalahViewActivity.this, t.getMessage());
                    progressHelper.dismiss();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist_approval_risalah_view);

        mainLayout = findViewById(R.id.lView);
        previewLayout = findViewById(R.id.lView2);
        formLayout = findViewById(R.id.lView3);
        buttonLayout = findViewById(R.id.lViewButton);

        nextButton = findViewById(R.id.btnNext);
        noteInput = findViewById(R.id.edtNote);
        // The note form starts hidden and appears only through the Next button.
        formLayout.setVisibility(View.GONE);

        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.tvTittle);
        employeeIdText = findViewById(R.id.tvintiID);
        selNameText = findViewById(R.id.tvNamaSel);
        subjectText = findViewById(R.id.tvJudul);
        registrationDateText = findViewById(R.id.tvDateRegistration);
        categoryText = findViewById(R.id.tvKategori);
        behaviorBeforeText = findViewById(R.id.tvTPerilakuBefore);
        behaviorTargetText = findViewById(R.id.tvTPerilakuTarget);
        behaviorAfterText = findViewById(R.id.tvTPerilakuAfter);

        changeMgmtBeforeText = findViewById(R.id.tvCmgtBefore);
        changeMgmtTargetText = findViewById(R.id.tvCmgtTarget);
        changeMgmtAfterText = findViewById(R.id.tvCmgtAfter);

        performanceAfterText = findViewById(R.id.tvPerformanceAfter);
        performanceBeforeText = findViewById(R.id.tvPerformanceBefore);
        performanceTargetText = findViewById(R.id.tvPerformanceTarget);

        risalahLayout = findViewById(R.id.ll_risalah);
        bestToBestText = findViewById(R.id.tvBestToBest);
        coachText = findViewById(R.id.tvPelatih);
        leaderText = findViewById(R.id.tvKetua);
        notaryText = findViewById(R.id.tvNotaris);

        startEndLevel1Text = findViewById(R.id.tvStartEndL1);
        startEndLevel2Text = findViewById(R.id.tvStartEndL2);
        startEndLevel3Text = findViewById(R.id.tvStartEndL3);
        startEndLevel4Text = findViewById(R.id.tvStartEndL4);

        approveButton = findViewById(R.id.btnApprove);
        rejectButton = findViewById(R.id.btnReject);
        reviseButton = findViewById(R.id.btnRevisi);

        performanceProblemText = findViewById(R.id.tvProblemPerformanceL1);
        behaviorProblemText = findViewById(R.id.tvProblemPerilakuL1);
        changeObjectText = findViewById(R.id.tvObjectPerubahanL1);

        behaviorTargetL1Text = findViewById(R.id.tvTargetPerilakuL1);
        changeMgtL1Text = findViewById(R.id.tvChangeMgtL1);
        performanceL1Text = findViewById(R.id.tvPerformanceL1);

        step2Text = findViewById(R.id.tvLangkah2);
        step3Text = findViewById(R.id.tvLangkah3);

        memberList = findViewById(R.id.rvAnggotaSel);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        LinearLayout noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);

        // A vertical two-column grid over the members list; the adapter is built over the same
        // list object.
        RecyclerView.LayoutManager laymanage2 = new GridLayoutManager(this,2,RecyclerView.VERTICAL,false);
        memberList.setLayoutManager(laymanage2);
        memberAdapter = new AnggotaSelAdapter(this, members);
        memberList.setAdapter(memberAdapter);

        pid = getIntent().getStringExtra("intiPID");

        preferences = getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);
        SecurePreferences securePreferences = new SecurePreferences(this);
        // Shown before the detail request below; this method never hides it.
        progressLayout.setVisibility(View.VISIBLE);

        viewRisalahText = findViewById(R.id.tvViewRisalah);
        progressHelper = new MessageDialogHelper(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));
        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));
        titleText.setText("Preview Sel");

        // A one-way switch: Next hides the preview and itself and shows the note form and action
        // buttons, and nothing here reverses it.
        nextButton.setOnClickListener(view -> {
            previewLayout.setVisibility(View.GONE);
            formLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
        });

        // The response is handled by RisalahDetailCallback, which receives this activity.
        ApiCDO.getClient().getDetailPustaka(preferences.getString("token",""), pid).enqueue(new RisalahDetailCallback(this));

        viewRisalahText.setOnClickListener(view -> {
            // Plain concatenation; documentPath is added to the query without URL encoding.
            String pdfURL =
                    ServerConfig.appUrl +
                            "ServiceCDO/ViewRisalah?path=" +
                            documentPath;

            fileName = documentPath;

            // Make Log using URL
            Log.d("URL", pdfURL);

            File file =
                    new File(
                            Environment.getExternalStoragePublicDirectory(
                                    "Android/data/com.calnovik.onepama/files/Pdf")
                                    + "/"
                                    + documentPath);

            // A cached file opens directly; a failed or cancelled download leaves no file behind.
            if (file.exists()) {

                openPdf(documentPath);

            } else {
                // A cancelled earlier download leaves the flag false, so it is reset before a new
                // task starts.
                isDownloading = true;

                // Without WRITE_EXTERNAL_STORAGE this tap only asks for the permission under
                // request code 1 and starts no download.
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    new PdfDownloadTask().execute(new String[]{pdfURL});
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
            }
        });

        approveButton.setOnClickListener(view -> {
            submitAction("Approve");
        });

        reviseButton.setOnClickListener(view -> {
            submitAction("Revisi");
        });

        rejectButton.setOnClickListener(view -> {
            submitAction("Reject");
        });
    }

    public final void openPdf(String name) {

        File file = new File(Environment
                .getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/Pdf") + "/" + name);

        if (!isInsideFolder(Environment
                .getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/Pdf"), file)) {
            Log.e("Error: ", "Invalid file name: " + name);
            return;
        }

        Uri uri;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(this,
                    "com.calnovik.onepama.fileprovider", file);
        }

        Intent intentUrl = new Intent(Intent.ACTION_VIEW);
        intentUrl.setDataAndType(uri, "application/pdf");
        // Lets the chosen viewer read the content Uri without its own storage permission.
        intentUrl.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            // If no installed app handles PDFs, the user gets a toast instead of a crash.
            startActivity(intentUrl);
        } catch (ActivityNotFoundException ane) {
            Toast.makeText(this, "Aplikasi PDF tidak ditemukan", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The "remove" extra is false on this exit, the same as in onBackPressed.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("remove", false);
                setResult(resultCode ,returnIntent);
                finish();
                break;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent;
        returnIntent = new Intent();
        returnIntent.putExtra("remove", false);
        setResult(resultCode ,returnIntent);
        finish();
        super.onBackPressed();
    }

    /**
     * A raw AsyncTask: its parameters are a one-element String array holding the URL, and the
     * result is Boolean.TRUE after the loop ends or null after an error.
     */
    public class PdfDownloadTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog =
                    new ProgressDialog(
                            TasklistApprovalRisalahViewActivity.this,
                            R.style.AppCompatAlertDialogStyle);

            progressDialog.setMessage("Opening file...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);

            progressDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    "Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // stop the download loop so the partial file gets deleted
                            isDownloading = false;
                            // Clearing the flag first ends the read loop at its next check. After
                            // cancel, AsyncTask calls onCancelled instead of onPostExecute, so the
                            // deleted file is not opened, and the dialog is dismissed here.
                            PdfDownloadTask.this.cancel(true);

                            dialog.dismiss();
                        }
                    });

            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back presses and outside taps cannot close the dialog; only the Cancel button stops
            // the task.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] sUrl) {

            // The cast works because execute received a String[] directly, and Java passes that
            // array through as the varargs array.
            String[] theUrl = (String[]) sUrl;

            URLConnection conection = null;
            InputStream input = null;
            FileOutputStream output = null;
            File file = null;

            try {
                int count;

                URL url = new URL(theUrl[0]);

                conection = url.openConnection();

                installDefaultSslContext(TasklistApprovalRisalahViewActivity.this);

                conection.connect();
                // getContentLength() is -1 when the size is unknown; progress is then not
                // published.
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                input =
                        new BufferedInputStream(url.openStream(),
                                8192);

                File pdfFolder =
                        new File(
                                Environment
                                        .getExternalStoragePublicDirectory(
                                                "Android/data/com.calnovik.onepama/files/Pdf")
                                        .getAbsolutePath());

                if (!pdfFolder.exists()) {
                    pdfFolder.mkdirs();
                }

                // fileName comes from the tap handler; the check below rejects names such as
                // "../x.pdf" before anything is created.
                file = new File(pdfFolder, fileName);

                if (!isInsideFolder(pdfFolder, file)) {
                    input.close();
                    // The throw goes to the catch while output is still null, so no file is
                    // deleted there.
                    throw new IOException("Invalid file name: " + fileName);
                }

                output =
                        new FileOutputStream(file);

                byte data[] = new byte[4096];

                long total = 0;

                // The flag is tested before each read, so a cancel stops the loop after at most
                // one more 4096-byte chunk.
                while (isDownloading && (count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        // total is a long, so total * 100 cannot overflow int. For example, 512000
                        // of 2048000 bytes gives 25. The percentage travels as a String and
                        // onProgressUpdate parses it back.
                        this.publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                    }


                    // writing data to file
                    output.write(data, 0, count);
                }

                // deleting file if canceled
                if (!isDownloading) {
                    // The file is deleted while output is still open; the flush and close below
                    // still run, and the method returns TRUE.
                    if (file.exists()) {
                        try {
                            file.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

                // Returned after a cancel too; the cancelled state, not this value, keeps
                // onPostExecute from running.
                return Boolean.TRUE;
            } catch (Exception e) {
                // Errors are logged and the partial file is deleted; onPostExecute then reports
                // the failure instead of opening a file.
                Log.e("Error: ", String.valueOf(e.getMessage()));
                // Deleting only when output exists means a file is removed only after
                // FileOutputStream has opened and truncated it, never a file left from an earlier
                // download.
                if (output != null && file != null && file.exists()) {
                    file.delete();
                }
            } finally {
                // Repeats the closes so that an exception thrown before the normal close still
                // releases the streams; close errors are ignored so the disconnect still runs.
                try {
                    if (output != null) output.close();
                } catch (IOException ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // Only HTTP(S) connections have a disconnect method.
                if (conection instanceof HttpURLConnection) {
                    ((HttpURLConnection) conection).disconnect();
                }
            }

            // Reached only through the catch; the null tells onPostExecute that the download
            // failed.
            return null;
        }

        @Override
        public void onProgressUpdate(Object[] progress) {
            String[] progressValue = (String[]) progress;

            // Reverses the String encoding from doInBackground; the value lies in 0 to 100 because
            // the dialog max is 100.
            progressDialog.setProgress(Integer.parseInt(progressValue[0]));
        }

        @Override
        public void onPostExecute(Object unused) {
            progressDialog.setProgress(0);

            progressDialog.dismiss();

            // The file is opened only after a completed download.
            if (unused != null) {
                // Opens the name captured when the download started, which openPdf checks against
                // the Pdf folder once more.
                openPdf(fileName);
            } else {
                Toast.makeText(TasklistApprovalRisalahViewActivity.this, "Gagal mengunduh file", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
