package app.garlefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovik.general.jiep.garlefen.activity.Videolearning;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_garlefen_divisi;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * "Sort by division" sheet of the garleFen KM database and iLearning tabs: lists the divisions the
 * home tab stored (tbl_garlefen_divisi). The "page" argument names the opening tab: on the KM
 * database ("km_databse") a division reloads that tab filtered to it, as the home tab's division
 * shortcuts do; on iLearning ("ilearning") it opens the division's videos (Videolearning).
 */
public class SortBottomSheet extends BottomSheetDialogFragment {

    public List<tbl_garlefen_divisi> divisions = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_garlefen_sort, container, false);
        final String page = getArguments() != null ? getArguments().getString("page") : null;

        divisions = SugarRecord.listAll(tbl_garlefen_divisi.class);
        List<String> names = new ArrayList<>();
        for (tbl_garlefen_divisi division : divisions) {
            names.add(division.getDIV_ALIAS());
        }

        ListView list = view.findViewById(R.id.lv_divisi);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, itemView, position, id) -> {
            tbl_garlefen_divisi division = divisions.get(position);
            if ("ilearning".equals(page)) {
                Intent intent = new Intent(getActivity(), Videolearning.class);
                intent.putExtra("divCode", division.getDIV_CODE());
                intent.putExtra("divAlias", division.getDIV_ALIAS());
                startActivity(intent);
            } else {
                GarlefenKmFragment frag = new GarlefenKmFragment();
                Bundle bundle = new Bundle();
                bundle.putString("div", division.getDIV_CODE());
                bundle.putString("div_name", division.getDIV_ALIAS().trim());
                bundle.putInt("filter", 1);
                frag.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content, frag)
                        .commit();
            }
            dismiss();
        });
        return view;
    }
}
