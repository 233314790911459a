/*
 * Shows a list of mail items fetched from a remote service, with loading, empty and
 * connection-failure panels. onCreateView stores the views and opens private shared preferences
 * for the token. onViewCreated starts the first load, then wires swipe refresh and the try-again
 * button, both of which call loadListMail again; the button goes through the static retry helper.
 * loadListMail resets the panels so only the progress view shows, and the asynchronous callback
 * then reveals the list, the empty panel or the failure panel.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.pandora.model.ClsPandoraMail;
import com.calnovik.onepama.general.R;

import app.pandora.adapter.NotificationAdapter;
import app.util.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MailFragment extends Fragment {

    public RecyclerView rvItem;
    public SharedPreferences prefs;
    /**
     * Mutually exclusive state panels: connection failure, progress and empty; loadListMail
     * toggles them with lnrMaster.
     */
    public RelativeLayout rlFailConnect, prgs_master, rlempty;
    public LinearLayout lnrMaster;
    public Button btnTryAgain;
    public CustomSwipeToRefresh srl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_pandora_mail, container, false);
        // The token is read from this file under "token"; if it is missing, an empty string is
        // sent.
        prefs = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);

        btnTryAgain = rootView.findViewById(R.id.btn_try_again);
        lnrMaster = rootView.findViewById(R.id.lnr_master);
        rlFailConnect = rootView.findViewById(R.id.failled_connect);
        prgs_master = rootView.findViewById(R.id.prgs_master);
        rlempty = rootView.findViewById(R.id.relax);
        rvItem = rootView.findViewById(R.id.rvItem);
        srl = rootView.findViewById(R.id.srl);


        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load can start before the listeners are attached because its callback arrives later,
        // after this method returns.
        loadListMail();
        srl.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator stops immediately; reload progress shows through prgs_master
                // instead.
                srl.setRefreshing(false);
                loadListMail();
            }
        });

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the static helper, which simply calls loadListMail on this
                // instance.
                MailFragment.retry(MailFragment.this);
            }
        });

    }


    public final void loadListMail() {

        // Every panel is reset first, because an earlier run may have left the empty or failure
        // panel visible.
        rlempty.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        rlFailConnect.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);

        Call<List<ClsPandoraMail>> call = ApiClient.createService().getMail(prefs.getString("token", ""));
        Callback<List<ClsPandoraMail>> callback = new Callback<List<ClsPandoraMail>>() {
            @Override
            public void onResponse(Call<List<ClsPandoraMail>> call, Response<List<ClsPandoraMail>> response) {

                // A non-2xx response is treated like a network failure and shows the same
                // try-again panel.
                if (!response.isSuccessful()) {
                    prgs_master.setVisibility(View.GONE);
                    rlFailConnect.setVisibility(View.VISIBLE);
                    return;
                }
                List<ClsPandoraMail> data = response.body();
                // A non-empty result gets a vertical list with a new adapter on each load,
                // replacing any previous adapter.
                if (data.size() > 0) {

                    rvItem.setHasFixedSize(true);
                    rvItem.setLayoutManager(new LinearLayoutManager(getActivity()));
                    NotificationAdapter adapter = new NotificationAdapter(getActivity(), data);
                    rvItem.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    prgs_master.setVisibility(View.GONE);

                    lnrMaster.setVisibility(View.VISIBLE);

                    prgs_master.setVisibility(View.GONE);
                    lnrMaster.setVisibility(View.VISIBLE);

                } else {
                    //tampilkan data kosong
                    rlempty.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    lnrMaster.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<ClsPandoraMail>> call, Throwable t) {
                //gagal koneksi
                prgs_master.setVisibility(View.GONE);
                rlFailConnect.setVisibility(View.VISIBLE);
            }
        };

        call.enqueue(callback);
    }

    /**
     * Static entry point that reloads the given fragment by calling its loadListMail.
     */
    public static void retry(MailFragment t) {

        t.loadListMail();
    }

}
