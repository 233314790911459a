package com.calnovik.new_points.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.new_points.R;

import app.suggestion.approval.SsListFragment;
import app.suggestion.approval.SuggestionApprovalFragment;

/**
 * Management's SS task list: the SS entries to categorise (routine, non-routine or back to
 * revision; SsListFragment) and those to approve (SuggestionApprovalFragment), one tab each; both
 * read the search box above the tabs when they load.
 */
public class SuggestionSystemTaskManagementActivity extends AppCompatActivity {
    public EditText searchEditText;
    public TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion_system_task_management);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header") != null ? getIntent().getStringExtra("header") : "Task SS");
        }

        searchEditText = findViewById(R.id.edt_search_ss);
        tabLayout = findViewById(R.id.tab_ss);
        tabLayout.addTab(tabLayout.newTab().setText("Kategori SS"));
        tabLayout.addTab(tabLayout.newTab().setText("Approval SS"));
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(R.id.frame_ss) instanceof SuggestionApprovalFragment) {
            tabLayout.getTabAt(1).select();
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.frame_ss);
            if (shown instanceof SsListFragment) ((SsListFragment) shown).loadData();
            if (shown instanceof SuggestionApprovalFragment) ((SuggestionApprovalFragment) shown).loadData();
            return true;
        });

        if (savedInstanceState == null) showTab(0);
    }

    public void showTab(int position) {
        Fragment fragment = position == 0 ? new SsListFragment() : new SuggestionApprovalFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_ss, fragment).commitNow();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
