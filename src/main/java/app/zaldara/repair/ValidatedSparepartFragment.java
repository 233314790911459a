/*
 * Lists the spare parts already taken, fetched with the saved token. onCreateView looks up the
 * views, wires the try-again button and the recycler, then calls loadTakenSparepart. That method
 * shows the progress layout, enqueues the request and, on reply, makes exactly one of four layouts
 * visible. The content layout appears only for a true status with at least one item; a true status
 * with no items shows the no-data layout; anything else shows the failed-connection layout. The
 * static instance points at the fragment whose view is currently alive.
 */
package app.zaldara.repair;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetTakenSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetTakenSparepart;
import com.calnovik.onepama.general.R;

import app.zaldara.adapter.ValidatedSparepartAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class ValidatedSparepartFragment extends Fragment {

    public RecyclerView recyclerView;
    public String token;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout noDataLayout;
    public RelativeLayout progressLayout;
    public LinearLayout contentLayout;
    public Button tryAgainButton;
    public SharedPreferences prefs;
    public ValidatedSparepartAdapter adapter;
    public View rootView = null;
    /**
     * Set in onCreateView and cleared in onDestroyView, but only while it still refers to this
     * fragment.
     */
    public static ValidatedSparepartFragment instance;
    /**
     * Replaced by each successful load whose status is true, even when the new list is empty.
     */
    public List<ClsZaldaraGetTakenSparepart> takenItems = new ArrayList<>();

    /**
     * Safe to call repeatedly, as the try-again button does: each call first resets the screen to
     * the progress layout.
     */
    public void loadTakenSparepart() {
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        // The request sends only the token; no username is sent.
        Call<ClsZaldaraReturnGetTakenSparepart> call = ApiContainer.getZaldaraApi().getTakenSpareparts(token);
        call.enqueue(new Callback<ClsZaldaraReturnGetTakenSparepart>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnGetTakenSparepart> call, Response<ClsZaldaraReturnGetTakenSparepart> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            // Load data dari response.body().getData
                            takenItems = response.body().getData();

                            // An empty list shows the no-data layout and leaves any earlier
                            // adapter attached to the hidden recycler.
                            if (takenItems.size() > 0) {
                                // A new adapter is built for each non-empty result instead of
                                // updating the previous one.
                                adapter = new ValidatedSparepartAdapter(getActivity(), takenItems);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                failedConnectLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);
                            } else {
                                failedConnectLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // A false status is shown as a connection failure, the same as a null
                            // body or an HTTP error.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            // A network failure gets the same failed-connection layout as an HTTP error, after
            // printing the stack trace.
            @Override
            public void onFailure(Call<ClsZaldaraReturnGetTakenSparepart> call, Throwable throwable) {
                throwable.printStackTrace();
                failedConnectLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sparepart_ambil_validated, container, false);

        // The same "opage" preferences file is used by RequestedSparepartFragment; a missing token
        // becomes an empty string.
        prefs = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
        token = prefs.getString("token", "");

        failedConnectLayout = rootView.findViewById(R.id.failled_connect);
        noDataLayout = rootView.findViewById(R.id.no_data);
        progressLayout = rootView.findViewById(R.id.prgs_master);
        contentLayout = rootView.findViewById(R.id.lnr_content);
        tryAgainButton = rootView.findViewById(R.id.btn_try_again);

        instance = ValidatedSparepartFragment.this;

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTakenSparepart();
            }
        });

        recyclerView = rootView.findViewById(R.id.rv_sparepart_valid);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayout);

        // The first load starts as soon as the view exists. It relies on the state layouts and the
        // recycler being looked up above, since its callbacks use them.
        loadTakenSparepart();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The static reference is cleared only when it still points here, so a newer fragment that
        // has registered itself is left alone.
        super.onDestroyView();
        if (instance == this) {
            instance = null;
        }
    }
}
