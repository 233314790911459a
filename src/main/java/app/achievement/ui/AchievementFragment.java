/*
 * Loads one record's achievement list and people-management list with a single Retrofit call and
 * shows them on one screen. onCreateView looks up every view, reads the two ids from the host
 * activity's intent and starts the first load. The retry button and the swipe-to-refresh gesture
 * then call loadAchievements again. Each load first puts the screen into a loading state. The
 * callback then leaves exactly one of three panels showing: the failed panel, the no-data panel,
 * or the master panel, where each list is shown either filled or as its own empty panel. Because
 * the callbacks use the public view fields, onCreateView must assign them before any load runs.
 */
package app.achievement.ui;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.jiep.nilai_ippa.model.ClsAchPeop;
import com.calnovik.general.jiep.nilai_ippa.model.ClsAchievement;
import com.calnovik.general.jiep.nilai_ippa.model.ClsDataIppa;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.lantato.adapter.AchievementAdapter;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchievementFragment extends Fragment {

    /**
     * Read on every load to fetch the stored "token", so a token saved after this fragment opened
     * is still picked up by the next refresh.
     */
    public SharedPreferences prefs;

    public RelativeLayout failedLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout noDataLayout;
    public RelativeLayout masterLayout;

    public Button retryButton;

    /**
     * Taken from the host activity's intent extras and passed unchanged as the request arguments;
     * a missing extra leaves the field null.
     */
    public String pidIppa, pidUser;

    public RecyclerView achievementRecycler;
    public RecyclerView peopleRecycler;

    /**
     * Both lists share the AchievementAdapter type, and a fresh adapter replaces the old one on
     * each successful load that has items for that list.
     */
    public AchievementAdapter achievementAdapter;
    public AchievementAdapter peopleAdapter;

    public TextView totalAchievementText, totalPeopleText;

    public SessionChecker helper;

    public SwipeRefreshLayout refreshLayout;

    public LinearLayout achievementEmptyLayout, peopleEmptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fragment framework attaches the returned view itself, so the inflated layout must
        // not already be added to container.
        View rootView = inflater.inflate(R.layout.activity_achievement, container, false);

        // Same private preferences file the token is read from in loadAchievements.
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        pidIppa = getActivity().getIntent().getStringExtra("pid_ippa");
        pidUser = getActivity().getIntent().getStringExtra("pid_user");

        totalAchievementText = rootView.findViewById(R.id.total_achievement);
        totalPeopleText = rootView.findViewById(R.id.total_people_mngt);

        achievementEmptyLayout = rootView.findViewById(R.id.lnr_achievement_n);
        peopleEmptyLayout = rootView.findViewById(R.id.lnr_people_mngt_n);

        refreshLayout = rootView.findViewById(R.id.swipeRefresh);
        failedLayout = rootView.findViewById(R.id.failled_connect);
        loadingLayout = rootView.findViewById(R.id.prgs_master);
        noDataLayout = rootView.findViewById(R.id.no_data);
        masterLayout = rootView.findViewById(R.id.rlt_master);

        retryButton = rootView.findViewById(R.id.btn_try_again);

        achievementRecycler = rootView.findViewById(R.id.rv_achievement);
        peopleRecycler = rootView.findViewById(R.id.rv_people_mngt);

        // Neither list takes part in nested scrolling, so scroll gestures are not passed through
        // them to a scrolling parent.
        achievementRecycler.setNestedScrollingEnabled(false);
        peopleRecycler.setNestedScrollingEnabled(false);

        // Tells RecyclerView that item changes never change the list's own size, which lets it
        // skip a full relayout when contents change.
        achievementRecycler.setHasFixedSize(true);
        peopleRecycler.setHasFixedSize(true);

        // Each RecyclerView needs its own LayoutManager; reusing one already attached makes
        // RecyclerView throw IllegalArgumentException.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        achievementRecycler.setLayoutManager(manager);
        manager = new LinearLayoutManager(getActivity());
        peopleRecycler.setLayoutManager(manager);

        // Runs before the listeners are set, but every view field it touches has already been
        // assigned above.
        loadAchievements();

        // A retry resends the same request; loadAchievements hides the failed panel again as its
        // first step.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAchievements();

            }
        });

        // Colours the refresh spinner cycles through while a request is running.
        refreshLayout.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        // Each callback branch calls setRefreshing(false), so the spinner started by this gesture
        // stops whatever the outcome.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAchievements();
            }
        });

        helper = new SessionChecker(getActivity());
        helper.checkSessionExpired();

        return rootView;
    }

    /**
     * Resets the screen to the loading state, then requests both lists asynchronously; the
     * callback decides which panels end up visible.
     */
    public void loadAchievements() {

        // Hiding every result panel and both lists first stops the previous result from showing
        // while the new request runs.
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        achievementEmptyLayout.setVisibility(View.GONE);
        peopleEmptyLayout.setVisibility(View.GONE);

        achievementRecycler.setVisibility(View.GONE);
        peopleRecycler.setVisibility(View.GONE);

        String token = prefs.getString("token", "");

        Call<ClsAchievement> call = ApiClient.getService().getNilaiIPPADetailAch(token, pidUser, pidIppa);
        // The request runs off the main thread, and Retrofit on Android delivers onResponse and
        // onFailure back on the main thread, so they can change views directly.
        call.enqueue(new Callback<ClsAchievement>() {
            @Override
            public void onResponse(Call<ClsAchievement> call, Response<ClsAchievement> response) {

                // Only 2xx status codes count as success; any other status gets the same failed
                // panel as a network error.
                if (response.isSuccessful()) {
                    ClsAchievement achievement = response.body();
                    ClsAchPeop achPeop = achievement.getAchievement();
                    ClsAchPeop peopMngt = achievement.getPeople_mngt();
                    List<ClsDataIppa> achievementItems = achPeop.getData();

                    // The label is "Total : " followed by the server's total, so a total of 7 is
                    // shown as "Total : 7", even when the data list is shorter.
                    totalAchievementText.setText(ViewUtils.newBuilder("Total : ").append(String.valueOf(achPeop.getTotal())).toString());

                    List<ClsDataIppa> peopleItems = peopMngt.getData();

                    totalPeopleText.setText(ViewUtils.newBuilder("Total : ").append(String.valueOf(peopMngt.getTotal())).toString());

                    // Only when both lists are empty does the no-data panel appear, and in that
                    // case the master panel stays hidden.
                    if (achievementItems.size() <= 0 && peopleItems.size() <= 0) {

                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);

                    } else {
                        // Each list is decided on its own. For example, 3 achievements and 0
                        // people show the achievement list and the people empty panel inside the
                        // master panel.
                        if (achievementItems.size() > 0) {
                            achievementAdapter = new AchievementAdapter(AchievementFragment.this.getActivity(), achievementItems);
                            achievementRecycler.setAdapter(achievementAdapter);
                            achievementAdapter.notifyDataSetChanged();
                            achievementRecycler.setVisibility(View.VISIBLE);
                        } else {
                            achievementEmptyLayout.setVisibility(View.VISIBLE);
                        }
                        if (peopleItems.size() > 0) {
                            peopleAdapter = new AchievementAdapter(AchievementFragment.this.getActivity(), peopleItems);
                            peopleRecycler.setAdapter(peopleAdapter);
                            peopleAdapter.notifyDataSetChanged();
                            peopleRecycler.setVisibility(View.VISIBLE);
                        } else {
                            peopleEmptyLayout.setVisibility(View.VISIBLE);
                        }
                        masterLayout.setVisibility(View.VISIBLE);
                    }

                    // Reached after either branch above, so the loading panel and spinner are
                    // cleared whichever panel was shown.
                    loadingLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);

                } else {
                    // A non-2xx response shows the failed panel, whose retry button starts a new
                    // load.
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsAchievement> call, Throwable t) {
                // Network errors and response conversion errors arrive here and lead to the same
                // failed panel as an unsuccessful status.
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
