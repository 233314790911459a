/*
 * Shows the signed-in employee's header and a grid of maintenance menus, taken from a local
 * SugarRecord database that is filled from a remote API. On each resume, if secure preferences
 * hold no master-sync timestamp, getData downloads the master data, rewrites or merges each local
 * table, stores the timestamp and then calls setDataMaster; otherwise setDataMaster reads the
 * local tables straight away. The try-again button, the swipe gesture and the refresh icon all
 * call getData again. getData switches between the progress, failure and content layouts, so at
 * most one state is made visible per outcome.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.zaldara.adapter.MenuAdapter;
import app.zaldara.listeners.CountMenuCallback;
import app.util.ApiContainer;

import com.calnovik.general.jiep.zaldara.model.ZaldaraGeneralClass;
import com.calnovik.general.jiep.zaldara.model.ClsMainMenuReturn;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_zaldara_data_emp;
import com.calnovik.onepama.table.general.tbl_zaldara_kerusakan;
import com.calnovik.onepama.table.general.tbl_zaldara_master_isian_radiorig;
import com.calnovik.onepama.table.general.tbl_zaldara_master_mep;
import com.calnovik.onepama.table.general.tbl_zaldara_master_unit_radio;
import com.calnovik.onepama.table.general.tbl_zaldara_menu;
import com.calnovik.onepama.table.general.tbl_zaldara_part_replace;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_mep_assets;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_type;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_equip;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_task;
import com.calnovik.onepama.table.general.tbl_zaldara_sparepart;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

public class ZALDARANewMainActivity extends AppCompatActivity {

    public SecurePreferences securePrefs;
    /**
     * progressLayout, failedLayout and masterLayout are the three screen states; getData hides the
     * failure and content layouts before each request, and its callbacks reveal the one that fits
     * the result.
     */
    public LinearLayout progressLayout, failedLayout;
    public CustomSwipeToRefresh swipeRefresh;

    public RelativeLayout masterLayout;

    public TextView failedDescText, failedCodeText;
    public Button tryAgainButton;
    public ImageView refreshButton, bannerImage;

    public TextView headerText, info1Text, info2Text;

    // Data
    public List<tbl_zaldara_menu> menus = new ArrayList<tbl_zaldara_menu>();
    public MenuAdapter menuAdapter;
    public RecyclerView menuList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.calnovik.onepama.general.R.layout.activity_bemmsnew_main);
        securePrefs = new SecurePreferences(this);

        // view stuff
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        failedDescText = findViewById(R.id.tv_failed_desc);
        failedCodeText = findViewById(R.id.tv_failed_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        refreshButton = findViewById(com.calnovik.onepama.general.R.id.iv_refresh);

        masterLayout = findViewById(com.calnovik.onepama.general.R.id.rlt_master);

        headerText = findViewById(com.calnovik.onepama.general.R.id.tv_header);
        info1Text = findViewById(com.calnovik.onepama.general.R.id.tv_info1);
        info2Text = findViewById(com.calnovik.onepama.general.R.id.tv_info2);

        swipeRefresh = findViewById(com.calnovik.onepama.general.R.id.csr_master);

        findViewById(com.calnovik.onepama.general.R.id.v_no_data);

        menuList = findViewById(com.calnovik.onepama.general.R.id.rv_list_menu);
        bannerImage = findViewById(com.calnovik.onepama.general.R.id.img_banner);

        // Loads the bundled banner drawable scaled to fill the view, cropping any overflow; no
        // load callback is attached.
        Picasso.with(this).load(com.calnovik.onepama.general.R.drawable.ic_zaldara_banner)
                .fit().centerCrop().into(bannerImage, null);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        // The flag is written right after the prompt is shown, so the refresh tooltip appears only
        // while that preference is unset, normally just on first launch.
        if(!securePrefs.getBoolean("tooltip_refresh")) {
            MaterialTapTargetPrompt.Builder tooltip = new MaterialTapTargetPrompt.Builder(this);
            tooltip.setTarget(findViewById(com.calnovik.onepama.general.R.id.iv_refresh));
            tooltip.setPrimaryText("Refresh Button");
            tooltip.setSecondaryText("Klik tombol ini untuk me-refresh data master.");
            tooltip.setAnimationInterpolator(new FastOutSlowInInterpolator());
            tooltip.setPromptBackground(new RectanglePromptBackground());
            tooltip.setPromptFocal(new RectanglePromptFocal());
            tooltip.show();
            securePrefs.putBoolean2("tooltip_refresh", true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs after onCreate, so a device that has never synced fetches master data
        // at once; a successful getData stores the timestamp, and later resumes then use only the
        // local tables.
        if(TextUtils.isEmpty(securePrefs.getString("sync_master_zaldara"))) {
            getData();
        }else{
            setDataMaster();
        }

    }

    /**
     * The request runs asynchronously through Retrofit, whose Android callbacks run on the main
     * thread, so the views can be changed directly inside them.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        // Restores the default failure text, because an earlier server rejection may have replaced
        // it with the server's remarks.
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        Call<ClsMainMenuReturn> post = ApiContainer.getZaldaraApi()
                .getMappingeMenu(securePrefs.getString("token"));
        post.enqueue(new Callback<ClsMainMenuReturn>() {
            @Override
            public void onResponse(Call<ClsMainMenuReturn> call, Response<ClsMainMenuReturn> response) {
                progressLayout.setVisibility(View.GONE);
                ClsMainMenuReturn result = response.body();
                // A non-2xx response or an empty body goes to the failure view with the HTTP
                // status code.
                if (response.isSuccessful() && result != null) {
                    if(result.isStatus()) {

                        // The employee table is cleared before saving, so the first row that
                        // setDataMaster reads is always this user; the user is also kept in a
                        // static field.
                        ZaldaraGeneralClass.user = result.getUser();
                        SugarRecord.deleteAll(tbl_zaldara_data_emp.class);
                        result.getUser().save();

                        SugarRecord.deleteAll(tbl_zaldara_menu.class);
                        SugarRecord.saveInTx(result.getData());

                        // Spareparts are replaced only when the server asks for it and no
                        // repair-equipment rows exist locally. For example, with the flag set and
                        // two equipment rows stored, the old spareparts are kept.
                        if(result.isSparepart_remove()) {
                            int num = (int) SugarRecord.count(tbl_zaldara_repair_equip.class);
                            if(num == 0) {
                                SugarRecord.deleteAll(tbl_zaldara_sparepart.class);
                                SugarRecord.saveInTx(result.getSparepart());
                            }
                        }

                        // When flagged, tasks whose breakdown status is 0 are deleted. Each
                        // incoming task is then inserted only if no row with the same job-task id
                        // remains, so stored tasks with any other status are kept and never
                        // overwritten.
                        if(result.isRepair_task_remove()) {
                            int wait = (int) SugarRecord.count(tbl_zaldara_repair_task.class, "breakdownresutstatus = 0", null);
                            if(wait > 0) {
                                SugarRecord.deleteAll(tbl_zaldara_repair_task.class, "breakdownresutstatus = 0");
                            }

                            for(tbl_zaldara_repair_task item : result.getRepair_task()) {
                                int exists = (int) SugarRecord.count(tbl_zaldara_repair_task.class, "pidjobtask = ?",
                                        new String[]{String.valueOf(item.pid_job_task)});
                                if(exists == 0) {
                                    item.save();
                                }
                            }
                        }else if(result.getRepair_task().size() == 0) {
                            SugarRecord.deleteAll(tbl_zaldara_repair_task.class);
                        }

                        // Damage details are seeded only into an empty table, so later syncs do
                        // not update them.
                        if((int) SugarRecord.count(tbl_zaldara_kerusakan.class) == 0) {
                            SugarRecord.saveInTx(result.getDamage_detail());
                        }

                        // Cleared on every sync, and nothing is saved in its place.
                        SugarRecord.deleteAll(tbl_zaldara_part_replace.class);

                        // These master tables are replaced in full each time with the server's
                        // lists.
                        SugarRecord.deleteAll(tbl_zaldara_master_unit_radio.class);
                        SugarRecord.saveInTx(result.getMaster_unit_radio());

                        SugarRecord.deleteAll(tbl_zaldara_master_isian_radiorig.class);
                        SugarRecord.saveInTx(result.getMaster_isian_radiorig());

                        SugarRecord.deleteAll(tbl_zaldara_preventive_type.class);
                        SugarRecord.saveInTx(result.getPreventive_type());

                        SugarRecord.deleteAll(tbl_zaldara_master_mep.class);
                        SugarRecord.saveInTx(result.getMaster_isian_mep());

                        SugarRecord.deleteAll(tbl_zaldara_preventive_mep_assets.class);
                        SugarRecord.saveInTx(result.getPreventive_mep_assets());

                        // The sync timestamp is written only after all table writes, so a failed
                        // or rejected sync leaves any earlier timestamp as it is.
                        securePrefs.putString2("sync_master_zaldara", ApiContainer.currentTimestamp());

                        masterLayout.setVisibility(View.VISIBLE);
                        setDataMaster();
                    }else{
                        swipeRefresh.setRefreshing(false);
                        failedLayout.setVisibility(View.VISIBLE);
                        failedDescText.setText(ApiContainer.nullToBlank(result.getRemarks()));
                        // A logical rejection (status false) is always reported with code 500,
                        // whatever the HTTP code was.
                        ApiContainer.setErrorCode(ZALDARANewMainActivity.this, 500, failedCodeText);
                    }
                }else{
                    swipeRefresh.setRefreshing(false);
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(ZALDARANewMainActivity.this, response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsMainMenuReturn> call, Throwable throwable) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);
                // A network error or an exception thrown while handling the response is reported
                // with code 522.
                ApiContainer.setErrorCode(ZALDARANewMainActivity.this, 522, failedCodeText);
            }
        });

    }

    /**
     * Reads only the local tables, so it works offline once a sync has succeeded.
     */
    public final void setDataMaster() {
        tbl_zaldara_data_emp user;
        List<tbl_zaldara_data_emp> employees = SugarRecord.listAll(tbl_zaldara_data_emp.class);
        // If no employee is stored, an empty employee object is used so the header texts can still
        // be set.
        if(employees.size() > 0) {
            user = employees.get(0);
        }else{
            user = new tbl_zaldara_data_emp();
        }

        headerText.setText(ApiContainer.valueOrNotAvailable(user.getName(), ""));
        info1Text.setText(ApiContainer.valueOrNotAvailable(user.getPos_title(), ""));
        info2Text.setText(ApiContainer.valueOrNotAvailable(user.getNrp(), "") + " - " +
                ApiContainer.valueOrNotAvailable(user.getDistrik(), ""));

        securePrefs.putString2("nrp", user.getNrp());

        menus = SugarRecord.listAll(tbl_zaldara_menu.class);

        // Column count: fewer than 3 menus gives one column per menu, exactly 4 gives a 2x2 grid,
        // and anything else gives 3. For example, 5 menus give 3 columns, laid out as rows of 3
        // and 2.
        int column = 3;
        if(menus.size() < 3) {
            column = menus.size();
        }else if(menus.size() == 4) {
            column = 2;
        }

        // With no menus the column count would be 0, which GridLayoutManager rejects, so no layout
        // manager or adapter is set up in that case.
        if(menus.size() > 0) {
            menuList.setLayoutManager(new GridLayoutManager(ZALDARANewMainActivity.this, column));
            menuAdapter = new MenuAdapter(ZALDARANewMainActivity.this, menus);
            menuList.setAdapter(menuAdapter);
            menuAdapter.notifyDataSetChanged();
        }

        // The counter request is sent even when there are no menus; the result is handled by
        // CountMenuCallback, which is given this activity.
        ApiContainer.getZaldaraApi().getMenuCounter(securePrefs.getString("token"))
                .enqueue(new CountMenuCallback(ZALDARANewMainActivity.this));
    }

}
