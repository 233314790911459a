/*
 * Shows a paged list of watch news items for one category tab, using the local SugarRecord table
 * tblwatchnews as a cache and the remote getVideos endpoint as its source. On first display it
 * shows the cached rows if an earlier sync has been recorded, and otherwise fetches page one.
 * loadWatch replaces the cache with that first page, and loadNextWatch appends further pages
 * whenever the paging scroll listener asks for more. After most loads, setWatch re-reads the table
 * with the tab's category and district filters and rebuilds the adapter. The page number and
 * last-page flag are saved in SecurePreferences so that a new instance can resume paging where the
 * last one stopped.
 */
package com.calnovik.onepama.fragment.updatenews.categorywatch;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterWatchUpdateNews;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.fragment.updatenews.DetailWatchNews;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsWatch;
import com.calnovik.onepama.table.app.tbl_watch_news;

import app.util.ApiContainer;
import app.auth.account.PagingScrollListener;
import app.auth.account.DateFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CategoryWatchPage extends Fragment {
    public LinearLayout lnr_master;
    public ShimmerFrameLayout shmrf_watch_news;
    public RecyclerView rv_watch_update_news;
    public AdapterWatchUpdateNews adapterWatchUpdateNews;
    public tbl_watch_news watchData;
    /**
     * setWatch replaces this reference with a fresh query result and then calls setAdapterWatch,
     * which hands the new list to a new adapter.
     */
    public List<tbl_watch_news> list_watch = new ArrayList<>();
    public LinearLayout lnr_no_data_update_news, lnr_failed_connect;
    public ImageView iv_no_data_watch;
    public LinearLayout lnr_filter_label;
    public TextView tv_no_data_watch, tv_info_no_data_watch, tv_filter_title, tv_failed_desc, tv_failed_code;
    public Button btn_try_again, btn_remove_filter;
    public FloatingActionButton fb_up;
    /**
     * Both flags are read by the PagingScrollListener in setAdapterWatch. No more pages are
     * requested while a load is in progress or once the server has reported the last page.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public static final int pageStart = 1;
    /**
     * It is advanced before each next-page request and restored from preferences in onCreateView.
     * A retry keeps the value, so the same page is requested again.
     */
    public int currentPage = pageStart;
    public final int pageSize = 10;
    public String categoryWatch, search;
    public String districtFilter; // apabila null berarti seluruh watch news, apabila tidak null berarti watch news
                           // difilter berdasarkan distrik tertentu
    public int position;

    /**
     * Holds whichever instance most recently created its view; it is overwritten on every
     * onCreateView.
     */
    public static CategoryWatchPage instance;

    public SecurePreferences pref;

    /**
     * These arguments are read back in onCreateView. A districtFilter of null or empty means no
     * district filtering.
     */
    public static CategoryWatchPage newInstance(String category, int position, String districtFilter) {
        CategoryWatchPage fragment = new CategoryWatchPage();
        Bundle args = new Bundle();
        args.putString("categoryWatch", category);
        args.putInt("position", position);
        args.putString("districtFilter", districtFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Registered with this fragment as the lifecycle owner, so it only handles back presses
        // while the fragment is started. It disables itself first and then finishes the whole host
        // activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                setEnabled(false);
                requireActivity().finish();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public CategoryWatchPage() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category_watch_page, container, false);

        instance = this;

        pref = new SecurePreferences(requireContext());

        if (getArguments() != null) {
            categoryWatch = getArguments().getString("categoryWatch");
            position = getArguments().getInt("position");
            districtFilter = getArguments().getString("districtFilter");
        }

        lnr_master = view.findViewById(R.id.lnr_master);
        lnr_filter_label = view.findViewById(R.id.lnr_filter_label);
        tv_filter_title = view.findViewById(R.id.tv_filter_title);
        btn_remove_filter = view.findViewById(R.id.btn_remove_filter);

        // The label is shown only for a non-empty district. The title text is set either way, and
        // MessageFormat prints a null district as "null" while the label is hidden.
        lnr_filter_label.setVisibility(districtFilter != null && !districtFilter.equals("") ? View.VISIBLE : View.GONE);
        tv_filter_title.setText(MessageFormat.format("{0} Difilter Berdasarkan Distrik {1}", categoryWatch, districtFilter));

        btn_remove_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter is cleared in the arguments, the preference and the field together.
                // This way a recreated fragment, which rereads its arguments, and the following
                // setWatch both stop filtering by district.
                if (getArguments() != null) getArguments().putString("districtFilter", null);
                pref.putString2("district_watch_filter", null);
                districtFilter = null;
                setWatch();
                lnr_filter_label.setVisibility(View.GONE);
            }
        });

        shmrf_watch_news = view.findViewById(R.id.shmrf_watch_news);
        rv_watch_update_news = view.findViewById(R.id.rv_watch_update_news);
        lnr_no_data_update_news = view.findViewById(R.id.lnr_no_data_update_news);
        iv_no_data_watch = view.findViewById(R.id.iv_no_data_update_news);
        tv_no_data_watch = view.findViewById(R.id.tv_no_data_update_news);
        tv_info_no_data_watch = view.findViewById(R.id.tv_info_no_data_update_news);

        lnr_failed_connect = view.findViewById(R.id.lnr_failed_connect);
        tv_failed_desc = view.findViewById(R.id.tv_failed_desc);
        tv_failed_code = view.findViewById(R.id.tv_failed_code);
        btn_try_again = view.findViewById(R.id.btn_try_again);

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadWatch();
            }
        });

        // Falls back to the string "1" through valueOrNotAvailable. The stored value must be
        // numeric, because parseInt throws NumberFormatException otherwise.
        currentPage = Integer.parseInt(ApiContainer.valueOrNotAvailable(pref.getString("current_page_watch"), String.valueOf(1)));
        isLastPage = pref.getBoolean("is_last_page_watch");

        setAdapterWatch();

        // sync_update_watch is written only after loadWatch receives a non-empty first page. Once
        // it is set, the cached rows are shown, with a loading footer if more pages remain, and no
        // network call is made here.
        if (!TextUtils.isEmpty(pref.getString("sync_update_watch"))) {
            setWatch();
            if (!isLastPage)
                adapterWatchUpdateNews.addLoadingFooter();
        }
        else
            loadWatch();

        iv_no_data_watch.setBackgroundResource(R.drawable.ic_no_data_watch);
        // Position 0 is the unfiltered tab, so it is labelled "Latest" instead of with its
        // category name.
        tv_no_data_watch.setText(MessageFormat.format("No {0} Watch Available", position == 0 ? "Latest" : categoryWatch));
        tv_info_no_data_watch.setText(MessageFormat.format("All of {0} Watch will Appear Here if Available", position == 0 ? "Latest" : categoryWatch));

        fb_up = view.findViewById(R.id.fb_up);
        // This listener is added to the RecyclerView's listener list. The paging listener is
        // installed through setOnScrollListener, which only replaces the previous paging listener,
        // so the two coexist.
        rv_watch_update_news.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // tombol up hanya muncul apabila list masih bisa di-scroll ke atas
                if (recyclerView.canScrollVertically(-1)) fb_up.show();
                else fb_up.hide();
            }
        });

        fb_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rv_watch_update_news.smoothScrollBy(0, 0, (Interpolator) null);
                // Jumps straight to the first item and hides the button right away.
                rv_watch_update_news.scrollToPosition(0);
                fb_up.hide();
            }
        });

        return view;
    }

    /**
     * Each call creates a new layout manager, adapter and paging listener over the current
     * list_watch, so setWatch can call it again after swapping the list.
     */
    private void setAdapterWatch() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_watch_update_news.setLayoutManager(linearLayoutManager);

        adapterWatchUpdateNews = new AdapterWatchUpdateNews(getActivity(), list_watch);
        adapterWatchUpdateNews.setItemListener(new AdapterItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                // The clicked item is kept in watchData because setFragmentDetail reads it from
                // there.
                watchData = (tbl_watch_news) item;
                setFragmentDetail();
            }
        });
        adapterWatchUpdateNews.setRetryListener(new AdapterRetryListener() {
            @Override
            public void onRetry() {
                // The retry footer calls loadNextWatch without changing currentPage, so the page
                // that failed is requested again.
                loadNextWatch();
            }
        });

        rv_watch_update_news.setAdapter(adapterWatchUpdateNews);
        adapterWatchUpdateNews.notifyDataSetChanged();

        rv_watch_update_news.setOnScrollListener(new PagingScrollListener(linearLayoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void loadMoreItems() {
                // The page is advanced before the request. For example, reaching the end while on
                // page 1 sets currentPage to 2 and then calls loadNextWatch.
                isLoading = true;
                currentPage += 1;
                loadNextWatch();
            }
        });
    }

    /**
     * Reads only from the local table, never from the network.
     */
    private void setWatch() {

        shmrf_watch_news.setVisibility(View.GONE);

        String filterString = "";
        List<String> filterArgs = new ArrayList<>();

        // Position 0 uses no WHERE clause and returns every cached row. Other tabs filter on
        // category, and also on distrik when a non-empty district is set. For example, the
        // resulting query is "SELECT * FROM tblwatchnews where category = ? AND distrik = ? ORDER
        // BY createddate DESC" with the arguments category and district.
        if (position != 0) {
            filterString += "where category = ?";
            filterArgs.add(String.valueOf(categoryWatch));
            if (districtFilter != null && !districtFilter.equals("")) {
                filterString += " AND distrik = ?";
                filterArgs.add(districtFilter);
            }
        }

        list_watch = SugarRecord.findWithQuery(tbl_watch_news.class, "SELECT * FROM tblwatchnews " + filterString + " ORDER BY createddate DESC", filterArgs.toArray(new String[0]));

        if (list_watch.size() > 0) {
            setAdapterWatch();

            lnr_no_data_update_news.setVisibility(View.GONE);
            rv_watch_update_news.setVisibility(View.VISIBLE);
        }
        else {
            // An empty result marks the last page so the scroll listener stops requesting more.
            // The old adapter is kept but its list is hidden behind the no-data view.
            isLastPage = true;

            lnr_no_data_update_news.setVisibility(View.VISIBLE);
            rv_watch_update_news.setVisibility(View.GONE);
        }
    }



    /**
     * Always restarts from page 1, hiding every content view behind the shimmer. It is called on a
     * first open with no recorded sync, from the try-again button, and by setCategoryWatchSearch
     * when nothing matches locally. The request sends only the token, page, page size and search
     * term.
     */
    private void loadWatch() {
        currentPage = pageStart;

        lnr_no_data_update_news.setVisibility(View.GONE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);

        shmrf_watch_news.setVisibility(View.VISIBLE);
        rv_watch_update_news.setVisibility(View.GONE);

        ApiContainer.createCoreService().getVideos(pref.getString("token"), currentPage, pageSize, search).enqueue(new Callback<ClsWatch>() {
            @Override
            public void onResponse(Call<ClsWatch> call, Response<ClsWatch> response) {

                shmrf_watch_news.setVisibility(View.GONE);

                ClsWatch list = response.body();

                if (response.isSuccessful() && list != null) {

                    if (list.isStatus()) {

                        lnr_master.setVisibility(View.VISIBLE);

                        // On a non-empty page it saves the paging state and the sync time, then
                        // replaces the whole table with this page. After that, setWatch re-queries
                        // the table, so the list shown is the filtered cache and not the raw
                        // response.
                        if (list.getData().size() > 0) {
                            isLastPage = list.isLastPage();

                            isLoading = false;
                            pref.putString2("current_page_watch", String.valueOf(list.getCurrentPage()));
                            pref.putBoolean2("is_last_page_watch", list.isLastPage());
                            pref.putString2("sync_update_watch", DateFormatter.now());

                            list_watch.clear();
                            list_watch.addAll(list.getData());
                            adapterWatchUpdateNews.notifyDataSetChanged();
                            // This is reset so the footer added below is not skipped as a
                            // duplicate.
                            adapterWatchUpdateNews.isLoadingAdded = false;

                            SugarRecord.deleteAll(tbl_watch_news.class);
                            SugarRecord.saveInTx(list.getData());

                            setWatch();
                            if (!isLastPage) adapterWatchUpdateNews.addLoadingFooter();
                        }
                        else {
                            // An empty page shows the no-data view and leaves isLastPage
                            // unchanged. When a search term is set, the icon and texts switch to
                            // the no-match wording.
                            rv_watch_update_news.setVisibility(View.GONE);
                            lnr_no_data_update_news.setVisibility(View.VISIBLE);

                            if (search != null && !search.equals("")) {
                                iv_no_data_watch.setBackgroundResource(R.drawable.ic_search_watch_no_data);
                                tv_no_data_watch.setText(MessageFormat.format("No Match Found for \"{0}\" Keyword", search));
                                tv_info_no_data_watch.setText("Make Sure You've Spelled The Keyword Correctly!");
                            }
                        }

                    }
                    else {
                        // A false status shows the fixed text "Error Code: 500". An unsuccessful
                        // response or empty body shows the HTTP code instead, and a network
                        // failure shows the fixed text "Error Code: 522".
                        lnr_failed_connect.setVisibility(View.VISIBLE);

                        tv_failed_desc.setText(getString(R.string.failed_desc));
                        tv_failed_code.setText("Error Code: 500");
                    }
                }
                else {
                    lnr_failed_connect.setVisibility(View.VISIBLE);

                    tv_failed_desc.setText(getString(R.string.failed_desc));
                    tv_failed_code.setText(MessageFormat.format("Error Code: {0}",  response.raw().code()));
                }
            }

            @Override
            public void onFailure(Call<ClsWatch> call, Throwable t) {
                shmrf_watch_news.setVisibility(View.GONE);

                lnr_failed_connect.setVisibility(View.VISIBLE);

                tv_failed_desc.setText(getString(R.string.failed_desc));
                tv_failed_code.setText("Error Code: 522");
            }
        });
    }

    /**
     * Requests currentPage as it stands, which is already advanced by loadMoreItems or left
     * unchanged by a retry.
     */
    private void loadNextWatch() {

        isLoading = true;

        ApiContainer.createCoreService().getVideos(pref.getString("token"), currentPage, pageSize, search).enqueue(new Callback<ClsWatch>() {
            @Override
            public void onResponse(Call<ClsWatch> call, Response<ClsWatch> response) {
                ClsWatch list = response.body();

                if (response.isSuccessful() && list != null) {
                    if (list.isStatus()) {

                        isLastPage = list.isLastPage();

                        // The footer is removed before the new items are appended, so it does not
                        // end up between pages.
                        adapterWatchUpdateNews.removeLoadingFooter();
                        isLoading = false;
                        pref.putString2("current_page_watch", String.valueOf(list.getCurrentPage()));
                        pref.putBoolean2("is_last_page_watch", list.isLastPage());

                        adapterWatchUpdateNews.addAll(list.getData());

                        // Rows are saved without deleting first, so the table builds up across
                        // pages until the next loadWatch wipes it.
                        SugarRecord.saveInTx(list.getData());

                        // Category tabs rebuild from the table after every page so their filter
                        // still applies, and a fresh footer is then added to the new adapter.
                        // Position 0 appends the server rows directly and rebuilds from the table
                        // only once the last page has arrived.
                        if (position != 0) setWatch();
                        if (!isLastPage)
                            adapterWatchUpdateNews.addLoadingFooter();
                        else if (position == 0)
                            setWatch();
                    }
                    else {
                        // On any failure, isLoading stays true, so the scroll listener requests
                        // nothing more until a retry from the footer succeeds. A false status
                        // shows the server's remarks in the retry footer.
                        adapterWatchUpdateNews.showRetry(true, list.getRemarks());
                    }
                }
                else {
                    adapterWatchUpdateNews.showRetry(true, getResources().getString(R.string.bad_gateway));
                }
            }

            @Override
            public void onFailure(Call<ClsWatch> call, Throwable t) {
                adapterWatchUpdateNews.showRetry(true, getResources().getString(R.string.failed_desc));
            }
        });
    }

    /**
     * The term is stored in search, so later loadWatch and loadNextWatch calls also send it to the
     * server. An empty term simply reshows the filtered cache.
     */
    public void setCategoryWatchSearch(String query) {
        search = ApiContainer.nullToBlank(query);

        if (search.equals("")) setWatch();
        else {
            // Matches judul by substring, and also by category except on position 0. The district
            // filter is not applied here. For example, the term abc on position 0 gives the single
            // argument "%abc%".
            String queryString = "Select * from tblwatchnews where judul like ?"
                    + (position != 0 ? " and category = ?" : "")
                    + " ORDER BY createddate DESC";
            String[] queryArgs = position != 0
                    ? new String[]{"%" + search + "%", String.valueOf(categoryWatch)}
                    : new String[]{"%" + search + "%"};

            List<tbl_watch_news> temp = SugarRecord.findWithQuery(tbl_watch_news.class, queryString, queryArgs);

            list_watch.clear();
            list_watch.addAll(temp);

            // The adapter's own lists collection is refilled as well, because the adapter may hold
            // a different list from list_watch.
            adapterWatchUpdateNews.lists.clear();
            adapterWatchUpdateNews.addAll(temp);
            adapterWatchUpdateNews.notifyDataSetChanged();

            if (temp.size() > 0) {
                lnr_no_data_update_news.setVisibility(View.GONE);
                rv_watch_update_news.setVisibility(View.VISIBLE);
            }
            else loadWatch();
        }
    }

    /**
     * Passes the selected item and this tab's position to DetailWatchNews. The fragment in
     * frame_layout_watch is replaced without adding a back stack entry.
     */
    public void setFragmentDetail() {
        Bundle args = new Bundle();
        args.putSerializable("watchData", watchData);
        args.putInt("position", position);

        Fragment fragment = new DetailWatchNews();
        fragment.setArguments(args);

        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frame_layout_watch, fragment)
                .commit();
    }
}
