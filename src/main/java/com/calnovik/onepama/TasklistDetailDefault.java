/*
 * Shows one task-list entry in a two-tab pager, "Detail Item" and "History", under a toolbar title
 * and an HTML subheader. onCreate reads the "header" and "data_object" intent extras and builds
 * the tab adapter with both fragments. It binds the adapter to the ViewPager, then ties the
 * TabLayout to that pager. Each page change calls highLightCurrentTab, which rebuilds every tab's
 * custom view so that only the selected tab uses the adapter's highlighted view.
 */
package com.calnovik.onepama;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.adapter.AdapterTabIndicator;
import com.calnovik.onepama.fragment.TasklistDefaultHistory;
import com.calnovik.onepama.fragment.TasklistDefaultItem;
import com.calnovik.onepama.model.ClsTasklistDetail;

import app.util.ApiContainer;
import app.text.ViewUtils;

public class TasklistDetailDefault extends AppCompatActivity {

    public AdapterTabIndicator tabAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public TextView subHeader;

    public String header;

    /**
     * Both fragments are created when the activity is constructed and are handed to the tab
     * adapter in onCreate in this order, so index 0 is the detail tab and index 1 is history.
     */
    public TasklistDefaultItem detailItem = new TasklistDefaultItem();
    public TasklistDefaultHistory historyFragment = new TasklistDefaultHistory();

    public ClsTasklistDetail.Data data = new ClsTasklistDetail.Data();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist_detail_default);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //Tambahan agar warna status_bar_icon menjadi hitam
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        header = getIntent().getStringExtra("header");
        // getSerializableExtra returns null when the extra is absent, so the next line falls back
        // to an empty Data object to keep later getters from hitting null.
        data = (ClsTasklistDetail.Data) getIntent().getSerializableExtra("data_object");

        if(data == null) data = new ClsTasklistDetail.Data();

        String toolbarTitle = ViewUtils.newBuilder("")
                .append(header)
                .toString();
        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, toolbarTitle);

        tabLayout = findViewById(R.id.tabl_master);
        viewPager = findViewById(R.id.vp_master);

        subHeader = findViewById(R.id.tv_sub_header);
        // The main-view text is parsed as HTML, so markup in it formats the subheader instead of
        // appearing literally.
        subHeader.setText(Html.fromHtml(ApiContainer.nullToBlank(data.getText_main_view())));

        tabAdapter = new AdapterTabIndicator(getSupportFragmentManager(), this);

        // With only two pages, a limit of 2 keeps both fragments alive, so swiping between tabs
        // does not recreate the other fragment's views.
        viewPager.setOffscreenPageLimit(2);
        tabAdapter.addFragment(detailItem, "Detail Item");
        tabAdapter.addFragment(historyFragment, "History");

        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // This must run after setupWithViewPager, because the tabs exist only once the pager is
        // bound; it marks tab 0 as the initially selected page.
        highLightCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                highlightPageTab(TasklistDetailDefault.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * Static entry point used by the anonymous page listener; it simply forwards to the instance
     * method.
     */
    public static void highlightPageTab(TasklistDetailDefault detail, int position) {
        detail.highLightCurrentTab(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen, and the event is still passed to the
        // superclass.
        if(item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets every tab to its normal view first, then swaps in the selected view for one position.
     * With two tabs and position 1, tabs 0 and 1 both get getTabView, then tab 1 is replaced with
     * getSelectedTabView(1). The position must lie between 0 and tabCount-1, or getTabAt returns
     * null.
     */
    public final void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            //noinspection ConstantConditions
            tab.setCustomView(null);
            tab.setCustomView(tabAdapter.getTabView(i));
        }

        TabLayout.Tab tab = tabLayout.getTabAt(position);
        //noinspection ConstantConditions
        tab.setCustomView(null);
        tab.setCustomView(tabAdapter.getSelectedTabView(position));
    }
}
