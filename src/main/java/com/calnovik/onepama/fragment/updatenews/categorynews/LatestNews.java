/*
 * Shows the latest news as a header card for the newest item above a paged RecyclerView, backed by
 * a local SugarRecord table and a paged remote API. On creation it restores the page number and
 * last-page flag from SecurePreferences, then either renders from the cached table, when a sync
 * timestamp exists, or fetches the first page. loadUpdateNews replaces the cached table with page
 * one, and the scroll listener advances currentPage so that loadUpdateNextNews appends later pages
 * to the adapter and the table. latestSearch filters cached rows by title and asks the server when
 * nothing matches. The callbacks share isLoading, isLastPage, currentPage, search and
 * list_latest_news.
 */
package com.calnovik.onepama.fragment.updatenews.categorynews;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterLatestNews;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.fragment.updatenews.DetailUpdateNews;
import com.calnovik.onepama.fragment.updatenews.HomeUpdateNews;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsLatestNews;
import com.calnovik.onepama.table.app.tbl_latest_news;

import app.util.ApiContainer;
import app.auth.account.PagingScrollListener;
import app.auth.account.DateFormatter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LatestNews extends Fragment {
    public LinearLayout lnr_no_data_latest_news, lnr_failed_connect;
    public AdapterLatestNews adapterLatestNews;
    public Button btn_try_again;
    public ImageView img_news, iv_no_data_latest_news;
    public ShimmerFrameLayout shmrf_latest_news;
    /**
     * Handed to the adapter in setAdapterNews; setNews and loadUpdateNextNews reassign this field
     * to a freshly queried list, and setNews rebuilds the adapter right after doing so.
     */
    public List<tbl_latest_news> list_latest_news = new ArrayList<>();
    public tbl_latest_news newsData;
    /**
     * Read by the PagingScrollListener to decide whether scrolling may trigger another page
     * request; both are reset from each successful server response.
     */
    public boolean isLoading = false, isLastPage = false;
    public SecurePreferences pref;
    public TextView tv_kategori, tv_title, tv_author, tv_created_date, tv_failed_desc, tv_failed_code,
            tv_no_data_latest_news, tv_info_no_data_latest_news;
    public RelativeLayout rlt_kategori;
    public ConstraintLayout ctl_master;
    /**
     * Page numbering starts at 1; with pageSize 10, page 3 asks the server for the third block of
     * ten items.
     */
    public static final int pageStart = 1;
    public int currentPage = pageStart;
    public final int pageSize = 10;
    public RecyclerView rv_latest_news;
    public String search;
    public NestedScrollView nscrl_body;
    public FloatingActionButton fb_up;
    /**
     * Set on every onCreateView, so it refers to the most recently created view of this fragment.
     */
    public static LatestNews instance;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_latest_news, container, false);
        instance = this;
        setHasOptionsMenu(true);
        pref = new SecurePreferences(requireActivity());
        ctl_master = view.findViewById(R.id.ctl_master);
        rlt_kategori = view.findViewById(R.id.rlt_kategori);
        tv_kategori = view.findViewById(R.id.tv_kategori);
        img_news = view.findViewById(R.id.img_news);
        tv_title = view.findViewById(R.id.tv_title);
        tv_author = view.findViewById(R.id.tv_author);
        tv_created_date = view.findViewById(R.id.tv_created_date);
        shmrf_latest_news = view.findViewById(R.id.shmrf_latest_news);
        rv_latest_news = view.findViewById(R.id.rv_latest_news);
        lnr_no_data_latest_news = view.findViewById(R.id.lnr_no_data_update_news);
        iv_no_data_latest_news = view.findViewById(R.id.iv_no_data_update_news);
        tv_no_data_latest_news = view.findViewById(R.id.tv_no_data_update_news);
        tv_info_no_data_latest_news = view.findViewById(R.id.tv_info_no_data_update_news);
        lnr_failed_connect = view.findViewById(R.id.lnr_failed_connect);
        tv_failed_desc = view.findViewById(R.id.tv_failed_desc);
        tv_failed_code = view.findViewById(R.id.tv_failed_code);
        btn_try_again = view.findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUpdateNews();
            }
        });
        // The stored page is the server's current page from the last successful load, with "1"
        // passed as the fallback; a non-numeric stored value would make parseInt throw.
        currentPage = Integer.parseInt(ApiContainer.valueOrNotAvailable(pref.getString("current_page_latest_news"), "1"));
        isLastPage = pref.getBoolean("is_last_page_latest_news");

        setAdapterNews();
        // The sync timestamp is written only after a non-empty first-page load, so its presence
        // means cached rows can be shown without a network call; the footer then lets scrolling
        // fetch the next page.
        if (!TextUtils.isEmpty(pref.getString("sync_update_latest_news"))) {
            setNews();
            if (!isLastPage) {
                adapterLatestNews.addLoadingFooter();
            }
        } else {
            loadUpdateNews();
        }

        // Default empty-state texts; a search with no server matches overwrites them later in the
        // response callback, which runs after this method returns.
        iv_no_data_latest_news.setBackgroundResource(R.drawable.ic_no_data_update_news);
        tv_no_data_latest_news.setText("No Latest News Available");
        tv_info_no_data_latest_news.setText("All of Latest News will Appear Here if Available");
        fb_up = view.findViewById(R.id.fb_up);
        nscrl_body = view.findViewById(R.id.nscrl_body);
        nscrl_body.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The visibility checks make show and hide run only on a change, so the button
                // appears once the body leaves the top and hides again at scroll position 0.
                if (scrollY != 0 && fb_up.getVisibility() != View.VISIBLE) {
                    fb_up.show();
                } else if (scrollY == 0 && fb_up.getVisibility() == View.VISIBLE) {
                    fb_up.hide();
                }
            }
        });
        fb_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fullScroll jumps toward the top immediately and smoothScrollTo then settles
                // exactly at (0, 0).
                nscrl_body.fullScroll(View.FOCUS_UP);
                nscrl_body.smoothScrollTo(0, 0);
            }
        });
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is tied to this fragment's lifecycle; it disables itself and finishes the
        // whole activity, so back from this list closes the activity instead of popping a
        // fragment.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setEnabled(false);
                requireActivity().finish();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Resets paging to the first page. A blank term re-renders the full cache; otherwise the term
     * is wrapped for a LIKE match, so "flu" becomes "%flu%" and matches any title containing it,
     * newest first.
     */
    public void latestSearch(String search) {
        currentPage = pageStart;
        this.search = ApiContainer.nullToBlank(search);
        if (this.search.equals("")) {
            setNews();
        } else {
            List<tbl_latest_news> list_caused_illness_neww = SugarRecord.findWithQuery(tbl_latest_news.class, "Select * from tbllatestnews where judul like ? ORDER BY createddate DESC", "%" + this.search + "%");
            list_latest_news.clear();
            list_latest_news.addAll(list_caused_illness_neww);
            // The adapter's own listData is cleared and refilled separately from list_latest_news,
            // so both hold the matches without the header split that setNews applies.
            adapterLatestNews.listData.clear();
            adapterLatestNews.addAll(list_caused_illness_neww);
            adapterLatestNews.notifyDataSetChanged();
            // Search results hide the header card, so the newest match appears as a normal list
            // row.
            ctl_master.setVisibility(View.GONE);
            if (list_caused_illness_neww.size() > 0) {
                lnr_no_data_latest_news.setVisibility(View.GONE);
                rv_latest_news.setVisibility(View.VISIBLE);
            } else {
                // No cached match: the server is queried with the same term; a non-empty response
                // there replaces the cached table with the search results.
                loadUpdateNews();
            }
        }
    }

    /**
     * Builds a new layout manager and adapter around the current list and wires item clicks to the
     * detail screen and the footer's retry to loadUpdateNextNews. It runs from onCreateView and
     * from every setNews, so each call replaces the previous adapter and listeners.
     */
    private void setAdapterNews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_latest_news.setLayoutManager(linearLayoutManager);
        adapterLatestNews = new AdapterLatestNews(getActivity(), list_latest_news);
        adapterLatestNews.setItemListener(new AdapterItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                newsData = (tbl_latest_news) object;
                setFragmentDetail();
            }
        });
        adapterLatestNews.setRetryListener(new AdapterRetryListener() {
            @Override
            public void onRetry() {
                loadUpdateNextNews();
            }
        });
        rv_latest_news.setAdapter(adapterLatestNews);
        adapterLatestNews.notifyDataSetChanged();
        // setOnScrollListener replaces any earlier listener instead of adding one, so repeated
        // setAdapterNews calls leave a single pager attached.
        rv_latest_news.setOnScrollListener(new PagingScrollListener(linearLayoutManager) {
            @Override
            public boolean isLastPage() {
                return LatestNews.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return LatestNews.this.isLoading;
            }

            @Override
            public void loadMoreItems() {
                // isLoading is set before the page advances so further scroll events are ignored
                // until the response arrives; after page 1, the next request is for page 2.
                LatestNews.this.isLoading = true;
                LatestNews.this.currentPage += 1;
                loadUpdateNextNews();
            }
        });
    }

    /**
     * Full reload of page 1 with the current search term: the shimmer placeholder replaces every
     * content panel until the response or failure arrives.
     */
    public void loadUpdateNews() {
        currentPage = pageStart;
        lnr_no_data_latest_news.setVisibility(View.GONE);
        ctl_master.setVisibility(View.GONE);
        shmrf_latest_news.setVisibility(View.VISIBLE);
        rv_latest_news.setVisibility(View.GONE);
        ApiContainer.createCoreService().getLatestNews(pref.getString("token"),
                currentPage, pageSize, search).enqueue(new Callback<ClsLatestNews>() {
            @Override
            public void onResponse(Call<ClsLatestNews> call, Response<ClsLatestNews> response) {
                shmrf_latest_news.setVisibility(View.GONE);
                ClsLatestNews data = response.body();
                if (response.isSuccessful() && data != null) {
                    if (data.isStatus()) {
                        // A non-empty first page persists the paging state and a sync timestamp,
                        // swaps the cached table for this page, and setNews then re-reads the
                        // table sorted by date and rebuilds the adapter.
                        if (data.getListData().size() > 0) {
                            isLastPage = data.isLastPage();
                            isLoading = false;
                            pref.putString2("current_page_latest_news", String.valueOf(data.getCurrentPage()));
                            pref.putBoolean2("is_last_page_latest_news", data.isLastPage());
                            pref.putString2("sync_update_latest_news", DateFormatter.currentTimestamp());
                            list_latest_news.clear();
                            list_latest_news.addAll(data.getListData());
                            adapterLatestNews.notifyDataSetChanged();
                            adapterLatestNews.isLoadingAdded = false;
                            // Clearing before saveInTx leaves the cache holding only this first
                            // page; later pages are added by loadUpdateNextNews.
                            SugarRecord.deleteAll(tbl_latest_news.class);
                            SugarRecord.saveInTx(data.getListData());
                            setNews();
                            if (!isLastPage) {
                                adapterLatestNews.addLoadingFooter();
                            }
                        } else {
                            // Empty page: the no-data panel is shown; when a search term is active
                            // its texts name the term, e.g. No Match Found for "flu" Keyword.
                            rv_latest_news.setVisibility(View.GONE);
                            lnr_no_data_latest_news.setVisibility(View.VISIBLE);
                            if (search != null && !search.equals("")) {
                                iv_no_data_latest_news.setBackgroundResource(R.drawable.ic_search_news_no_data);
                                tv_no_data_latest_news.setText(MessageFormat.format("No Match Found for \"{0}\" Keyword", search));
                                tv_info_no_data_latest_news.setText("Make Sure You've Spelled The Keyword Correctly!");
                            }
                        }
                    } else {
                        // A response whose status flag is false gets the failure panel with a
                        // fixed code, while an unsuccessful HTTP response shows its own status
                        // code, such as 404.
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(getString(R.string.failed_desc));
                        tv_failed_code.setText(MessageFormat.format("Error Code: {0}", "500"));
                    }
                } else {
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    tv_failed_desc.setText(getString(R.string.failed_desc));
                    tv_failed_code.setText(MessageFormat.format("Error Code: {0}", response.code()));
                }
            }

            @Override
            public void onFailure(Call<ClsLatestNews> call, Throwable t) {
                // Network or conversion failures replace the shimmer with the failure panel and a
                // fixed code; the try-again button restarts loadUpdateNews.
                shmrf_latest_news.setVisibility(View.GONE);
                lnr_failed_connect.setVisibility(View.VISIBLE);
                tv_failed_desc.setText(getString(R.string.failed_desc));
                tv_failed_code.setText(MessageFormat.format("Error Code: {0}", "522"));
            }
        });
    }

    /**
     * Requests currentPage as it stands: the scroll listener has already advanced it, while a
     * retry from the footer leaves it unchanged and fetches the same page again. Errors are
     * reported inside the list as a retry row rather than the full-screen failure panel.
     */
    private void loadUpdateNextNews() {
        isLoading = true;
        ApiContainer.createCoreService().getLatestNews(pref.getString("token"),
                currentPage, pageSize, search).enqueue(new Callback<ClsLatestNews>() {
            @Override
            public void onResponse(Call<ClsLatestNews> call, Response<ClsLatestNews> response) {
                ClsLatestNews data = response.body();
                if (response.isSuccessful() && data != null) {
                    if (data.isStatus()) {
                        isLastPage = data.isLastPage();
                        // The loading footer is removed before items are appended so new rows are
                        // not placed after it; it is re-added below while more pages remain.
                        adapterLatestNews.removeLoadingFooter();
                        isLoading = false;
                        pref.putString2("current_page_latest_news", String.valueOf(data.getCurrentPage()));
                        pref.putBoolean2("is_last_page_latest_news", data.isLastPage());
                        // Re-reads the cached table before this page is saved, so the field holds
                        // the earlier pages only.
                        list_latest_news = SugarRecord.listAll(tbl_latest_news.class);
                        adapterLatestNews.addAll(data.getListData());
                        SugarRecord.saveInTx(data.getListData());
                        if (!isLastPage) {
                            adapterLatestNews.addLoadingFooter();
                        } else {
                            // On the last page setNews re-reads the whole table ordered by date
                            // and rebuilds the adapter, so appended rows are re-sorted and the
                            // header card is re-derived from the newest row.
                            setNews();
                        }
                    } else {
                        adapterLatestNews.showRetry(true, data.getRemarks());
                    }
                } else {
                    adapterLatestNews.showRetry(true, getResources().getString(R.string.bad_gateway));
                }
            }

            @Override
            public void onFailure(Call<ClsLatestNews> call, Throwable t) {
                adapterLatestNews.showRetry(true, getResources().getString(R.string.failed_desc));
            }
        });
    }

    /**
     * Renders everything cached: rows are read newest first; with at least one row the adapter is
     * rebuilt and the first row fills the header card, otherwise the no-data panel is shown.
     */
    private void setNews() {
        shmrf_latest_news.setVisibility(View.GONE);
        list_latest_news = SugarRecord.findWithQuery(tbl_latest_news.class, "SELECT * FROM tbllatestnews ORDER BY createddate DESC");
        if (list_latest_news.size() > 0) {
            setAdapterNews();

            lnr_no_data_latest_news.setVisibility(View.GONE);
            ctl_master.setVisibility(View.VISIBLE);
            rv_latest_news.setVisibility(View.VISIBLE);

            // The newest item is shown in the header card, not in the list
            ClsLatestNews news = new ClsLatestNews();
            // ClsLatestNews serves only as a holder for the first row so the click listener below
            // can reach it.
            news.setFirstUpdateNews(list_latest_news.get(0));

            ctl_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newsData = news.getFirstUpdateNews();
                    setFragmentDetail();
                }
            });
            // The category badge is shown only when the newest item has a non-empty category.
            if (!TextUtils.isEmpty(news.getFirstUpdateNews().getCategory())) {
                rlt_kategori.setVisibility(View.VISIBLE);
                tv_kategori.setText(news.getFirstUpdateNews().getCategory());
            } else {
                rlt_kategori.setVisibility(View.GONE);
            }
            // Glide needs a live activity, so the image load is skipped when the fragment is
            // detached.
            if (getActivity() != null) {
                Glide.with(getActivity()).load(ApiContainer.nullToBlank(news.getFirstUpdateNews().getFile_img()))
                        .centerCrop()
                        .placeholder(R.drawable.bg_circle_news)
                        .into(img_news);
            }

            tv_title.setText(ApiContainer.valueOrNotAvailable(news.getFirstUpdateNews().getJudul(), ""));
            tv_author.setText(ApiContainer.valueOrNotAvailable(news.getFirstUpdateNews().getNama(), ""));
            // Converts the stored timestamp from "yyyy-MM-dd'T'HH:mm:ss" into day, full month
            // name, year and time, using the "dd MMMM yyyy HH:mm" pattern.
            tv_created_date.setText(DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy HH:mm",
                    ApiContainer.nullToBlank(news.getFirstUpdateNews().getCreated_date())));

            // Removing the first row after the header is filled keeps the newest item out of the
            // list.
            list_latest_news.remove(0);
        } else {
            // An empty cache counts as the last page so the scroll listener stops requesting more.
            isLastPage = true;
            lnr_no_data_latest_news.setVisibility(View.VISIBLE);
            ctl_master.setVisibility(View.GONE);
            rv_latest_news.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the detail screen for newsData, which must be set beforehand by an item or header
     * click. It flags HomeUpdateNews as showing a detail, passes the row as a Serializable under
     * "newsData" and replaces the content of frame_layout_home without adding to the back stack.
     */
    public void setFragmentDetail() {
        DetailUpdateNews detailUpdateNews = new DetailUpdateNews();
        HomeUpdateNews.instance.setIsDetail(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsData", newsData);
        detailUpdateNews.setArguments(bundle);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.frame_layout_home, detailUpdateNews);
        fragmentTransaction.commit();
    }
}
