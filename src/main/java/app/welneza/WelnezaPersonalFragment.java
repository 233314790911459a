/*
 * Lists the signed-in user's own Welneza documents and starts their upload and deletion. Like the
 * area list, onCreateView binds the views, wires refresh and retry to reload, gives a
 * WelnezaAdapter the shared items list and calls loadData, which enqueues getWelnezaPersonal with
 * the stored token and nrp. The add button opens WelnezaUpload in insert mode. After a successful
 * upload, UploadCallback sets ScrollFlags.pending and onResume reloads while that flag is set.
 * deleteDocument sends a delete through the upload endpoint, and DeleteCallback reloads the list
 * when it succeeds.
 */
package app.welneza;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.welneza.adapter.WelnezaAdapter;
import app.util.ApiContainer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.jiep.welneza.activity.WelnezaUpload;
import com.calnovik.general.jiep.welneza.model.ClsWelneza;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import h.x.i.o6.scroll.ScrollFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelnezaPersonalFragment extends Fragment {
    public RelativeLayout failedLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout listLayout;
    public RelativeLayout emptyLayout;
    public Button retryButton;
    public   FloatingActionButton fabAdd;
    public WelnezaAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Refilled in place by the load callback and handed to the adapter once at creation; the field
     * itself is never reassigned.
     */
    public List<ClsWelneza.ListWelneza> items = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    public SecurePreferences prefs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welneza_personal, container, false);

        prefs = new SecurePreferences(getActivity());
        failedLayout = view.findViewById(R.id.failled_connect);
        loadingLayout = view.findViewById(R.id.prgs_master);
        listLayout = view.findViewById(R.id.list_data);
        emptyLayout = view.findViewById(R.id.no_data);
        fabAdd = view.findViewById(R.id.fabAdd);
        retryButton = view.findViewById(R.id.btn_try_again);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.swipeRefresh);

        refreshLayout.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        refreshLayout.setDistanceToTriggerSync(500);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(WelnezaPersonalFragment.this);
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(WelnezaPersonalFragment.this);
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // This screen passes true where the area screen passes false, plus itself as the owning
        // fragment.
        adapter = new WelnezaAdapter(getActivity(), items, true, this);
        recyclerView.setAdapter(adapter);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WelnezaUpload.class);
                // Mode "I" opens the upload screen for a new document; CategoryCallback preselects
                // a category only in mode "U".
                intent.putExtra("mode", "I");
                getActivity().startActivity(intent);
            }
        });

        loadData();

        return view;
    }

    public static void reload(WelnezaPersonalFragment fragment) {
        fragment.loadData();
    }

    /**
     * Resets to the loading layout before each request so the stale list, empty or failed layout
     * is hidden while fetching.
     */
    public final void loadData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        Call<ClsWelneza.ResponseWelneza> call =
            ApiClient.getApiService().getWelnezaPersonal(prefs.getString("token"),
                prefs.getString("nrp"));
        call.enqueue(new Callback<ClsWelneza.ResponseWelneza>() {
            @Override
            public void onResponse(@NonNull Call<ClsWelneza.ResponseWelneza> call,
                                   @NonNull Response<ClsWelneza.ResponseWelneza> response) {
                refreshLayout.setRefreshing(false);
               // Cleared on every response, whatever its result, so onResume stops reloading once
               // this fetch completes.
               ScrollFlags.pending = false;
                // body() is null for non-2xx responses, so an HTTP error falls through to the
                // failed layout.
                if (response.body() != null && response.body().isStatus()) {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);
                    items.clear();
                    items.addAll(response.body().getListWelneza());
                    // Example: a true status with an empty list shows the empty layout; with three
                    // entries the list layout shows and the adapter is notified.
                    if (items.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        listLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        listLayout.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsWelneza.ResponseWelneza> call, @NonNull Throwable t) {
                refreshLayout.setRefreshing(false);
                // Cleared here too, so a failed fetch does not leave onResume reloading on every
                // later return.
                ScrollFlags.pending = false;
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }
        });
    }

   /**
    * The list is reloaded on resume only while UploadCallback's flag is still set, meaning an
    * upload succeeded since the last fetch responded.
    */
   @Override
    public void onResume() {
        super.onResume();
        if (ScrollFlags.pending) {
            loadData();
        }
    }

    /**
     * Deletion reuses uploadSertifikat with action "D": the certificate map carries only ID_DOK,
     * every other field is sent as an empty string, and the document list is empty.
     */
    public static void deleteDocument(WelnezaPersonalFragment fragment, String IdDok) {
        ApiContainer.showTitledProgress(fragment.getActivity(), "Mohon tunggu", "Delete dokumen...");
        HashMap<String, String> fullSertifikat = new HashMap<>();
        fullSertifikat.put("ID_DOK", IdDok);
        // The remaining keys stay present with empty values, so the request keeps the full
        // certificate shape.
        fullSertifikat.put("NRP", "");
        fullSertifikat.put("IS_SERTIFIKAT", "");
        fullSertifikat.put("DOKUMEN_NOMOR", "");
        fullSertifikat.put("DOKUMEN_NAMA", "");
        fullSertifikat.put("TGL_TERBIT", "");
        fullSertifikat.put("TGL_BERAKHIR", "");
        fullSertifikat.put("KATEGORI_ID", "");
        fullSertifikat.put("KATEGORI_DESC", "");
        fullSertifikat.put("CREATED_BY", "");
        ArrayList<Object> docs =
                new ArrayList<>();
        HashMap<String, Object> formData = new HashMap<>();
        formData.put("sertifikat", fullSertifikat);
        formData.put("dokumen", docs);
        Call<ClsWelneza.ResponseWelneza> call =
            ApiClient.getApiService().uploadSertifikat(fragment.prefs.getString("token"),
                formData, "D");
        // DeleteCallback dismisses the progress dialog, shows the server remark and reloads this
        // fragment on success.
        call.enqueue(new DeleteCallback(fragment));
    }
}
