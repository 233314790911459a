/*
 * Shows the blasting records stored on the device for one district and one date, and keeps those
 * records in step with the server first. On resume, loadDistricts picks the district and, when
 * needed, starts two chains. One is a master-data download. The other uploads photos and then runs
 * syncBlasting, which sends pending rows and saves the rows the server returns. Each step writes
 * its own status field (masterStatus, photoStatus, syncStatus), and finish_load combines the three
 * to decide whether to show the loading, failed or content panel. Pull-to-refresh runs only the
 * upload-then-sync chain and updates the panels itself. Every list on screen is read from the
 * local Sugar ORM tables by loadHeaders.
 */
package com.calnovik.blastmob.activity;

import android.app.DatePickerDialog;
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
import com.calnovik.blastmob.model.ClsMasterBlastingR;
import com.calnovik.blastmob.model.ClsSyncBlasting;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.table.blastmob.tbl_blasting_blaster;
import com.calnovik.onepama.table.blastmob.tbl_blasting_cancel_reason;
import com.calnovik.onepama.table.blastmob.tbl_blasting_detail;
import com.calnovik.onepama.table.blastmob.tbl_blasting_distrik;
import com.calnovik.onepama.table.blastmob.tbl_blasting_gl;
import com.calnovik.onepama.table.blastmob.tbl_blasting_header;
import com.calnovik.onepama.table.blastmob.tbl_blasting_item;
import com.calnovik.onepama.table.blastmob.tbl_blasting_iup;

import app.blasting.ui.DistrictAdapter;
import app.blasting.ui.PlanAdapter;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Activity whose callbacks all read and write the shared fields below; the Retrofit callbacks
 * change these fields and the panel visibility directly.
 */
public class BlastingActual extends AppCompatActivity {
    /**
     * Comes from the launching intent's "header" extra and is used only as the action bar title.
     */
    public String headerTitle;

    /**
     * Headers created by the user whose "nrp" preference matches createdby. loadHeaders replaces
     * this list with a new query result rather than filling it in place.
     */
    public List<tbl_blasting_header> headersIndividu = new ArrayList<>();
    /**
     * Headers for the same district and date created by anyone else; this list is also replaced on
     * each loadHeaders call.
     */
    public List<tbl_blasting_header> headersSite = new ArrayList<>();
    /**
     * Rows bound to the district adapter, re-read from the table on every loadDistricts call.
     */
    public List<tbl_blasting_distrik> districts = new ArrayList<>();
    /**
     * Read in onResume only, to decide whether loadDistricts should force a full sync.
     */
    public List<tbl_blasting_distrik> cachedDistricts = new ArrayList<>();

    public LinearLayout headerIndividuLayout;
    public LinearLayout headerSiteLayout;
    public LinearLayout headerDistrikLayout;
    public LinearLayout dateLayout;

    public LinearLayout bodyLayout;
    public LinearLayout loadingLayout;
    public LinearLayout noDataLayout;
    public LinearLayout failedLayout;

    /**
     * Shows the summed total_cost of every header for the chosen district and date.
     */
    public TextView totalCostView;

    /**
     * Re-runs one failed step per tap, checked in the order master, photos, sync.
     */
    public Button retryButton;

    public RecyclerView recyclerIndividu;
    public RecyclerView recyclerSite;
    public RecyclerView recyclerDistrik;

    public View dividerIndividu;

    public PlanAdapter adapterIndividu;
    public PlanAdapter adapterSite;
    public DistrictAdapter adapterDistrik;

    public TextView dateText;
    public TextView districtText;

    public ImageView arrowIndividu;
    public ImageView arrowSite;
    public ImageView arrowDistrik;

    public ExpandableLayout expandIndividu;
    public ExpandableLayout expandSite;
    public ExpandableLayout expandDistrik;

    /**
     * Holds the chosen day and seeds the date picker, so the picker reopens on the last date
     * picked.
     */
    public Calendar calendar;
    /**
     * The chosen date as yyyyMMdd, the form the transdate column is queried with; dateText shows
     * the same day as yyyy-MM-dd.
     */
    public String transDate;
    /**
     * Current district code, taken from the saved preference or the first district row; it stays
     * null until loadDistricts finds a district.
     */
    public String district;

