/*
 * Shows the taken spare parts passed in the fragment's arguments under "taken_sparepart_list", or
 * the no-data layout when that list is empty. The list is read once, in onCreateView. The
 * arguments must hold a Serializable list under that key, because a missing bundle or key leaves
 * nothing for the size check. Rows are drawn by ValidatedSparepartAdapter.
 */
package app.zaldara.repair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetTakenSparepart;
import com.calnovik.onepama.general.R;

import app.zaldara.adapter.ValidatedSparepartAdapter;

import java.util.ArrayList;
import java.util.List;

public class TakenSparepartFragment extends Fragment {

    public View view = null;
    public RecyclerView recyclerView;
    public List<ClsZaldaraGetTakenSparepart> takenSparepartList = new ArrayList<>();
    public RelativeLayout noDataLayout;
    public ValidatedSparepartAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_monitoring_sparepart_dibawa,container,false);

        // Unchecked cast: the stored object must really be a List of ClsZaldaraGetTakenSparepart,
        // or a later element access throws ClassCastException.
        takenSparepartList = (List<ClsZaldaraGetTakenSparepart>) getArguments().getSerializable("taken_sparepart_list");

        recyclerView = view.findViewById(R.id.rv_sparepart_dibawa);
        noDataLayout = view.findViewById(R.id.no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // An empty list hides the RecyclerView and shows the no-data layout; a non-empty list does
        // the reverse.
        if(takenSparepartList.size() > 0) {
            adapter = new ValidatedSparepartAdapter(getActivity(), takenSparepartList);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        return view;
    }

}
