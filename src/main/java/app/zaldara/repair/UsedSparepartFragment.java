/*
 * Shows the used spare parts passed in the fragment's arguments under "used_sparepart_list", or
 * the no-data layout when that list is empty. It mirrors the taken-parts screen, with the same
 * model class and ValidatedSparepartAdapter, so both lists render their rows the same way. The
 * arguments must hold a Serializable list under that key, because a missing bundle or key leaves
 * nothing for the size check.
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

public class UsedSparepartFragment extends Fragment {

    public View view = null;
    public List<ClsZaldaraGetTakenSparepart> usedSparepartList = new ArrayList<>();
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public ValidatedSparepartAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_monitoring_sparepart_digunakan,container,false);

        // Unchecked cast: the stored object must really be a List of ClsZaldaraGetTakenSparepart,
        // or a later element access throws ClassCastException.
        usedSparepartList = (List<ClsZaldaraGetTakenSparepart>) getArguments().getSerializable("used_sparepart_list");

        recyclerView = view.findViewById(R.id.rv_sparepart_digunakan);
        noDataLayout = view.findViewById(R.id.no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // An empty list hides the RecyclerView and shows the no-data layout; a non-empty list does
        // the reverse.
        if(usedSparepartList.size() > 0) {
            adapter = new ValidatedSparepartAdapter(getActivity(), usedSparepartList);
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
