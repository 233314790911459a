/*
 * Downloads a dynamic feature module with Play Core split install and then opens a screen from it.
 * onCreate reads the module, class name, header and request code from the intent, shows the header
 * in the action bar and starts the install; the retry button starts it again. StateListener is
 * registered in onResume and removed in onPause, and follows the session whose id startInstall
 * returned. It updates the status text, and when the module is installed and listed by the
 * manager, it hands off to ModuleLauncher and finishes. Large downloads ask for confirmation, and
 * the answer returns to onActivityResult under code 101.
 */
package com.calnovik.onepama.helper;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.calnovik.general.NoPage;
import com.calnovik.onepama.R;

import app.auth.account.ModuleLauncher;

import java.util.Locale;

public class DownloadModule extends AppCompatActivity{

    public LinearLayout downloadLayout;
    public LinearLayout failedLayout;
    public Button tryAgainButton;
    public TextView statusText;
    public TextView failedDescText;
    public TextView failedCodeText;
    public SplitInstallManager splitInstallManager;
    public String moduleName;
    public String headerTitle;
    public String className;
    /**
     * From "rqst_code" and passed on to ModuleLauncher; separate from the 101 used for the
     * confirmation dialog.
     */
    public int requestCode;
    public StateListener stateListener = new StateListener();
    /**
     * Stays 0 until startInstall succeeds; StateListener ignores updates for any other session id.
     */
    public int sessionId = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_module);

        headerTitle = getIntent().getStringExtra("header");
        moduleName = getIntent().getStringExtra("module_name");
        className = getIntent().getStringExtra("class_name");
        getIntent().getStringExtra("urls");
        requestCode = getIntent().getIntExtra("rqst_code", 0);

        String title = this.headerTitle;

        androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle(title);
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
        }

        downloadLayout = findViewById(R.id.lnr_download_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        statusText = findViewById(R.id.tv_status);
        failedDescText = findViewById(R.id.tv_failed_desc);
        failedCodeText = findViewById(R.id.tv_failed_code);
        // Error codes are written into failedDescText instead.
        failedCodeText.setVisibility(View.GONE);

        splitInstallManager = SplitInstallManagerFactory.create(this);

        // The install starts before onResume registers stateListener.
        startModuleDownload(moduleName);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries with the same module name; startModuleDownload resets the views to the
                // downloading state.
                startModuleDownload(moduleName);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Registered on resume and removed on pause, so progress reaches the views only while the
        // activity is in the foreground.
        splitInstallManager.registerListener(stateListener);
        super.onResume();
    }

    @Override
    public void onPause() {
        splitInstallManager.unregisterListener(stateListener);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the code given to startConfirmationDialogForResult; declining closes this
        // screen.
        if(requestCode == 101){
            if(resultCode == RESULT_OK){
                statusText.setText("Module download started");
            }else{
                statusText.setText("User declined download");
                finish();
            }
        }
    }

    public class StateListener implements SplitInstallStateUpdatedListener {
        @Override
        public void onStateUpdate(SplitInstallSessionState splitInstallSessionState) {
            if (splitInstallSessionState.sessionId() == sessionId) {
                // Raw status numbers; the text each case sets names the stage it handles.
                switch (splitInstallSessionState.status()) {
                    case 1:
                        statusText.setText("Installation pending");
                        break;
                    case 2:
                        long total = splitInstallSessionState.totalBytesToDownload();
                        long progress = splitInstallSessionState.bytesDownloaded();
                        // Integer division by 1000. Example: 2,345,678 of 10,000,000 bytes shows
                        // "2345 of 10000 KB downloaded."
                        statusText.setText(String.format(Locale.getDefault(),
                                "%d of %d KB downloaded.",
                                progress / 1000,
                                total / 1000));
                        break;
                    case 3:
                        statusText.setText("Download Complete");
                        break;
                    case 4:
                        statusText.setText("Installing feature");
                        break;
                    case 5:
                        statusText.setText("Installed - Feature is ready");
                        // The installed status is checked against the manager's installed modules
                        // before launching; if the module is missing, the failure view offers a
                        // retry.
                        if(splitInstallManager.getInstalledModules().contains(moduleName)){
                            // Receives this activity, the header, class name and request code;
                            // finish() then removes the download screen from the back stack.
                            new ModuleLauncher(DownloadModule.this,headerTitle,className,"",requestCode);
                            finish();
                        }else{
                            downloadLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);
                            failedDescText.setText("Feature not yet installed");
                        }
                        break;
                    case 6:
                        int errorCode = splitInstallSessionState.errorCode();
                        downloadLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        // A session failure shows the session's error code in the description.
                        failedDescText.setText("Installation Failed. Error code: " + errorCode);
                        break;
                    case 7:
                        statusText.setText("Installation cancelled");
                        finish();
                        break;
                    case 8:
                        statusText.setText("Large Feature Module. Requesting Confirmation");
                        try {
                            // Shows the confirmation dialog for the session; the result arrives in
                            // onActivityResult with 101, and if the intent can't be sent the
                            // activity finishes.
                            splitInstallManager.startConfirmationDialogForResult(splitInstallSessionState,DownloadModule.this,101);
                        } catch (IntentSender.SendIntentException e) {
                            statusText.setText("Confirmation Request Failed.");
                            finish();
                        }
                        break;
                }
            }
        }
    }

    public void startModuleDownload(String moduleName){
        downloadLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        // Resets to the downloading state, so a retry hides the failure view.
        statusText.setText("Module download started");
        SplitInstallRequest request =
                SplitInstallRequest.newBuilder()
                        .addModule(moduleName)
                        .build();
        // The session id arrives asynchronously; both listeners run on the main thread because
        // they touch views.
        Task<Integer> task = splitInstallManager.startInstall(request);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                // Stored so StateListener can match later updates to this session.
                sessionId = result;

                downloadLayout.setVisibility(View.VISIBLE);
                failedLayout.setVisibility(View.GONE);
                statusText.setText("Module download started");
            }
        });

        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                downloadLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                // The failure is read as a SplitInstallException to get its error code.
                SplitInstallException splitInstallException = (SplitInstallException) e;
                int errorCode = splitInstallException.getErrorCode();
                // Only network and module-unavailable codes set a message; for other codes the
                // failure view keeps its current description.
                switch (errorCode){
                    case SplitInstallErrorCode.NETWORK_ERROR:
                        failedDescText.setText("Module installation failed: Network Error");
                        break;
                    case SplitInstallErrorCode.MODULE_UNAVAILABLE:
                        failedDescText.setText("Module installation failed: Module Not Available");
                        // An unavailable module redirects to NoPage with the same header and
                        // closes this screen.
                        Intent intent = new Intent(DownloadModule.this,NoPage.class);
                        intent.putExtra("header",headerTitle);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        });
    }
}
