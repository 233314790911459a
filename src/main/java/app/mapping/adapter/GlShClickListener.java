/*
 * Handles picking a person in the GL/SH picker. It refuses to set one NRP as both GL Fleet and GL
 * Disposal, showing a red snackbar instead. Otherwise it writes the chosen NRP and name into the
 * matching input fields and fields of the shared DetailMappingGlLoaderNew instance. It then copies
 * them onto every loader row already mapped and finishes the picker activity. Only a GL Fleet
 * choice also calls GetData on the instance.
 */
package app.mapping.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoaderNew;
import com.calnovik.general.jiep.mds_ocr.model.ClsGlSh;

import app.auth.account.SnackbarHelper;

public class GlShClickListener implements View.OnClickListener {

    public final GlShAdapter adapter;
    public final int position;

    public GlShClickListener(@NonNull GlShAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null or empty NRP becomes "", so the equals checks below can run when the other role
        // is still unset.
        String fleetNrp = TextUtils.isEmpty(DetailMappingGlLoaderNew.instance.glFleetNrp) ? "" : DetailMappingGlLoaderNew.instance.glFleetNrp;
        String disposalNrp = TextUtils.isEmpty(DetailMappingGlLoaderNew.instance.glDisposalNrp) ? "" : DetailMappingGlLoaderNew.instance.glDisposalNrp;

        // With GL Disposal NRP 100 already set, choosing NRP 100 in gl_fleet mode shows the
        // warning and changes nothing. Only the opposite GL role is compared; the SH role is not
        // checked here.
        if (adapter.mode.equals("gl_fleet") && disposalNrp.equals(adapter.items.get(position).getNRP())) {
            new SnackbarHelper(adapter.context, adapter.items.get(position).getNRP() + "-" + adapter.items.get(position).getNAME() + " sudah termapping sebagai GL Disposal!", "merah");
        } else if (adapter.mode.equals("gl_disposal") && fleetNrp.equals(adapter.items.get(position).getNRP())) {
            new SnackbarHelper(adapter.context, adapter.items.get(position).getNRP() + "-" + adapter.items.get(position).getNAME() + " sudah termapping sebagai GL Fleet!", "merah");
        } else {
            // Store the selected person for the chosen role and copy it onto every mapped loader
            DetailMappingGlLoaderNew instance = DetailMappingGlLoaderNew.instance;
            ClsGlSh selected = adapter.items.get(position);
            // Three roles: gl_fleet, gl_disposal, and any other mode value, which sets the SH
            // fields.
            if (adapter.mode.equals("gl_fleet")) {
                instance.glFleetNrpInput.setText(selected.getNRP());
                instance.glFleetNameInput.setText(selected.getNAME());
                instance.glFleetNrp = selected.getNRP();
                instance.glFleetName = selected.getNAME();
                // Existing rows get the new values too, because AddLoaderListener copies these
                // fields only when a row is created.
                for (int i = 0; i < instance.loaders.size(); i++) {
                    instance.loaders.get(i).setGl_fleet_nrp(instance.glFleetNrp);
                    instance.loaders.get(i).setGl_fleet_name(instance.glFleetName);
                }
                // Runs after the instance fields and all rows hold the new GL Fleet, so GetData
                // sees the updated values.
                instance.GetData();
            } else if (adapter.mode.equals("gl_disposal")) {
                instance.glDisposalNrpInput.setText(selected.getNRP());
                instance.glDisposalNameInput.setText(selected.getNAME());
                instance.glDisposalNrp = selected.getNRP();
                instance.glDisposalName = selected.getNAME();
                for (int i = 0; i < instance.loaders.size(); i++) {
                    instance.loaders.get(i).setGl_disposal_nrp(instance.glDisposalNrp);
                    instance.loaders.get(i).setGl_disposal_name(instance.glDisposalName);
                }
            } else {
                instance.shFleetNrpInput.setText(selected.getNRP());
                instance.shFleetNameInput.setText(selected.getNAME());
                instance.shFleetNrp = selected.getNRP();
                instance.shFleetName = selected.getNAME();
                for (int i = 0; i < instance.loaders.size(); i++) {
                    instance.loaders.get(i).setSh_fleet_nrp(instance.shFleetNrp);
                    instance.loaders.get(i).setSh_fleet_name(instance.shFleetName);
                }
            }
            ((Activity) adapter.context).finish();
        }
    }

}
