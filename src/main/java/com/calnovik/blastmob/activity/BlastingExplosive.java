/*
 * Shows the day's blasting activity headers for a selected district and date, split into rows
 * created by the signed-in user and rows created by others, with a daily cost total. onResume
 * either rebuilds the screen from cached districts through loadContent or fetches districts first;
 * loadContent then starts up to two chains: a master-data download, and a photo upload followed by
 * a header/detail sync. The three chains record progress in masterStatus, photoStatus and
 * syncStatus, and finish_load reads all three to choose between the progress, failure and body
 * layouts. Changing the date or finishing a sync re-reads headers from the local SugarRecord
 * tables through loadHeaders.
 */
package com.calnovik.blastmob.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;
import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.blastmob.model.ClsDistrikR;
import com.calnovik.blastmob.model.ClsMasterBlastingR;
import com.calnovik.blastmob.model.ClsSyncBlasting;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.table.blastmob.tbl_blasting_blaster;
import com.calnovik.onepama.table.blastmob.tbl_blasting_data_emp;
import com.calnovik.onepama.table.blastmob.tbl_blasting_detail;
import com.calnovik.onepama.table.blastmob.tbl_blasting_distrik;
import com.calnovik.onepama.table.blastmob.tbl_blasting_gl;
import com.calnovik.onepama.table.blastmob.tbl_blasting_header;
import com.calnovik.onepama.table.blastmob.tbl_blasting_item;
import com.calnovik.onepama.table.blastmob.tbl_blasting_iup;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_pit;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.blasting.ui.BlastingHeaderAdapter;
import app.blasting.ui.DistrictAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlastingExplosive extends AppCompatActivity {

    /**
     * Holds the last date picked in the dialog and seeds the next dialog, so reopening the picker
     * starts on the chosen day rather than today.
     */
    public Calendar calendar;
    public LinearLayout progressLayout, noDataLayout, failedDataLayout, bodyLayout, failedDistrictLayout, dateLayout, individuHeader, siteHeader, districtHeader;
    public RelativeLayout masterLayout;
    public RecyclerView individuList, siteList, districtList;
    public Button retryDistrictButton, retryDataButton;
    public TextView dateText, districtText, totalCostText;
    public ImageView individuArrow, siteArrow, districtArrow;
    public ExpandableLayout individuExpandable, siteExpandable, districtExpandable;
    public View individuDivider;
    public FloatingActionButton addButton;
    /**
     * district is the district code used by every query and request, transDate is the same day as
     * dateText but without separators to match the transdate column, and headerTitle is the action
     * bar title taken from the launching intent.
     */
    public String district, transDate, headerTitle;
    /**
     * Each status field uses 0 before the step runs, 1 while its request is in flight, 2 on
     * success and 3 on failure. refreshRequested is 1 only for a swipe refresh, where the photo
     * and sync callbacks update the layouts themselves instead of going through finish_load.
     */
    public int masterStatus = 0, syncStatus = 0, photoStatus = 0, refreshRequested = 0;
    public List<String> districtCodes = new ArrayList<>();
    /**
     * Backing lists for the two header adapters; loadHeaders replaces them with fresh query
     * results and builds new adapters around them.
     */
    public List<tbl_blasting_header> individuHeaders = new ArrayList<>();
    public List<tbl_blasting_header> siteHeaders = new ArrayList<>();
    public BlastingHeaderAdapter individuAdapter, siteAdapter;
    public DistrictAdapter districtAdapter;
    /**
     * Static handle to the running screen, set in onCreate and cleared in onDestroy only when it
     * still points at this object, so destroying an older copy cannot wipe a newer one.
     */
    public static BlastingExplosive instance;
    /**
     * These lists only keep the last server response for each table before it is written with
     * saveInTx; nothing else in this class reads them.
     */
    public List<tbl_blasting_header> syncedHeaders = new ArrayList<>();
    public List<tbl_blasting_detail> syncedDetails = new ArrayList<>();
    public List<tbl_blasting_iup> iups = new ArrayList<>();
    public List<tbl_blasting_location_pit> locationPits = new ArrayList<>();
    public List<tbl_blasting_blaster> blasters = new ArrayList<>();
    public List<tbl_blasting_gl> gls = new ArrayList<>();
    public List<tbl_blasting_item> items = new ArrayList<>();
    public List<tbl_blasting_distrik> districts = new ArrayList<>();
    /**
     * Read only by onResume to decide whether districts are cached locally or must be downloaded.
     */
    public List<tbl_blasting_distrik> localDistricts = new ArrayList<>();

    public CustomSwipeToRefresh refreshLayout;

    public SecurePreferences prefs;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.setContentView(com.calnovik.onepama.blastmob.R.layout.activity_blasting_explosive);
        prefs = new SecurePreferences(this);

        // Missing extras give null here, and null is then passed on as the title.
        headerTitle = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, headerTitle);
        }
        instance = this;
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        failedDistrictLayout = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_failed_distrik);
        failedDataLayout = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_failed_data);
        masterLayout = findViewById(com.calnovik.onepama.blastmob.R.id.rlt_master);
        findViewById(com.calnovik.onepama.blastmob.R.id.lnr_header);
        bodyLayout = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_body);
        dateLayout = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_tgl);
        individuHeader = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_header_blasting_individu);
        siteHeader = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_header_blasting_site);
        retryDistrictButton = findViewById(com.calnovik.onepama.blastmob.R.id.btn_try_again_distrik);
        retryDataButton = findViewById(com.calnovik.onepama.blastmob.R.id.btn_try_again_data);
        dateText = findViewById(com.calnovik.onepama.blastmob.R.id.tv_tgl);
        individuArrow = findViewById(com.calnovik.onepama.blastmob.R.id.img_arrow_individu);
        siteArrow = findViewById(com.calnovik.onepama.blastmob.R.id.img_arrow_site);
        individuExpandable = findViewById(com.calnovik.onepama.blastmob.R.id.exp_blasting_individu);
        individuList = findViewById(com.calnovik.onepama.blastmob.R.id.rv_blasting_individu);
        siteList = findViewById(com.calnovik.onepama.blastmob.R.id.rv_blasting_site);
        individuDivider = findViewById(com.calnovik.onepama.blastmob.R.id.v_blasting_individu);
        siteExpandable = findViewById(com.calnovik.onepama.blastmob.R.id.exp_blasting_site);
        addButton = findViewById(com.calnovik.onepama.blastmob.R.id.fab_add_activity);
        districtHeader = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_distrik);
        districtText = findViewById(com.calnovik.onepama.blastmob.R.id.tv_distrik);
        totalCostText = findViewById(com.calnovik.onepama.blastmob.R.id.tv_total_cost_daily);
        districtArrow = findViewById(com.calnovik.onepama.blastmob.R.id.img_arrow_distrik);
        districtExpandable = findViewById(com.calnovik.onepama.blastmob.R.id.exp_distrik);
        districtList = findViewById(com.calnovik.onepama.blastmob.R.id.rv_distrik);
        refreshLayout = findViewById(com.calnovik.onepama.blastmob.R.id.csr_master);

        // Each list's size does not depend on its contents, so item changes skip a full relayout.
        individuList.setHasFixedSize(true);
        siteList.setHasFixedSize(true);
        districtList.setHasFixedSize(true);

        // The individual list sits inside a scrolling parent, so its own nested scrolling is
        // turned off.
        individuList.setNestedScrollingEnabled(false);
        // A layout manager can serve only one RecyclerView at a time, which is why siteList gets
        // its own manager a few lines further down.
        LinearLayoutManager llManager = ViewUtils.configureNestedLinearLayout(siteList, false, LinearLayoutManager.VERTICAL, false);
        individuList.setLayoutManager(llManager);
        individuAdapter = new BlastingHeaderAdapter(BlastingExplosive.this, individuHeaders);
        individuList.setAdapter(individuAdapter);
        individuAdapter.notifyDataSetChanged();

        siteList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        siteAdapter = new BlastingHeaderAdapter(BlastingExplosive.this, siteHeaders);
        siteList.setAdapter(siteAdapter);
        siteAdapter.notifyDataSetChanged();

        // The screen opens on today; dateText uses the dashed form for display and transDate the
        // compact form for the transdate queries.
        calendar = Calendar.getInstance();
        dateText.setText(DateFormatter.currentDate("yyyy-MM-dd"));
        transDate = DateFormatter.currentDate("yyyyMMdd");

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking a date re-reads headers only from the local tables; no network request
                // is made. monthOfYear is zero-based like Calendar.MONTH, so it is stored without
                // adjustment.
                DatePickerDialog datePicker = new DatePickerDialog(BlastingExplosive.this, com.calnovik.onepama.R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        dateText.setText(DateFormatter.format(calendar.getTime(), "yyyy-MM-dd"));
                        transDate = DateFormatter.format(calendar.getTime(), "yyyyMMdd");
                        loadHeaders();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                ViewUtils.setBackgroundAndShow(datePicker, android.R.color.transparent);
            }
        });

        retryDistrictButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchDistricts();
            }
        });

        retryDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first failed step is retried per tap, checked in chain order. Example:
                // masterStatus 3 and photoStatus 3 make the first tap refetch master data only;
                // finish_load then still sees photoStatus 3 and shows the failure panel, and a
                // second tap retries the photo upload.
                if(masterStatus == 3) {
                    fetchMasterBlasting(district);
                } else if(photoStatus == 3) {
                    uploadPhotos();
                } else if(syncStatus == 3) {
                    syncBlasting(district);
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // action 1 and the current district go to the detail screen; district is still
                // null if no district has been loaded yet.
                Intent detail = new Intent(BlastingExplosive.this, DetailBlastingExplosive.class);
                detail.putExtra("header", "Add Activity");
                detail.putExtra("distrik", district);
                detail.putExtra("action", 1);
                startActivity(detail);
            }
        });

        individuHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The divider under the individual section is visible only while that section is
                // collapsed.
                if(individuExpandable.isExpanded()) {
                    individuExpandable.collapse();
                    individuDivider.setVisibility(View.VISIBLE);
                } else {
                    individuExpandable.setExpanded(true, true);
                    individuDivider.setVisibility(View.GONE);
                }
            }
        });

        individuExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // The arrow turns in step with the animation, e.g. a fraction of 0.5 rotates it 90
                // degrees and a full expansion 180.
                individuArrow.setRotation(180f * expansionFraction);
            }
        });

        siteHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(siteExpandable.isExpanded()) {
                    siteExpandable.collapse();
                } else {
                    siteExpandable.setExpanded(true, true);
                }
            }
        });

        siteExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                siteArrow.setRotation(180f * expansionFraction);
            }
        });

        districtHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(districtExpandable.isExpanded()) {
                    districtExpandable.collapse();
                } else {
                    districtExpandable.setExpanded(true, true);
                }
            }
        });

        districtExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                districtArrow.setRotation(180f * expansionFraction);
            }
        });

        ApiContainer.setRefreshColors(refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe re-runs only the photo upload and sync chain; master data is not
                // downloaded again.
                refreshRequested = 1;
                uploadPhotos();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            // The sync menu item restarts everything from the district download, which ends in
            // loadContent(1) and forces both chains.
            case com.calnovik.onepama.R.id.sync:
                fetchDistricts();
                break;
        }
        // The superclass result is returned for every item, including home after finish has been
        // called.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when returning from the detail screen, so cached districts make it
        // call loadContent(0), which reuses the sync markers and, when both are set, only re-reads
        // headers.
        localDistricts = SugarRecord.listAll(tbl_blasting_distrik.class);
        if(localDistricts.size()>0){
            loadContent(0);
        } else {
            fetchDistricts();
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void loadContent(int status) {
        // Rebuilds the options menu each time content is reloaded.
        invalidateOptionsMenu();
        // The district adapter is rebuilt from the table on every call, so a fresh district
        // download shows at once.
        districts = SugarRecord.listAll(tbl_blasting_distrik.class);
        districtList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        districtAdapter = new DistrictAdapter(this, districts, 1);
        districtList.setAdapter(districtAdapter);
        districtAdapter.notifyDataSetChanged();
        if(districts.size()>0){
            // A saved district choice takes priority over the first row; fetchDistricts removes
            // that preference, so after a download the first district is selected. The saved value
            // is not checked against the list.
            if(TextUtils.isEmpty(prefs.getString("blasting_distrik"))) {
                district = districts.get(0).getDistrict();
                districtText.setText(districts.get(0).getDistrict());
            } else {
                district = prefs.getString("blasting_distrik");
                districtText.setText(prefs.getString("blasting_distrik"));
            }
            // status 1 forces the master download; with status 0 it runs only when no master sync
            // time is stored. Otherwise masterStatus is set to 2 so finish_load does not treat the
            // master step as pending.
            if(!TextUtils.isEmpty(prefs.getString("tgl_sync_blasting_master")) && status != 1) {
                masterStatus = 2;
                if(prefs.getBoolean("is_gl")) {
                    addButton.show();
                } else {
                    addButton.hide();
                }
            } else {
                fetchMasterBlasting(district);
            }
            // Same rule for the transaction sync. refreshRequested is reset so the upload and sync
            // outcomes go through finish_load, which waits for any master download started just
            // above.
            if(!TextUtils.isEmpty(prefs.getString("tgl_sync_blasting")) && status != 1) {
                loadHeaders();
            } else {
                refreshRequested = 0;
                uploadPhotos();
            }

        }
    }

    public void fetchDistricts(){
        // Shows the progress layout and hides the district failure panel, master layout and
        // no-data view while the district request runs.
        failedDistrictLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // Retrofit on Android delivers these callbacks on the main thread, so they update views
        // directly.
        ServiceBlastmob.getClientBlastmob().GetDistrictBlasting(prefs.getString("token")).enqueue(new Callback<ClsDistrikR>() {
            @Override
            public void onResponse(Call<ClsDistrikR> blastingDistrik, Response<ClsDistrikR> response) {
                ClsDistrikR clsDistrikR = response.body();
                if(response.isSuccessful()) {
                    if(clsDistrikR != null) {
                        if(clsDistrikR.isStatus()) {
                            // The saved district is removed so loadContent falls back to the first
                            // downloaded district.
                            prefs.remove2("blasting_distrik");
                            prefs.putBoolean2("is_gl", clsDistrikR.isIs_gl());
                            // The district table is replaced wholesale with the returned codes,
                            // one row per code; duplicates in the response would be stored twice.
                            SugarRecord.deleteAll(tbl_blasting_distrik.class);
                            districtCodes = clsDistrikR.getDstrct_code();
                            for (String district : districtCodes) {
                                tbl_blasting_distrik dstriks = new tbl_blasting_distrik();
                                dstriks.setDistrict(district);
                                dstriks.save();
                            }
                            // The employee table is cleared and refilled with the single record
                            // from the response.
                            SugarRecord.deleteAll(tbl_blasting_data_emp.class);
                            tbl_blasting_data_emp emps = clsDistrikR.getData_emp();
                            emps.save();
                            // Status 1 forces both the master download and the photo/sync chain
                            // even if earlier sync times are stored.
                            loadContent(1);
                            masterLayout.setVisibility(View.VISIBLE);
                        } else {
                            // A false status, an empty body and an unsuccessful HTTP code all lead
                            // to the same district failure panel, whose button calls
                            // fetchDistricts again.
                            failedDistrictLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    } else {
                        failedDistrictLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    failedDistrictLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsDistrikR> call, Throwable throwable) {
                failedDistrictLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Marks the master step in flight so that a photo or sync callback finishing first leaves the
     * progress layout up instead of showing a result.
     */
    public void fetchMasterBlasting(final String district) {
        masterStatus = 1;
        addButton.hide();
        failedDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ServiceBlastmob.getClientBlastmob().GetMasterBlasting(prefs.getString("token"), district).enqueue(new Callback<ClsMasterBlastingR>() {
            @Override
            public void onResponse(Call<ClsMasterBlastingR> masterBlasting, Response<ClsMasterBlastingR> response) {
                ClsMasterBlastingR clsMasterBlastingR = response.body();
                if(response.isSuccessful()) {
                    if(clsMasterBlastingR != null) {
                        if(clsMasterBlastingR.isStatus()) {
                            // Each of the five master tables is emptied and refilled from the
                            // response, and the master sync time is stored only after the saves,
                            // so a failed download leaves the stored time unchanged.
                            iups = clsMasterBlastingR.getIup();
                            locationPits = clsMasterBlastingR.getLocation_pit();
                            blasters = clsMasterBlastingR.getBlaster();
                            gls = clsMasterBlastingR.getGl();
                            items = clsMasterBlastingR.getItem();
                            SugarRecord.deleteAll(tbl_blasting_iup.class);
                            SugarRecord.deleteAll(tbl_blasting_location_pit.class);
                            SugarRecord.deleteAll(tbl_blasting_blaster.class);
                            SugarRecord.deleteAll(tbl_blasting_gl.class);
                            SugarRecord.deleteAll(tbl_blasting_item.class);
                            SugarRecord.saveInTx(iups);
                            SugarRecord.saveInTx(locationPits);
                            SugarRecord.saveInTx(blasters);
                            SugarRecord.saveInTx(gls);
                            SugarRecord.saveInTx(items);
                            prefs.putString2("tgl_sync_blasting_master", DateFormatter.now());
                            // The add button appears only when the district download flagged the
                            // user with is_gl.
                            if(prefs.getBoolean("is_gl")) {
                                addButton.show();
                            } else {
                                addButton.hide();
                            }
                            masterStatus = 2;
                            finish_load();
                        } else {
                            // A failed master download is recorded as 3; finish_load shows the
                            // failure panel only once no other step is still in flight.
                            masterStatus = 3;
                            finish_load();
                            new SnackbarHelper(BlastingExplosive.this, clsMasterBlastingR.getRemarks(), "merah");
                        }

                    } else {
                        masterStatus = 3; finish_load();
                    }
                } else {
                    masterStatus = 3; finish_load();
                }
            }

            @Override
            public void onFailure(Call<ClsMasterBlastingR> call, Throwable throwable) {
                masterStatus = 3; finish_load();
            }
        });
    }

    /**
     * First step of the transaction sync; the swipe spinner is stopped because the progress layout
     * takes over as the busy indicator.
     */
    public void uploadPhotos(){
        refreshLayout.setRefreshing(false);
        photoStatus = 1;
        failedDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        // The returned list collects the multipart file parts built in the loop below.
        ArrayList filePart = ViewUtils.setVisibilityEmptyList(noDataLayout, View.GONE);
        // Rows with issubmitted = 2 are the same rows syncBlasting sends, so their photos are
        // uploaded before their data.
        List<tbl_blasting_header> photosNeedSync = SugarRecord.findWithQuery(tbl_blasting_header.class, "select * from tblblastingheader where issubmitted = 2");
        if(photosNeedSync.size() > 0){
            // the helper adds the file part and returns the next index
            for (int i = 0; i < photosNeedSync.size(); ){
                // Takes the text after the last slash as the file name, e.g. "a/b/pic.jpg" gives
                // "pic.jpg"; a URL with no slash gives -1 + 1 = 0 and keeps the whole string. The
                // file is then looked up under the public Pictures folder in 1Pama/Blasting.
                String photoName = photosNeedSync.get(i).getPhotourl().substring(photosNeedSync.get(i).getPhotourl().lastIndexOf('/') + 1);
                StringBuilder builder = new StringBuilder();
                ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
                String path = ViewUtils.appendThree(builder, File.separator, "1Pama/Blasting/", photoName);
                File image = new File(path);
                i = ViewUtils.addFilePartAndSum(image, "files", RequestBody.create(MediaType.parse("multipart/form-data"), image), filePart, i, 1);
            }
            // The token is sent as a plain text part next to the file parts.
            RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));
            ServiceBlastmob.getClientBlastmobFile().UploadBlasting(tokenBody, filePart).enqueue(new Callback<ClsReturnFoto>() {
                @Override
                public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                    ClsReturnFoto clsReturnFoto = response.body();
                    if(response.isSuccessful()) {
                        if(clsReturnFoto != null) {
                            if(clsReturnFoto.isStatus()) {
                                // Only a successful upload moves on to the sync, so syncStatus is
                                // never set to 1 while a photo failure stands.
                                photoStatus = 2;
                                syncBlasting(district);
                            } else {
                                // On a swipe refresh the failure panel is shown directly;
                                // otherwise finish_load decides, which keeps the progress layout
                                // up while a master download is still running.
                                new SnackbarHelper(BlastingExplosive.this, clsReturnFoto.getRemarks(), "merah");
                                photoStatus = 3;
                                if(refreshRequested == 1) {
                                    progressLayout.setVisibility(View.GONE);
                                    failedDataLayout.setVisibility(View.VISIBLE);
                                } else {
                                    finish_load();
                                }
                            }
                        } else {
                            photoStatus = 3;
                            if(refreshRequested == 1) {
                                progressLayout.setVisibility(View.GONE);
                                failedDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                finish_load();
                            }
                        }
                    } else {
                        photoStatus = 3;
                        if(refreshRequested == 1) {
                            progressLayout.setVisibility(View.GONE);
                            failedDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            finish_load();
                        }
                    }
                }



                @Override
                public void onFailure(Call<ClsReturnFoto> call, Throwable throwable) {
                    photoStatus = 3;
                    if(refreshRequested == 1) {
                        progressLayout.setVisibility(View.GONE);
                        failedDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        finish_load();
                    }
                }
            });
        } else {
            // With no pending rows the upload is skipped and the step counts as succeeded.
            photoStatus = 2;
            syncBlasting(district);
        }
    }

    /**
     * Sends every pending header and detail with the selected district code; the pending-row
     * queries have no district filter, so pending rows of all districts go in one request.
     */
    public void syncBlasting(String district) {
        refreshLayout.setRefreshing(false);
        ClsSyncBlasting clsSyncBlasting = new ClsSyncBlasting();
        clsSyncBlasting.setDstrct_code(district);
        List<tbl_blasting_header> headersToSync = SugarRecord.findWithQuery(tbl_blasting_header.class, "select * from tblblastingheader where issubmitted = 2");
        List<tbl_blasting_detail> detailsToSync = SugarRecord.findWithQuery(tbl_blasting_detail.class, "select * from tblblastingdetail where issubmitted = 2");
        clsSyncBlasting.setHeader(headersToSync);
        clsSyncBlasting.setDetail(detailsToSync);
        syncStatus = 1;
        failedDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ServiceBlastmob.getClientBlastmob().SyncBlasting(prefs.getString("token"), clsSyncBlasting).enqueue(new Callback<ClsSyncBlasting>() {
            @Override
            public void onResponse(Call<ClsSyncBlasting> syncBlasting, Response<ClsSyncBlasting> response) {
                ClsSyncBlasting clsSyncBlasting = response.body();
                if(response.isSuccessful()) {
                    if(clsSyncBlasting != null) {
                        if(clsSyncBlasting.isStatus()){
                            List<String> header_pid = new ArrayList<>();
                            header_pid = clsSyncBlasting.getHeader_pid();
                            // The server returns the header pids to keep: local headers and
                            // details with any other pid are deleted, e.g. three pids bind to
                            // "?,?,?". An empty list deletes both tables completely before the
                            // returned rows are saved.
                            if(header_pid.size() > 0) {
                                String placeholders = TextUtils.join(",", Collections.nCopies(header_pid.size(), "?"));
                                String[] ids = header_pid.toArray(new String[0]);
                                SugarRecord.executeQuery(ViewUtils.concat("delete from tblblastingheader where bheaderpid not in (", placeholders, ")"), ids);
                                SugarRecord.executeQuery(ViewUtils.concat("delete from tblblastingdetail where bheaderpid not in (", placeholders, ")"), ids);
                            } else {
                                SugarRecord.deleteAll(tbl_blasting_header.class);
                                SugarRecord.deleteAll(tbl_blasting_detail.class);
                            }
                            // The server's headers and details are then saved locally in one
                            // transaction each.
                            syncedHeaders = clsSyncBlasting.getHeader();
                            SugarRecord.saveInTx(syncedHeaders);
                            syncedDetails = clsSyncBlasting.getDetail();
                            SugarRecord.saveInTx(syncedDetails);
                            syncStatus = 2;
                            // On a swipe refresh the body is shown and headers reloaded here; the
                            // snackbar uses the "merah" style when kept pids were returned and
                            // "hijau" when none were.
                            if(refreshRequested == 1) {
                                progressLayout.setVisibility(View.GONE);
                                bodyLayout.setVisibility(View.VISIBLE);
                                loadHeaders();

                                if(header_pid.size()> 0) {
                                    new SnackbarHelper(BlastingExplosive.this, clsSyncBlasting.getRemarks(), "merah");
                                } else {
                                    new SnackbarHelper(BlastingExplosive.this, clsSyncBlasting.getRemarks(), "hijau");
                                }
                            } else {
                                finish_load();
                            }
                            // The sync time is stored on every successful sync, so a later
                            // loadContent(0) reads headers locally instead of syncing again.
                            prefs.putString2("tgl_sync_blasting", DateFormatter.now());
                        } else {
                            // A false status shows the server remarks and marks the sync failed,
                            // so the retry button resends if masterStatus is not 3 and photoStatus
                            // is not 3.
                            new SnackbarHelper(BlastingExplosive.this, clsSyncBlasting.getRemarks(), "merah");
                            syncStatus = 3;
                            if(refreshRequested == 1) {
                                progressLayout.setVisibility(View.GONE);
                                failedDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                finish_load();
                            }
                        }
                    } else {
                        syncStatus = 3;
                        if(refreshRequested == 1) {
                            progressLayout.setVisibility(View.GONE);
                            failedDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            finish_load();
                        }
                    }
                } else {
                    syncStatus = 3;
                    if(refreshRequested == 1) {
                        progressLayout.setVisibility(View.GONE);
                        failedDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        finish_load();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsSyncBlasting> call, Throwable throwable) {
                syncStatus = 3;
                if(refreshRequested == 1) {
                    progressLayout.setVisibility(View.GONE);
                    failedDataLayout.setVisibility(View.VISIBLE);
                } else {
                    finish_load();
                }
            }
        });
    }

    /**
     * Decides the layout from all three status fields. While any is 1 the progress layout stays;
     * once none is 1, the body and headers appear only if all three are 2. Example: master 2,
     * photo 2, sync 1 keeps progress; sync then ending at 3 shows the failure panel.
     */
    public void finish_load() {
        if (masterStatus != 1 && syncStatus != 1 && photoStatus != 1) {
            if (masterStatus == 2 && syncStatus == 2 && photoStatus == 2) {
                progressLayout.setVisibility(View.GONE);
                failedDataLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                loadHeaders();
            } else {
                progressLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.GONE);
                failedDataLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            bodyLayout.setVisibility(View.GONE);
            failedDataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds both sections and the cost total from the local header table for the current
     * district and transDate.
     */
    public void loadHeaders() {
        failedDataLayout.setVisibility(View.GONE);
        // Empties the lists held by the current adapters before the new query results arrive.
        individuHeaders.clear();
        siteHeaders.clear();
        bodyLayout.setVisibility(View.GONE);
        // The returned builder holds the base query used for the total below.
        StringBuilder builder = ViewUtils.setVisibilityString(noDataLayout, View.GONE, "select * from tblblastingheader where dstrctcode = ? and transdate = ?");
        // String.valueOf turns a null district into the text "null", so before any district is
        // chosen the query matches no rows.
        List<tbl_blasting_header> headers = SugarRecord.findWithQuery(tbl_blasting_header.class,  builder.toString(), String.valueOf(district), String.valueOf(transDate));
        if(headers.size() > 0) {
            double total_cost = 0.0;
            for (tbl_blasting_header header : headers) {
                // Sums total_cost over all headers of the day, from either section.
                total_cost = total_cost + header.getTotal_cost();
            }
            // Up to two decimals, with trailing zeros dropped: 12.5 + 3.456 = 15.956 shows as
            // "15.96", and 20.0 shows as "20".
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            // total cost header daily
            totalCostText.setText(String.valueOf(decimalFormat.format(total_cost)));
            // blasting individu
            String dateString = "select * from tblblastingheader where dstrctcode = ? and transdate = ? and createdby = ? order by locationorder asc";
            // Rows whose createdby equals the stored nrp go to the individual section and the rest
            // to the site section; a null createdby matches neither the = nor the <> query, so
            // such rows appear in neither list.
            individuHeaders = SugarRecord.findWithQuery(tbl_blasting_header.class,  dateString, String.valueOf(district), String.valueOf(transDate), String.valueOf(prefs.getString("nrp")));
            if(individuHeaders.size() > 0) {
                individuHeader.setVisibility(View.VISIBLE);
                individuExpandable.setVisibility(View.VISIBLE);
                individuExpandable.setExpanded(true, true);
            } else {
                individuHeader.setVisibility(View.GONE);
                individuExpandable.setVisibility(View.GONE);
                individuDivider.setVisibility(View.GONE);
            }
            // New adapters are needed because the lists were replaced by fresh query results,
            // while the old adapters still point at the cleared lists.
            individuAdapter = new BlastingHeaderAdapter(BlastingExplosive.this, individuHeaders);
            individuList.setAdapter(individuAdapter);
            individuAdapter.notifyDataSetChanged();

            // blasting site

            String dateSiteString = "select * from tblblastingheader where dstrctcode = ? and transdate = ? and createdby <> ? order by locationorder asc";
            siteHeaders = SugarRecord.findWithQuery(tbl_blasting_header.class,  dateSiteString, String.valueOf(district), String.valueOf(transDate), String.valueOf(prefs.getString("nrp")));
            if(siteHeaders.size() > 0) {
                siteHeader.setVisibility(View.VISIBLE);
                siteExpandable.setVisibility(View.VISIBLE);
                siteExpandable.setExpanded(true, true);
            } else {
                siteHeader.setVisibility(View.GONE);
                siteExpandable.setVisibility(View.GONE);
            }
            siteAdapter = new BlastingHeaderAdapter(BlastingExplosive.this, siteHeaders);
            siteList.setAdapter(siteAdapter);
            siteAdapter.notifyDataSetChanged();

            // The body is shown only when the day has headers; otherwise only the no-data view
            // appears and the cost text keeps its previous value.
            bodyLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
