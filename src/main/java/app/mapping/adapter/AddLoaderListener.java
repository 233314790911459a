/*
 * Handles a tap on one loader code in a picker list. It checks the code against the loaders
 * already held by the shared DetailMappingGlLoaderNew instance and shows a red snackbar on a
 * match. Otherwise it appends a new mapping row and closes the picker. The new row copies
 * district, date, shift, start and end times, and the GL and SH names and NRPs from that instance,
 * so those fields must be filled before the picker opens. After the append, the instance's adapter
 * is notified and its list visibility refreshed, and only then does the picker activity finish.
 */
package app.mapping.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoaderNew;
import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoaderNew;

import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;

import java.util.UUID;

/**
 * Bound per row. The position is the adapter index captured at bind time and is read against
 * adapter.items when the tap happens.
 */
public class AddLoaderListener implements View.OnClickListener {

    public final StringListAdapter adapter;
    public final int position;

    public AddLoaderListener(@NonNull StringListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Linear scan that compares each existing row's loader code to the tapped code with exact,
        // case-sensitive equals, stopping at the first match.
        boolean exists = false;
        for (int i = 0; i < DetailMappingGlLoaderNew.instance.loaders.size(); i++) {
            String cnLoader = DetailMappingGlLoaderNew.instance.loaders.get(i).getCn_loader();
            if (cnLoader.equals(adapter.items.get(position))) {
                exists = true;
                break;
            }
        }

        if (exists) {
            new SnackbarHelper(adapter.context, ViewUtils.appendTwo(ViewUtils.newBuilder("Loader "), adapter.items.get(position), " sudah termapping!"), "merah");
        } else {
            // Reached only when no existing row has this code, so this path never adds a code that
            // is already in the list.
            ClsListMappingGlLoaderNew mappingGlLoaderNew = new ClsListMappingGlLoaderNew();
            // Each new row gets a fresh random UUID string as its id.
            mappingGlLoaderNew.setGlmapping_pid(UUID.randomUUID().toString());
            mappingGlLoaderNew.setDstrct_code(DetailMappingGlLoaderNew.instance.dstrctCode);
            mappingGlLoaderNew.setTrans_date(DetailMappingGlLoaderNew.instance.transDate);
            mappingGlLoaderNew.setShift(DetailMappingGlLoaderNew.instance.shift);
            mappingGlLoaderNew.setStarttime(DetailMappingGlLoaderNew.instance.startTime);
            mappingGlLoaderNew.setEndtime(DetailMappingGlLoaderNew.instance.endTime);
            mappingGlLoaderNew.setCn_loader(adapter.items.get(position));
            mappingGlLoaderNew.setGl_fleet_nrp(DetailMappingGlLoaderNew.instance.glFleetNrp);
            mappingGlLoaderNew.setGl_fleet_name(DetailMappingGlLoaderNew.instance.glFleetName);
            mappingGlLoaderNew.setGl_disposal_nrp(DetailMappingGlLoaderNew.instance.glDisposalNrp);
            mappingGlLoaderNew.setGl_disposal_name(DetailMappingGlLoaderNew.instance.glDisposalName);
            mappingGlLoaderNew.setSh_fleet_nrp(DetailMappingGlLoaderNew.instance.shFleetNrp);
            mappingGlLoaderNew.setSh_fleet_name(DetailMappingGlLoaderNew.instance.shFleetName);
            DetailMappingGlLoaderNew.instance.loaders.add(mappingGlLoaderNew);
            // The notify must follow the add so the host list redraws with the new row before this
            // screen closes.
            DetailMappingGlLoaderNew.instance.adapter.notifyDataSetChanged();
            DetailMappingGlLoaderNew.instance.refreshListVisibility();
            ((Activity) adapter.context).finish();
        }
    }

}
