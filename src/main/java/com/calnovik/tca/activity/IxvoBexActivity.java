/*
 * A dashboard activity for tyre checks. It shows the employee and profile details kept in the
 * local Sugar tables and in SecurePreferences, and it lays out a fixed grid of six menu entries.
 * On first use, when no district is stored, onCreate calls loadProfile. Depending on how many
 * profiles the server returns, loadProfile either opens a district selection dialog or calls
 * syncTyreInfo. syncTyreInfo replaces the local tyre tables with the server response and saves the
 * sync time and district in preferences, and a later onCreate reads them back. Both network
 * methods use views bound in onCreate, so they only work after it has run.
 */
package com.calnovik.tca.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.app.tbl_data_emp;
import com.calnovik.onepama.table.tca.Tbl_m_period_endtyre;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_backlog;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;
import com.calnovik.onepama.table.tca.tbl_m_tca_last_hmkm;
import com.calnovik.onepama.table.tca.tbl_r_reason_no_toptread;
import com.calnovik.onepama.table.tca.tbl_t_tyre_info;
import com.calnovik.onepama.table.tca.tbl_vw_mobile_tyre_list;
import com.calnovik.onepama.table.tca.tca_tbl_r_component;
import com.calnovik.onepama.table.tca.tca_tbl_r_kerusakan;
import com.calnovik.onepama.table.tca.tca_tbl_top_tread;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.general.jiep.distro.model.ClsMenu;
import com.calnovik.tca.model.ClsProfileTCA;
import com.calnovik.tca.model.ClsReturnProfileTCA2;
import com.calnovik.tca.model.ClsTyreInfo;

import androidx.appcompat.app.AppCompatActivity;

