/*
 * On a tap, collects every entry in items whose psg_disposal text equals the tapped fleet's. Each
 * match becomes a ClsMapingGLDisposal, with fleet taken from getLoader and areaname from
 * getPsg_disposal. The list is passed to the DetailMappingGlLoader2 static instance through
 * setGlOpr2, and the tapped row's container is then painted cyan.
 */
package app.ui.list;

import android.graphics.Color;
import android.view.View;

import com.calnovik.general.model.ClassRefDisposalFleet;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.mtbu.ftw.activity.DetailMappingGlLoader2;

import java.util.ArrayList;
import java.util.List;

public class GlDisposalFleetClickListener implements View.OnClickListener {
    public final List items;
    public final ClassRefDisposalFleet fleet;
    public final GlDisposalFleetAdapter.GlDisposalViewHolder holder;

    public GlDisposalFleetClickListener(GlDisposalFleetAdapter adapter, List items, ClassRefDisposalFleet fleet, GlDisposalFleetAdapter.GlDisposalViewHolder holder) {
        this.items = items;
        this.fleet = fleet;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ArrayList<ClsMapingGLDisposal> _fleets = new ArrayList<ClsMapingGLDisposal>();

        // get all assigned fleets
        for (ClassRefDisposalFleet item :
                (List<ClassRefDisposalFleet>)items) {
            // The match is exact and case-sensitive. With items whose psg_disposal values are A, B
            // and A and a tapped A, two entries are passed on; with no match, an empty list is
            // still passed.
            if (item.getPsg_disposal().toString().equals(fleet.getPsg_disposal().toString())) {
                ClsMapingGLDisposal _fleet = new ClsMapingGLDisposal();
                _fleet.setFleet(item.getLoader());
                _fleet.setAreaname(item.getPsg_disposal());
                _fleets.add(_fleet);
            }
        }
        DetailMappingGlLoader2.instance.setGlOpr2(_fleets);
        // Nothing here resets the color, so it stays on this holder's container.
        this.holder.container.setBackgroundColor(Color.CYAN);
    }
}
