/*
 * Syncs locally stored preventive-maintenance records with the server and shows them in three
 * tabs: Scheduled, Outstanding and Closed. A sync starts on first open when no last-sync time is
 * stored, from the Sync menu item, or from a swipe refresh. Each of these goes through
 * loadLocalData, which gathers pending rows and photo names. It uploads the photos first, five per
 * request, and only then posts the rows through syncToServer. A successful sync replaces the three
 * local tables with the server's copy, rebuilds the tabs and records the time. The retryAction
 * field decides which of the two network steps the Try Again button repeats.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraPreventive;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterTabIndicator;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans_detail;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans_header;

import app.zaldara.repair.PreventiveClosedFragment;
import app.zaldara.repair.PreventiveOutstandingFragment;
import app.zaldara.repair.PreventiveScheduledFragment;
import app.documents.ExpandScheduler;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Activity that owns the view state, the pending photo list and the sync payload shared by the
 * upload and sync callbacks.
 */
public class ZaldaraPreventive extends AppCompatActivity {
    public CustomSwipeToRefresh refreshLayout;
    public ExpandableLayout infoLayout;
    public LinearLayout progressLayout, failedLayout, masterLayout;
    public TextView failedCodeText, failedDescText, infoText;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Button tryAgainButton;
    public SecurePreferences prefs;
    /**
     * The three fragments are created once and reused by every adapter that setTab builds, so each
     * rebuild shows the same instances.
     */
    public PreventiveScheduledFragment scheduledFragment = new PreventiveScheduledFragment();
    public PreventiveOutstandingFragment outstandingFragment = new PreventiveOutstandingFragment();
    public PreventiveClosedFragment closedFragment = new PreventiveClosedFragment();
    public AdapterTabIndicator adapter;
    /**
     * Payload for syncToServer; loadLocalData replaces it before each sync, so a retry resends the
     * same snapshot.
     */
    public ClsZaldaraPreventive.Data syncData = new ClsZaldaraPreventive.Data();
    public String headerTitle;
    /**
     * Pending photo file names, relative to photoDirectory; uploadPhotos consumes them from the
     * front.
     */
    public List<String> photoPaths = new ArrayList<>();
    public String photoDirectory = "/1Pama/Bemms/";
    // retryAction: 1 = retry the photo upload, anything else = retry the data sync
    public int currentTab = 0, retryAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and several ids come from the general module's R, while others come from the
        // app R; each id must match the R that defines it.
        setContentView(com.calnovik.onepama.general.R.layout.activity_zaldara_preventive);

