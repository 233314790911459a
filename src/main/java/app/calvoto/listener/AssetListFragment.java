package app.calvoto.listener;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.asset.list.AssetListAdapter;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.orm.SugarRecord;

import java.util.List;

/**
 * The "ASSET TAKING" page of the asset list: the registered assets open for an asset taking
 * (ACTIVEASTAK 1), searchable by asset number; a row asks whether to take the asset or update its
 * location (AssetTakingDialogListener).
 */
public class AssetListFragment extends Fragment {
    public RecyclerView assetList;
    public AssetListAdapter adapter;
    public View noDataLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_calvoto_list_asset_fragment_detail, container, false);
        view.findViewById(R.id.btnQRcode).setVisibility(View.GONE);
        noDataLayout = view.findViewById(R.id.no_data);
        assetList = view.findViewById(R.id.rv_unit);
        assetList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        List<tbl_calvoto_asset> assets = SugarRecord.find(tbl_calvoto_asset.class,
                "ACTIVEASTAK = ? AND NOASSET IS NOT NULL AND NOASSET != ''", "1");
        adapter = new AssetListAdapter(getContext(), assets);
        assetList.setAdapter(adapter);
        noDataLayout.setVisibility(assets.isEmpty() ? View.VISIBLE : View.GONE);
        EditText searchEdit = view.findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }
}