    /**
     * Last header and detail lists returned by the server, kept after being saved to the local
     * tables.
     */
    public List<tbl_blasting_header> syncedHeaders = new ArrayList<>();
    public List<tbl_blasting_detail> syncedDetails = new ArrayList<>();

    /**
     * A static reference to the screen, set in onCreate and cleared in onDestroy.
     */
    public static BlastingActual instance = null;

    // 1 = loading, 2 = done, 3 = failed
    public int masterStatus;
    /**
     * Both use the same codes as masterStatus; 0 means the step has not run in this instance.
     */
    public int photoStatus;
    public int syncStatus;

    /**
     * 1 when the chain was started by a swipe, 0 when started by loadDistricts. Callbacks check it
     * to choose between updating the panels directly and calling finish_load.
     */
    public int pullToRefresh;

    public CustomSwipeToRefresh swipeRefresh;

    public SecurePreferences prefs;

    public FloatingActionButton fabAdd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.blastmob.R.layout.activity_blasting_explosive);

        // Source of the token, the "nrp" value, the saved district and the two sync timestamps
        // read throughout the class.
        prefs = new SecurePreferences(this);

        headerTitle = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // A static reference to the current screen. It is overwritten each time a new instance is
        // created and cleared when that instance is destroyed.
        instance = this;

        // Loading, no-data, failed and body panels; each flow below shows one of them and hides
        // the others.
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        failedLayout = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_failed_data);

        RelativeLayout rltMaster = findViewById(com.calnovik.onepama.blastmob.R.id.rlt_master);
        LinearLayout headerLayout = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_header);

        headerIndividuLayout = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_header_blasting_individu);
        headerSiteLayout = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_header_blasting_site);

        bodyLayout = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_body);
        dateLayout = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_tgl);

        retryButton = findViewById(com.calnovik.onepama.blastmob.R.id.btn_try_again_data);
        dateText = findViewById(com.calnovik.onepama.blastmob.R.id.tv_tgl);

        arrowIndividu = findViewById(com.calnovik.onepama.blastmob.R.id.img_arrow_individu);
        arrowSite = findViewById(com.calnovik.onepama.blastmob.R.id.img_arrow_site);

        expandIndividu = findViewById(com.calnovik.onepama.blastmob.R.id.exp_blasting_individu);

        recyclerIndividu = findViewById(com.calnovik.onepama.blastmob.R.id.rv_blasting_individu);
        recyclerSite = findViewById(com.calnovik.onepama.blastmob.R.id.rv_blasting_site);

        dividerIndividu = findViewById(com.calnovik.onepama.blastmob.R.id.v_blasting_individu);

        expandSite = findViewById(com.calnovik.onepama.blastmob.R.id.exp_blasting_site);

        fabAdd = findViewById(com.calnovik.onepama.blastmob.R.id.fab_add_activity);

        headerDistrikLayout = findViewById(com.calnovik.onepama.blastmob.R.id.lnr_distrik);
        districtText = findViewById(com.calnovik.onepama.blastmob.R.id.tv_distrik);
        totalCostView = findViewById(com.calnovik.onepama.blastmob.R.id.tv_total_cost_daily);

        arrowDistrik = findViewById(com.calnovik.onepama.blastmob.R.id.img_arrow_distrik);

        expandDistrik = findViewById(com.calnovik.onepama.blastmob.R.id.exp_distrik);
        recyclerDistrik = findViewById(com.calnovik.onepama.blastmob.R.id.rv_distrik);

        swipeRefresh = findViewById(com.calnovik.onepama.blastmob.R.id.csr_master);

        // Item changes are not expected to resize these lists, so RecyclerView can skip
        // re-measuring them.
        recyclerIndividu.setHasFixedSize(true);
        recyclerSite.setHasFixedSize(true);
        recyclerDistrik.setHasFixedSize(true);

        // Both plan lists opt out of nested scrolling with their parent.
        recyclerIndividu.setNestedScrollingEnabled(false);

        // Create an adapter for the RecyclerView
        recyclerSite.setNestedScrollingEnabled(false);
        recyclerIndividu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapters start bound to the empty field lists; loadHeaders later swaps in new
        // adapters for its query results.
        adapterIndividu = new PlanAdapter(this, headersIndividu);
        recyclerIndividu.setAdapter(adapterIndividu);
        adapterIndividu.notifyDataSetChanged();

        recyclerSite.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterSite = new PlanAdapter(this, headersSite);
        recyclerSite.setAdapter(adapterSite);
        adapterSite.notifyDataSetChanged();

        // The add button is hidden on this screen.
        fabAdd.hide();

        // Starts at the current moment, so the first picker opens on today, matching the date
        // texts set next.
        calendar = Calendar.getInstance();

        // The same day is kept in two formats: yyyy-MM-dd for display and yyyyMMdd for queries.
        dateText.setText(DateFormatter.currentDate("yyyy-MM-dd"));

        transDate = DateFormatter.currentDate("yyyyMMdd");

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar and DatePicker both count months from zero, so the values pass straight
                // through. For example, picking 5 March gives month 2, which is stored and then
                // formatted as 03.
                DatePickerDialog datePickerDialog = new DatePickerDialog(BlastingActual.this, com.calnovik.onepama.R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);

                        dateText.setText(DateFormatter.format(calendar.getTime(), "yyyy-MM-dd"));
                        transDate = DateFormatter.format(calendar.getTime(), "yyyyMMdd");

                        // A new date only re-reads local rows; no network call is made.
                        loadHeaders();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                // The dialog window's default background is replaced with a transparent one before
                // it is shown.
                datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failed step is retried. With masterStatus 3 and syncStatus 3, a
                // tap reruns syncMasterData; its finish_load still shows the failed panel because
                // syncStatus stays 3, so the next tap reruns syncBlasting.
                if (masterStatus == 3) {
                    syncMasterData(district);
                } else if (photoStatus == 3) {
                    // uploadPhotos keeps the current pullToRefresh value, so a retry routes its
                    // result the same way as the run that failed.
                    uploadPhotos();
                } else if (syncStatus == 3) {
                    syncBlasting(district);
                }
            }
        });

        headerIndividuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The divider is shown only while the individual section is collapsed.
                if (expandIndividu.isExpanded()) {
                    expandIndividu.collapse();
                    dividerIndividu.setVisibility(View.VISIBLE);
                } else {
                    expandIndividu.setExpanded(true, true);
                    dividerIndividu.setVisibility(View.GONE);
                }
            }
        });

        expandIndividu.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // The arrow turns with the expansion fraction: 0 gives 0 degrees, half expanded
                // gives 90, and fully expanded gives 180.
                arrowIndividu.setRotation(180 * expansionFraction);
            }
        });

        headerSiteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandSite.isExpanded()) {
                    expandSite.collapse();
                } else {
                    expandSite.setExpanded(true, true);
                }
            }
        });

        expandSite.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                arrowSite.setRotation(180 * expansionFraction);
            }
        });

        headerDistrikLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandDistrik.isExpanded()) {
                    expandDistrik.collapse();
                } else {
                    expandDistrik.setExpanded(true, true);
                }
            }
        });

        expandDistrik.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                arrowDistrik.setRotation(180 * expansionFraction);
            }
        });

        ApiContainer.setupSwipeRefresh(swipeRefresh);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reruns only the upload-and-sync chain; master data is not downloaded
                // again.
                pullToRefresh = 1;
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
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == com.calnovik.onepama.R.id.sync) {
            // The sync item calls loadDistricts with state 1, which runs the master download and
            // the upload chain whatever the saved timestamps say.
            loadDistricts(1);
        }
        // After home or sync is handled, the result still comes from the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points to this screen, so destroying an older
        // instance leaves a newer one's reference in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty district table makes loadDistricts run with state 1; with state 0 the saved
        // timestamps decide whether to sync.
        cachedDistricts = SugarRecord.listAll(tbl_blasting_distrik.class);

        if (cachedDistricts.size() > 0) {
            loadDistricts(0);
        } else {
            loadDistricts(1);
        }
    }

    /**
     * state 1 forces both network chains; state 0 runs each chain only when its timestamp
     * preference is empty. With no district rows, nothing after the adapter setup runs. The 2
     * passed to DistrictAdapter is passed through unchanged.
     */
    public void loadDistricts(int state) {
        districts = SugarRecord.listAll(tbl_blasting_distrik.class);

        recyclerDistrik.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterDistrik = new DistrictAdapter(this, districts, 2);
        recyclerDistrik.setAdapter(adapterDistrik);
        adapterDistrik.notifyDataSetChanged();

        if (districts.size() > 0) {
            // A saved district preference takes priority over the first row of the table.
            if (TextUtils.isEmpty(prefs.getString("blasting_actual_distrik"))) {
                district = districts.get(0).getDistrict();
                districtText.setText(districts.get(0).getDistrict());
            } else {
                district = prefs.getString("blasting_actual_distrik");
                districtText.setText(prefs.getString("blasting_actual_distrik"));
            }

            // When the master step is skipped and has never run, it is marked done. Without this,
            // finish_load would see masterStatus 0 and show the failed panel even after the upload
            // chain succeeds.
            if (TextUtils.isEmpty(prefs.getString("tgl_sync_blasting_actual_master")) || state == 1) {
                syncMasterData(district);
            } else if (masterStatus == 0) {
                masterStatus = 2;
            }

            // Setting pullToRefresh to 0 routes the upload and sync callbacks through finish_load.
            // The master request may still be in flight, and finish_load keeps the loading panel
            // up while any status is 1.
            if (TextUtils.isEmpty(prefs.getString("tgl_sync_blasting_actual")) || state == 1) {
                pullToRefresh = 0;
                uploadPhotos();
            } else {
                // Both timestamps are set and no sync was forced, so only the local rows are
                // shown.
                loadHeaders();
            }
        }
    }

    public void syncMasterData(String district) {
        // Set before the request so that finish_load, if called by another step meanwhile, keeps
        // the loading panel visible.
        masterStatus = 1;

        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // The saved token and the district code are the request arguments.
        Call<ClsMasterBlastingR> sms = ServiceBlastmob.getClientBlastmob().GetMasterBlastingActualNew(prefs.getString("token"), district);

        sms.enqueue(new Callback<ClsMasterBlastingR>() {
            @Override
            public void onResponse(Call<ClsMasterBlastingR> call, Response<ClsMasterBlastingR> response) {
                // The body is null when the response is not successful, so both conditions are
                // checked.
                final ClsMasterBlastingR result = response.body();

                if (response.isSuccessful() && result != null) {
                    if (result.isStatus()) {
                        // Each of the five master tables is emptied and refilled from the
                        // response, one table at a time, each save in its own transaction.
                        SugarRecord.deleteAll(tbl_blasting_blaster.class);
                        SugarRecord.saveInTx(result.getBlaster());

                        SugarRecord.deleteAll(tbl_blasting_gl.class);
                        SugarRecord.saveInTx(result.getGl());

                        SugarRecord.deleteAll(tbl_blasting_item.class);
                        SugarRecord.saveInTx(result.getItem());

                        SugarRecord.deleteAll(tbl_blasting_cancel_reason.class);
                        SugarRecord.saveInTx(result.getCancel_reason());

                        SugarRecord.deleteAll(tbl_blasting_iup.class);
                        SugarRecord.saveInTx(result.getIup());

                        // The timestamp is written only on success, so a failed download is
                        // attempted again on the next resume.
                        prefs.putString2("tgl_sync_blasting_actual_master", DateFormatter.now());

                        masterStatus = 2;
                        finish_load();
                    } else {
                        masterStatus = 3;
                        finish_load();

                        // The server's remarks text is shown with the "merah" style.
                        new SnackbarHelper(BlastingActual.this, result.getRemarks(), "merah");
                    }
                } else {
                    masterStatus = 3;
                    finish_load();
                }
            }

            @Override
            public void onFailure(Call<ClsMasterBlastingR> call, Throwable t) {
                masterStatus = 3;
                finish_load();
            }
        });
    }

    public void uploadPhotos() {
        // Marked as running before any work, matching the loading panel shown next.
        photoStatus = 1;

        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        ArrayList<MultipartBody.Part> images = new ArrayList<>();

        // Only rows flagged issubmitted = 2 that have a photo path are uploaded; syncBlasting
        // sends rows with the same flag.
        List<tbl_blasting_header> headers = SugarRecord.findWithQuery(tbl_blasting_header.class,
                "select * from tblblastingheader where issubmitted = 2 and photourl is not null and photourl <> ''");

        if (headers.size() > 0) {
            for (int i = 0; i < headers.size(); i++) {
                // Keeps the text after the last slash. For example, ".../b/IMG_1.jpg" gives
                // "IMG_1.jpg", a path with no slash is kept whole, and a path ending in a slash
                // gives an empty name, which is skipped.
                String photoname = headers.get(i).getPhotourl().substring(headers.get(i).getPhotourl().lastIndexOf('/') + 1);

                if (!TextUtils.isEmpty(photoname)) {
                    // The file is looked up by name under the public Pictures folder's
                    // 1Corp/Blasting/Actual directory, not at the directory of the stored path.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Corp/Blasting/Actual/" + photoname);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                    // Every image goes into a part named "files", so the request carries one part
                    // per file found.
                    images.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
                }
            }

            // The token travels as a text/plain multipart field next to the images.
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));

            Call<ClsReturnFoto> sms = ServiceBlastmob.getClientBlastmobFile().UploadBlasting(token, images);

            sms.enqueue(new Callback<ClsReturnFoto>() {
                @Override
                public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                    final ClsReturnFoto result = response.body();

                    if (response.isSuccessful() && result != null) {
                        if (result.isStatus()) {
                            // A successful upload leads straight into syncBlasting; finish_load is
                            // left to the sync step.
                            photoStatus = 2;
                            syncBlasting(district);
                        } else {
                            new SnackbarHelper(BlastingActual.this, result.getRemarks(), "merah");

                            photoStatus = 3;

                            // A swipe-started run shows the failed panel and stops the spinner
                            // here; finish_load is not called on this path.
                            if (pullToRefresh == 1) {
                                loadingLayout.setVisibility(View.GONE);
                                failedLayout.setVisibility(View.VISIBLE);

                                swipeRefresh.setRefreshing(false);
                            } else {
                                finish_load();
                            }
                        }
                    } else {
                        photoStatus = 3;

                        if (pullToRefresh == 1) {
                            loadingLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);

                            swipeRefresh.setRefreshing(false);
                        } else {
                            finish_load();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                    photoStatus = 3;

                    if (pullToRefresh == 1) {
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);

                        swipeRefresh.setRefreshing(false);
                    } else {
                        finish_load();
                    }
                }
            });
        } else {
            // With nothing to upload, the photo step counts as done and the sync runs at once.
            photoStatus = 2;
            syncBlasting(district);
        }
    }

    /**
     * Combines the three statuses. Any step at 1 keeps the loading panel; all three at 2 show the
     * body and reload the lists; any other mix shows the failed panel. For example, master 2,
     * photo 2, sync 3 shows the failed panel, and so does master 2, photo 3, sync 0.
     */
    public void finish_load() {
        if (masterStatus == 1 || syncStatus == 1 || photoStatus == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
            bodyLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            if (masterStatus == 2 && syncStatus == 2 && photoStatus == 2) {
                swipeRefresh.setRefreshing(false);
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);

                loadHeaders();
            } else {
                swipeRefresh.setRefreshing(false);
                loadingLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the chosen district's headers for the chosen date. When there are any, it sums their
     * cost and fills the two lists; otherwise it shows the no-data panel.
     */
    public void loadHeaders() {
        failedLayout.setVisibility(View.GONE);

        // Clears the lists the current adapters hold before the fields are pointed at new query
        // results.
        headersIndividu.clear();
        headersSite.clear();

        bodyLayout.setVisibility(View.GONE);

        noDataLayout.setVisibility(View.GONE);

        // String.valueOf turns a null district into the text "null", which is then matched against
        // dstrctcode.
        List<tbl_blasting_header> headers = SugarRecord.findWithQuery(tbl_blasting_header.class,
                "select * from tblblastingheader where dstrctcode = ? and transdate = ?",
                String.valueOf(district), String.valueOf(transDate));

        if (headers.size() > 0) {
            // The cost is summed over all headers, mine and others. With "#.##", 100.5 + 20 shows
            // as 120.5 and a total of 50 shows as 50, without trailing zeros.
            double totalCost = 0;

            for (tbl_blasting_header header : headers) {
                totalCost += header.getTotal_cost();
            }

            String districtCode = district;
            String transaksiDate = transDate;
            String nrp = prefs.getString("nrp");

            DecimalFormat decim = new DecimalFormat("#.##");

            totalCostView.setText(String.valueOf(decim.format(totalCost)));

            // Rows are ordered by locationorder. A non-empty section is expanded with animation
            // each time the lists reload.
            headersIndividu = SugarRecord.findWithQuery(tbl_blasting_header.class,
                    "select * from tblblastingheader where dstrctcode = ? and transdate = ? and createdby = ? order by locationorder asc",
                    String.valueOf(districtCode), String.valueOf(transaksiDate), String.valueOf(nrp));

            if (headersIndividu.size() > 0) {
                headerIndividuLayout.setVisibility(View.VISIBLE);
                expandIndividu.setVisibility(View.VISIBLE);
                expandIndividu.setExpanded(true, true);
            } else {
                headerIndividuLayout.setVisibility(View.GONE);
                expandIndividu.setVisibility(View.GONE);
                // With no own headers, the divider is hidden along with the section.
                dividerIndividu.setVisibility(View.GONE);
            }

            // A new adapter is needed because the field now refers to a different list object than
            // the old adapter holds.
            adapterIndividu = new PlanAdapter(this, headersIndividu);
            recyclerIndividu.setAdapter(adapterIndividu);
            adapterIndividu.notifyDataSetChanged();

            districtCode = district;
            transaksiDate = transDate;
            nrp = prefs.getString("nrp");

            // In SQL a null createdby satisfies neither = nor <>, so such rows appear in neither
            // section, though they still count toward the total.
            headersSite = SugarRecord.findWithQuery(tbl_blasting_header.class,
                    "select * from tblblastingheader where dstrctcode = ? and transdate = ? and createdby <> ? order by locationorder asc",
                    String.valueOf(districtCode), String.valueOf(transaksiDate), String.valueOf(nrp));

            if (headersSite.size() > 0) {
                headerSiteLayout.setVisibility(View.VISIBLE);
                expandSite.setVisibility(View.VISIBLE);
                expandSite.setExpanded(true, true);
            } else {
                headerSiteLayout.setVisibility(View.GONE);
                expandSite.setVisibility(View.GONE);
            }

            adapterSite = new PlanAdapter(this, headersSite);
            recyclerSite.setAdapter(adapterSite);
            adapterSite.notifyDataSetChanged();

            bodyLayout.setVisibility(View.VISIBLE);
        } else {
            // The body stays hidden, having been hidden at the start of this method.
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends every pending header and detail with the district code. The server's reply lists the
     * header ids to keep, plus fresh rows to store.
     */
    public void syncBlasting(String district) {
        ClsSyncBlasting sync = new ClsSyncBlasting();
        sync.setDstrct_code(district);

        // The pending rows are not filtered by district; only the request's district field carries
        // it.
        List<tbl_blasting_header> headers = SugarRecord.findWithQuery(tbl_blasting_header.class,
                "select * from tblblastingheader where issubmitted = 2");

        List<tbl_blasting_detail> details = SugarRecord.findWithQuery(tbl_blasting_detail.class,
                "select * from tblblastingdetail where issubmitted = 2");

        sync.setHeader(headers);
        sync.setDetail(details);

        // Set only after the payload is built, just before the request is queued.
        syncStatus = 1;

        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        Call<ClsSyncBlasting> sms = ServiceBlastmob.getClientBlastmob().SyncBlastingActual(prefs.getString("token"), sync);

        sms.enqueue(new Callback<ClsSyncBlasting>() {
            @Override
            public void onResponse(Call<ClsSyncBlasting> call, Response<ClsSyncBlasting> response) {
                final ClsSyncBlasting result = response.body();

                if (response.isSuccessful() && result != null) {
                    if (result.isStatus()) {
                        // Local headers and details whose bheaderpid is not in this list are
                        // deleted from both tables.
                        List<String> header_pid = new ArrayList<>();
                        header_pid = result.getHeader_pid();

                        if (header_pid.size() > 0) {
                            // Builds a quoted SQL list. For example, ["A1","B2"] joins to "A1,B2",
                            // single quotes are doubled, and each comma becomes "','", giving in
                            // ('A1','B2') once the outer quotes are added.
                            String tempString = TextUtils.join(",", header_pid).replace("'", "''");
                            tempString = tempString.replace(",", "','");

                            SugarRecord.executeQuery("delete from tblblastingheader where bheaderpid not in ('" + tempString + "')");
                            SugarRecord.executeQuery("delete from tblblastingdetail where bheaderpid not in ('" + tempString + "')");
                        } else {
                            // An empty id list clears both tables completely before the returned
                            // rows are saved.
                            SugarRecord.deleteAll(tbl_blasting_header.class);
                            SugarRecord.deleteAll(tbl_blasting_detail.class);
                        }

                        // The server's rows are saved after the deletions, so they are what
                        // remains alongside any kept local rows.
                        syncedHeaders = result.getHeader();
                        SugarRecord.saveInTx(syncedHeaders);

                        syncedDetails = result.getDetail();
                        SugarRecord.saveInTx(syncedDetails);

                        syncStatus = 2;

                        // A swipe-started run shows the body and reloads the lists directly. The
                        // snackbar uses "merah" when ids were returned and "hijau" when none were.
                        if (pullToRefresh == 1) {
                            loadingLayout.setVisibility(View.GONE);
                            bodyLayout.setVisibility(View.VISIBLE);

                            swipeRefresh.setRefreshing(false);

                            loadHeaders();

                            if (header_pid.size() > 0) {
                                new SnackbarHelper(BlastingActual.this, result.getRemarks(), "merah");
                            } else {
                                new SnackbarHelper(BlastingActual.this, result.getRemarks(), "hijau");
                            }
                        } else {
                            // The automatic flow lets finish_load decide, since the master step
                            // may still be running.
                            finish_load();
                        }

                        // Written after either branch, but only when the server reports success.
                        prefs.putString2("tgl_sync_blasting_actual", DateFormatter.now());
                    } else {
                        // A false status shows the server's remarks and marks the sync as failed,
                        // for the retry button to pick up.
                        new SnackbarHelper(BlastingActual.this, result.getRemarks(), "merah");

                        syncStatus = 3;

                        if (pullToRefresh == 1) {
                            loadingLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);

                            swipeRefresh.setRefreshing(false);
                        } else {
                            finish_load();
                        }
                    }
                } else {
                    syncStatus = 3;

                    if (pullToRefresh == 1) {
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);

                        swipeRefresh.setRefreshing(false);
                    } else {
                        finish_load();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsSyncBlasting> call, Throwable t) {
                syncStatus = 3;

                if (pullToRefresh == 1) {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);

                    swipeRefresh.setRefreshing(false);
                } else {
                    finish_load();
                }
            }
        });
    }
}
