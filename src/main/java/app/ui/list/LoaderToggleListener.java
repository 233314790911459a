/*
 * Toggles whether a disposal fleet's loader is selected on the DetailMappingGlLoader2 screen. The
 * status string flips between "0" and "1", the row turns cyan or white, and a ClsMapingGLDisposal
 * built from the loader and disposal area is passed to setGlOpr or delGlOpr on that activity's
 * static instance. That instance must exist when the row is clicked.
 */
package app.ui.list;

import android.graphics.Color;
import android.view.View;

import com.calnovik.general.model.ClassRefDisposalFleet;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.mtbu.ftw.activity.DetailMappingGlLoader2;

public class LoaderToggleListener implements View.OnClickListener {

    public final GlLoaderFleetAdapter.GlViewHolder holder;
    public final ClassRefDisposalFleet fleet;

    public LoaderToggleListener(GlLoaderFleetAdapter parent, ClassRefDisposalFleet unit, GlLoaderFleetAdapter.GlViewHolder holder) {
        this.fleet = unit;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only the exact value "0" selects; any other status takes the removal branch and is reset
        // to "0".
        if (fleet.getStatus_loader().equals("0")) {
            final ClsMapingGLDisposal glDisposal = new ClsMapingGLDisposal();
            glDisposal.setFleet(fleet.getLoader());
            glDisposal.setAreaname(fleet.getPsg_disposal());
            holder.layout.setBackgroundColor(Color.CYAN);
            DetailMappingGlLoader2.instance.setGlOpr(glDisposal);

            fleet.setStatus_loader("1");
        } else {
            final ClsMapingGLDisposal glDisposal = new ClsMapingGLDisposal();
            glDisposal.setFleet(fleet.getLoader());
            glDisposal.setAreaname(fleet.getPsg_disposal());
            holder.layout.setBackgroundColor(Color.WHITE);
            DetailMappingGlLoader2.instance.delGlOpr(glDisposal);
            fleet.setStatus_loader("0");
        }
    }
}
