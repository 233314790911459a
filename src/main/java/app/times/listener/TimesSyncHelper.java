/*
 * Holds the state and entry points for syncing times data between the device's Sugar tables and
 * the server. syncMaster fetches the master data and overwrites every local table with the
 * server's copy in one callback. syncLocal fetches the same data but hands it to
 * MasterSyncCallback, which merges device-only records and chains ProduksiSyncCallback and
 * SubmitCallback to upload them. Those callbacks read and write this object's public lists,
 * preferences and progressDialog. Each run replaces progressDialog, so starting a second run
 * before the first ends leaves the first dialog on screen.
 */
package app.times.listener;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.times.model.ClsDataMasterTimesheet;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_produksi;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;
import com.calnovik.onepama.table.general.tbl_times_p2h;
import com.calnovik.onepama.table.general.tbl_times_r_accountcode;
import com.calnovik.onepama.table.general.tbl_times_r_destination;
import com.calnovik.onepama.table.general.tbl_times_r_karyawan;
import com.calnovik.onepama.table.general.tbl_times_r_losttime;
import com.calnovik.onepama.table.general.tbl_times_r_material;
import com.calnovik.onepama.table.general.tbl_times_r_shift;
import com.calnovik.onepama.table.general.tbl_times_r_source;
import com.calnovik.onepama.table.general.tbl_times_r_unit;
import com.calnovik.onepama.table.general.tbl_times_t_breakdown;
import com.calnovik.onepama.table.general.tbl_times_t_losttime;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimesSyncHelper {

    /**
     * Read from the "opage" preferences file; every request takes its token from the "token" key.
     */
    public SharedPreferences preferences;
    public Context context;
    /**
     * Created anew by each syncLocal or syncMaster call and dismissed by whichever callback ends
     * or fails the run.
     */
    public ProgressDialog progressDialog;

    /**
     * myTimesheets is filled by syncMaster, while myTimesheetList is filled and merged by
     * MasterSyncCallback during syncLocal.
     */
    public List<tbl_times_my_timesheet> myTimesheets;
    public List<tbl_times_my_timesheet> myTimesheetList;

    public List<tbl_times_r_accountcode> accountCodes;
    public List<tbl_times_r_destination> destinations;
    public List<tbl_times_r_karyawan> karyawans;
    public List<tbl_times_r_material> materials;
    public List<tbl_times_r_shift> shifts;
    public List<tbl_times_r_source> sources;
    public List<tbl_times_r_unit> units;

    public List<tbl_times_t_breakdown> breakdowns;
    /**
     * tLostTimes holds syncMaster's download and tLostTimesAll the merged list built by
     * MasterSyncCallback; myProduksi and myProduksiAll split the same way.
     */
    public List<tbl_times_t_losttime> tLostTimes;
    public List<tbl_times_t_losttime> tLostTimesAll;
    public List<tbl_times_r_losttime> rLostTimes;

    public List<tbl_times_my_produksi> myProduksi;
    public List<tbl_times_my_produksi> myProduksiAll;

    public List<tbl_times_my_timesheet> myReviewTimesheets;

    public List<tbl_times_p2h> p2hTimes;

    /**
     * All lists start empty rather than null, so they can be read before any sync has finished.
     */
    public TimesSyncHelper(Context context) {
        this.myTimesheets = new ArrayList<>();
        this.myTimesheetList = new ArrayList<>();

        this.accountCodes = new ArrayList<>();
        this.destinations = new ArrayList<>();
        this.karyawans = new ArrayList<>();
        this.materials = new ArrayList<>();
        this.shifts = new ArrayList<>();
        this.sources = new ArrayList<>();
        this.units = new ArrayList<>();

        this.breakdowns = new ArrayList<>();
        this.tLostTimes = new ArrayList<>();
        this.tLostTimesAll = new ArrayList<>();
        this.rLostTimes = new ArrayList<>();

        this.myProduksi = new ArrayList<>();
        this.myProduksiAll = new ArrayList<>();

        this.myReviewTimesheets = new ArrayList<>();

        this.p2hTimes = new ArrayList<>();

        this.context = context;
        this.preferences = context.getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    /**
     * The Try Again button always restarts syncMaster, even when the failure came from the
     * syncLocal chain. Cancel only closes the dialog.
     */
    public void showConnectionError(){
        LovelyStandardDialog md = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        md.setTopColorRes(R.color.rejected);
        md.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);

        md.setTitle("Failled connecting server");

        md.setMessage("Please check your internet connection!");

        md.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncMaster();
            }
        });
        md.setNegativeButton("Cancel", null);

        md.show();
    }

    /**
     * Starts the merging sync. The dialog shown here stays up until MasterSyncCallback fails or
     * ProduksiSyncCallback dismisses it.
     */
    public void syncLocal() {

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Sync Data Local....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The progress bar is looked up after show(), since the dialog builds its views only when
        // first shown and findViewById would find nothing before that.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // Tints the spinner with a fixed color; SRC_IN keeps the drawable's shape and replaces its
        // color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        String token = preferences.getString("token", "");
        // Hands this helper to MasterSyncCallback, which writes the merged lists back into its
        // fields.
        ApiContainer.createAuthService().GetDataMasterAzure(token).enqueue(new MasterSyncCallback(this));

    }

    /**
     * Overwrites each local table with the server's copy without merging, so records stored only
     * on the device are deleted, unlike in syncLocal.
     */
    public void syncMaster() {

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Sync Data Master....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        String token = preferences.getString("token", "");
        // The reply is handled in an anonymous Callback, which writes straight into this object's
        // fields.
        ApiContainer.createAuthService().GetDataMasterAzure(token).enqueue(new Callback<ClsDataMasterTimesheet>() {
            @Override
            public void onResponse(Call<ClsDataMasterTimesheet> call,
                                   Response<ClsDataMasterTimesheet> response) {
                // Nothing is written unless the status is 2xx, so a failed request leaves every
                // table as it was.
                if (response.isSuccessful()) {
                    ClsDataMasterTimesheet clsDataMasterTimesheet = response.body();

                    myTimesheets = clsDataMasterTimesheet.getMy_timesheet();
                    // Each table is cleared and then refilled from the downloaded list, so a table
                    // whose list arrives empty ends up empty.
                    SugarRecord.deleteAll(tbl_times_my_timesheet.class);
                    SugarRecord.saveInTx(myTimesheets);

                    myReviewTimesheets = clsDataMasterTimesheet.getMy_reviewtimesheet();
                    SugarRecord.deleteAll(tbl_times_my_timesheet.class);
                    SugarRecord.saveInTx(myReviewTimesheets);

                    accountCodes = clsDataMasterTimesheet.getR_accountcode();
                    SugarRecord.deleteAll(tbl_times_r_accountcode.class);
                    SugarRecord.saveInTx(accountCodes);

                    destinations = clsDataMasterTimesheet.getR_destination();
                    SugarRecord.deleteAll(tbl_times_r_destination.class);
                    SugarRecord.saveInTx(destinations);

                    karyawans = clsDataMasterTimesheet.getR_karyawan();
                    SugarRecord.deleteAll(tbl_times_r_karyawan.class);
                    SugarRecord.saveInTx(karyawans);

                    materials = clsDataMasterTimesheet.getR_material();
                    SugarRecord.deleteAll(tbl_times_r_material.class);
                    SugarRecord.saveInTx(materials);

                    shifts = clsDataMasterTimesheet.getR_shift();
                    SugarRecord.deleteAll(tbl_times_r_shift.class);
                    SugarRecord.saveInTx(shifts);

                    sources = clsDataMasterTimesheet.getR_source();
                    SugarRecord.deleteAll(tbl_times_r_source.class);
                    SugarRecord.saveInTx(sources);

                    units = clsDataMasterTimesheet.getR_unit();
                    SugarRecord.deleteAll(tbl_times_r_unit.class);
                    SugarRecord.saveInTx(units);

                    breakdowns = clsDataMasterTimesheet.getT_breakdown();
                    SugarRecord.deleteAll(tbl_times_t_breakdown.class);
                    SugarRecord.saveInTx(breakdowns);

                    tLostTimes = clsDataMasterTimesheet.getT_losttime();
                    SugarRecord.deleteAll(tbl_times_t_losttime.class);
                    SugarRecord.saveInTx(tLostTimes);

                    myProduksi = clsDataMasterTimesheet.getMy_produksi();
                    SugarRecord.deleteAll(tbl_times_my_produksi.class);
                    SugarRecord.saveInTx(myProduksi);

                    rLostTimes = clsDataMasterTimesheet.getR_losttime();
                    SugarRecord.deleteAll(tbl_times_r_losttime.class);
                    SugarRecord.saveInTx(rLostTimes);

                    p2hTimes = clsDataMasterTimesheet.getTimes_p2h();
                    SugarRecord.deleteAll(tbl_times_p2h.class);
                    SugarRecord.saveInTx(p2hTimes);

                    // The spinner closes only after every table has been written, and then a
                    // success dialog is shown.
                    progressDialog.dismiss();
                    LovelyStandardDialog md = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    md.setTopColorRes(R.color.approved);
                    md.setIcon(R.drawable.temp_ic_sentiment_white);
                    md.setTitle("Info");
                    md.setMessage("Sync Data Master Success!");
                    md.setPositiveButton("Ok", null);
                    md.show();
                } else {
                    // A non-2xx reply and a network failure end the same way: spinner closed,
                    // retry dialog shown.
                    progressDialog.dismiss();
                    showConnectionError();
                }

            }

            @Override
            public void onFailure(Call<ClsDataMasterTimesheet> call, Throwable t) {
                // No table has been touched at this point.
                progressDialog.dismiss();
                showConnectionError();
            }
        });
    }

}
