/*
 * Shows a grid of favourite menu entries, read from a local SugarRecord table and refreshed from a
 * remote service. onViewCreated queries the table for favourites whose head is 'PA' or whose id
 * starts with 'PA'; if there are none it calls getmenu, otherwise loadLocalMenu renders them
 * directly. getmenu fetches the user's menu list and, on success, deletes all stored rows, saves
 * copies of the response and re-renders from the table. It records the outcome in LoadState, which
 * updateRefreshState reads to stop the swipe indicator. Swipe refresh always goes through getmenu,
 * so it downloads again instead of re-reading the table.
 */
package app.home.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_menu_fp;
import com.wang.avi.AVLoadingIndicatorView;

import app.SessionChecker;
import app.zaldano.ui.MenuHomeAdapter;
import app.util.ApiClient;
import app.net.insecure.ApiUrls;
import com.orm.SugarRecord;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuHomeFragment extends Fragment {

    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView rvMenuHome;
    public SharedPreferences prefs;
    public SessionChecker checker;
    public Button retry;
    /**
     * Replaced by a new adapter each time loadLocalMenu renders.
     */
    public MenuHomeAdapter adapter;

    /**
     * 0 while a request is in flight, 1 after a successful load, 2 after a failed one; getmenu
     * writes it and updateRefreshState reads it.
     */
    public int LoadState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pandora_apps, container, false);
        // getmenu reads the "token" and "pid_user" values from these preferences, with an
        // empty-string default for each.
        prefs = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String header = getActivity().getIntent().getStringExtra("header");

        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        prefs = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
        LinearLayout lnr_master = rootView.findViewById(R.id.lnr_master);
        RelativeLayout prgs_master = rootView.findViewById(R.id.prgs_master);
        RelativeLayout failed_connect = rootView.findViewById(R.id.failled_connect);
        retry = rootView.findViewById(R.id.btn_try_again);

        //slider
        RecyclerView rvInfo = rootView.findViewById(R.id.rvInfo);
        AVLoadingIndicatorView loadInfo = rootView.findViewById(R.id.loadInfo);
        RelativeLayout load_problem = rootView.findViewById(R.id.load_problem);

        //information
        RecyclerView rvNews = rootView.findViewById(R.id.rvNews);
        LinearLayout shimmer_news = rootView.findViewById(R.id.shimmer_news);
        LinearLayout no_data_news = rootView.findViewById(R.id.no_data_news);
        TextView nopeg = rootView.findViewById(R.id.nrp);
        LinearLayout lnr_header = rootView.findViewById(R.id.lnr_header);

        //menu
        rvMenuHome = rootView.findViewById(R.id.rvMenuHome);
        // The grid does not dispatch nested scrolls, so scrolling is left to the enclosing layout.
        rvMenuHome.setNestedScrollingEnabled(false);


        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(MenuHomeFragment.this);
            }
        });

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });



        // The favourite flag is bound to "1"; the head and id conditions are literal SQL on the
        // same table.
        List<tbl_menu_fp> data = SugarRecord.find(tbl_menu_fp.class,  "favorit = ? AND (MENUHEAD = 'PA' OR MENUID LIKE 'PA%')",
                "1");
        // An empty result triggers a network fetch whose callback renders through loadLocalMenu;
        // otherwise the stored rows are shown without any request.
        if(data.size()==0){
            getmenu();
        }else{
            loadLocalMenu();
        }

        checker = new SessionChecker(getActivity());
        checker.checkSessionExpired();

    }

    /**
     * Column count for the grid; it starts at 1 and is changed only when favourites exist, so the
     * placeholder case reuses whatever value was set last.
     */
    public int span_count = 1;
    /**
     * Re-runs the favourite query, picks a column count and installs a new grid adapter. Worked
     * cases: 2 rows give 2 columns, 4 rows give 3, and 7 rows give 3.
     */
    public void loadLocalMenu(){
        List<tbl_menu_fp> data = SugarRecord.find(tbl_menu_fp.class, "favorit = ? AND (MENUHEAD = 'PA' OR MENUID LIKE 'PA%')",
                "1");
        // Built up front but added to the list only when the query returns nothing.
        tbl_menu_fp mn = new tbl_menu_fp();
        if (data.size() > 0) {
            if (data.size() < 4) {
                span_count = data.size();
            } else if (data.size() == 4) {
                span_count = 3;
            } else {
                span_count = 3;
            }
        }else{
            // placeholder item so the menu is never empty
            mn.setClass_name("-");
            mn.setMenu_name("No Menu");
            // The icon is a URL made by appending a file name to a base URL from ApiUrls.
            mn.setIcon(ApiUrls.newsImageUrl+"ich_more_home.png");
            data.add(mn);
        }

        try {
            rvMenuHome.setHasFixedSize(true);
            rvMenuHome.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), span_count));
            adapter = new MenuHomeAdapter(getActivity(), data);
            rvMenuHome.setAdapter(adapter);
            // Any exception during setup is swallowed, so the grid keeps its previous state.
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
        }
    }

    public final void getmenu() {

        // Marks a load in flight; updateRefreshState leaves the swipe indicator running while the
        // value is 0.
        LoadState = 0;
        // The user id is sent along with the token, so the list returned is specific to that user.
        Call<List<tbl_menu_fp>> call = ApiClient.createService().getMenuFp(prefs.getString("token", ""),
                prefs.getString("pid_user", ""));
        Callback<List<tbl_menu_fp>> callback = new Callback<List<tbl_menu_fp>>() {
            @Override
            public void onResponse(Call<List<tbl_menu_fp>> call, Response<List<tbl_menu_fp>> response) {

                // On a non-2xx response the stored rows are left as they were, and only the swipe
                // indicator is stopped.
                if (!response.isSuccessful()) {
                    LoadState = 2;
                    updateRefreshState();
                    return;
                }
                //tampung di list
                List<tbl_menu_fp> data = response.body();
                // Rows are cleared only on success, so the table then mirrors the latest response;
                // a failed request keeps the earlier cache.
                SugarRecord.deleteAll(tbl_menu_fp.class);
                for(tbl_menu_fp it: data){
                    // Each response item is copied field by field into a new record, and that new
                    // record is the one saved.
                    tbl_menu_fp mn1 = new tbl_menu_fp();
                    mn1.setPid(it.getPid());
                    mn1.setPid_user(it.getPid_user());
                    mn1.setClass_name(it.getClass_name());
                    mn1.setMenu_id(it.getMenu_id());
                    mn1.setMenu_name(it.getMenu_name());
                    mn1.setIcon(it.getIcon());
                    mn1.setUrls(it.getUrls());
                    mn1.setTipe(it.getTipe());
                    mn1.setFavorit(it.getFavorit());
                    mn1.setIs_new(it.getIs_new());
                    mn1.setIs_new_value(it.getIs_new_value());
                    mn1.save();
                }
                //tampilkan list

                loadLocalMenu();
                LoadState = 1;
                updateRefreshState();

            }

            @Override
            public void onFailure(Call<List<tbl_menu_fp>> call, Throwable t) {
                //gagal koneksi
                LoadState = 2;
                updateRefreshState();
            }
        };

        call.enqueue(callback);
    }
    /**
     * States 1 and 2 both stop the indicator; state 0 leaves it spinning.
     */
    public void updateRefreshState() {
        switch (LoadState) {
            case 0: //masih proses load
                break;

            case 1: // bisa tampil
                swipeRefresh.setRefreshing(false);
                break;

            case 2: // gagal load
                swipeRefresh.setRefreshing(false);
                break;

        }
    }

    /**
     * Static entry point used by swipe refresh; it triggers a full network reload through getmenu.
     */
    public static void refresh(MenuHomeFragment t) {

        t.getmenu();
    }

}
