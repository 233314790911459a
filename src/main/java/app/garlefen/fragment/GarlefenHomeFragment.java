/*
 * Builds the home screen: a banner slider, the user's profile and counts, a points bar and a grid
 * of divisions, all loaded from one getMenuHome request authorised with the saved "token".
 * onCreateView wires the views, the two floating buttons that open other activities, the retry
 * button and pull-to-refresh, then calls loadData. A successful reply also writes the profile into
 * SecurePreferences and replaces the local tbl_garlefen_divisi table with the returned divisions.
 * Tapping a division swaps the host GarlefenDashboard's content to a GarlefenKmFragment filtered
 * by that division and highlights the matching bottom tab.
 */
package app.garlefen.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import garlefen.listener.ItemAdapterListener;
import app.garlefen.adapter.BannerAdapter;
import app.garlefen.adapter.DivisiAdapter;
import app.net.insecure.ApiUrls;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.garlefen.activity.GarlefenDashboard;
import com.calnovik.general.jiep.garlefen.activity.PseHome;
import com.calnovik.general.jiep.garlefen.chat.view.VerifikasiAkun;
import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.onepama.custom_library.banner_slider.BannerLayout;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_garlefen_divisi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GarlefenHomeFragment extends Fragment {

  public FloatingActionButton chatFab;
  public FloatingActionButton pseFab;
  public RelativeLayout progressLayout;
  public RelativeLayout failedLayout;
  public RelativeLayout contentLayout;
  public Button btnTryAgain;
  public TextView nameText, nrpText, divisionText;
  public TextView ckCountText, sbCountText, ckCountText2, pointText;
  public ProgressBar pointProgress;
  public RecyclerView divisionRecycler;
  public DivisiAdapter divisionAdapter;
  public SwipeRefreshLayout swipeRefresh;

  public SecurePreferences preferences;

  public BannerLayout bannerLayout;
  /**
   * Holds the full image URLs given to the banner adapter; it is refilled on each successful load.
   */
  public List<String> banners = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_garlefen_home, container, false);

    preferences = new SecurePreferences(getActivity());

    bannerLayout = view.findViewById(R.id.banner);
    progressLayout = view.findViewById(R.id.prgs_master);
    failedLayout = view.findViewById(R.id.failled_connect);
    contentLayout = view.findViewById(R.id.rlt_content);
    nameText = view.findViewById(R.id.txt_nama);
    nrpText = view.findViewById(R.id.txt_nrp);
    divisionText = view.findViewById(R.id.txt_divisi);
    ckCountText2 = view.findViewById(R.id.txt_count_ck);
    ckCountText = view.findViewById(R.id.txt_count_sck);
    sbCountText = view.findViewById(R.id.txt_count_sb);
    pointText = view.findViewById(R.id.txt_point);
    pointProgress = view.findViewById(R.id.progress_point);
    divisionRecycler = view.findViewById(R.id.rv_divisi);
    btnTryAgain = view.findViewById(R.id.btn_try_again);
    chatFab = view.findViewById(R.id.mChat);
    pseFab = view.findViewById(R.id.float_pse);

    // The retry button and pull-to-refresh both go through reload, so either one restarts the full
    // progress-then-result cycle.
    btnTryAgain.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        reload(GarlefenHomeFragment.this);
      }
    });

    swipeRefresh = view.findViewById(R.id.swipeRefresh);
    swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
    // The user must drag 600 pixels before a refresh starts.
    swipeRefresh.setDistanceToTriggerSync(600);
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        reload(GarlefenHomeFragment.this);
      }

    });

    chatFab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getContext() , VerifikasiAkun.class));
      }
    });

    pseFab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getContext(), PseHome.class));
      }
    });

    // This call comes last because loadData uses the views found above.
    loadData();
    return view;
  }

  public final void loadData(){

    // Only the spinner is shown while the request is in flight; every outcome below leaves exactly
    // one of the three layouts visible.
    progressLayout.setVisibility(View.VISIBLE);
    failedLayout.setVisibility(View.GONE);
    contentLayout.setVisibility(View.GONE);

    Call<ClsGarlefen.Response> call = ApiClient.getService().getMenuHome(preferences.getString("token"));
    call.enqueue(new Callback<ClsGarlefen.Response>() {
      @Override
      public void onResponse(Call<ClsGarlefen.Response> call, Response<ClsGarlefen.Response> response) {
        // Stops the refresh indicator on every reply, whether a pull started the load or not.
        swipeRefresh.setRefreshing(false);
        if(response.body()!=null){
          if(response.body().isStatus()){
            //banner
            List<ClsGarlefen.ClsBanner> bannerList = response.body().getBanner();
            // Clearing first stops URLs from earlier loads from being shown again after a refresh.
            banners.clear();
            for (ClsGarlefen.ClsBanner b : bannerList) {
              banners.add(ApiUrls.fileBaseUrl + "GarlefenImage/" + b.getURL_BANNER_IMAGE());
            }

            // A new adapter is attached on each load, and the slider then advances every 5000 ms.
            BannerAdapter adapter = new BannerAdapter(getActivity(), banners);

            bannerLayout.setAdapter(adapter);
            bannerLayout.setAutoPlaying(true);
            bannerLayout.setAutoPlayDuration(5000);


            //profile
            preferences.putString2("garlefen_nrp", response.body().getProfile().getNRP());
            preferences.putString2("garlefen_nama", response.body().getProfile().getNAME());
            preferences.putString2("garlefen_div_code", response.body().getProfile().getDIV_CODE());
            preferences.putString2("garlefen_div_name", response.body().getProfile().getDIV_DESC());
            preferences.putString2("garlefen_tear", response.body().getProfile().getTIER());
            preferences.putString2("garlefen_tar_code", response.body().getProfile().getTIER_CODE());
            nameText.setText(response.body().getProfile().getNAME());
            nrpText.setText(response.body().getProfile().getNRP());
            divisionText.setText(response.body().getProfile().getDIV_DESC());

            ckCountText2.setText(String.valueOf(response.body().getProfile().getCK()));
            ckCountText.setText(String.valueOf(response.body().getProfile().getSCK()));
            sbCountText.setText(String.valueOf(response.body().getProfile().getSBJ()));
            int points = response.body().getProfile().getPOIN();
            ViewUtils.setConcatText(points, "", pointText);
            // Points are scaled against 300: for example, 150 points gives 50, and 100 points
            // gives 33.33, which the int cast below truncates to 33.
            float percentage = ((float)points / 300f) * 100f;
            // The overload that animates the change exists only from API 24 (N), so older devices
            // set the value without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              pointProgress.setProgress((int) percentage, true);
            } else {
              pointProgress.setProgress((int) percentage);
            }

            //division
            ArrayList<ClsGarlefen.ClsItemAdapter> divisionList = indexDivision(response.body().getDivisi());
            divisionRecycler.setNestedScrollingEnabled(false);
            GridLayoutManager glm = new GridLayoutManager(getActivity(), 4);
            divisionRecycler.setLayoutManager(glm);
            divisionAdapter = new DivisiAdapter(getActivity(), divisionList, new ItemAdapterListener() {
              @Override
              public void onItemAdapterSelected(ClsGarlefen.ClsItemAdapter items) {
                // The new fragment receives the division code as "div", its trimmed label as
                // "div_name" and a "filter" of 1.
                GarlefenKmFragment frag = new GarlefenKmFragment();
                Bundle bundle = new Bundle();
                bundle.putString("div", items.getKey());
                bundle.putString("div_name", items.getText().trim());
                bundle.putInt("filter", 1);
                frag.setArguments(bundle);
                // The cast requires the host activity to be GarlefenDashboard, whose tab icons and
                // labels are recoloured below.
                final GarlefenDashboard context = (GarlefenDashboard) getActivity();
                FragmentManager fragmentManager = context.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content, frag);
                fragmentTransaction.commit();
                // Every tab except the KM database one is greyed and that one is given the accent
                // colour, and currentTab is then set to 2 to match.
                context.homeIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorGreyIcon));
                ViewUtils.setTextViewColor(context, R.color.colorGreyIcon, context.homeLabel);
                context.kmDatabaseIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorGarlefenAccent));
                ViewUtils.setTextViewColor(context, R.color.colorGarlefenAccent, context.kmDatabaseLabel);
                context.ilearningIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorGreyIcon));
                ViewUtils.setTextViewColor(context, R.color.colorGreyIcon, context.ilearningLabel);
                context.resourcesIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorGreyIcon));
                ViewUtils.setTextViewColor(context, R.color.colorGreyIcon, context.resourcesLabel);
                context.profileIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorGreyIcon));
                ViewUtils.setTextViewColor(context, R.color.colorGreyIcon, context.profileLabel);
                context.currentTab = 2;
              }
            });
            divisionRecycler.setAdapter(divisionAdapter);
            // Deleting before saving leaves the table holding exactly the divisions from this
            // reply; saveInTx writes them in a single transaction.
            SugarRecord.deleteAll(tbl_garlefen_divisi.class);
            SugarRecord.saveInTx(response.body().getDivisi());

            progressLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

          } else {
            // A reply with a false status shows the same failed layout as an empty body or a
            // network failure.
            progressLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
          }
        } else {
          progressLayout.setVisibility(View.GONE);
          failedLayout.setVisibility(View.VISIBLE);
          contentLayout.setVisibility(View.GONE);
        }
      }

      @Override
      public void onFailure(Call<ClsGarlefen.Response> call, Throwable t) {
        swipeRefresh.setRefreshing(false);
        progressLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Works as a static entry point, but it only calls loadData on the given fragment.
   */
  public static void reload(GarlefenHomeFragment fragment) {
    fragment.loadData();
  }

  /**
   * Turns each division row into one grid item, in the same order: the code becomes the key, the
   * alias the text, the code description the value, and the icon file name is prefixed with the
   * file base URL and "GarlefenImage/". An empty input list gives an empty grid.
   */
  private ArrayList<ClsGarlefen.ClsItemAdapter> indexDivision(List<tbl_garlefen_divisi> divisiList) {
    ArrayList<ClsGarlefen.ClsItemAdapter> dataList = new ArrayList<>();
    for (tbl_garlefen_divisi list : divisiList) {
      // ClsItemAdapter is an inner class, so each item needs a ClsGarlefen instance to enclose it.
      ClsGarlefen.ClsItemAdapter item = new ClsGarlefen().new ClsItemAdapter();
      item.setKey(list.getDIV_CODE());
      item.setText(list.getDIV_ALIAS());
      item.setValue(list.getDIV_CODE_DESC());
      item.setIcon(ApiUrls.fileBaseUrl + "GarlefenImage/" + list.getICON());
      dataList.add(item);
    }
    return dataList;
  }
}
