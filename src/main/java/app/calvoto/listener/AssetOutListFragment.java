package app.calvoto.listener;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.asset.list.AssetOutAdapter;
import app.asset.list.AssetOutFilter;
import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetOutActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetOutMutasiActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoDetailAssetActivity;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.orm.SugarRecord;

import java.util.List;

/**
 * The "ASSET" and "UPDATE ASSET" pages of the asset list: the registered assets (with an asset
 * number) not yet taken out, searchable by location or number; a row opens the asset's detail,
 * its asset out (scrap) or its mutation, with the asset's fields as extras.
 */
public class AssetOutListFragment extends Fragment {
    public RecyclerView assetList;
    public List<tbl_calvoto_asset> assets;
    public View noDataLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_calvoto_list_asset_fragment_detail, container, false);
        view.findViewById(R.id.btnQRcode).setVisibility(View.GONE);
        noDataLayout = view.findViewById(R.id.no_data);
        assetList = view.findViewById(R.id.rv_unit);
        assetList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        assets = SugarRecord.find(tbl_calvoto_asset.class, "NOASSET IS NOT NULL AND NOASSET != '' AND STATUSOUT IS NULL");
        final AssetOutAdapter adapter = new AssetOutAdapter(getContext(), assets) {
            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final tbl_calvoto_asset asset = filteredItems.get(position);
                holder.deptText.setText(asset.getDEPT_PIC());
                holder.masterLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(asset);
                    }
                });
            }
        };
        assetList.setAdapter(adapter);
        noDataLayout.setVisibility(assets.isEmpty() ? View.VISIBLE : View.GONE);
        EditText searchEdit = view.findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                new AssetOutFilter(adapter).filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    /** Asks what to do with the asset: its detail, an asset out (scrap) or a mutation. */
    public void choose(final tbl_calvoto_asset asset) {
        final String[] actions = {"Detail Asset", "Asset Out", "Mutasi"};
        final Class<?>[] screens = {CalvotoDetailAssetActivity.class, CalvotoAssetOutActivity.class,
                CalvotoAssetOutMutasiActivity.class};
        new AlertDialog.Builder(requireContext())
                .setTitle(asset.getNO_ASSET())
                .setItems(actions, (dialog, which) -> {
                    Intent intent = new Intent(getContext(), screens[which]);
                    intent.putExtra("id", asset.getID_ASSET());
                    intent.putExtra("no_asset", asset.getNO_ASSET());
                    intent.putExtra("namaasset", asset.getNAMA_ASSET());
                    intent.putExtra("dept", asset.getDEPT_PIC());
                    intent.putExtra("lokasi", asset.getLOKASI());
                    intent.putExtra("tanggal", asset.getTANGGAL());
                    intent.putExtra("remarks", asset.getREMARKS());
                    intent.putExtra("latitude", asset.getLATITUDE());
                    intent.putExtra("longitude", asset.getLONGITUDE());
                    startActivity(intent);
                })
                .show();
    }
}
