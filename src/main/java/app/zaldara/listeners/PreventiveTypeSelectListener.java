/*
 * Handles a preventive type chosen in the spinner on ZaldaraPreventiveAdd. The choice is stored
 * and any earlier asset is cleared. The code preventive radio skips asset choice: it hides the
 * asset layout and loads items with asset id 1. Every other code opens the asset dialog instead.
 */
package app.zaldara.listeners;

import android.view.View;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveAdd;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_type;

import java.util.List;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class PreventiveTypeSelectListener implements CustomSpinner.SelectionListener {
    public final ZaldaraPreventiveAdd add;
    public final List<tbl_zaldara_preventive_type> list;

    @Override
    public void onItemSelected(int position) {
        add.selectedType = list.get(position);
        // Cleared so that an asset chosen under the previous type does not stay selected.
        add.selectedAsset = null;

        if (list.get(position).getJns_preventive_code().equals("preventive radio")) {
            add.assetLayout.setVisibility(View.GONE);
            add.loadPreventiveItems(list.get(position).getJns_preventive_code(), "1");
        } else {
            ZaldaraPreventiveAdd.showAssetDialog(add, list.get(position).getJns_preventive_code());
        }
    }
}
