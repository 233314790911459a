package com.calnovik.tma.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tma.tbl_vwtyrelocinfo;
import com.calnovik.onepama.tma.R;
import com.calnovik.tma.api.ServiceTMA;
import com.calnovik.tma.model.ClsReturnTyreLocInfo;
import com.google.android.material.tabs.TabLayout;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import app.adapter4.TyrePagerAdapter;
import app.auth.account.MessageDialogHelper;
import app.callback.DismissClickListener;
import app.callback.TyreLocClearListener;
import app.callback.TyreLocConfirmListener;
import app.callback.TyreLocInfoFragment;
import app.callback.TyreLocMultiChoiceListener;
import app.callback.TyreSpareFragment;
import app.callback.TyreSpareFragment2;
import app.task.TaskQueryBuilder;
import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The district's tyre locations (home menu entry; the district comes as the "distrik" extra). Written
 * from its callers: three tabs in TyrePagerAdapter's order, the spare tyres (TyreSpareFragment2), the
 * tyres to inspect (TyreLocInfoFragment) and the tyres in repair (TyreSpareFragment), filled from the
 * tyres ServiceTMA's GetTyreLocInfo answers, kept in tbl_vwtyrelocinfo (the kept rows are shown when
 * the call fails or is refused). The search box (searchField, whose text the tabs' page arrows read)
 * searches every tab; the TUR dialog ticks TUR values into TaskQueryBuilder.extraFilters
 * (TyreLocMultiChoiceListener), applies them to the tab showing (TyreLocConfirmListener, by tabIndex)
 * or clears them from every tab (TyreLocClearListener); the summary names the TURs chosen and counts
 * the tyres of each tab that they hold.
 */
public class TyreLocInfoActivity extends AppCompatActivity {

    public static TyreLocInfoActivity instance;
    public SecurePreferences preferences;
    public MessageDialogHelper messageDialog;
    public EditText searchField;
    public Button filterButton;
    public TextView summaryText;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TyrePagerAdapter pagerAdapter;
    public int tabIndex = 0;
    public String[] turOptions = new String[0];
    public boolean[] checkedItems = new boolean[0];
    public List<tbl_vwtyrelocinfo> items = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_loc_info);
        setTitle(R.string.tma_tyre_location);
        instance = this;
        preferences = new SecurePreferences(this);
        messageDialog = new MessageDialogHelper(this);
        searchField = findViewById(R.id.edt_search_tyre);
        filterButton = findViewById(R.id.btn_filter_tur);
        summaryText = findViewById(R.id.tv_summary);
        tabLayout = findViewById(R.id.tab_tyre);
        viewPager = findViewById(R.id.vp_tyre);

        pagerAdapter = new TyrePagerAdapter(getSupportFragmentManager(), this);
        pagerAdapter.fragments.add(new TyreSpareFragment2());
        pagerAdapter.fragments.add(new TyreLocInfoFragment());
        pagerAdapter.fragments.add(new TyreSpareFragment());
        // All three tabs stay alive: the dialog's listeners reach each one through its instance.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String query = editable.toString();
                TyreSpareFragment2.instance.search(query);
                TyreLocInfoFragment.instance.applySearch(query);
                TyreSpareFragment.instance.search(query);
            }
        });
        filterButton.setOnClickListener(v -> showTurFilter());

        // The tabs are made when the pager is first laid out; the tyres are asked for after that.
        viewPager.post(this::syncTyres);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    public void syncTyres() {
        messageDialog.showMessage("Please Wait", "Sync tyre location...");
        ServiceTMA.getClientTMA().GetTyreLocInfo(preferences.getString("token"), getIntent().getStringExtra("distrik"))
                .enqueue(new Callback<ClsReturnTyreLocInfo>() {
                    @Override
                    public void onResponse(Call<ClsReturnTyreLocInfo> call, Response<ClsReturnTyreLocInfo> response) {
                        messageDialog.dismiss();
                        if (response.body() == null) {
                            ApiContainer.showTitledDialog(TyreLocInfoActivity.this, "Info",
                                    ViewUtils.newBuilder("Failed connecting to server. Error code: ").append(response.code()).toString());
                        } else if (!response.body().isStatus()) {
                            ApiContainer.showTitledDialog(TyreLocInfoActivity.this, "Info", response.body().getRemarks());
                        } else {
                            SugarRecord.deleteAll(tbl_vwtyrelocinfo.class);
                            SugarRecord.saveInTx(response.body().getItyrelocinfo());
                        }
                        showItems();
                    }

                    @Override
                    public void onFailure(Call<ClsReturnTyreLocInfo> call, Throwable t) {
                        messageDialog.dismiss();
                        ApiContainer.showTitledDialog(TyreLocInfoActivity.this, "Info", t.getMessage());
                        showItems();
                    }
                });
    }

    /** Hands the kept tyres to the three tabs and offers their TUR values, none ticked, in the filter. */
    public void showItems() {
        items = SugarRecord.listAll(tbl_vwtyrelocinfo.class);
        TreeSet<String> turs = new TreeSet<>();
        for (tbl_vwtyrelocinfo item : items) {
            if (!TextUtils.isEmpty(item.getTur())) turs.add(item.getTur());
        }
        turOptions = turs.toArray(new String[0]);
        checkedItems = new boolean[turOptions.length];
        TaskQueryBuilder.extraFilters.clear();
        TyreSpareFragment2.instance.loadSpareTyres(items);
        TyreLocInfoFragment.instance.setItems(items);
        TyreSpareFragment.instance.setTyres(items);
        refreshSummary(this);
    }

    public void showTurFilter() {
        new AlertDialog.Builder(this)
                .setTitle("Filter TUR")
                .setMultiChoiceItems(turOptions, checkedItems, new TyreLocMultiChoiceListener(this))
                .setPositiveButton("OK", new TyreLocConfirmListener(this))
                .setNeutralButton("Clear", new TyreLocClearListener(this))
                .setNegativeButton("Cancel", new DismissClickListener(this))
                .show();
    }

    /** The TURs chosen (all when none) and how many tyres of each tab they hold. */
    public static void refreshSummary(TyreLocInfoActivity activity) {
        List<String> turs = TaskQueryBuilder.extraFilters;
        int spare = 0, inspect = 0, repair = 0;
        for (tbl_vwtyrelocinfo item : activity.items) {
            if (turs.size() > 0 && !turs.contains(item.getTur())) continue;
            String flag = item.getFlag() == null ? "" : item.getFlag().toLowerCase(Locale.ROOT);
            if (flag.contains("spare")) spare++;
            if (flag.contains("inspect")) inspect++;
            if (flag.contains("repair")) repair++;
        }
        activity.summaryText.setText(ViewUtils.newBuilder("TUR: ").append(turs.size() > 0 ? TextUtils.join(", ", turs) : "All")
                .append(" | Spare ").append(spare).append(", Inspect ").append(inspect).append(", Repair ").append(repair).toString());
    }

    /** The spare and inspect tabs built again from all their tyres (the repair tab does so itself on a clear). */
    public static void reloadItems(TyreLocInfoActivity activity) {
        TyreSpareFragment2.instance.resetList();
        TyreLocInfoFragment.instance.resetItems();
    }
}
