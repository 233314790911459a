/*
 * Shows bulletins in a two-column grid inside a scroll view. onCreateView inflates the layout,
 * binds the four state layouts, starts in the progress state, and then enqueues getListBuletin
 * with the token read from SecurePreferences. BuletinCallback later fills the list and calls
 * updateVisibility to choose the final state. The layouts must be bound before the call is
 * enqueued, because the callback writes to them.
 */
package app.media.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.pama_media.api.ServicePamaMedia;
import com.calnovik.onepama.jiep.pama_media.model.ClsBuletin;
import com.calnovik.onepama.jiep.pama_media.model.ClsBuletinReturn;

import app.media.adapter.BuletinAdapter;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class BuletinFragment extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayout progressLayout, failedConnectLayout, noDataLayout;
    public NestedScrollView scrollView;

    public SecurePreferences preferences;
    public BuletinAdapter adapter;
    public List<ClsBuletin> buletins = new ArrayList<>();

    /**
     * Static, so it holds the view of the last fragment created across instances. onDestroyView
     * clears it only while it still points to this fragment's view.
     */
    public static View rootView;

    public BuletinFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_buletin, container, false);

        preferences = new SecurePreferences(getActivity());

        // Assign isi layout OK
        noDataLayout = rootView.findViewById(R.id.lnr_no_data);
        failedConnectLayout = rootView.findViewById(R.id.lnr_failed_connect);
        progressLayout = rootView.findViewById(R.id.lnr_prgs_master);
        recyclerView = rootView.findViewById(R.id.rv_buletin);
        scrollView = rootView.findViewById(R.id.scrollView);

        // Assign Layout Manager Grid Layout dengan 2 column
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the enclosing NestedScrollView does the scrolling for
        // the grid.
        recyclerView.setNestedScrollingEnabled(false);

        // Begin Progress
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        // Loading data Buletin dari Server
        Call<ClsBuletinReturn> callBuletin = ServicePamaMedia.getClientPamaMedia().getListBuletin(preferences.getString("token"));
        // enqueue runs the request asynchronously, so onCreateView returns with only the progress
        // layout visible and the callback switches state later.
        callBuletin.enqueue(new BuletinCallback(BuletinFragment.this));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView has not run yet, so getView still returns this fragment's view for
        // the comparison.
        if (rootView == getView()) {
            rootView = null;
        }
        super.onDestroyView();
    }

    /**
     * Takes one View visibility constant per layout, in the order progress, failed connection, no
     * data, scroll view. It is static, so callbacks pass the fragment in explicitly.
     */
    public static void updateVisibility(BuletinFragment fragment, int progress, int failed_connect, int no_data, int scrol) {
        fragment.progressLayout.setVisibility(progress);
        fragment.failedConnectLayout.setVisibility(failed_connect);
        fragment.noDataLayout.setVisibility(no_data);
        fragment.scrollView.setVisibility(scrol);
    }
}
