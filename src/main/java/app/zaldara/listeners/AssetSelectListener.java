/*
 * Reacts to a pick in the asset choice dialog on ZaldaraPreventiveAdd: the tapped asset is shown
 * and stored, and its id is passed to loadPreventiveItems together with the preventive code
 * captured at construction.
 */
package app.zaldara.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveAdd;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_mep_assets;

import java.util.List;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class AssetSelectListener implements DialogInterface.OnClickListener {
    public final ZaldaraPreventiveAdd add;
    public final List<tbl_zaldara_preventive_mep_assets> list;
    public final String preventiveCode;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        add.assetLayout.setVisibility(View.VISIBLE);
        // which is the tapped row's index, so list must be in the same order as the items the
        // dialog showed.
        add.assetDesc = list.get(which).getAsset_desc();
        add.assetText.setText(add.assetDesc);
        add.selectedAsset = list.get(which);
        add.loadPreventiveItems(preventiveCode, list.get(which).getAsset_id());
    }
}
