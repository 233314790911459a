/*
 * Hosts two fragments for one tasklist item in a tabbed ViewPager, labelled Detail and History,
 * under an action bar titled from the "header" extra. onCreate reads "app_id" and a serialized
 * ClsTasklist.Data from the intent, builds the pager through AdapterTabIndicator and keeps
 * currentPage in step with the selected page. The IME search action of the search field calls
 * loadData on whichever fragment is current, then clears focus and hides the keyboard.
 * highLightCurrentTab rebuilds the custom view of every tab so that only the chosen one uses the
 * selected style.
 */
package com.calnovik.onepama;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.adapter.AdapterTabIndicator;
import com.calnovik.onepama.fragment.TasklistApprovalDetail;
import com.calnovik.onepama.fragment.TasklistApprovalHistory;
import com.calnovik.onepama.model.ClsTasklist;

import app.text.ViewUtils;

public class TasklistApproval extends AppCompatActivity {

    //CLASS VARIABLES
    public int currentPage;

    //FRAGMENT
    public TasklistApprovalDetail detailFragment = new TasklistApprovalDetail();
    /**
     * Both fragments are created together with the activity and keep the same instances, so the
     * search listener can call loadData on them directly.
     */
    public TasklistApprovalHistory historyFragment = new TasklistApprovalHistory();

    //VIEW
    public TabLayout tabLayout;
    public EditText searchEdit;
    public ViewPager viewPager;

    //OBJECT HOLDER
    public ClsTasklist.Data data = new ClsTasklist.Data();

    //ADAPTER
    public AdapterTabIndicator tabAdapter;

    /**
     * headerTitle and appId come from the "header" and "app_id" extras, and each is null when its
     * extra is missing.
     */
    public String headerTitle, appId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist_approval);

        //---------STATUS BAR STYLE---------//
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        //---------END OF STATUS BAR STYLE---------//

        //DATA INTENT
        headerTitle = getIntent().getStringExtra("header");
        appId = getIntent().getStringExtra("app_id");
        // getSerializableExtra returns null when "data_object" is absent; the next line replaces
        // that with an empty Data, so data is not null after this point.
        data = (ClsTasklist.Data) getIntent().getSerializableExtra("data_object");

        if(data == null){data = new ClsTasklist.Data();}

        //--------SETUP ACTION BAR--------//
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, headerTitle);
        }
        //--------END OF SETUP ACTION BAR--------//

        //INIT
        tabLayout = findViewById(R.id.tabl_master);
        viewPager = findViewById(R.id.vp_master);
        searchEdit = findViewById(R.id.edt_search);
        tabAdapter = new AdapterTabIndicator(getSupportFragmentManager(), this);

        // With only two pages, a limit of 2 keeps both fragments alive off screen, so switching
        // tabs does not destroy the other page.
        viewPager.setOffscreenPageLimit(2);

        //-----SETUP PAGER-----//
        tabAdapter.addFragment(detailFragment, "Detail");
        tabAdapter.addFragment(historyFragment, "History");
        viewPager.setAdapter(tabAdapter);
        // setupWithViewPager creates the tabs from the adapter, so it must run before
        // highLightCurrentTab, which reads those tabs.
        tabLayout.setupWithViewPager(viewPager);

        // Page 0 is shown first and currentPage defaults to 0, so the first tab is highlighted
        // here without any page-change event.
        highLightCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentPage changes only here, when the user swipes or taps a tab.
                currentPage = i;
                highLightCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled. Returning false for any other action lets the
                // editor's default handling run.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // currentPage 0 reloads the Detail fragment and 1 reloads History; no other
                    // value is possible with two pages.
                    if(currentPage == 0){
                        detailFragment.loadData();
                    }else if(currentPage == 1){
                        historyFragment.loadData();
                    }

                    searchEdit.clearFocus(); //REMOVE FOCUS
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0); //HIDE KEYBOARD

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Every tab first gets its normal view, and then the tab at pos is overwritten with the
     * selected view. For example, pos 1 of 2 tabs leaves tab 0 normal and tab 1 selected. Calling
     * setCustomView(null) before each set drops the old custom view.
     */
    public final void highLightCurrentTab(int pos) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(tabAdapter.getTabView(i));
        }

        TabLayout.Tab tab = tabLayout.getTabAt(pos);
        tab.setCustomView(null);
        tab.setCustomView(tabAdapter.getSelectedTabView(pos));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home/up button closes this screen; every item still reaches the super call.
        if(id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
