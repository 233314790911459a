/*
 * Shows update-news categories as tabs and opens a CategoryWatchPage for the chosen tab in the
 * frame_layout_watch container. onCreateView reads a stored tab choice and district filter from
 * SecurePreferences, then getDataKategori fetches the categories. On success, setTab rebuilds the
 * tabs and highLightCurrentTab selects one, which fires the tab listener that builds the page
 * through setFragmentHome. The search menu forwards queries to CategoryWatchPage.instance, and
 * onStop/onDestroy reset the stored tab choice.
 */
package com.calnovik.onepama.fragment.updatenews;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ApiContainer;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.R;
import com.calnovik.onepama.fragment.updatenews.categorywatch.CategoryWatchPage;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsKategoriUpdateNews;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WatchUpdateNews extends Fragment {

    public TabLayout tabLayout;
    public Toolbar toolbar;
    public ActionBar actionBar;
    public LinearLayout lnrPrgsMaster,lnrFailedConnect;
    public TextView tvFailedDesc,tvFailedCode;
    public Button btnTryAgain;
    public CustomSwipeToRefresh csr_master;
    /**
     * tab_position is the tab most recently resolved by the listener; last_position_picker keeps
     * the restored stored tab so the listener can tell when the user has moved away from it.
     */
    public int tab_position,last_position_picker;
    public int tab_position_picked;
    public String district_watch_filter;
    public SecurePreferences pref;
    /**
     * Assigned in each onCreateView, so it refers to the most recently created view of this
     * fragment.
     */
    public static WatchUpdateNews instance;
    /**
     * Category n of this list backs tab n+1, because tab 0 is always the fixed "terbaru" tab added
     * first in setTab.
     */
    public List<ClsKategoriUpdateNews.Data> list_kategori_watch = new ArrayList<>();

    public WatchUpdateNews() {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_watch_update_news,container,false);
        instance = WatchUpdateNews.this;

        pref = new SecurePreferences(requireContext());
        // The stored value is read through Integer.parseInt, so it must hold a decimal int; a
        // missing or empty value means tab 0.
        if (!TextUtils.isEmpty(pref.getString("tab_position_picked_watch"))){
            tab_position_picked = Integer.parseInt(pref.getString("tab_position_picked_watch"));
        }
        else{
            tab_position_picked = 0;
        }
        last_position_picker = tab_position_picked;
        // Filter passed to the page only while the stored tab stays current; it may be null.
        district_watch_filter = pref.getString("district_watch_filter");
        tabLayout = v.findViewById(R.id.tabs);
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                tab_position = tab_position_picked == 0 ? tab.getPosition() : tab_position_picked;

                if (tab_position_picked != 0 && tab.isSelected()) tab_position_picked = 0;

                // Example: restored tab 2 with a filter; the first selection resolves to 2, so the
                // filter is kept. A later tap on tab 1 gives 1 != 2 and drops the filter for good,
                // because nothing sets it again.
                if (last_position_picker != tab_position) district_watch_filter = null;

                // Tab 0 asks the page for all categories with an empty query; tab n uses list
                // index n-1.
                String query = tab_position == 0 ? "" : list_kategori_watch.get(tab_position - 1).getKategori();
                setFragmentHome(CategoryWatchPage.newInstance(query,tab_position,district_watch_filter));
                highLightCurrentTab(tab_position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // addOnTabSelectedListener skips a listener already registered on the same layout, which
        // would open the page twice per selection.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        toolbar = v.findViewById(R.id.toolbar);
        ((AppCompatActivity)requireActivity()).setSupportActionBar(toolbar);
        setupActionBar();

        // Needed so the host calls onCreateOptionsMenu and the search item appears.
        setHasOptionsMenu(true);

        lnrPrgsMaster = v.findViewById(R.id.lnr_prgs_master);
        lnrFailedConnect = v.findViewById(R.id.lnr_failed_connect);
        tvFailedDesc = v.findViewById(R.id.tv_failed_desc);
        tvFailedCode = v.findViewById(R.id.tv_failed_code);
        btnTryAgain = v.findViewById(R.id.btn_try_again);
        csr_master = v.findViewById(R.id.csr_master);
        ApiContainer.setRefreshColors(csr_master);
        // A pull to refresh reloads the categories and blanks the sync_update_watch preference.
        csr_master.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataKategori();
                pref.putString2("sync_update_watch","");
            }
        });
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataKategori();
            }
        });

        getDataKategori();

        return v;
    }

    /**
     * Hides the tabs, content and failure panel and shows only the progress panel until a callback
     * decides which panel to show. Each call enqueues a new request, for example one per retry tap
     * or refresh.
     */
    private void getDataKategori() {

        lnrFailedConnect.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        csr_master.setVisibility(View.GONE);
        lnrPrgsMaster.setVisibility(View.VISIBLE);
        // The stored token is sent with the request.
        Call<ClsKategoriUpdateNews> call = ApiContainer.createCoreService().getCategoryUpdates(pref.getString("token"));
        call.enqueue(new Callback<ClsKategoriUpdateNews>() {
            @Override
            public void onResponse(Call<ClsKategoriUpdateNews> call, Response<ClsKategoriUpdateNews> response) {
                csr_master.setRefreshing(false);
                lnrPrgsMaster.setVisibility(View.GONE);
                ClsKategoriUpdateNews kategori = response.body();
                // A non-2xx response or an empty body both go to the failure panel with the HTTP
                // code.
                if(response.isSuccessful() && kategori != null){
                    // A response that parses but reports a false status also shows the failure
                    // panel; its code is the HTTP code, which can be a success code.
                    if (kategori.isStatus()){
                        tabLayout.setVisibility(View.VISIBLE);
                        csr_master.setVisibility(View.VISIBLE);
                        // An empty category list keeps the previous categories, so setTab rebuilds
                        // the tabs from the old data rather than showing only "terbaru".
                        if (kategori.getData().size() > 0){
                            list_kategori_watch.clear();
                            list_kategori_watch.addAll(kategori.getData());
                        }
                        setTab();
                    }
                    else{
                        lnrFailedConnect.setVisibility(View.VISIBLE);
                        csr_master.setVisibility(View.GONE);
                        tvFailedDesc.setText(getString(R.string.failed_desc));
                        tvFailedCode.setText(MessageFormat.format("Error Code: {0}", response.code()));
                    }
                }
                else {
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                    csr_master.setVisibility(View.GONE);
                    tvFailedDesc.setText(getString(R.string.failed_desc));
                    tvFailedCode.setText(MessageFormat.format("Error Code: {0}", response.code()));
                }
            }

            @Override
            public void onFailure(Call<ClsKategoriUpdateNews> call, Throwable t) {
                csr_master.setRefreshing(false);
                lnrPrgsMaster.setVisibility(View.GONE);
                csr_master.setVisibility(View.GONE);
                lnrFailedConnect.setVisibility(View.VISIBLE);
                tvFailedDesc.setText(getString(R.string.failed_desc));
                // A transport failure has no HTTP code, so a fixed code text is shown.
                tvFailedCode.setText("Error Code: 522");
            }
        });
    }

    /**
     * Uses the activity's fragment manager, and replace leaves a single page in the container.
     * commit runs the change later on the main thread.
     */
    private void setFragmentHome(Fragment fragment){
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout_watch,fragment);
        fragmentTransaction.commit();
    }

    /**
     * Rebuilds every tab from list_kategori_watch, so repeated loads do not duplicate tabs.
     */
    private void setTab() {

        tabLayout.removeAllTabs();

        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(R.string.terbaru);
        tabLayout.addTab(tab);

        for (int i = 0; i < list_kategori_watch.size(); i++)
        {
            TabLayout.Tab tb = tabLayout.newTab();
            tb.setText(list_kategori_watch.get(i).getKategori());
            tabLayout.addTab(tb);
        }

        // Example: 4 categories plus "terbaru" make 5 tabs, which switches to scrolling; 4 or
        // fewer keep the default mode.
        if (tabLayout.getTabCount() > 4)
        {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // Selecting here fires the listener and loads a page. The stored tab wins if it is still
        // set; otherwise the last resolved tab is reselected after a refresh.
        highLightCurrentTab(tab_position_picked != 0 ? tab_position_picked : tab_position);
    }

    /**
     * Builds the styled view for the current tab: 12sp blue text, compared with 11sp for the
     * others. requireNonNull throws if position has no tab.
     */
    public View getSelectedTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tv_indicator2, null);
        TextView title = view.findViewById(R.id.tv_tab);
        title.setText(Objects.requireNonNull(tabLayout.getTabAt(position)).getText());
        title.setTextSize(12.0f);
        title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        title.setAllCaps(false);
        title.setTextColor(ContextCompat.getColor(requireContext(),R.color.blue_btn_bg_color));
        return view;
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tv_indicator, null);
        TextView title = view.findViewById(R.id.tv_tab);
        title.setText(Objects.requireNonNull(tabLayout.getTabAt(position)).getText());
        title.setTextSize(11.0f);
        title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        title.setAllCaps(false);
        return view;
    }

    /**
     * First gives every tab the plain view, then gives the target tab the selected view and
     * selects it. Clearing each custom view before setting a new one replaces the old view instead
     * of stacking it.
     */
    public void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(getTabView(i));
        }
        TabLayout.Tab tab2 = tabLayout.getTabAt(position);
        // Position out of range, such as a stored tab past the end of a shorter category list: the
        // tabs stay plain and no page is opened.
        if (tab2 != null) {
            tab2.setCustomView(null);
            tab2.setCustomView(getSelectedTabView(position));
            tab2.select();
        }

    }

    public void setupActionBar() {
        actionBar = ((AppCompatActivity)requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Acme Update News");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            // The up arrow closes the whole host activity, not just this fragment.
            case android.R.id.home:
                requireActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search3,menu);
        super.onCreateOptionsMenu(menu,inflater);
        MenuItem search_menu = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) search_menu.getActionView();
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                // The query goes to the page that is currently shown through its static instance,
                // so a page must have been created before the user searches.
                CategoryWatchPage.instance.setCategoryWatchSearch(query);
                InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(searchView.getWindowToken(),0);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text resets the page search at once; other edits wait for submit.
                // Returning false lets the SearchView keep its default handling.
                if (TextUtils.isEmpty(newText)){
                    CategoryWatchPage.instance.setCategoryWatchSearch("");
                }
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resets the stored tab and filter so the next creation starts on tab 0 with no filter.
        pref.putString2("tab_position_picked_watch",String.valueOf(0));
        pref.putString2("district_watch_filter",(String) null);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Also resets on every stop, so returning to this screen rebuilds on tab 0. This method
        // clears the district_news_filter key.
        pref.putString2("tab_position_picked_watch",String.valueOf(0));
        pref.putString2("district_news_filter",(String) null);
    }
}
