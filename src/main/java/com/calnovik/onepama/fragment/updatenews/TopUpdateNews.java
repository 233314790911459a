/*
 * Shows a paged list of top news items fetched through the core service, with a shimmer
 * placeholder while the first page loads and separate panels for empty results and failures.
 * onCreateView wires the views, builds the adapter through setAdapterNews and starts loadTopNews,
 * which requests page one and rebuilds the adapter over the shared list_top_news. When
 * PagingScrollListener asks for more items, currentPage advances and loadTopNextNews appends rows
 * to the adapter, using a loading footer or a retry row. The isLoading and isLastPage flags are
 * shared between these callbacks and the scroll listener, and the reached page and last-page flag
 * are written to SecurePreferences after each successful page. Tapping an item swaps in
 * DetailUpdateNews carrying that item.
 */
package com.calnovik.onepama.fragment.updatenews;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterTopUpdateNews;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.fragment.updatenews.rootpage.TopUpdateNewsRoot;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsTopUpdateNews;

import app.auth.account.PagingScrollListener;
import app.util.ApiContainer;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopUpdateNews extends Fragment {

    public SecurePreferences pref;
    public CustomSwipeToRefresh csr_master;
    public RecyclerView rv_top_update_news;
    public AdapterTopUpdateNews adapterTopUpdateNews;
    public ClsTopUpdateNews.ListData topNewsData;
    public ShimmerFrameLayout shmrf_top_update_news;

    public LinearLayout lnrFailedConnect;
    public TextView tvFailedDesc, tvFailedCode;
    public Button btnTryAgain;
    public LinearLayout lnrNoDataTopUpdateNews;
    public ImageView ivNoDataTopUpdateNews;
    public TextView tvNoDataTopUpdateNews, tvInfoNoDataTopUpdateNews;
    public FloatingActionButton fb_up;

    /**
     * isLoading keeps the scroll listener from starting a second page request while one is in
     * flight; isLastPage stops paging once the server reports the final page.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public final int pageSize = 10;
    /**
     * pageStart is a static final compile-time constant, so this forward reference is legal and
     * currentPage starts at 1.
     */
    public int currentPage = pageStart;
    public static final int pageStart = 1;
    /**
     * Backing list handed to each new adapter; loadTopNews clears and refills it, while later
     * pages are added through the adapter instead.
     */
    public List<ClsTopUpdateNews.ListData> list_top_news = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Enabled from the start, so a back press while this fragment is active closes the whole
        // activity instead of popping fragments; passing this fragment as owner to addCallback
        // ties the callback to its lifecycle.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disabling first keeps this callback from handling any further back press that
                // arrives while the activity is finishing.
                setEnabled(false);
                requireActivity().finish();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_update_news, container, false);
        pref = new SecurePreferences(requireContext());
        rv_top_update_news = view.findViewById(R.id.rv_top_update_news);
        // Restores the saved page number with "1" given as the fallback; parseInt throws
        // NumberFormatException if a non-numeric string was stored, and loadTopNews below sets
        // currentPage to pageStart again.
        currentPage = Integer.parseInt(ApiContainer.valueOrNotAvailable(pref.getString("current_page_top_news"), "1"));
        isLastPage = pref.getBoolean("is_last_page_top_news");
        shmrf_top_update_news = view.findViewById(R.id.shmrf_top_update_news);
        lnrFailedConnect = view.findViewById(R.id.lnr_failed_connect);
        tvFailedDesc = view.findViewById(R.id.tv_failed_desc);
        tvFailedCode = view.findViewById(R.id.tv_failed_code);
        btnTryAgain = view.findViewById(R.id.btn_try_again);
        lnrNoDataTopUpdateNews = view.findViewById(R.id.lnr_no_data_update_news);
        ivNoDataTopUpdateNews = view.findViewById(R.id.iv_no_data_update_news);
        tvNoDataTopUpdateNews = view.findViewById(R.id.tv_no_data_update_news);
        tvInfoNoDataTopUpdateNews = view.findViewById(R.id.tv_info_no_data_update_news);
        csr_master = view.findViewById(R.id.csr_master);
        ApiContainer.setRefreshColors(csr_master);
        //Untuk merefresh data pada screen
        csr_master.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTopNews();
            }
        });
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTopNews();
            }
        });
        // The adapter has to exist before loadTopNews runs, because that request's callbacks call
        // methods on adapterTopUpdateNews.
        setAdapterNews();
        loadTopNews();
        ivNoDataTopUpdateNews.setBackgroundResource(R.drawable.ic_no_data_update_news);
        tvNoDataTopUpdateNews.setText("No Top News Available");
        tvInfoNoDataTopUpdateNews.setText("All of Top News will Appear Here if Available");

        //Tombol untuk scroll list ke top
        fb_up = view.findViewById(R.id.fb_up);
        rv_top_update_news.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(-1) is true while the list can still move up, so the button
                // shows only when the first item is not at the top.
                if (recyclerView.canScrollVertically(-1))
                    fb_up.show();
                else
                    fb_up.hide();
            }
        });
        fb_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_top_update_news.smoothScrollBy(0, 0, null);
                // Jumps to the first item without animation, then hides the button because the
                // list is now at the top.
                rv_top_update_news.scrollToPosition(0);
                fb_up.hide();
            }
        });
        return view;
    }

    //Memanggil api top update terkini
    private void loadTopNews() {
        // Every panel is hidden so only the shimmer shows during the request; resetting
        // currentPage below means a pull-to-refresh or a retry always starts over from page one.
        lnrFailedConnect.setVisibility(View.GONE);
        lnrNoDataTopUpdateNews.setVisibility(View.GONE);
        csr_master.setVisibility(View.GONE);
        shmrf_top_update_news.setVisibility(View.VISIBLE);
        currentPage = pageStart;
        rv_top_update_news.setVisibility(View.GONE);
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // changed directly inside them.
        ApiContainer.createCoreService().getTopNews(pref.getString("token"), currentPage, pageSize, "").enqueue(new Callback<ClsTopUpdateNews>() {
            @Override
            public void onResponse(Call<ClsTopUpdateNews> call, Response<ClsTopUpdateNews> response) {
                ClsTopUpdateNews updateNews = response.body();

                // Both a successful HTTP code and a non-null parsed body are required; anything
                // else falls through to the generic failure panel.
                if (response.isSuccessful() && updateNews != null) {

                    csr_master.setRefreshing(false);
                    shmrf_top_update_news.setVisibility(View.GONE);

                    if (updateNews.isStatus()) {

                        // An empty page shows the no-data panel instead of an empty RecyclerView.
                        if (updateNews.getListData().size() > 0) {
                            rv_top_update_news.setVisibility(View.VISIBLE);
                            csr_master.setVisibility(View.VISIBLE);
                            isLastPage = updateNews.isLastPage();
                            isLoading = false;
                            // Stores the page number reported by the server and the last-page
                            // flag, which onCreateView reads when the view is created again.
                            pref.putString2("current_page_top_news", String.valueOf(updateNews.getCurrentPage()));
                            pref.putBoolean2("is_last_page_top_news", updateNews.isLastPage());
                            list_top_news.clear();
                            for (int i = 0; i < updateNews.getListData().size(); i++) {
                                // Items with a null category are dropped because setAdapterNews
                                // sorts by getCategory with Comparator.comparing, which throws
                                // NullPointerException on a null key.
                                if (updateNews.getListData().get(i).getCategory() != null) {
                                    list_top_news.add(updateNews.getListData().get(i));
                                }
                            }
                            adapterTopUpdateNews.notifyDataSetChanged();
                            adapterTopUpdateNews.isLoadingAdded = false;
                            // A new adapter is built over the refilled list, sorted by category
                            // first on API 24 and above; the loading footer is then added to that
                            // new adapter only when more pages remain.
                            setAdapterNews();
                            if (!isLastPage)
                                adapterTopUpdateNews.addLoadingFooter();
                        } else {
                            rv_top_update_news.setVisibility(View.GONE);
                            lnrNoDataTopUpdateNews.setVisibility(View.VISIBLE);
                            csr_master.setVisibility(View.GONE);
                        }

                    } else {

                        // The server answered but reported status false; the code shown is the
                        // HTTP code of that response, such as 200, not a server-side error code.
                        lnrFailedConnect.setVisibility(View.VISIBLE);
                        csr_master.setVisibility(View.GONE);
                        tvFailedDesc.setText(getString(R.string.failed_desc));
                        tvFailedCode.setText(MessageFormat.format("Error Code: {0}", response.code()));

                    }
                } else {

                    csr_master.setRefreshing(false);
                    shmrf_top_update_news.setVisibility(View.GONE);
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                    csr_master.setVisibility(View.GONE);
                    tvFailedDesc.setText(getString(R.string.failed_desc));
                    tvFailedCode.setText(MessageFormat.format("Error Code: {0}", response.code()));

                }

            }

            @Override
            public void onFailure(Call<ClsTopUpdateNews> call, Throwable t) {

                csr_master.setRefreshing(false);
                csr_master.setVisibility(View.GONE);
                shmrf_top_update_news.setVisibility(View.GONE);
                lnrFailedConnect.setVisibility(View.VISIBLE);
                tvFailedDesc.setText(getString(R.string.failed_desc));
                // A transport failure has no HTTP response, so a fixed code is shown instead.
                tvFailedCode.setText("Error Code: 522");

            }
        });
    }


    //Handler loading page perpaging (lazyloading)
    private void loadTopNextNews() {
        // Set here as well because the retry path calls this method directly without going through
        // loadMoreItems.
        isLoading = true;
        // Uses the currentPage already advanced by loadMoreItems; a retry reuses that value, so
        // after page 2 fails the retry asks for page 2 again, not page 3.
        ApiContainer.createCoreService().getTopNews(pref.getString("token"), currentPage, pageSize, "").enqueue(new Callback<ClsTopUpdateNews>() {
            @Override
            public void onResponse(Call<ClsTopUpdateNews> call, Response<ClsTopUpdateNews> response) {
                ClsTopUpdateNews updateNews = response.body();

                if (response.isSuccessful() && updateNews != null) {

                    if (updateNews.isStatus()) {
                        isLastPage = updateNews.isLastPage();
                        // The footer is removed before new rows are appended so it stays the last
                        // row, and it is added back below only when more pages remain.
                        adapterTopUpdateNews.removeLoadingFooter();
                        isLoading = false;
                        pref.putString2("current_page_top_news", String.valueOf(updateNews.getCurrentPage()));
                        pref.putBoolean2("is_last_page_top_news", updateNews.isLastPage());
                        for (int i = 0; i < updateNews.getListData().size(); i++) {
                            if (updateNews.getListData().get(i).getCategory() != null) {
                                // Null-category items are skipped here too, matching the
                                // first-page filter.
                                adapterTopUpdateNews.add(updateNews.getListData().get(i));
                            }
                        }

                        if (!isLastPage)
                            adapterTopUpdateNews.addLoadingFooter();

                    } else {
                        // On any error path isLoading stays true, so isLoading() keeps reporting a
                        // load in progress until a retried request succeeds; this retry row shows
                        // the server's remarks.
                        adapterTopUpdateNews.showRetry(true, updateNews.getRemarks());
                    }
                } else {
                    adapterTopUpdateNews.showRetry(true, getResources().getString(R.string.bad_gateway));
                }
            }

            @Override
            public void onFailure(Call<ClsTopUpdateNews> call, Throwable t) {
                adapterTopUpdateNews.showRetry(true, getResources().getString(R.string.failed_desc));
            }
        });
    }


    //Adapter list data update terkini
    private void setAdapterNews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        rv_top_update_news.setLayoutManager(layoutManager);

        //Untuk mengurutkan kategori data update news
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Comparator.comparing orders by the natural order of the category value; below API 24
            // the list keeps the order the server sent.
            Comparator<ClsTopUpdateNews.ListData> listDataComparator = Comparator.comparing(ClsTopUpdateNews.ListData::getCategory);
            list_top_news.sort(listDataComparator);
        }

        // The fresh adapter wraps the same list_top_news object, so the clear-and-refill in
        // loadTopNews changes what it shows.
        adapterTopUpdateNews = new AdapterTopUpdateNews(requireContext(), list_top_news);
        adapterTopUpdateNews.setItemListener(new AdapterItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                topNewsData = (ClsTopUpdateNews.ListData) item;
                setFragmentDetail();
            }
        });
        // The retry row requests the current page again without advancing currentPage.
        adapterTopUpdateNews.setRetryListener(new AdapterRetryListener() {
            @Override
            public void onRetry() {
                loadTopNextNews();
            }
        });

        rv_top_update_news.setAdapter(adapterTopUpdateNews);
        adapterTopUpdateNews.notifyDataSetChanged();

        // setOnScrollListener replaces any listener set by an earlier call, so repeated
        // setAdapterNews calls do not stack paging listeners, while the button listener registered
        // with addOnScrollListener stays in place.
        rv_top_update_news.setOnScrollListener(new PagingScrollListener(layoutManager) {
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
                // Example: after page 1 has loaded, currentPage goes from 1 to 2 here and
                // loadTopNextNews requests page 2.
                isLoading = true;
                currentPage += 1;
                loadTopNextNews();
            }
        });

    }


    public void setFragmentDetail() {
        // Marks the root page as showing a detail, through its static instance, before the
        // fragments are swapped.
        TopUpdateNewsRoot.instance.setIsDetail(true);
        Bundle args = new Bundle();
        // The chosen item travels as a Serializable argument under the key topNewsData, which
        // DetailUpdateNews reads back under the same key.
        args.putSerializable("topNewsData", topNewsData);
        Fragment fragment = new DetailUpdateNews();
        fragment.setArguments(args);
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Replaces whatever is in frame_layout_top in the activity's fragment manager; no back
        // stack entry is added for this transaction.
        transaction.replace(R.id.frame_layout_top, fragment);
        transaction.commit();
    }

}
