/*
 * Shows one category's news list, optionally narrowed to a district, and pages more items in from
 * the server as the user scrolls. Server pages are written into the local tbl_all_update_news
 * table, and setAllCategoryNews then rebuilds the list from that table. The table is the source
 * for what is displayed. Paging progress, the last-page flag and a last-sync timestamp are kept in
 * SecurePreferences so a later onCreateView can skip the network and show cached rows. Tapping an
 * item replaces the host container with DetailUpdateNews, and the back button finishes the
 * activity.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterCategoryNews;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.fragment.updatenews.DetailUpdateNews;
import com.calnovik.onepama.fragment.updatenews.HomeUpdateNews;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsCategoryNews;
import com.calnovik.onepama.table.app.tbl_all_update_news;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.orm.SugarRecord;
import app.core.network.api.ApiClass;
import app.auth.account.PagingScrollListener;
import app.auth.account.DateFormatter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryNewsPage extends Fragment {

  /**
   * Assigned in onCreateView, so it refers to the most recently created view of this fragment and
   * is null before the first one.
   */
  public static CategoryNewsPage instance;
  public LinearLayout lnr_master,lnr_no_data_update_news,lnr_failed_connect,lnr_filter_label;
  public ShimmerFrameLayout shmrf_category_news;
  public RecyclerView rv_category_news;
  public SecurePreferences pref;
  public TextView tv_title_category_news,tv_no_data_update_news,tv_info_no_data_update_news,tv_failed_desc,tv_failed_code,tv_filter_title;
  public ImageView iv_no_data_update_news;
  public AdapterCategoryNews adapterCategoryNews;
  /**
   * setAllCategoryNews replaces this list with a fresh query result, so an adapter built earlier
   * may hold a different list object than this field does later.
   */
  public List<tbl_all_update_news> list_category_news = new ArrayList<>();
  public FloatingActionButton fb_up;
  /**
   * Holds the item last tapped in the adapter; setFragmentDetail reads it, so it must be set
   * before that call.
   */
  public tbl_all_update_news categoryNewsData;
  public Button btn_remove_filter,btn_try_again;
  /**
   * search stays null until categoryNewsSearch runs, and the page requests send it as is.
   * categoryNews and districtFilter come from the fragment arguments.
   */
  public String search,categoryNews,districtFilter;

  //Variable pagination
  public static final int pageStart = 1;
  /**
   * isLoading and isLastPage are read by the PagingScrollListener through its overrides, so they
   * gate whether scrolling triggers another page request.
   */
  public boolean isLoading = false;
  public boolean isLastPage = false;
  public int currentPage = pageStart;
  public final int pageSize = 10;

  /**
   * Builds a new adapter over the current list_category_news each time it is called, so any item,
   * footer or retry state on the previous adapter is dropped.
   */
  private void setAdapterCategoryNews(){
    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
    rv_category_news.setLayoutManager(llm);

    adapterCategoryNews = new AdapterCategoryNews(getActivity(),list_category_news);
    adapterCategoryNews.setItemListener(new AdapterItemClickListener() {
      @Override
      public void onItemClick(Object data) {
        // The adapter hands back an untyped object, so this cast assumes every clicked item is a
        // table row.
        categoryNewsData = (tbl_all_update_news) data;
        setFragmentDetail();
      }
    });

    adapterCategoryNews.setRetryListener(new AdapterRetryListener() {
      @Override
      public void onRetry() {
        // Retries with the unchanged currentPage. For example, scrolling moves the page from 2 to
        // 3, the request for page 3 fails, and retry asks for page 3 again rather than 4.
        loadNextCategoryNews();
      }
    });


    rv_category_news.setAdapter(adapterCategoryNews);
    adapterCategoryNews.notifyDataSetChanged();

    // setOnScrollListener fills RecyclerView's single legacy slot. Rebuilding the adapter
    // therefore swaps this paging listener instead of stacking a second one, and the listener
    // added with addOnScrollListener in onCreateView keeps running.
    rv_category_news.setOnScrollListener(new PagingScrollListener(llm) {
      @Override
      public void loadMoreItems() {
        isLoading = true;
        // The page number is advanced before the request, and nothing in the failure paths moves
        // it back.
        currentPage += 1;

        loadNextCategoryNews();
      }

      @Override
      public boolean isLastPage() {
        return isLastPage;
      }

      @Override
      public boolean isLoading() {
        return isLoading;
      }
    });
  }

  /**
   * Reads cached rows for the current category, plus the district when one is set, newest first.
   * It then shows either the list or the empty-state panel.
   */
  private void setAllCategoryNews(){
    shmrf_category_news.setVisibility(View.GONE);
    String strQuery = "SELECT * FROM tblallupdatenews where category = ?";
    List<String> queryArgs = new ArrayList<>();
    queryArgs.add(String.valueOf(categoryNews));

    // A null or empty district means no district clause, so all districts of the category are
    // returned.
    if (districtFilter != null && !districtFilter.equals("")){
      strQuery += " AND distrik = ?";
      queryArgs.add(districtFilter);
    }

    strQuery += " ORDER BY createddate DESC";

    // Query arguments are bound as parameters, in the same order as the placeholders appended
    // above.
    list_category_news = SugarRecord.findWithQuery(tbl_all_update_news.class,strQuery,queryArgs.toArray(new String[0]));
    if (list_category_news.size() > 0){
      setAdapterCategoryNews();
      lnr_no_data_update_news.setVisibility(View.GONE);
      rv_category_news.setVisibility(View.VISIBLE);
    }else{
      // With no cached rows, paging is switched off so scrolling cannot request more pages of an
      // empty list.
      isLastPage=true;
      lnr_no_data_update_news.setVisibility(View.VISIBLE);
      rv_category_news.setVisibility(View.GONE);
    }
  }

  /**
   * Fresh load from page 1: hides every content panel, shows the shimmer placeholder, and decides
   * from the response which panel to reveal.
   */
  private void loadCategoryNews(){
    currentPage = pageStart;
    lnr_no_data_update_news.setVisibility(View.GONE);
    lnr_failed_connect.setVisibility(View.GONE);
    lnr_master.setVisibility(View.GONE);
    shmrf_category_news.setVisibility(View.VISIBLE);
    rv_category_news.setVisibility(View.GONE);
    Call<ClsCategoryNews> interfaceLoadAllUpdateNews = ApiClass.getApi().getCategoryNews(pref.getString("token"),currentPage,pageSize,search);

    interfaceLoadAllUpdateNews.enqueue(new Callback<ClsCategoryNews>() {
      @Override
      public void onFailure(Call<ClsCategoryNews> call, Throwable t) {
        shmrf_category_news.setVisibility(View.GONE);
        lnr_failed_connect.setVisibility(View.VISIBLE);
        tv_failed_desc.setText(getString(R.string.failed_desc));
        // A transport failure with no HTTP response is shown with the fixed code 522.
        tv_failed_code.setText("Error Code: 522");
      }

      @Override
      public void onResponse(Call<ClsCategoryNews> call, Response<ClsCategoryNews> response) {
        shmrf_category_news.setVisibility(View.GONE);
        ClsCategoryNews body = response.body();
        if (response.isSuccessful() && body != null) {
          if (body.isStatus()){
            lnr_master.setVisibility(View.VISIBLE);
            // An empty first page shows the empty-state panel and leaves isLastPage and the stored
            // preferences unchanged.
            if (body.getListData().size() > 0){
              isLastPage = body.isLastPage();
              isLoading = false;
              // These shared preference keys are not keyed by category, so every category page
              // reads and writes the same paging state and sync time.
              pref.putString2("current_page_category_news",String.valueOf(body.getCurrentPage()));
              pref.putBoolean2("is_last_page_category_news",body.isLastPage());
              // Storing the sync time makes later onCreateView calls load from the local table
              // instead of the network.
              pref.putString2("sync_update_category_news", DateFormatter.getCurrentDateTime());

              list_category_news.clear();
              list_category_news.addAll(body.getListData());
              adapterCategoryNews.notifyDataSetChanged();
              adapterCategoryNews.isLoadingAdded = false;

              // Clears the whole table for every category and district before saving this page.
              // Only the rows of the page just fetched remain cached.
              SugarRecord.deleteAll(tbl_all_update_news.class);
              for (int i = 0; i < body.getListData().size(); i++){
                String strQuery = "SELECT * FROM tblallupdatenews WHERE pid = ?";
                // Checks by pid before inserting. After the full delete, a match can only come
                // from a pid repeated earlier in the same response, so duplicates are stored once.
                List<tbl_all_update_news> tbl_all_update_newsList = SugarRecord.findWithQuery(tbl_all_update_news.class,strQuery,String.valueOf(body.getListData().get(i).getPid()));

                if (tbl_all_update_newsList.size() == 0){
                  tbl_all_update_news item = new tbl_all_update_news();
                  item.setPid(body.getListData().get(i).getPid());
                  item.setJudul(body.getListData().get(i).getJudul());
                  item.setFile_img(body.getListData().get(i).getFile_img());
                  item.setCaption_img(body.getListData().get(i).getCaption_img());
                  item.setBody(body.getListData().get(i).getBody());
                  item.setBody_plain(body.getListData().get(i).getBody_plain());
                  item.setCreated_by(body.getListData().get(i).getCreated_by());
                  item.setNama(body.getListData().get(i).getNama());
                  item.setCreated_date(body.getListData().get(i).getCreated_date());
                  item.setIcon(body.getListData().get(i).getIcon());
                  item.setNews_link(body.getListData().get(i).getNews_link());
                  item.setNews_link_value(body.getListData().get(i).getNews_link_value());
                  item.setHead(body.getListData().get(i).getHead());
                  item.setFlag(body.getListData().get(i).getFlag());
                  item.setPath_pdf(body.getListData().get(i).getPath_pdf());
                  item.setCategory(body.getListData().get(i).getCategory());
                  // The list item fields are copied one by one into a new table row, which is then
                  // persisted with saveInTx.
                  item.setCategory(body.getListData().get(i).getCategory());
                  item.setDistrik(body.getListData().get(i).getDistrik());
                  item.setRead_count(body.getListData().get(i).getRead_count());
                  item.setDownload_count(body.getListData().get(i).getDownload_count());
                  item.setComment_count(body.getListData().get(i).getComment_count());

                  adapterCategoryNews.add(item);
                  SugarRecord.saveInTx(item);
                }
              }

              // Rebuilds the displayed list from the table, filtered by category and district. A
              // page whose items belong to other categories can therefore still end in the
              // empty-state panel.
              setAllCategoryNews();

              // The loading footer is added only to the adapter that setAllCategoryNews just
              // created, because that adapter replaces the earlier one.
              if (!isLastPage) {
                adapterCategoryNews.addLoadingFooter();
              }
            }else{
              rv_category_news.setVisibility(View.GONE);
              lnr_no_data_update_news.setVisibility(View.VISIBLE);
            }
          }else{
            lnr_failed_connect.setVisibility(View.VISIBLE);
            tv_failed_desc.setText(getString(R.string.failed_desc));
            // The server answered, but its status flag was false; this case is reported with the
            // fixed code 500.
            tv_failed_code.setText("Error Code: 500");
          }
        } else {
          lnr_failed_connect.setVisibility(View.VISIBLE);
          tv_failed_desc.setText(getString(R.string.failed_desc));
          // Non-2xx responses, or a null body, show the actual HTTP status code.
          tv_failed_code.setText(MessageFormat.format("Error Code: {0}",response.code()));
        }
      }
    });
  }

  /**
   * Fetches currentPage and merges it into the cache. Failures surface as a retry row in the
   * adapter instead of the full-screen error panel.
   */
  private void loadNextCategoryNews(){
    // isLoading stays true on every failure path, because only a successful status resets it. The
    // PagingScrollListener is therefore held off until a retry succeeds.
    isLoading = true;
    Call<ClsCategoryNews> interfaceLoadCategoryNews = ApiClass.getApi().getCategoryNews(pref.getString("token"),currentPage,pageSize,search);

    interfaceLoadCategoryNews.enqueue(new Callback<ClsCategoryNews>() {
      @Override
      public void onFailure(Call<ClsCategoryNews> call, Throwable t) {
        adapterCategoryNews.showRetry(true,getResources().getString(R.string.failed_desc));
      }

      @Override
      public void onResponse(Call<ClsCategoryNews> call, Response<ClsCategoryNews> response) {
        ClsCategoryNews body = response.body();
        if (response.isSuccessful() && body != null) {
          if (body.isStatus()){
            isLastPage = body.isLastPage();
            adapterCategoryNews.removeLoadingFooter();
            isLoading = false;
            pref.putString2("current_page_category_news",String.valueOf(body.getCurrentPage()));
            pref.putBoolean2("is_last_page_category_news",body.isLastPage());

            // Unlike the first load, this keeps existing cached rows and adds only pids not
            // already stored. Later pages therefore accumulate in the table.
            adapterCategoryNews.addAll(body.getListData());
            for (int i = 0; i < body.getListData().size(); i++){
              String strQuery = "SELECT * FROM tblallupdatenews WHERE pid = ?";
              List<tbl_all_update_news> tbl_all_update_newsList = SugarRecord.findWithQuery(tbl_all_update_news.class,strQuery,String.valueOf(body.getListData().get(i).getPid()));

              if (tbl_all_update_newsList.size() == 0){
                tbl_all_update_news item = new tbl_all_update_news();
                item.setPid(body.getListData().get(i).getPid());
                item.setJudul(body.getListData().get(i).getJudul());
                item.setFile_img(body.getListData().get(i).getFile_img());
                item.setCaption_img(body.getListData().get(i).getCaption_img());
                item.setBody(body.getListData().get(i).getBody());
                item.setBody_plain(body.getListData().get(i).getBody_plain());
                item.setCreated_by(body.getListData().get(i).getCreated_by());
                item.setNama(body.getListData().get(i).getNama());
                item.setCreated_date(body.getListData().get(i).getCreated_date());
                item.setIcon(body.getListData().get(i).getIcon());
                item.setNews_link(body.getListData().get(i).getNews_link());
                item.setNews_link_value(body.getListData().get(i).getNews_link_value());
                item.setHead(body.getListData().get(i).getHead());
                item.setFlag(body.getListData().get(i).getFlag());
                item.setPath_pdf(body.getListData().get(i).getPath_pdf());
                item.setCategory(body.getListData().get(i).getCategory());
                item.setCategory(body.getListData().get(i).getCategory());
                item.setDistrik(body.getListData().get(i).getDistrik());
                item.setRead_count(body.getListData().get(i).getRead_count());
                item.setDownload_count(body.getListData().get(i).getDownload_count());
                item.setComment_count(body.getListData().get(i).getComment_count());

                adapterCategoryNews.add(item);
                SugarRecord.saveInTx(item);
              }
            }

            // As in the first load, the view is rebuilt from the table, so the rows appended to
            // the adapter above are replaced by the query result.
            setAllCategoryNews();

            if (!isLastPage) {
              adapterCategoryNews.addLoadingFooter();
            }
          }else{
            // A false status shows the server's own remarks text in the retry row.
            adapterCategoryNews.showRetry(true,body.getRemarks());
          }
        } else {
          adapterCategoryNews.showRetry(true,getResources().getString(R.string.bad_gateway));
        }
      }
    });
  }

  /**
   * Factory that stores both values as arguments; onCreateView reads them back, so they survive
   * the fragment being recreated by the system.
   */
  public static CategoryNewsPage newInstance(String categoryNews,String districtFilter) {
    CategoryNewsPage fragment = new CategoryNewsPage();
    Bundle args = new Bundle();
    args.putString("categoryNews", categoryNews);
    args.putString("districtFilter", districtFilter);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Registered with this fragment as lifecycle owner, so it is active only while the fragment is
    // at least started. While active, back closes the whole activity instead of popping a
    // fragment.
    androidx.activity.OnBackPressedCallback callback = new androidx.activity.OnBackPressedCallback(true /* enabled by default */) {
      @Override
      public void handleOnBackPressed() {
        // Handle the back button event
        this.setEnabled(false);
        requireActivity().finish();
      }
    };
    requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
  }


  public CategoryNewsPage() {
    // Required empty public constructor
  }

  /**
   * Filters cached rows by title within the category, newest first, with no network call. The
   * district filter is not applied in this query.
   */
  public void categoryNewsSearch(String s) {
    currentPage = pageStart;
    search =  ApiClass.normalizeInput(s);

    // An empty normalized term restores the unfiltered cached view, with district applied.
    if (search.equals("")){
      setAllCategoryNews();
    }else{
      String strQuery = "Select * from tblallupdatenews where judul like ? and category = ? ORDER BY createddate DESC";
      // The term is wrapped in % wildcards for a LIKE match, so searching "tax" also matches
      // "Taxation Update".
      List<tbl_all_update_news> listData_ = SugarRecord.findWithQuery(tbl_all_update_news.class,strQuery,"%"+search+"%",String.valueOf(categoryNews));

      list_category_news.clear();
      list_category_news.addAll(listData_);

      // The adapter's own list is cleared separately because it may be a different object from
      // list_category_news after a rebuild.
      adapterCategoryNews.listData.clear();
      adapterCategoryNews.addAll(listData_);
      adapterCategoryNews.notifyDataSetChanged();

      if (listData_.size() > 0){
        lnr_no_data_update_news.setVisibility(View.GONE);
        rv_category_news.setVisibility(View.VISIBLE);
      }else{
        lnr_no_data_update_news.setVisibility(View.VISIBLE);
        rv_category_news.setVisibility(View.GONE);
        // The empty-state panel is reused for searches with search-specific art and text.
        // setAllCategoryNews does not restore the category texts set in onCreateView.
        iv_no_data_update_news.setBackgroundResource(R.drawable.ic_search_news_no_data);
        tv_no_data_update_news.setText(MessageFormat.format("No Match Found for \"{0}\" Keyword", search));
        tv_info_no_data_update_news.setText("Make Sure You've Spelled The Keyword Correctly!");
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View v = inflater.inflate(R.layout.fragment_category_news_page, container, false);

    // Field setup below must run before setAdapterCategoryNews and the load calls, which use the
    // views, the preferences and the arguments.
    instance = CategoryNewsPage.this;
    pref = new SecurePreferences(requireContext());
    if (getArguments() != null) {
      categoryNews = getArguments().getString("categoryNews");
      districtFilter = getArguments().getString("districtFilter");
    }

    lnr_master = v.findViewById(R.id.lnr_master);
    lnr_filter_label = v.findViewById(R.id.lnr_filter_label);
    tv_filter_title = v.findViewById(R.id.tv_filter_title);
    btn_remove_filter = v.findViewById(R.id.btn_remove_filter);
    // The filter banner shows only for a non-empty district; the title text is set regardless.
    lnr_filter_label.setVisibility(districtFilter != null && !districtFilter.equals("") ? View.VISIBLE : View.GONE);
    tv_filter_title.setText(MessageFormat.format("{0} Difilter Berdasarkan Distrik {1}", categoryNews,districtFilter));
    btn_remove_filter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getArguments() != null) {
          getArguments().putString("districtFilter", null);
        }
        // Clears the district in the arguments, the stored preference and the field, so a
        // recreated fragment does not restore the old filter.
        pref.putString2("district_news_filter",null);
        districtFilter = null;
        setAllCategoryNews();
        lnr_filter_label.setVisibility(View.GONE);
      }
    });

    shmrf_category_news = v.findViewById(R.id.shmrf_category_news);
    rv_category_news = v.findViewById(R.id.rv_category_news);
    lnr_no_data_update_news = v.findViewById(R.id.lnr_no_data_update_news);
    tv_title_category_news = v.findViewById(R.id.tv_title_category_news);
    iv_no_data_update_news = v.findViewById(R.id.iv_no_data_update_news);
    tv_no_data_update_news = v.findViewById(R.id.tv_no_data_update_news);
    tv_info_no_data_update_news = v.findViewById(R.id.tv_info_no_data_update_news);
    lnr_failed_connect = v.findViewById(R.id.lnr_failed_connect);
    tv_failed_desc = v.findViewById(R.id.tv_failed_desc);
    tv_failed_code = v.findViewById(R.id.tv_failed_code);
    btn_try_again = v.findViewById(R.id.btn_try_again);
    btn_try_again.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadCategoryNews();
      }
    });

    // Resumes paging from the stored page, with "1" as the fallback passed to orDefault. A value
    // that is not numeric would make parseInt throw.
    currentPage = Integer.parseInt(ApiClass.orDefault(pref.getString("current_page_category_news"),"1"));
    isLastPage = pref.getBoolean("is_last_page_category_news");

    // An adapter exists before either branch runs, because loadCategoryNews and the footer call
    // both use adapterCategoryNews.
    setAdapterCategoryNews();

    // Any stored sync time, however old, makes the fragment use the cache. The only way back to a
    // full network load here is the try-again button after an error.
    if (!TextUtils.isEmpty(pref.getString("sync_update_category_news"))){
      setAllCategoryNews();

      if (!isLastPage) {
        adapterCategoryNews.addLoadingFooter();
      }
    }else{
      loadCategoryNews();
    }

    //No Category Data
    tv_title_category_news.setText(MessageFormat.format("{0} News", categoryNews));
    iv_no_data_update_news.setBackgroundResource(R.drawable.ic_no_data_update_news);
    tv_no_data_update_news.setText(MessageFormat.format("No {0} News Available", categoryNews));
    tv_info_no_data_update_news.setText(MessageFormat.format("All of {0} News will Appear Here if Available", categoryNews));

    fb_up = v.findViewById(R.id.fb_up);

    rv_category_news.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // canScrollVertically(-1) is false at the top of the list, so the jump-to-top button shows
        // only after the user has scrolled down.
        if (!rv_category_news.canScrollVertically(-1)){
          fb_up.hide();
        }else{
          fb_up.show();
        }
      }
    });

    fb_up.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Scrolling by zero first, then jumping to position 0, lands at the top at once instead of
        // animating through every item.
        rv_category_news.smoothScrollBy(0,0, null);
        rv_category_news.scrollToPosition(0);
        fb_up.hide();
      }
    });

    return v;
  }

  /**
   * Marks the home container as showing a detail view, then swaps DetailUpdateNews into
   * frame_layout_home with the tapped row as a serializable argument. No back-stack entry is
   * added.
   */
  public void setFragmentDetail(){

    // HomeUpdateNews.instance must already be set, or this call throws a NullPointerException.
    HomeUpdateNews.instance.setIsDetail(true);

    DetailUpdateNews detailUpdateNews;

    Bundle params=new Bundle();
    params.putSerializable("categoryNewsData",categoryNewsData);

    detailUpdateNews = new DetailUpdateNews();
    detailUpdateNews.setArguments(params);

    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    fragmentTransaction.replace(R.id.frame_layout_home, detailUpdateNews);
    fragmentTransaction.commit();
  }
}
