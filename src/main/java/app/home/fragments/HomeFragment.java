/*
 * Builds a home screen with a horizontal slider of info items fetched from a remote service, plus
 * shortcut tiles that open other screens. onCreateView inflates the layout and stores the views it
 * needs in fields. onViewCreated then wires the listeners, runs a session check and starts the
 * first slider load, so it depends on onCreateView having filled those fields. loadSliders hides
 * the list, shows a spinner and enqueues an asynchronous request carrying the stored token. Its
 * callback hands a non-empty result to slider, which builds the adapter and reveals the list; on
 * error, failure or an empty result the spinner is hidden and the list stays hidden.
 */
package app.home.fragments;

import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.pandora.activity.BukuObat;
import com.calnovik.general.adro.pandora.activity.PandoraATRHRGA;
import com.calnovik.general.adro.pandora.activity.PandoraCustomerCare;
import com.calnovik.general.adro.pandora.activity.PandoraJkn;
import com.calnovik.general.adro.pandora.activity.PandoraRekapBayar;
import com.calnovik.general.adro.pandora.model.ClsPandoraHomeInfoSlider;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.wang.avi.AVLoadingIndicatorView;

import app.SessionChecker;
import app.pandora.adapter.SliderAdapter;
import app.util.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements View.OnClickListener {


    public SessionChecker checker;
    /**
     * Secure preference store, created in onCreateView, from which loadSliders reads the request
     * token.
     */
    public SecurePreferences s;
    public RecyclerView rvInfo;
    /**
     * Spinner shown while a slider request is in flight; every callback path hides it again.
     */
    public AVLoadingIndicatorView loadInfo;
    public CustomSwipeToRefresh swipeRefresh;
    public Button retry;
    public FloatingActionButton custCare;
    public LinearLayout rekap;
    public LinearLayout personalia;
    public LinearLayout buku_obat;
    public LinearLayout absensi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_pandora_home, container, false);
        // The store must exist before onViewCreated calls loadSliders, which reads the token from
        // it.
        s = new SecurePreferences(getContext());
        String header = getActivity().getIntent().getStringExtra("header");

        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        // The pull-to-refresh indicator cycles through these four colours while it is visible.
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        LinearLayout lnr_master = rootView.findViewById(R.id.lnr_master);
        RelativeLayout prgs_master = rootView.findViewById(R.id.prgs_master);
        RelativeLayout failed_connect = rootView.findViewById(R.id.failled_connect);
        retry = rootView.findViewById(R.id.btn_try_again);

        //slider
        rvInfo = rootView.findViewById(R.id.rvInfo);
        loadInfo = rootView.findViewById(R.id.loadInfo);
        RelativeLayout load_problem = rootView.findViewById(R.id.load_problem);

        //information
        RecyclerView rvNews = rootView.findViewById(R.id.rvNews);
        LinearLayout shimmer_news = rootView.findViewById(R.id.shimmer_news);
        LinearLayout no_data_news = rootView.findViewById(R.id.no_data_news);
        rekap = rootView.findViewById(R.id.btn_rekap);
        personalia = rootView.findViewById(R.id.btn_personalia);
        buku_obat = rootView.findViewById(R.id.btn_buku_obat);
        absensi = rootView.findViewById(R.id.btn_absensi);
        custCare = rootView.findViewById(R.id.fab_custcare);

        TextView nopeg = rootView.findViewById(R.id.nrp);
        LinearLayout lnr_header = rootView.findViewById(R.id.lnr_header);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The swipe indicator is stopped at once, so reload progress is shown only by the slider's
        // own spinner.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            loadSliders();


        });

        retry.setOnClickListener(v -> {
            loadSliders();
        });

        // One listener serves all five tiles; onClick tells them apart by view id.
        rekap.setOnClickListener(this);
        personalia.setOnClickListener(this);
        buku_obat.setOnClickListener(this);
        absensi.setOnClickListener(this);
        custCare.setOnClickListener(this);

        // The session check runs on every view creation, just before the first slider load.
        checker = new SessionChecker(getActivity());
        checker.checkSessionExpired();
        loadSliders();

    }

    public final void loadSliders() {

        // Hiding the list first keeps stale items out of sight while loading; only slider makes it
        // visible again.
        rvInfo.setVisibility(View.GONE);
        loadInfo.setVisibility(View.VISIBLE);
        // The token is read from secure preferences under the key "token" and sent with each
        // request; every call enqueues a fresh request.
        Call<List<ClsPandoraHomeInfoSlider>> call = ApiClient.createService().getInfoSlider(s.getString("token"));
        Callback<List<ClsPandoraHomeInfoSlider>> callback = new Callback<List<ClsPandoraHomeInfoSlider>>() {
            @Override
            public void onResponse(Call<List<ClsPandoraHomeInfoSlider>> call, Response<List<ClsPandoraHomeInfoSlider>> response) {

                // A non-2xx response only hides the spinner, so the slider area stays empty with
                // no error view shown.
                if (!response.isSuccessful()) {
                    loadInfo.setVisibility(View.GONE);

                    return;
                }
                //tampung di list
                List<ClsPandoraHomeInfoSlider> data = response.body();
                // An empty list leaves the slider hidden; for example, zero items hides the
                // spinner and shows nothing.
                if (data.size() > 0) {
                    //tampilkan list
                    slider(data);
                    loadInfo.setVisibility(View.GONE);


                } else {
                    loadInfo.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<ClsPandoraHomeInfoSlider>> call, Throwable t) {
                loadInfo.setVisibility(View.GONE);
            }
        };

        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callback on the main thread, so the view changes above happen there.
        call.enqueue(callback);
    }

    /**
     * Each call installs a new horizontal layout manager and a new adapter, replacing whatever the
     * slider showed before; any exception during setup is swallowed, which leaves the list hidden.
     */
    private void slider(List<ClsPandoraHomeInfoSlider> data) {
        try {
            rvInfo.setHasFixedSize(true);
            rvInfo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            SliderAdapter adapter = new SliderAdapter(getActivity(), data);
            rvInfo.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            loadInfo.setVisibility(View.GONE);
            rvInfo.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClick(View view) {
        // Each tile opens its own activity with a fixed "header" extra; a click from a view whose
        // id matches no case does nothing.
        switch (view.getId()) {
            case R.id.btn_rekap:
                Intent a1 = new Intent(getActivity(), PandoraRekapBayar.class);
                a1.putExtra("header","Rekap Pembayaran");
                getActivity().startActivity(a1);
                break;
            case R.id.btn_personalia:
                Intent a2 = new Intent(getActivity(), PandoraJkn.class);
                a2.putExtra("header","e-ID BPJS");
                getActivity().startActivity(a2);
                break;
            case R.id.btn_buku_obat:
                Intent a3 = new Intent(getActivity(), BukuObat.class);
                a3.putExtra("header","Buku Obat");
                getActivity().startActivity(a3);
                break;
            case R.id.btn_absensi:
                Intent a4 = new Intent(getActivity(), PandoraATRHRGA.class);
                a4.putExtra("header","ATR HRGA");
                getActivity().startActivity(a4);
                break;
            case R.id.fab_custcare:
                Intent a5 = new Intent(getActivity(), PandoraCustomerCare.class);
                a5.putExtra("header","IS Care Center");
                getActivity().startActivity(a5);
                break;
        }
    }

}
