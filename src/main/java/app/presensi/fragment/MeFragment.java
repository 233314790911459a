/*
 * Shows the meetings that the hosting PresensiMobile activity keeps in list_me, or a no-data
 * layout when that list is empty. onCreateView inflates the layout and finds both views, which
 * onResume and no_data then use. onResume reads list_me again, wraps it in a new PresensiAdapter
 * and sets the visibility of both views from the list's size.
 */
package app.presensi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.presensi_mobile.activity.PresensiMobile;

import app.presensi.adapter.PresensiAdapter;
import app.presensi.model.PresensiResult;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends Fragment {
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;

    @Nullable
    public PresensiAdapter adapter;
    @Nullable
    public List<PresensiResult.PresensiEntry> items = new ArrayList<>();

    /**
     * A positive count shows the list and hides the no-data layout; zero or a negative count does
     * the reverse.
     */
    public void no_data(int total_data) {
        if (total_data > 0) {
            noDataLayout.setVisibility(LinearLayout.GONE);
            recyclerView.setVisibility(RecyclerView.VISIBLE);
        } else {
            noDataLayout.setVisibility(LinearLayout.VISIBLE);
            recyclerView.setVisibility(RecyclerView.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_presensi_mobile_me, container, false);

        noDataLayout = layout.findViewById(R.id.lnr_no_data);
        recyclerView = layout.findViewById(R.id.rv_list_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the list on every resume picks up whatever list the activity holds at that
        // moment; the cast requires the host to be PresensiMobile.
        items = ((PresensiMobile) getActivity()).list_me;
        adapter = new PresensiAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        no_data(items.size());
    }
}
