/*
 * Shows a tabbed news screen: it loads news categories from the core service, builds a fixed first
 * tab plus one tab per category, and swaps a LatestNews or CategoryNewsPage fragment into
 * frame_layout_home whenever a tab is selected. onCreateView restores a stored tab pick and
 * district filter, wires the listeners, and then calls getDataKategori. On success,
 * getDataKategori calls setTab, and selecting a tab there runs onTabSelected, which loads the
 * page. The toolbar search sends queries to the page for tab_position through that page's static
 * instance. onStop and onDestroy reset the stored pick and filter.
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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.R;
import com.calnovik.onepama.fragment.updatenews.categorynews.CategoryNewsPage;
import com.calnovik.onepama.fragment.updatenews.categorynews.LatestNews;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsKategoriUpdateNews;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeUpdateNews extends Fragment {

    /**
     * Set in onCreateView to the fragment whose view was created most recently, so code holding
     * only the class can reach it.
     */
    public static HomeUpdateNews instance;
    public TabLayout tabLayout;
    public SecurePreferences pref;
    public Toolbar toolbar;
    public ActionBar actionBar;
    /**
     * Position of the page currently shown: 0 is the fixed first tab, and n is category n-1 in
     * list_kategori_news.
     */
    public int tab_position = 0;
    /**
     * Tab restored from preferences, where 0 means no stored pick; onTabSelected sets it back to 0
     * after using it once.
     */
    public int tab_position_picked;
    /**
     * Keeps the restored pick for the life of this view; any selection of a different position
     * clears the district filter.
     */
    public int last_position_picker;
    public String district_news_filter;
    /**
     * When true, the home button defers to DetailUpdateNews and the search item is disabled;
     * setFragmentHome sets it back to false.
     */
    public boolean is_detail_page = false;

    public CustomSwipeToRefresh csr_master;
    public LinearLayout lnrPrgsMaster, lnrFailedConnect;
    public TextView tvFailedDesc, tvFailedCode;
    public Button btnTryAgain;

    /**
     * Categories in tab order, offset by one, because tab 0 is not a category.
     */
    public List<ClsKategoriUpdateNews.Data> list_kategori_news = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_home_update_news, container, false);
        instance = this;

        pref = new SecurePreferences(requireContext());
        String TAB_POSITION = "tab_position_picked_news";
        // An empty stored value gives 0, so the screen starts on the first tab.
        tab_position_picked = TextUtils.isEmpty(pref.getString(TAB_POSITION)) ? 0 : Integer.parseInt(pref.getString(TAB_POSITION));
        last_position_picker = tab_position_picked;
        district_news_filter = pref.getString("district_news_filter");

        tabLayout = v.findViewById(R.id.tabs);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A stored picked tab overrides the selected position until that tab is selected
                tab_position = tab_position_picked == 0 ?
                        tab.getPosition() : tab_position_picked;
                // Example: with a stored pick of 3, the first event yields tab_position 3 whatever
                // tab fired it, and then clears the pick because the reported tab is selected, so
                // later events use tab.getPosition().
                if (tab_position_picked != 0) {
                    if (tab.isSelected()) {
                        tab_position_picked = 0;
                    }
                }
                // Leaving the restored position drops the district filter in both preferences and
                // the field, so only the originally picked category page receives it.
                if (last_position_picker != tab_position) {
                    pref.putString2("district_news_filter", null);
                    district_news_filter = null;
                }
                if (tab_position == 0) {
                    setFragmentHome(new LatestNews());
                } else {
                    // Tab index maps to list index minus one; for example, tab 2 opens the
                    // category at index 1.
                    setFragmentHome(CategoryNewsPage.
                            newInstance(list_kategori_news.get(tab_position - 1).getKategori(),
                                    district_news_filter));
                }
                highLightCurrentTab(tab_position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        toolbar = v.findViewById(R.id.toolbar);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        setupActionBar();
        this.setHasOptionsMenu(true);

        lnrPrgsMaster = v.findViewById(R.id.lnr_prgs_master);
        lnrFailedConnect = v.findViewById(R.id.lnr_failed_connect);
        tvFailedDesc = v.findViewById(R.id.tv_failed_desc);
        tvFailedCode = v.findViewById(R.id.tv_failed_code);
        btnTryAgain = v.findViewById(R.id.btn_try_again);

        // Retry repeats the whole category load, including hiding the error panel.
        btnTryAgain.setOnClickListener(view -> getDataKategori());

        csr_master = v.findViewById(R.id.csr_master);
        ApiContainer.setRefreshColors(csr_master);
        // Pull to refresh reloads categories and blanks both sync keys in preferences.
        csr_master.setOnRefreshListener(() -> {
            getDataKategori();
            pref.putString2("sync_update_latest_news", "");
            pref.putString2("sync_update_category_news", "");
        });

        getDataKategori();

        return v;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.search3, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem mSearch = menu.findItem(R.id.search);
        final SearchView mSearchView = (SearchView) mSearch.getActionView();
        // In detail mode no query listener is attached and the search item is disabled instead.
        if (!is_detail_page) {
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {

                    // Clearing the text re-runs the active page's search with an empty query and
                    // turns pull to refresh back on, undoing onQueryTextSubmit.
                    if (TextUtils.isEmpty(newText)) {
                        if (tab_position == 0) {
                            LatestNews.instance.latestSearch("");
                        } else {
                            CategoryNewsPage.instance.categoryNewsSearch("");
                        }
                        csr_master.setEnabled(true);
                    }
                    // Returning false leaves default handling of text changes to the SearchView.
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    mSearchView.clearFocus();
                    // Routes by tab_position, so the matching static page instance must exist
                    // before the user searches.
                    if (tab_position == 0) {
                        LatestNews.instance.latestSearch(query);
                    } else {
                        CategoryNewsPage.instance.categoryNewsSearch(query);
                    }
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
                    // Pull to refresh stays disabled while search results are shown, until the
                    // text is cleared.
                    csr_master.setEnabled(false);

                    return true;
                }
            });
        } else {
            mSearch.setEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home: {
                if (!is_detail_page) {
                    requireActivity().finish();
                } else {
                    // In detail mode the up button steps back inside the detail flow instead of
                    // closing the activity.
                    DetailUpdateNews.instance.setBackPressed();
                }
                break;
            }

            default:
                break;
        }
        // The superclass call still runs for every item, including home.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop and onDestroy write the same resets, so the next view creation starts on tab 0
        // with no district filter unless something writes these keys again.
        pref.putString2("tab_position_picked_news", String.valueOf(0));
        pref.putString2("district_news_filter", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pref.putString2("tab_position_picked_news", String.valueOf(0));
        pref.putString2("district_news_filter", null);
    }

    public void setupActionBar() {
        actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Contoso Update News");
        }
    }

    /**
     * Rebuilds every tab from scratch: first the R.string.terbaru tab, then one tab per category
     * in list order.
     */
    private void setTab() {
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(R.string.terbaru));
        for (int i = 0; i < list_kategori_news.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(list_kategori_news.get(i).getKategori()));
        }
        // Five or more tabs switch to scrolling; for example, four categories plus the first tab
        // give 5.
        if (tabLayout.getTabCount() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Prefers a stored pick still pending; otherwise it re-selects the position already in use
        // after a reload.
        highLightCurrentTab(tab_position_picked == 0 ? tab_position : tab_position_picked);
    }

    /**
     * Selected-tab look: size 12 in the button colour, compared with size 11 plain text in
     * getTabView.
     */
    public View getSelectedTabView(int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.tv_indicator2, null);
        TextView tv = v.findViewById(R.id.tv_tab);
        // Throws if position has no tab, so callers pass indexes inside the current tab count.
        tv.setText(Objects.requireNonNull(tabLayout.getTabAt(position)).getText());
        tv.setTextSize(12);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setAllCaps(false);
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_btn_bg_color));
        return v;
    }

    public View getTabView(int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.tv_indicator, null);
        TextView tv = v.findViewById(R.id.tv_tab);
        tv.setText(Objects.requireNonNull(tabLayout.getTabAt(position)).getText());
        tv.setTextSize(11);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setAllCaps(false);
        return v;
    }

    public void highLightCurrentTab(int position) {
        // Resets every tab to the plain view first, so only one tab ends up highlighted.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(getTabView(i));
        }
        // An out-of-range position returns null, which leaves all tabs plain and selects nothing.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.setCustomView(null);
            tab.setCustomView(getSelectedTabView(position));
            // Selecting a tab that is not already selected runs onTabSelected, which loads its
            // page.
            tab.select();
        }
    }

    public void setIsDetail(boolean b) {
        this.is_detail_page = b;
    }

    private void setFragmentHome(Fragment frag) {
        // Showing a list page always leaves detail mode, which re-enables search on the next menu
        // creation.
        is_detail_page = false;
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replaces whatever is in frame_layout_home; commit() schedules the change rather than
        // running it at once.
        ft.replace(R.id.frame_layout_home, frag);
        ft.commit();
    }

    private void getDataKategori() {
        // Hides tabs, content and the error panel and shows only the progress view until a
        // callback fires.
        lnrFailedConnect.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        csr_master.setVisibility(View.GONE);
        lnrPrgsMaster.setVisibility(View.VISIBLE);
        String token = pref.getString("token");
        ApiContainer.createCoreService().getCategoryUpdates(token).enqueue(new Callback<ClsKategoriUpdateNews>() {
            @Override
            public void onResponse(@NonNull Call<ClsKategoriUpdateNews> call,
                                   @NonNull Response<ClsKategoriUpdateNews> response) {
                // Every callback path stops the refresh spinner and hides progress before choosing
                // content or error.
                csr_master.setRefreshing(false);
                lnrPrgsMaster.setVisibility(View.GONE);

                ClsKategoriUpdateNews data = response.body();
                if (response.isSuccessful() && data != null) {
                    if (data.isStatus()) {
                        tabLayout.setVisibility(View.VISIBLE);
                        csr_master.setVisibility(View.VISIBLE);
                        // An empty category list keeps the previous categories, but setTab still
                        // rebuilds the tabs from them.
                        if (data.getData().size() > 0) {
                            list_kategori_news.clear();
                            list_kategori_news.addAll(data.getData());
                        }
                        setTab();
                    } else {
                        csr_master.setVisibility(View.GONE);
                        lnrFailedConnect.setVisibility(View.VISIBLE);
                        tvFailedDesc.setText(getString(R.string.failed_desc));
                        tvFailedCode.setText("Error Code: 500");
                    }
                } else {
                    csr_master.setVisibility(View.GONE);
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                    tvFailedDesc.setText(getString(R.string.failed_desc));
                    tvFailedCode.setText(MessageFormat.format("Error Code: {0}", response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsKategoriUpdateNews> call,
                                  @NonNull Throwable t) {
                // A network or parsing failure shows the error panel with its own fixed code.
                csr_master.setRefreshing(false);
                csr_master.setVisibility(View.GONE);
                lnrPrgsMaster.setVisibility(View.GONE);
                lnrFailedConnect.setVisibility(View.VISIBLE);
                tvFailedDesc.setText(getString(R.string.failed_desc));
                tvFailedCode.setText("Error Code: 522");
            }
        });
    }
}
