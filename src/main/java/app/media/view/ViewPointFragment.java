/*
 * Shows view-point entries in a two-column grid inside a scroll view. onCreateView inflates the
 * layout, looks up the state layouts, shows only the progress layout, and then enqueues
 * getListMagazine with the token stored in SecurePreferences. ViewPointCallback later replaces the
 * list and calls updateVisibility to select the final layout. All the layouts must be looked up
 * before the request is enqueued, because the callback sets their visibility.
 */
package app.media.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.pama_media.api.ServicePamaMedia;
import com.calnovik.onepama.jiep.pama_media.model.ClsViewPoint;
import com.calnovik.onepama.jiep.pama_media.model.ClsViewPointReturn;

import app.media.adapter.ViewPointAdapter;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class ViewPointFragment extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayout progressLayout, failedConnectLayout, noDataLayout;
    public NestedScrollView scrollView;

    public ViewPointAdapter adapter;
    public SecurePreferences preferences;
    public List<ClsViewPoint> viewPoints = new ArrayList<>();

    /**
     * Static, so it keeps the view of the most recently created fragment across instances.
     * onDestroyView resets it only when it is still this fragment's view.
     */
    public static View rootView;

    public ViewPointFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_viewpoint, container, false);

        // Assign isi layout OK
        noDataLayout = rootView.findViewById(R.id.lnr_no_data);
        failedConnectLayout = rootView.findViewById(R.id.lnr_failed_connect);
        progressLayout = rootView.findViewById(R.id.lnr_prgs_master);
        recyclerView = rootView.findViewById(R.id.rv_viewpoint);
        TextView copyright = rootView.findViewById(R.id.tv_copyright);
        scrollView = rootView.findViewById(R.id.scrollView);

        preferences = new SecurePreferences(getActivity());

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is disabled so scrolling is left to the surrounding NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);

        // Begin Progress
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        // Mulai request data Viewpoint
        Call<ClsViewPointReturn> callViewaPoint = ServicePamaMedia.getClientPamaMedia().getListMagazine(preferences.getString("token"));
        // The request runs asynchronously, so this method returns with only progress showing and
        // ViewPointCallback changes the state afterwards.
        callViewaPoint.enqueue(new ViewPointCallback(ViewPointFragment.this));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // getView is still set here because super.onDestroyView runs after this check.
        if (rootView == getView()) {
            rootView = null;
        }
        super.onDestroyView();
    }

    /**
     * Receives a View visibility constant for each of progress, failed connection, no data and
     * scroll view, in that order. It is static, so the callback passes the fragment whose layouts
     * change.
     */
    public static void updateVisibility(ViewPointFragment fragment, int progress, int failed_connect, int no_data, int scrol) {
        fragment.progressLayout.setVisibility(progress);
        fragment.failedConnectLayout.setVisibility(failed_connect);
        fragment.noDataLayout.setVisibility(no_data);
        fragment.scrollView.setVisibility(scrol);
    }
}
