/*
 * Screen listing locally stored tbl_t_dci records, newest first, and syncing the unsent ones,
 * those with SYNCSTATUS "0", to the server. startSync collects the photo file names of unsent
 * records into a queue. uploadPhotos sends that queue in batches of up to five, re-queues names
 * the server rejected once, and calls submitData when the queue is empty. submitData posts the
 * unsent records, marks the accepted ones as synced, replaces synced rows with the server's list
 * and reloads the list. loadData rebuilds the list on every onStart and after a successful submit,
 * and tapping a row opens Dci in update mode for that pid.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.lanrenex.listener.adapter.HistoryAdapter;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsHistory3CI;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_dci;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DciHistory extends AppCompatActivity {
  public SharedPreferences preferences;
  public RecyclerView recyclerView;
  public RelativeLayout loadingLayout, failedConnectLayout, noDataLayout;
  public Button tryAgainButton;
  public HistoryAdapter adapter;
  public String header;
  public SessionChecker progressDialog;
  /**
   * Queue of photo file names relative to photoFolder. It lives as long as the activity, so names
   * left over from an interrupted sync stay queued for the next one.
   */
  public List<String> photoPaths = new ArrayList<>();
  /**
   * Names put back into the queue after a server rejection during the current sync. It is cleared
   * at each startSync so the once-only retry limit applies per sync.
   */
  private final Set<String> requeuedPhotos = new HashSet<>();
  /**
   * Appended to the public Pictures directory to locate each queued file.
   */
  public String photoFolder = "/1Pama/UFC/DCI/";
  
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_history_flor);
    preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    header = getIntent().getStringExtra("header");
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setTitle("History " + header);
    }
    failedConnectLayout = findViewById(R.id.failled_connect);
    noDataLayout = findViewById(R.id.no_data);
    loadingLayout = findViewById(R.id.prgs_master);
    tryAgainButton = findViewById(R.id.btn_try_again);
    recyclerView = findViewById(R.id.rv_history_flor);
    recyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    
    tryAgainButton.setOnClickListener(view -> {
    
    });
    progressDialog = new SessionChecker(this);
    progressDialog.checkSessionExpired();
    // The sync starts from onCreate, and onStart then runs loadData, so the stored list shows
    // while the upload is in flight.
    startSync();
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.temp_refresh, menu);
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      finish();
    } else if (itemId == R.id.sync) {
      startSync();
    }
    
    return super.onOptionsItemSelected(item);
  }
  
  /**
   * Runs each time the screen becomes visible again, for example on returning from the Dci edit
   * screen, so edits made there appear in the list.
   */
  @Override
  public void onStart() {
    super.onStart();
    loadData();
  }
  
  public final void submitData() {
    // "0" is the status of records not yet accepted by the server, and only those are sent.
    String[] syncCode = {"0"};
    List<tbl_t_dci> florListClsParse = tbl_t_dci.find(tbl_t_dci.class, "SYNCSTATUS" +
        " = ?", syncCode);
    for (tbl_t_dci cls : florListClsParse) {
      // Logs the pid of every record about to be sent, at error level.
      Log.e("PID", cls.getPid());
    }
    ApiContainer.showMainProgress(this, "Syncronize data...");
    ApiClient.getService().syncDci(preferences.getString("token", ""),
        florListClsParse)
        .enqueue(new Callback<ClsReturnSubmit>() {
          @Override
          public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
            // An exception from dismissing the progress dialog is swallowed so the rest of the
            // callback still runs.
            try {
              ApiContainer.loadingDialog.dismiss();
            } catch (Exception ignored) {
            }
            // The body is read only after a successful HTTP response.
            if (!response.isSuccessful() || response.body() == null) {
              ApiContainer.showInfoMessage(DciHistory.this, "Failed connecting to server." +
                  " Please yout internet connection !");
              return;
            }
            // A false status in the body leaves every record unsynced and only shows the server's
            // remarks.
            if (response.body().isStatus()) {
              ApiContainer.showInfoBanner(DciHistory.this, "Info", response.body().getRemarks());
              List<String> array = new ArrayList<>();
              array = response.body().getFailed_pid();
              // Example: with three failed pids the placeholders are "?,?,?", and every other
              // unsent row is set to 1 while those three stay at 0 for the next sync.
              if (array.size() > 0) {
                // Failed PIDs are bound as query arguments, one placeholder each
                String placeholders = TextUtils.join(",", Collections.nCopies(array.size(), "?"));
                SugarRecord.executeQuery("UPDATE TBLTDCI SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in (" + placeholders + ")", array.toArray(new String[0]));
              } else {
                // With no failures, every unsent row is marked as synced.
                SugarRecord.executeQuery("UPDATE TBLTDCI SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
              }
              // Synced local records are then replaced by the server's list, so the server copy
              // becomes the local history. Records still unsynced are kept.
              SugarRecord.deleteAll(tbl_t_dci.class, "SYNCSTATUS IS NULL OR SYNCSTATUS != ?", "0");
              // The server's record list is saved in one transaction, and the screen is then
              // rebuilt from the table.
              SugarRecord.saveInTx(response.body().getDci());
              reloadData(DciHistory.this);
            } else {
              ApiContainer.showInfoMessage(DciHistory.this, response.body().getRemarks());
            }
          }
          
          @Override
          public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
            try {
              ApiContainer.loadingDialog.dismiss();
            } catch (Exception ignored) {
            }
            ApiContainer.showInfoMessage(DciHistory.this, "Failed connecting to server." +
                " Please yout internet connection !");
          }
        });
  }
  
  /**
   * Starts a full sync: photo upload first when there are unsent records, otherwise the submit
   * alone.
   */
  public final void startSync() {
    String[] syncCode = {"0"};
    // Photos go first, and the submit only runs after the queue has drained. Paths already in the
    // queue are not added again.
    requeuedPhotos.clear();
    List<tbl_t_dci> dcis = SugarRecord.find(tbl_t_dci.class, "SYNCSTATUS = ?", syncCode);
    if (dcis.size() > 0) {
      for (int count = 0; count < dcis.size(); count++) {
        // Records with an empty photo name add nothing. A name already queued is not added twice,
        // so two records sharing one photo upload it once.
        if (!TextUtils.isEmpty(dcis.get(count).getPhotourl())
            && !photoPaths.contains(dcis.get(count).getPhotourl())) {
          photoPaths.add(dcis.get(count).getPhotourl());
        }
      }
      uploadPhotos();
    } else {
      // With no unsent records, submitData runs with an empty record list and still refreshes the
      // local history from the response.
      submitData();
    }
  }
  
  /**
   * Static entry used by the retry dialogs; it resends the current head of the queue.
   */
  public static void retryPhotoUpload(DciHistory activity) {
    activity.uploadPhotos();
  }
  
  public final void uploadPhotos() {
    ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");
    ArrayList<MultipartBody.Part> fileParts = new ArrayList<>();
    // Photos are sent in batches of at most five per request
    int maxImagesUpload = (photoPaths.size() < 5) ? photoPaths.size() : 5;
    for (int i = 0; i < maxImagesUpload; i++) {
      String filePath = new StringBuilder()
          .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
          .append(photoFolder)
          .append(photoPaths.get(i))
          .toString();
      
      File file = new File(filePath);
      // A queued name whose file is missing is left out of the request. On success it is still
      // dropped from the queue, because removal goes by position rather than by the files actually
      // sent.
      if (file.exists()) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        fileParts.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
      }
    }
    // The text part sent next to the files carries the stored token value.
    RequestBody folder = RequestBody.create(MediaType.parse("text/plain"),
        preferences.getString("token", ""));
    ApiClient.getUploadService().uploadDci(folder, fileParts).enqueue(new Callback<ClsReturnFoto>() {
      @Override
      public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
        try {
          ApiContainer.loadingDialog.dismiss();
        } catch (Exception ignored) {
        }
        // On a network failure the queue is unchanged, so a retry sends the same batch again.
        ApiContainer.showRetryDialog(DciHistory.this,
            v -> retryPhotoUpload(DciHistory.this));
      }
      
      @Override
      public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
        try {
          ApiContainer.loadingDialog.dismiss();
        } catch (Exception ignored) {
        }
        if (response.isSuccessful()) {
          ClsReturnFoto cls = response.body();
          // A false status shows the remarks in a snackbar and stops the sync, with the queue kept
          // and no submit.
          if (cls.isStatus()) {
            // Removes exactly the batch just sent: the whole queue when it held fewer than five
            // names, otherwise its first five, matching maxImagesUpload.
            if (photoPaths.size() < 5) {
              photoPaths.subList(0, photoPaths.size()).clear();
            } else {
              photoPaths.subList(0, 5).clear();
            }
            
            if (!(cls.getFailed_filename().size() <= 0)) {
              // File names the server rejected are appended to the end of the queue and retried
              // after the remaining paths, at most once per sync.
              for (String failedName : cls.getFailed_filename()) {
                // Set.add returns false for a name already re-queued in this sync. So if the
                // server rejects the same name twice, it is re-queued only the first time.
                if (requeuedPhotos.add(failedName)) {
                  photoPaths.add(failedName);
                }
              }
            }
            // The upload repeats batch by batch until the queue is drained, and only then are the
            // records submitted.
            if (photoPaths.size() > 0) {
              uploadPhotos();
            } else {
              submitData();
            }
          } else {
            new SnackbarHelper(DciHistory.this, cls.getRemarks(), "merah");
          }
        } else {
          // A non-success HTTP status offers the same retry as a network failure.
          ApiContainer.showRetryDialog(DciHistory.this,
              v -> retryPhotoUpload(DciHistory.this));
        }
      }
    });
  }
  
  public static void reloadData(DciHistory activity) {
    activity.loadData();
  }
  
  public final void loadData() {
    failedConnectLayout.setVisibility(View.GONE);
    // The loading view is shown and then hidden at once, because the query below runs
    // synchronously on the main thread.
    loadingLayout.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);
    noDataLayout.setVisibility(View.GONE);
    loadingLayout.setVisibility(View.GONE);
    // Lists all rows regardless of sync status, ordered by the stored TANGGAL value, descending.
    List<tbl_t_dci> dcis = SugarRecord.findWithQuery(tbl_t_dci.class, "SELECT * FROM TBLTDCI ORDER BY TANGGAL DESC");
    if (dcis.size() > 0) {
      ArrayList<ClsHistory3CI> list3CiList = new ArrayList<>();
      for (tbl_t_dci tdci : dcis) {
        ClsHistory3CI cls = new ClsHistory3CI();
        cls.setPid(tdci.getPid());
        cls.setTangal(tdci.getTanggal());
        cls.setShift(tdci.getShift());
        cls.setPengamatan(tdci.getPengamatan());
        cls.setKode(tdci.getDumping_point());
        // Copies the record's sync status, so synced and unsynced rows are both passed to the
        // adapter.
        cls.setStatus(tdci.getSync_status());
        list3CiList.add(cls);
      }
      adapter = new HistoryAdapter(DciHistory.this, list3CiList,
          model -> {
            Intent intent = new Intent(DciHistory.this, Dci.class);
            intent.putExtra("header", header);
            intent.putExtra("pid", model.getPid());
            intent.putExtra("mode", "update");
            intent.putExtra("history", 1);
            startActivity(intent);
          });
      recyclerView.setAdapter(adapter);
      adapter.notifyDataSetChanged();
      recyclerView.setVisibility(View.VISIBLE);
    } else {
      // An empty table shows the no-data view, and the list stays hidden.
      noDataLayout.setVisibility(View.VISIBLE);
    }
  }
}
