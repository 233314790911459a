package com.calnovik.tma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomOption;
import com.calnovik.onepama.table.tma.tbl_tma_task;
import com.calnovik.onepama.tma.R;
import com.google.android.material.tabs.TabLayout;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.adapter4.SchedulePagerAdapter;
import app.auth.account.BottomOptionDialog;
import app.callback.TaskOptionListener;
import app.callback.TaskTodayFragment;
import app.callback.TaskYesterdayFragment;

/**
 * The TMA tasks (DashboardActivity's Task button): the tasks its sync keeps on the phone (tbl_tma_task), in the
 * Yesterday and Today pages (TaskYesterdayFragment, TaskTodayFragment: the task's istoday "1" is today's), ten a page;
 * the status filter's sheet (TaskOptionListener: All or one status of the kept tasks), the search over the pages
 * (searchInput keeps the searched text's length in its tag, as the pages read it) and a new task (TaskDetailActivity
 * with "new" true). A row opens the task's detail (TaskClickListener); the list is read again on return and on a
 * page's swipe.
 */
public class TaskActivity extends AppCompatActivity {

    /** The screen showing, for its pages. */
    public static TaskActivity instance;

    public SecurePreferences preferences;
    public EditText searchField;
    public Button searchInput;
    public TextView filterText;
    public Button newButton;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public SchedulePagerAdapter pagerAdapter;
    public String selectedFilter = "All";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tma_task);
        setTitle("Task");
        instance = this;
        preferences = new SecurePreferences(this, "tma");
        searchField = findViewById(R.id.et_task_search);
        searchInput = findViewById(R.id.btn_task_search);
        filterText = findViewById(R.id.tv_task_filter);
        newButton = findViewById(R.id.btn_task_new);
        viewPager = findViewById(R.id.vp_task);
        tabLayout = findViewById(R.id.tab_task);

        searchInput.setTag(0);
        filterText.setText(selectedFilter);
        // A page's views come when the pager makes them: its tasks are put in then.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                v.post(TaskActivity.this::refreshList);
            }
        }, false);
        pagerAdapter = new SchedulePagerAdapter(getSupportFragmentManager(), this);
        pagerAdapter.fragments.add(new TaskYesterdayFragment());
        pagerAdapter.fragments.add(new TaskTodayFragment());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(1);

        searchInput.setOnClickListener(v -> search());
        filterText.setOnClickListener(v -> showFilter());
        newButton.setOnClickListener(v -> startActivity(new Intent(this, TaskDetailActivity.class).putExtra("new", true)));
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        refreshList();
    }

    /** The statuses of the kept tasks, after All, in a sheet; the pick filters the list. */
    public void showFilter() {
        Set<String> statuses = new LinkedHashSet<>();
        statuses.add("All");
        for (tbl_tma_task task : SugarRecord.listAll(tbl_tma_task.class)) {
            if (task.taskstatusdesc != null) statuses.add(task.taskstatusdesc);
        }
        String[] options = statuses.toArray(new String[0]);
        List<ClsBottomOption> rows = new ArrayList<>();
        for (String option : options) {
            ClsBottomOption row = new ClsBottomOption();
            row.setText(option);
            row.setDrawableIcon(1);
            rows.add(row);
        }
        BottomOptionDialog sheet = new BottomOptionDialog();
        sheet.title = "Filter Status";
        sheet.options = rows;
        sheet.setSelectedIndex(statuses.contains(selectedFilter) ? new ArrayList<>(statuses).indexOf(selectedFilter) : -1);
        sheet.listener = new TaskOptionListener(this, options);
        sheet.show(getSupportFragmentManager(), "Bottom Option");
    }

    /** The searched text over both pages; its length goes in the search button's tag. */
    public void search() {
        String query = searchField.getText().toString();
        searchInput.setTag(query.length());
        refreshList();
    }

    /** The kept tasks of the filter's status into the pages, then the search kept. */
    public void refreshList() {
        List<tbl_tma_task> today = new ArrayList<>(), yesterday = new ArrayList<>();
        for (tbl_tma_task task : SugarRecord.listAll(tbl_tma_task.class)) {
            if (!selectedFilter.equals("All") && !selectedFilter.equals(task.taskstatusdesc)) continue;
            if ("1".equals(task.istoday)) today.add(task); else yesterday.add(task);
        }
        String query = searchField.getText().toString();
        TaskTodayFragment todayPage = (TaskTodayFragment) pagerAdapter.fragments.get(1);
        if (todayPage.adapter != null) {
            todayPage.setTasks(today);
            if (!query.isEmpty()) todayPage.filterTasks(query);
            todayPage.refreshLayout.setRefreshing(false);
        }
        TaskYesterdayFragment yesterdayPage = (TaskYesterdayFragment) pagerAdapter.fragments.get(0);
        if (yesterdayPage.adapter != null) {
            yesterdayPage.setTasks(yesterday);
            if (!query.isEmpty()) yesterdayPage.filterTasks(query);
            yesterdayPage.refreshLayout.setRefreshing(false);
        }
    }

    /** A page's swipe: the kept tasks read again. */
    public void refreshTasks() {
        refreshList();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
