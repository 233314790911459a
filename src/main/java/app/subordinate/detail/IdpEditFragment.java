/*
 * Loads a list of ClsDetailAtmpAdmp items and deletes entries from it. fetchList chooses getATMP
 * when flag is 0 and getADMP otherwise, shows the loading layout, then leaves exactly one of four
 * layouts visible once the reply arrives. fetchData sends a delete behind a progress dialog, and
 * DeleteResultCallback calls fetchList after a confirmed success. onCreateView binds the views and
 * loads once, and onResume loads again, so each visit to the screen sends a fresh list request.
 * Both requests read a token from prefs, which onCreateView must set up first.
 */
package app.subordinate.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.jiep.pertama_online.model.ClsDetailAtmpAdmp;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.MessageDialogHelper;
import app.data.remote.api.ApiClient;
import app.subordinate.list.DetailTrainingAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists detail items for the subordinate whose detail key FormIDPActivity stores; the flag chooses which endpoint
 * to query and is passed on to the adapter and the editor.
 */
public class IdpEditFragment extends Fragment {

    /**
     * Created in onCreateView only when the fragment is attached to an activity; fetchList and
     * fetchData read the token from it.
     */
    public SecurePreferences prefs;
    public DetailTrainingAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout loadingLayout;
    public RelativeLayout failedLayout;
    public RelativeLayout noDataLayout;
    public Button retryButton;
    /**
     * Replaced on every fetchData call and dismissed by DeleteResultCallback on both response and
     * failure.
     */
    public MessageDialogHelper progressDialog;

    /**
     * Holds the last non-empty list received, and is the same list the current adapter displays.
     */
    public List<ClsDetailAtmpAdmp.Datum> data = new ArrayList<>();
    /**
     * A value of 0 selects the ATMP list and any other value selects ADMP. It is also passed to
     * DetailTrainingAdapter and put in the editor intent by IdpItemListener.
     */
    public int flag = 0;
    public String teknikal;
    public View rootView = null;

    public IdpEditFragment(int flag){
        this.flag = flag;
    }

    /**
     * Sends a delete, not a read. Type 1 calls DeleteADMP and any other value calls DeleteATMP,
     * with pid as the record key. A new progress dialog is created on each call so
     * DeleteResultCallback can dismiss it.
     */
    public static void fetchData(IdpEditFragment fragment, String pid, int type)
    {
        fragment.progressDialog = new MessageDialogHelper(fragment.getActivity());
        fragment.progressDialog.showMessage("Loading", "Getting Data..");

        Call<ClsReturnValue> resultRequest;
        if (type == 1) {
            resultRequest = ApiClient.getApiService().DeleteADMP(fragment.prefs.getString(
                    "token"), pid);
        } else {
            resultRequest = ApiClient.getApiService().DeleteATMP(fragment.prefs.getString(
                    "token"), pid);
        }

        resultRequest.enqueue(new DeleteResultCallback(fragment, pid, type));
    }

    public void fetchList() {

        // All result layouts are hidden before the request, so a reload never shows stale content
        // or an old error next to the spinner.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        Call<ClsDetailAtmpAdmp> listTim;
        if (flag == 0) {
            listTim = ApiClient.getApiService().getATMP(prefs.getString("token"),
                    prefs.getString(""));
        } else {
            listTim = ApiClient.getApiService().getADMP(prefs.getString("token"),
                    prefs.getString(""));
        }

        // The anonymous callback sets all four layouts explicitly on each path. The list shows
        // only for a non-empty body, the no-data layout shows for a null body or an empty list,
        // and the failed layout shows for an HTTP error or transport failure.
        listTim.enqueue(new Callback<ClsDetailAtmpAdmp>() {
                      public void onResponse(Call<ClsDetailAtmpAdmp> call, Response<ClsDetailAtmpAdmp> response) {
                          if (response.isSuccessful()) {
                              ClsDetailAtmpAdmp resultList = response.body();

                              if (resultList!=null) {
                                  // Isi Recyc;
                                  if (resultList.getData().size() > 0) {
                                      // Each non-empty reply builds a new DetailTrainingAdapter
                                      // and a new IdpItemListener, rather than updating the
                                      // existing adapter in place.
                                      data = response.body().getData();
                                      adapter = new DetailTrainingAdapter(getActivity(), data, flag);
                                      recyclerView.setAdapter(adapter);
                                      /* Set Listener */
                                      adapter.setListener(new IdpItemListener(IdpEditFragment.this));

                                      noDataLayout.setVisibility(View.GONE);
                                      recyclerView.setVisibility(View.VISIBLE);
                                      failedLayout.setVisibility(View.GONE);
                                      loadingLayout.setVisibility(View.GONE);

                                  } else {
                                      noDataLayout.setVisibility(View.VISIBLE);
                                      recyclerView.setVisibility(View.GONE);
                                      failedLayout.setVisibility(View.GONE);
                                      loadingLayout.setVisibility(View.GONE);
                                  }
                              } else {
                                  noDataLayout.setVisibility(View.VISIBLE);
                                  recyclerView.setVisibility(View.GONE);
                                  failedLayout.setVisibility(View.GONE);
                                  loadingLayout.setVisibility(View.GONE);
                              }

                          } else {
                              noDataLayout.setVisibility(View.GONE);
                              recyclerView.setVisibility(View.GONE);
                              failedLayout.setVisibility(View.VISIBLE);
                              loadingLayout.setVisibility(View.GONE);
                          }
                          // Stops the pull-to-refresh indicator on every response path; onFailure
                          // does the same, so the spinner never stays on after a reply.
                          swipeRefresh.setRefreshing(false);
                      }

                      public void onFailure(Call<ClsDetailAtmpAdmp> call, Throwable t) {
                          noDataLayout.setVisibility(View.GONE);
                          recyclerView.setVisibility(View.GONE);
                          failedLayout.setVisibility(View.VISIBLE);
                          loadingLayout.setVisibility(View.GONE);
                          swipeRefresh.setRefreshing(false);
                          t.printStackTrace();
                      }
                  }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it, because the fragment returns rootView for
        // the framework to attach.
        rootView = inflater.inflate(R.layout.fragment_idp_edit, container, false);


        if (getActivity() != null) {
            getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            prefs = new SecurePreferences(getActivity());
        }

        recyclerView = rootView.findViewById(R.id.recyclerView);

        RelativeLayout rltMaster = rootView.findViewById(R.id.rlt_master);
        RelativeLayout header = rootView.findViewById(R.id.header);

        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        loadingLayout = rootView.findViewById(R.id.prgs_master);
        failedLayout = rootView.findViewById(R.id.failled_connect);
        retryButton = rootView.findViewById(R.id.btn_try_again);
        noDataLayout = rootView.findViewById(R.id.no_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        // Pull-to-refresh reruns the same fetchList that onCreateView and onResume use.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchList();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // This is the first load; onResume calls fetchList again straight after, because it runs
        // later in the same lifecycle.
        fetchList();

        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
        fetchList();
    }
}
