package com.calnovik.cdo.views.menu.taskList;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.registrasi.LangkahDua;
import com.calnovik.cdo.model.registrasi.LangkahEmpat;
import com.calnovik.cdo.model.registrasi.LangkahSatu;
import com.calnovik.cdo.model.user.MGT;
import com.calnovik.cdo.model.user.MGTResponse;
import com.calnovik.cdo.model.user.Performance;
import com.calnovik.cdo.model.user.Posisi;
import com.calnovik.cdo.model.user.PosisiResponse;
import com.calnovik.cdo.model.user.PostLangkah;
import com.calnovik.cdo.model.user.PostLangkahResponse;
import com.calnovik.cdo.model.user.SatuanPerformance;
import com.calnovik.cdo.model.user.SatuanPerformanceResponse;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.LangkahAdapter;
import app.adapter2.MgtAdapter;
import app.adapter2.PerformanceAdapter;
import app.adapter2.PosisiAdapter;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A member's view of one improvement task (SEL) from the leader's task list: the task as the list
 * passed it (step-4 targets, progress, step dates) and the form to update its steps. Choices come
 * from pick lists over the screen: change-management codes (step 1A, 1B and 4), the position of
 * the changed object and the performance units ("Other" opens a free-text field). A saved update
 * returns "remove" so the list drops the row.
 */