import app.ixvobex.listener.AddBacklogClickListener;
import app.ixvobex.listener.DistrictSelectDialog;
import app.ixvobex.listener.TasklistOpenClickListener;
import app.tca.adapter.MenuAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IxvoBexActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate, so it always points at the most recently created instance of this
     * activity.
     */
    public static IxvoBexActivity instance;
    public SecurePreferences preferences;
    /**
     * Read once in onCreate and passed to the tyre-info request. loadProfile reads the token from
     * preferences again instead of using this field.
     */
    public String token;
    public RecyclerView menuList;
    public MenuAdapter menuAdapter;
    public TextView nameText, districtText, nrpText,positionText, lastSyncText;
    public ImageView addAction;
    public LinearLayout syncAction;
    public LinearLayout refreshProfileLayout;
    public ProgressBar tyreInfoProgress, profileProgress;
    public AppCompatButton reloadButton;
    /**
     * Filled with six entries in onCreate and handed to MenuAdapter. Their order is the order
     * shown in the grid.
     */
    public List<ClsMenu> menus = new ArrayList<>();
    /**
     * First row of tbl_data_emp, or null when that table is empty. Later uses check for null
     * before reading the NRP.
     */
    public tbl_data_emp employee;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Fetches tyre data for the given district. While the request runs, the sync and add controls
     * are hidden and a small spinner is shown. A successful response with a body wipes ten local
     * tables, saves seven lists from the response and records the sync time and district. Every
     * callback path hides the spinner and brings back the sync control. Only the full-success path
     * also brings back the add control, so after a failed or empty response it stays hidden.
     */
    public void syncTyreInfo(final String district) {
        // The progress dialog is kept in the static DateFormatter.progressDialog. Each callback
        // path dismisses it inside a try block, so a dialog that is missing or already dismissed
        // does not break the callback.
        DateFormatter.showProgress(IxvoBexActivity.this,"Get Profile & Sync Data...");
        syncAction.setVisibility(View.GONE);
        tyreInfoProgress.setVisibility(View.VISIBLE);
        addAction.setVisibility(View.GONE);

        ServiceTCA.getClientTCA().GetTyreInfoNew2(token,district).enqueue(new Callback<ClsTyreInfo>() {
            @Override
            public void onResponse(Call<ClsTyreInfo> call, Response<ClsTyreInfo> response) {


                // A non-2xx response or an empty body only restores the sync control and hides the
                // spinner. No dialog tells the user the data was not refreshed.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ClsTyreInfo data = response.body();
                        // The tables are cleared before saving so that they hold only rows from
                        // this response. Three of the cleared tables (backlog, period end and
                        // pressure) receive no rows from this response.
                        com.orm.SugarRecord.deleteAll(tbl_t_tyre_info.class);
                        com.orm.SugarRecord.deleteAll(Tbl_m_tyre_backlog.class);
                        com.orm.SugarRecord.deleteAll(Tbl_m_period_endtyre.class);
                        com.orm.SugarRecord.deleteAll(Tbl_m_tyre_pressure.class);
                        com.orm.SugarRecord.deleteAll(tbl_m_tca_last_hmkm.class);
                        com.orm.SugarRecord.deleteAll(tbl_vw_mobile_tyre_list.class);
                        com.orm.SugarRecord.deleteAll(tca_tbl_r_kerusakan.class);
                        com.orm.SugarRecord.deleteAll(tca_tbl_r_component.class);
                        com.orm.SugarRecord.deleteAll(tca_tbl_top_tread.class);
                        com.orm.SugarRecord.deleteAll(tbl_r_reason_no_toptread.class);

                        // saveInTx writes each list in its own transaction, which is faster than
                        // saving the records one by one.
                        com.orm.SugarRecord.saveInTx(data.getTyreinfo());
                        com.orm.SugarRecord.saveInTx(data.getKmhm());
                        com.orm.SugarRecord.saveInTx(data.getListtyre());
                        com.orm.SugarRecord.saveInTx(data.getListkerusakan());
                        com.orm.SugarRecord.saveInTx(data.getListcomponent());
                        com.orm.SugarRecord.saveInTx(data.getListTopTread());
                        com.orm.SugarRecord.saveInTx(data.getListReasonTopTread());
                        //Add lastSync

                        preferences.putString2("tgl_sync_tca", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date()));
                        // Storing the district here means the next onCreate finds it and skips the
                        // profile request.
                        preferences.putString2("district_tca", district);

                        lastSyncText.setText(preferences.getString("tgl_sync_tca"));
                        districtText.setText(district);
                        // Rebinds the menu grid so it reflects the newly saved local data.
                        menuAdapter.notifyDataSetChanged();
                        districtText.setVisibility(View.VISIBLE);
                        addAction.setVisibility(View.VISIBLE);
                        syncAction.setVisibility(View.VISIBLE);
                        tyreInfoProgress.setVisibility(View.GONE);
                        ApiContainer.showSuccessDialog(IxvoBexActivity.this,"Data Tyre Berhasil diambil.");
                        try {
                            // The same dismiss runs again below for every response. Each call is
                            // wrapped in its own try, so a second dismiss does no harm.
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    } else {

                        syncAction.setVisibility(View.VISIBLE);
                        tyreInfoProgress.setVisibility(View.GONE);

                    }
                }else{
                    syncAction.setVisibility(View.VISIBLE);
                    tyreInfoProgress.setVisibility(View.GONE);
                }

                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onFailure(Call<ClsTyreInfo> call, Throwable t) {
                // A transport failure shows an error dialog. It restores only the sync control and
                // the spinner state, and the add control stays hidden.
                ApiContainer.showErrorDialog(IxvoBexActivity.this, "Data Tyre Gagal diambil.");
                t.printStackTrace();
                syncAction.setVisibility(View.VISIBLE);
                tyreInfoProgress.setVisibility(View.GONE);
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_check);
        instance = this;

        // Must be created before any preference read below, including the token and the stored
        // district.
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");

        menuList = findViewById(R.id.rv_menu_tca);
        districtText = findViewById(R.id.tv_district);
        nameText = findViewById(R.id.tv_nama);
        positionText = findViewById(R.id.tv_position);
        nrpText = findViewById(R.id.tv_nrp);
        refreshProfileLayout = findViewById(R.id.lnr_refresh_profile);
        profileProgress = findViewById(R.id.progress_bar_profile);
        reloadButton = findViewById(R.id.btn_reload);

        //Get data employee
        List<tbl_data_emp> employees;
        // Only the first stored employee is shown. With an empty table, the NRP and name fields
        // keep their layout defaults.
        employees = com.orm.SugarRecord.listAll(tbl_data_emp.class);
        if (employees.size() > 0) {
            employee = employees.get(0);
            nrpText.setText(employee.getNrp());
            nameText.setText(employee.getName());
        }
        //Set custom main action bar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // A custom action bar layout replaces the standard title. Its last-sync label, add and
        // sync controls and spinner are then looked up from that custom view.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_actionbar_tca_dashboard);
        getSupportActionBar().setElevation(0.0f);

        View actionbar = getSupportActionBar().getCustomView();
        lastSyncText = actionbar.findViewById(R.id.tv_tgl_sync);
        addAction = actionbar.findViewById(R.id.action_add);
        syncAction = actionbar.findViewById(R.id.action_sync);
        tyreInfoProgress = actionbar.findViewById(R.id.progressBar_TyreInfo);

        // The add control starts hidden and is made visible only after a successful sync.
        addAction.setVisibility(View.GONE);
        Drawable drawable = this.getResources().getDrawable(com.calnovik.onepama.R.drawable.ic_add_circle);
        // SRC_IN keeps the icon's shape (its alpha) and replaces its colour with white.
        drawable.setColorFilter(this.getResources().getColor(com.calnovik.onepama.R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        addAction.setImageDrawable(drawable);

        // Shows the stored timestamp of the last successful sync, or placeholder text when no sync
        // has been stored yet.
        if(!TextUtils.isEmpty(preferences.getString("tgl_sync_tca") )){
            lastSyncText.setText(preferences.getString("tgl_sync_tca"));
        }else{
            lastSyncText.setText("Belum Sync");
        }

        // A stored district is shown in normal type. When none is stored, an italic prompt asking
        // the user to sync takes its place.
        if(!TextUtils.isEmpty(preferences.getString("district_tca") )){
            districtText.setText(preferences.getString("district_tca"));
            districtText.setTypeface(null, Typeface.NORMAL);
            districtText.setVisibility(View.VISIBLE);
        }else{
            districtText.setText("Lakukan Last Sync terlebih dahulu");
            districtText.setTypeface(null, Typeface.ITALIC);
            districtText.setVisibility(View.VISIBLE);
        }

        // Click handling for both action-bar controls is delegated to listener objects that are
        // built with this activity.
        addAction.setOnClickListener(new TasklistOpenClickListener(IxvoBexActivity.this));
        syncAction.setOnClickListener(new AddBacklogClickListener(IxvoBexActivity.this));

        //Main menu
        ClsMenu ckTasklist = new ClsMenu();
        // The target is given as a plain string rather than a Class reference, so the compiler
        // will not catch a renamed target class.
        ckTasklist.setNama_menu("Tasklist");
        ckTasklist.setClass_name("IxvoBexTasklist");

        ClsMenu openBacklog = new ClsMenu();
        openBacklog.setNama_menu("Open Backlog");
        openBacklog.setClass_name("IxvoBexOpenBacklog");

        ClsMenu checkPressure = new ClsMenu();
        checkPressure.setNama_menu("Check Pressure");
        checkPressure.setClass_name("IxvoBexPressureCheck");

        ClsMenu underPressure = new ClsMenu();
        underPressure.setNama_menu("Under Pressure");
        underPressure.setClass_name("IxvoBexUnderPressure");

        ClsMenu periodEnd = new ClsMenu();
        periodEnd.setNama_menu("Period End");
        periodEnd.setClass_name("IxvoBexPeriodEnd");

        ClsMenu topAlert = new ClsMenu();
        topAlert.setNama_menu("Alert Top Tread");
        topAlert.setClass_name("IxvoBexAlertTopTread");

        // With the three-column grid set below, the first row is Tasklist, Open Backlog and Check
        // Pressure, and the second row holds the other three entries.
        menus.add(ckTasklist);
        menus.add(openBacklog);
        menus.add(checkPressure);
        menus.add(underPressure);
        menus.add(periodEnd);
        menus.add(topAlert);

        // On first use this value is empty, and the adapter keeps whatever value it had when it
        // was built. syncTyreInfo stores a new district but does not pass it to the adapter here.
        String dis = preferences.getString("district_tca");
        menuAdapter = new MenuAdapter(this, menus,dis);

        RecyclerView.LayoutManager manager = new GridLayoutManager(this, 3);
        menuList.setLayoutManager(manager);
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to the items skip a full re-measure.
        menuList.setHasFixedSize(true);
        menuList.setAdapter(menuAdapter);
        menuAdapter.notifyDataSetChanged();

        // Lets the user retry the profile request after any failure branch of loadProfile makes
        // this button visible.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadProfile();

            }
        });

        // The profile is fetched only when no district is stored. Otherwise the cached name,
        // district and position are shown without any network call.
        if(TextUtils.isEmpty(preferences.getString("district_tca"))){
            loadProfile();
        }else{
            nameText.setText(preferences.getString("nama_tca"));
            if (employee != null) nrpText.setText(employee.getNrp());
            districtText.setText(preferences.getString("district_tca"));
            positionText.setText(preferences.getString("position_tca"));
            preferences.getString("district_tca");

        }




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home control closes this screen. The call still reaches super so default
        // handling continues.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the grid each time the screen returns to the foreground, for example after a
        // menu screen changes local data.
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the profile list and branches on its size. More than one profile opens the district
     * selection dialog with the list. Exactly one profile is stored if no district is saved yet,
     * and then either the selection dialog opens or syncTyreInfo runs. No profiles, a false
     * status, an empty body, an HTTP error or a failure all show the reload button and a red
     * snackbar.
     */
    public void loadProfile(){
        DateFormatter.showProgress(IxvoBexActivity.this,"Get Profile ...");
        nameText.setVisibility(View.GONE);
        profileProgress.setVisibility(View.VISIBLE);
        refreshProfileLayout.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.GONE);
        // The token is read fresh from preferences here, not from the field set in onCreate.
        ServiceTCA.getClientTCA().getProfileTCA2(preferences.getString("token")).enqueue(new Callback<ClsReturnProfileTCA2>() {
            @Override
            public void onResponse(Call<ClsReturnProfileTCA2> call, Response<ClsReturnProfileTCA2> response) {

                // The dialog is dismissed before branching because the single-profile branch may
                // call syncTyreInfo, which shows its own dialog.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }

                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        if (response.body().isStatus()) {

                            // For example, two profiles take this branch, one profile takes the
                            // next branch, and an empty list falls through to the "Profile Kosong"
                            // branch.
                            if(response.body().getData().size() > 1 ){
                                new DistrictSelectDialog(IxvoBexActivity.this,preferences.getString("district"),response.body().getData()).show();
                                nameText.setVisibility(View.VISIBLE);
                                profileProgress.setVisibility(View.GONE);
                                refreshProfileLayout.setVisibility(View.GONE);
                                reloadButton.setVisibility(View.GONE);
                            }else if (response.body().getData().size() > 0) {
                                ClsProfileTCA profileTCA = (response.body().getData().get(0));

                                // Profile values are written only when no district is stored, so
                                // an existing choice is never overwritten. With a stored district,
                                // the fresh name and position from the server are not shown.
                                if(TextUtils.isEmpty(preferences.getString("district_tca") )) {
                                    preferences.putString2("nama_tca", profileTCA.getNama());
                                    preferences.putString2("district_tca", profileTCA.getDistrict());
                                    preferences.putString2("position_tca", profileTCA.getPosition());
                                    nameText.setText(preferences.getString("nama_tca"));
                                    if (employee != null) nrpText.setText(employee.getNrp());
                                    districtText.setText(preferences.getString("district_tca"));
                                    districtText.setTypeface(null, Typeface.NORMAL);
                                    positionText.setText(preferences.getString("position_tca"));
                                    preferences.getString("district_tca");

                                }

                                // The comparison uses the "district" preference, not
                                // "district_tca". Only a value equal to "jiep", ignoring case,
                                // opens the selection dialog, this time without the profile list.
                                if(preferences.getString("district").toLowerCase().equals("jiep")){
                                    new DistrictSelectDialog(IxvoBexActivity.this,preferences.getString("district")).show();
                                }else{
                                    // Syncs with the district from the server profile, even when a
                                    // different district_tca is already stored.
                                    syncTyreInfo(profileTCA.getDistrict());
                                }

                                // These views are restored after the dialog or sync has started.
                                // The sync itself still finishes later, on its own callback.
                                nameText.setVisibility(View.VISIBLE);
                                districtText.setVisibility(View.VISIBLE);
                                profileProgress.setVisibility(View.GONE);
                                refreshProfileLayout.setVisibility(View.GONE);
                                reloadButton.setVisibility(View.GONE);

                            } else {
                                nameText.setVisibility(View.GONE);
                                profileProgress.setVisibility(View.GONE);
                                refreshProfileLayout.setVisibility(View.VISIBLE);
                                reloadButton.setVisibility(View.VISIBLE);
                                // The helper gets the message and a colour name. A red snackbar
                                // marks every failure branch of this method.
                                SnackbarHelper snackbarHelper = new SnackbarHelper(IxvoBexActivity.this, "Profile Kosong", "merah");
                                try {
                                    DateFormatter.progressDialog.dismiss();
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            nameText.setVisibility(View.GONE);
                            profileProgress.setVisibility(View.GONE);
                            refreshProfileLayout.setVisibility(View.VISIBLE);
                            reloadButton.setVisibility(View.VISIBLE);
                            // When the server answers with a false status, its remarks text is
                            // used as the message instead of a fixed one.
                            SnackbarHelper snackbarHelper = new SnackbarHelper(IxvoBexActivity.this, response.body().getRemarks(), "merah");
                            try {
                                DateFormatter.progressDialog.dismiss();
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        nameText.setVisibility(View.GONE);
                        profileProgress.setVisibility(View.GONE);
                        refreshProfileLayout.setVisibility(View.VISIBLE);
                        reloadButton.setVisibility(View.VISIBLE);
                        SnackbarHelper snackbarHelper = new SnackbarHelper(IxvoBexActivity.this, "Gagal Get Data Profile", "merah");
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    nameText.setVisibility(View.GONE);
                    profileProgress.setVisibility(View.GONE);
                    refreshProfileLayout.setVisibility(View.VISIBLE);
                    reloadButton.setVisibility(View.VISIBLE);
                    SnackbarHelper snackbarHelper = new SnackbarHelper(IxvoBexActivity.this, "Gagal Get Data Profile", "merah");
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsReturnProfileTCA2> call, Throwable t) {
                t.printStackTrace();
                // String.valueOf turns a null exception message into "null", so the log call
                // always receives a non-null string.
                Log.d("errorTyre", String.valueOf(t.getMessage()));
                nameText.setVisibility(View.GONE);
                profileProgress.setVisibility(View.GONE);
                refreshProfileLayout.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                SnackbarHelper snackbarHelper = new SnackbarHelper(IxvoBexActivity.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        });
    }


}