        prefs = new SecurePreferences(this);
        headerTitle = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, headerTitle);

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedCodeText = findViewById(R.id.tv_failed_code);
        failedDescText = findViewById(R.id.tv_failed_desc);

        infoText = findViewById(com.calnovik.onepama.general.R.id.tv_info);
        infoLayout = findViewById(com.calnovik.onepama.general.R.id.exp_info);

        refreshLayout = findViewById(com.calnovik.onepama.general.R.id.csr_master);
        tabLayout = findViewById(com.calnovik.onepama.general.R.id.tabl_master);
        viewPager = findViewById(com.calnovik.onepama.general.R.id.vp_master);
        // Remembers the selected page so setTab can restore both the highlight and the selection
        // after it rebuilds the adapter.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(final int i) {
                highLightCurrentTab(i);
                currentTab = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (retryAction == 1)
                    uploadPhotos();
                else
                    syncToServer();
            }
        });

        ApiContainer.setHelperRefreshColors(refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(ZaldaraPreventive.this);
            }
        });

        // An empty last-sync preference means this device has never finished a sync, so the first
        // open syncs at once; later opens show stored data until the user syncs.
        if (TextUtils.isEmpty(prefs.getString("sync_zaldara_preventive")))
            loadLocalData();

        setTab();

        // Runs after setTab, so the info banner appears over tabs already filled from the local
        // tables.
        showLastSync();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.sync_white, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.sync) {
            // A manual sync takes the same path as a swipe refresh: gather local rows, upload
            // photos, then sync.
            loadLocalData();
        }
        // The home item is handled by finish() and still passed to the superclass; the result of
        // the superclass call is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing until a sync has stored a timestamp. Otherwise it puts the time in bold inside
     * the prompt text, expands the banner with animation, and passes it to ExpandScheduler with
     * 5000 and false.
     */
    public final void showLastSync(){
        if (!TextUtils.isEmpty(prefs.getString("sync_zaldara_preventive"))){
            infoText.setText(Html.fromHtml(ViewUtils.newBuilder("Sinkronisasi terakhir <b>")
                    .append(prefs.getString("sync_zaldara_preventive"))
                    .append("</b> Silahkan tap <b>Button Sync</b> untuk melakukan proses sinkronisasi")
                    .toString()));
            infoLayout.setExpanded(true, true);
            new ExpandScheduler(5000, infoLayout, false);
        }
    }

    /**
     * Builds a new adapter on every call, so it can run again after a sync to redraw the pages
     * from the reloaded tables.
     */
    public final void setTab() {
        adapter = new AdapterTabIndicator(getSupportFragmentManager(), this);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);
        adapter.addFragment(scheduledFragment, "Scheduled");
        adapter.addFragment(outstandingFragment, "Outstanding");
        adapter.addFragment(closedFragment, "Closed");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        highLightCurrentTab(currentTab);
    }

    /**
     * Static entry used by the swipe-refresh listener; it only delegates to loadLocalData on the
     * given activity.
     */
    public static void refreshData(ZaldaraPreventive activity){
        activity.loadLocalData();
    }

    /**
     * Collects every row waiting to be sent: transactions with status 2, headers with headerstatus
     * 2, and details with detailstatus 2 or 3. It also collects the photo names those rows refer
     * to.
     */
    public final void loadLocalData() {
        // A fresh list drops names left over from an earlier, interrupted upload, so only the
        // photos of the rows read now are sent.
        photoPaths = new ArrayList<>();
        List<tbl_zaldara_preventive_trans> listTrans = new ArrayList<>();
        List<tbl_zaldara_preventive_trans_header> listHeader = new ArrayList<>();
        List<tbl_zaldara_preventive_trans_detail> listDetail = new ArrayList<>();

        listTrans = tbl_zaldara_preventive_trans.findWithQuery(tbl_zaldara_preventive_trans.class, "select * from tblzaldarapreventivetrans where status = 2");
        for (tbl_zaldara_preventive_trans data : listTrans) {
            if (!TextUtils.isEmpty(data.getPreventive_photopath())) {
                // Transactions whose photo name is trx_cancel.jpg (any case) add no photo, though
                // the row itself is still synced.
                if (!data.getPreventive_photopath().equalsIgnoreCase("trx_cancel.jpg")) {
                    photoPaths.add(data.getPreventive_photopath());
                }
            }
        }

        listHeader = tbl_zaldara_preventive_trans_header.findWithQuery(tbl_zaldara_preventive_trans_header.class, "select * from tblzaldarapreventivetransheader where headerstatus = 2");
        for (tbl_zaldara_preventive_trans_header data : listHeader) {
            if (!TextUtils.isEmpty(data.getUpload_path())) {
                photoPaths.add(data.getUpload_path());
            }
        }

        listDetail = tbl_zaldara_preventive_trans_detail.findWithQuery(tbl_zaldara_preventive_trans_detail.class, "select * from tblzaldarapreventivetransdetail where detailstatus = 2 or detailstatus = 3");

        syncData = new ClsZaldaraPreventive.Data();
        syncData.setData_transaksi(listTrans);
        syncData.setHeader_transaksi(listHeader);
        syncData.setDetail_transaksi(listDetail);

        // Photos go first, because uploadPhotos calls syncToServer itself once the list is empty.
        // With no photos, the sync starts directly.
        if (photoPaths.size() > 0) {
            uploadPhotos();
        } else {
            syncToServer();
        }
    }

    /**
     * Posts syncData with the stored token and, on success, makes the server's reply the new local
     * state of all three tables.
     */
    public final void syncToServer() {
        // Value 2 makes Try Again repeat the sync, not the upload.
        retryAction = 2;
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        // Resets the failure text to the default, so a server remark from an earlier failure does
        // not stay on screen.
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        Call<ClsZaldaraPreventive> call = ApiContainer.getZaldaraApi().syncPreventiveMaintenance(prefs.getString("token"), syncData);
        call.enqueue(new Callback<ClsZaldaraPreventive>() {
            @Override
            public void onResponse(Call<ClsZaldaraPreventive> call, Response<ClsZaldaraPreventive> response) {
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                ClsZaldaraPreventive responseBody = response.body();
                if (response.isSuccessful() && responseBody != null) {
                    if (responseBody.isStatus()) {
                        masterLayout.setVisibility(View.VISIBLE);

                        // Each table is emptied and then refilled from the response, so local rows
                        // are replaced by the server's copy, not merged with it.
                        tbl_zaldara_preventive_trans.deleteAll(tbl_zaldara_preventive_trans.class);
                        tbl_zaldara_preventive_trans.saveInTx(responseBody.getData().getData_transaksi());
                        tbl_zaldara_preventive_trans_header.deleteAll(tbl_zaldara_preventive_trans_header.class);
                        tbl_zaldara_preventive_trans_header.saveInTx(responseBody.getData().getHeader_transaksi());
                        tbl_zaldara_preventive_trans_detail.deleteAll(tbl_zaldara_preventive_trans_detail.class);
                        tbl_zaldara_preventive_trans_detail.saveInTx(responseBody.getData().getDetail_transaksi());

                        // Rebuilds the pages so the fragments show the reloaded tables; the
                        // timestamp is then stored, so the banner shows the new time.
                        setTab();

                        prefs.putString2("sync_zaldara_preventive", ApiContainer.currentTimestamp());
                        showLastSync();
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        failedDescText.setText(ApiContainer.formatRemarks(responseBody.getRemarks()));
                        // A reply with status false is shown with code 500 and the server's
                        // remarks, even if the HTTP status was a success.
                        ApiContainer.showErrorCode(ZaldaraPreventive.this, 500, failedCodeText);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    // On an HTTP error or an empty body, the raw HTTP status code is shown;
                    // masterLayout stays hidden until a later sync succeeds.
                    ApiContainer.showErrorCode(ZaldaraPreventive.this, response.raw().code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsZaldaraPreventive> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);
                // A network failure with no response is shown with code 522.
                ApiContainer.showErrorCode(ZaldaraPreventive.this, 522, failedCodeText);
            }

        });
    }

    // Uploads at most five pending photos per request; the rest follow in later calls.
    public final void uploadPhotos() {
        // Value 1 makes Try Again repeat the upload, with the photos still left in photoPaths.
        retryAction = 1;
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        ArrayList<MultipartBody.Part> multipartPartList = new ArrayList<>();
        // Example: with 7 pending names, this call attaches names 0 to 4. A success removes those
        // five, leaving 2 for the next call.
        int count = Math.min(photoPaths.size(), 5);
        for (int i = 0; i < count; i++) {
            StringBuilder builder = new StringBuilder();
            // The file path is the public Pictures path from ViewUtils, then photoDirectory, then
            // the stored name.
            ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
            String imagePath = builder
                    .append(photoDirectory)
                    .append(photoPaths.get(i))
                    .toString();
            File imageFile = new File(imagePath);
            // A missing file is not attached, but it still counts toward the five, and after a
            // successful reply it is removed from the list like the others.
            if (imageFile.exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                ViewUtils.addFilePart(imageFile, "files", requestFile, multipartPartList);
            }
        }

        // The token goes as a text/plain part next to the file parts, all under the part name
        // files.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));

        Call<ClsReturnFoto> call = ApiClient.getUploadService().uploadPrevMaintenance(requestBody, multipartPartList);
        call.enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call,
                                   Response<ClsReturnFoto> response) {
                ClsReturnFoto responseString = response.body();
                if (response.isSuccessful() && responseString != null) {
                    if (responseString.isStatus()) {
                        // Removes the names this request covered: all five when at least five were
                        // pending, otherwise the shorter list goes through ViewUtils.removeTail.
                        if (photoPaths.size() < 5) {
                            ViewUtils.removeTail(photoPaths, 0);
                        } else {
                            photoPaths.subList(0,5).clear();
                        }
                        // The calls chain: each successful batch starts the next, and the data
                        // sync runs only after the list is empty.
                        if (photoPaths.size() <= 0) {
                            syncToServer();
                        } else {
                            uploadPhotos();
                        }
                    } else {
                        // On failure, the remaining names stay in photoPaths, so Try Again
                        // restarts from the first batch not yet confirmed.
                        progressLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        failedLayout.setVisibility(View.VISIBLE);
                        failedDescText.setText(ApiContainer.formatRemarks(responseString.getRemarks()));
                        ApiContainer.showErrorCode(ZaldaraPreventive.this, 500, failedCodeText);
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.showErrorCode(ZaldaraPreventive.this, response.raw().code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.showErrorCode(ZaldaraPreventive.this, 522, failedCodeText);
            }

        });
    }

    /**
     * Resets every tab to the adapter's normal view, then gives the one at position the selected
     * view and selects it. Clearing each custom view first detaches the old one before the new one
     * is set.
     */
    public final void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(adapter.getTabView(i));
        }
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(adapter.getSelectedTabView(position));
        tab.select();
    }
}