public class TaskListUserViewActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    public String intiPID;

    public TextView intiPidText, beforeDescText, targetDescText, mgtBeforeText, mgtTargetText, performanceBeforeText,
            performanceTargetText, progressText;

    /**
     * Change-management codes, filled from the MGT pick list; selectionCode on its adapter says
     * which one ("1A", "1B" or "4").
     */
    public TextView mgtCode1AText, mgtCode1BText, mgtCode4Text;
    public LinearLayout selectListLayout;
    public RecyclerView selectListView;
    public View selectOverlay;
    public MgtAdapter mgtAdapter;
    public List<MGT> mgtList = new ArrayList<>();

    public TextView posisiLabel;
    public LinearLayout posisiListLayout;
    public RecyclerView posisiListView;
    public List<Posisi> posisiList = new ArrayList<>();

    /**
     * Behaviour before/after (step 1) and after (step 4). The filter panel below is where a filter
     * list for them would show; the screen gets none, so they are typed.
     */
    public TextView beforeText, afterText, perilakuL4Text;
    public View filterOverlay;
    public LinearLayout filterLayout;
    public RecyclerView filterContainer;

    /**
     * Performance units before/after (step 1) and of step 4. beforeOther/afterOther say the unit
     * is typed into the "Other" field instead.
     */
    public EditText beforeEdit, afterEdit, beforeOtherEdit, afterOtherEdit;
    public LinearLayout beforeOtherLayout, afterOtherLayout;
    public boolean beforeOther, afterOther;
    public TextView performanceL4Text;
    public RecyclerView beforeSelectList, afterSelectList, performanceSelectList;
    public List<Performance> performances = new ArrayList<>();

    /**
     * The steps of step 2; the step adapter writes each description back here.
     */
    public List<LangkahDua> langkahList = new ArrayList<>();
    public RecyclerView langkahListView;
    public LangkahAdapter langkahAdapter;

    public Button addLangkahButton, saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list_user_view);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        intiPID = getIntent().getStringExtra("intiPID");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.task_list_user_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        intiPidText = findViewById(R.id.tv_inti_pid);
        beforeDescText = findViewById(R.id.tv_before_desc);
        targetDescText = findViewById(R.id.tv_target_desc);
        mgtBeforeText = findViewById(R.id.tv_mgt_before);
        mgtTargetText = findViewById(R.id.tv_mgt_target);
        performanceBeforeText = findViewById(R.id.tv_performance_before);
        performanceTargetText = findViewById(R.id.tv_performance_target);
        progressText = findViewById(R.id.tv_progress);

        mgtCode1AText = findViewById(R.id.tv_mgt_1a);
        mgtCode1BText = findViewById(R.id.tv_mgt_1b);
        mgtCode4Text = findViewById(R.id.tv_mgt_4);
        selectListLayout = findViewById(R.id.lnr_select_list);
        selectListView = findViewById(R.id.rv_select_list);
        selectOverlay = findViewById(R.id.v_select_overlay);

        posisiLabel = findViewById(R.id.tv_posisi);
        posisiListLayout = findViewById(R.id.lnr_posisi_list);
        posisiListView = findViewById(R.id.rv_posisi);

        beforeText = findViewById(R.id.edt_perilaku_before);
        afterText = findViewById(R.id.edt_perilaku_after);
        perilakuL4Text = findViewById(R.id.edt_perilaku_l4);
        filterOverlay = findViewById(R.id.v_filter_overlay);
        filterLayout = findViewById(R.id.lnr_filter);
        filterContainer = findViewById(R.id.rv_filter);

        beforeEdit = findViewById(R.id.edt_performance_before);
        afterEdit = findViewById(R.id.edt_performance_after);
        beforeOtherLayout = findViewById(R.id.lnr_before_other);
        afterOtherLayout = findViewById(R.id.lnr_after_other);
        beforeOtherEdit = findViewById(R.id.edt_before_other);
        afterOtherEdit = findViewById(R.id.edt_after_other);
        performanceL4Text = findViewById(R.id.tv_performance_l4);
        beforeSelectList = findViewById(R.id.rv_before_select);
        afterSelectList = findViewById(R.id.rv_after_select);
        performanceSelectList = findViewById(R.id.rv_performance_select);

        langkahListView = findViewById(R.id.rv_langkah);
        addLangkahButton = findViewById(R.id.btn_add_langkah);
        saveButton = findViewById(R.id.btn_save);

        intiPidText.setText(intiPID);
        beforeDescText.setText(getIntent().getStringExtra("BEFORE_DESC"));
        targetDescText.setText(getIntent().getStringExtra("TARGET_DESC"));
        mgtBeforeText.setText(getIntent().getStringExtra("MGTBEFORE_DESC"));
        mgtTargetText.setText(getIntent().getStringExtra("MGTTARGET_DESC"));
        performanceBeforeText.setText(getIntent().getStringExtra("PBEFORE_DESC"));
        performanceTargetText.setText(getIntent().getStringExtra("TARGET_PERFORMANCE"));
        progressText.setText(ApiContainer.nullToBlank(getIntent().getStringExtra("aktualProgress"))
                + " / " + ApiContainer.nullToBlank(getIntent().getStringExtra("NEXT_PROGRESS_DATE")));
        performanceL4Text.setText(getIntent().getStringExtra("PERFORMANCE_AFTER_SATUAN"));

        mgtAdapter = new MgtAdapter(this, mgtList);
        selectListView.setLayoutManager(new LinearLayoutManager(this));
        selectListView.setAdapter(mgtAdapter);
        mgtCode1AText.setOnClickListener(v -> openMgtList("1A"));
        mgtCode1BText.setOnClickListener(v -> openMgtList("1B"));
        mgtCode4Text.setOnClickListener(v -> openMgtList("4"));
        selectOverlay.setOnClickListener(v -> {
            selectListLayout.setVisibility(View.GONE);
            selectListView.setVisibility(View.GONE);
            selectOverlay.setVisibility(View.GONE);
        });

        posisiListView.setLayoutManager(new LinearLayoutManager(this));
        posisiListView.setAdapter(new PosisiAdapter(this, posisiList));
        posisiLabel.setOnClickListener(v -> posisiListLayout.setVisibility(
                posisiListLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        bindPerformanceList(beforeSelectList, "Before");
        bindPerformanceList(afterSelectList, "After");
        bindPerformanceList(performanceSelectList, "PERFORMANCEL4");
        beforeEdit.setOnClickListener(v -> togglePerformanceList(beforeSelectList));
        afterEdit.setOnClickListener(v -> togglePerformanceList(afterSelectList));
        performanceL4Text.setOnClickListener(v -> togglePerformanceList(performanceSelectList));

        langkahAdapter = new LangkahAdapter(this, langkahList);
        langkahListView.setLayoutManager(new LinearLayoutManager(this));
        langkahListView.setNestedScrollingEnabled(false);
        langkahListView.setAdapter(langkahAdapter);
        addLangkahButton.setOnClickListener(v -> {
            LangkahDua langkah = new LangkahDua();
            langkah.setLANGKAH_DESC("");
            langkahList.add(langkah);
            langkahAdapter.notifyDataSetChanged();
        });

        saveButton.setOnClickListener(v -> ApiContainer.showYesNoDialog(this, getString(R.string.confirmation),
                getString(R.string.is_correct), dialog -> {
                    dialog.dismissWithAnimation();
                    saveLangkah();
                }));

        loadPickLists();
    }

    public void openMgtList(String code) {
        mgtAdapter.selectionCode = code;
        selectListLayout.setVisibility(View.VISIBLE);
        selectListView.setVisibility(View.VISIBLE);
        selectOverlay.setVisibility(View.VISIBLE);
    }

    public void bindPerformanceList(RecyclerView list, String type) {
        PerformanceAdapter adapter = new PerformanceAdapter(this, performances);
        adapter.type = type;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.setVisibility(View.GONE);
    }

    public void togglePerformanceList(RecyclerView list) {
        list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void loadPickLists() {
        String token = prefs.getString("token", "");
        ApiCDO.getClient().getMGT(token).enqueue(new Callback<MGTResponse>() {
            @Override
            public void onResponse(Call<MGTResponse> call, Response<MGTResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    mgtList.clear();
                    mgtList.addAll(response.body().getData());
                    mgtAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<MGTResponse> call, Throwable t) {
                new SnackbarHelper(TaskListUserViewActivity.this, getString(R.string.gagal_terhubung), "merah");
            }
        });
        ApiCDO.getClient().getPosisi(token).enqueue(new Callback<PosisiResponse>() {
            @Override
            public void onResponse(Call<PosisiResponse> call, Response<PosisiResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    posisiList.clear();
                    posisiList.addAll(response.body().getData());
                    posisiListView.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<PosisiResponse> call, Throwable t) {
                new SnackbarHelper(TaskListUserViewActivity.this, getString(R.string.gagal_terhubung), "merah");
            }
        });
        ApiCDO.getClient().getSatuanPerformance(token).enqueue(new Callback<SatuanPerformanceResponse>() {
            @Override
            public void onResponse(Call<SatuanPerformanceResponse> call, Response<SatuanPerformanceResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                    performances.clear();
                    for (SatuanPerformance satuan : response.body().data) {
                        Performance performance = new Performance();
                        performance.TEXT_ = satuan.TEXT_;
                        performance.VALUE_ = satuan.VALUE_;
                        performances.add(performance);
                    }
                    for (RecyclerView list : new RecyclerView[]{beforeSelectList, afterSelectList, performanceSelectList}) {
                        list.getAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<SatuanPerformanceResponse> call, Throwable t) {
                new SnackbarHelper(TaskListUserViewActivity.this, getString(R.string.gagal_terhubung), "merah");
            }
        });
    }

    public void saveLangkah() {
        LangkahSatu langkah1 = new LangkahSatu();
        langkah1.POSISI_OBJECT_PERUBAHAN = posisiLabel.getText().toString();
        langkah1.CHANGE_MGT_BEFORE = mgtCode1AText.getText().toString();
        langkah1.CHANGE_MGT_AFTER = mgtCode1BText.getText().toString();
        langkah1.PERILAKU_BEFORE = beforeText.getText().toString();
        langkah1.PERILAKU_AFTER = afterText.getText().toString();
        langkah1.PERFORMANCE_BEFORE_SATUAN = beforeOther ? beforeOtherEdit.getText().toString() : beforeEdit.getText().toString();
        langkah1.PERFORMANCE_AFTER_SATUAN = afterOther ? afterOtherEdit.getText().toString() : afterEdit.getText().toString();

        LangkahEmpat langkah4 = new LangkahEmpat();
        langkah4.PERILAKU_BEFORE_DESC = getIntent().getStringExtra("BEFORE_DESC");
        langkah4.PERILAKU_TARGET_DESC = getIntent().getStringExtra("TARGET_DESC");
        langkah4.CHANGE_MGT_BEFORE = getIntent().getStringExtra("MGTBEFORE_DESC");
        langkah4.CHANGE_MGT_TARGET = getIntent().getStringExtra("MGTTARGET_DESC");
        langkah4.PERFORMANCE_BEFORE_DESC = getIntent().getStringExtra("PBEFORE_DESC");
        langkah4.PERFORMANCE_TARGET = getIntent().getStringExtra("TARGET_PERFORMANCE");
        langkah4.CHANGE_MGT_AFTER = mgtCode4Text.getText().toString();
        langkah4.PERILAKU_AFTER = perilakuL4Text.getText().toString();
        langkah4.PERFORMANCE_AFTER_SATUAN = performanceL4Text.getText().toString();

        PostLangkah postLangkah = new PostLangkah();
        postLangkah.NILAI_INTI_PID = intiPID;
        postLangkah.LANGKAH_1 = langkah1;
        postLangkah.LANGKAH_2 = langkahList;
        postLangkah.LANGKAH_4 = langkah4;
        postLangkah.LANGKAH1_ACT_STARTDATE = getIntent().getStringExtra("LANGKAH1_ACT_STARTDATE");
        postLangkah.LANGKAH1_ACT_ENDDATE = getIntent().getStringExtra("LANGKAH1_ACT_ENDDATE");
        postLangkah.LANGKAH2_ACT_STARTDATE = getIntent().getStringExtra("LANGKAH2_ACT_STARTDATE");
        postLangkah.LANGKAH2_ACT_ENDDATE = getIntent().getStringExtra("LANGKAH2_ACT_ENDDATE");
        postLangkah.LANGKAH3_ACT_STARTDATE = getIntent().getStringExtra("LANGKAH3_ACT_STARTDATE");
        postLangkah.LANGKAH3_ACT_ENDDATE = getIntent().getStringExtra("LANGKAH3_ACT_ENDDATE");
        postLangkah.LANGKAH4_ACT_STARTDATE = getIntent().getStringExtra("LANGKAH4_ACT_STARTDATE");
        postLangkah.LANGKAH4_ACT_ENDDATE = getIntent().getStringExtra("LANGKAH4_ACT_ENDDATE");

        ApiContainer.showMainProgress(this, getString(R.string.menyimpan_data));
        ApiCDO.getClient().postLangkah(prefs.getString("token", ""), postLangkah).enqueue(new Callback<PostLangkahResponse>() {
            @Override
            public void onResponse(Call<PostLangkahResponse> call, Response<PostLangkahResponse> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                PostLangkahResponse body = response.body();
                if (response.isSuccessful() && body != null && Boolean.TRUE.equals(body.status)) {
                    Intent result = new Intent();
                    result.putExtra("remove", true);
                    // The task list reads this result code as "the row was handled".
                    setResult(99, result);
                    finish();
                } else {
                    new SnackbarHelper(TaskListUserViewActivity.this,
                            body != null && !TextUtils.isEmpty(body.remarks) ? body.remarks : getString(R.string.gagal_terhubung), "merah");
                }
            }

            @Override
            public void onFailure(Call<PostLangkahResponse> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(TaskListUserViewActivity.this, v -> saveLangkah());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
