/*
 * Opens the detail screen that matches the history list's viewType for the tapped row. The owner
 * adapter supplies the context, the title, the items and viewType. The listener adds only the
 * chosen activity class and the item's pid, read at the position fixed when it was built. Types 1,
 * 2, 4, 5 and the fallback also send mode "update". Types 3, 6, 7 and 8 send only header, pid and
 * history.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.three_ci.activity.Dci;
import com.calnovik.general.jiep.three_ci.activity.DciMud;
import com.calnovik.general.jiep.three_ci.activity.FciCoal;
import com.calnovik.general.jiep.three_ci.activity.FciMudNew;
import com.calnovik.general.jiep.three_ci.activity.FciOBNew;
import com.calnovik.general.jiep.three_ci.activity.FciTopsoil;
import com.calnovik.general.jiep.three_ci.activity.LandClearingNew;
import com.calnovik.general.jiep.three_ci.activity.SoilStockpileNew;
import com.calnovik.general.jiep.three_ci.activity.StockpileNew;

public class OpenActivityListener implements View.OnClickListener {
    public final HistoryAdapter owner;
    public final int position;

    public OpenActivityListener(HistoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // viewType is read on each tap, not at construction, so changing the adapter's viewType
        // after binding changes which screen opens.
        if (owner.viewType == 1) {
            Intent intent = new Intent(owner.context, FciOBNew.class);
            intent.putExtra("header", owner.title);
            // items.get(position) throws if the list has shrunk since the row was bound.
            intent.putExtra("pid", owner.items.get(position).getPid());
            intent.putExtra("mode", "update");
            // history is sent as the int 1 in every branch, so the receiving screen has to read it
            // as an int extra.
            intent.putExtra("history", 1);
            owner.context.startActivity(intent);
        } else if (owner.viewType == 2) {
            Intent intent = new Intent(owner.context, FciCoal.class);
            intent.putExtra("header", owner.title);
            intent.putExtra("pid", owner.items.get(position).getPid());
            intent.putExtra("mode", "update");
            intent.putExtra("history", 1);
            owner.context.startActivity(intent);
        } else if (owner.viewType == 3) {
            // This branch sends no mode extra, so Dci receives only header, pid and history.
            Intent intent = new Intent(owner.context, Dci.class);
            intent.putExtra("header",owner.title);
            intent.putExtra("pid", owner.items.get(position).getPid());
            intent.putExtra("history", 1);
            owner.context.startActivity(intent);
        } else if (owner.viewType == 4) {
            Intent intent = new Intent(owner.context, FciTopsoil.class);
            intent.putExtra("header", owner.title);
            intent.putExtra("pid", owner.items.get(position).getPid());
            intent.putExtra("mode", "update");
            intent.putExtra("history", 1);
            owner.context.startActivity(intent);
        } else if (owner.viewType == 5) {
            Intent intent = new Intent(owner.context, FciMudNew.class);
            intent.putExtra("header", owner.title);
            intent.putExtra("pid", owner.items.get(position).getPid());
            intent.putExtra("mode", "update");
            intent.putExtra("history", 1);
            owner.context.startActivity(intent);
        } else if (owner.viewType == 6) {
            // Type 6 follows the same pattern as type 3 and leaves out mode.
            Intent intent = new Intent(owner.context, DciMud.class);
            intent.putExtra("header",owner.title);
            intent.putExtra("pid", owner.items.get(position).getPid());
            intent.putExtra("history", 1);
            owner.context.startActivity(intent);
        }else if (owner.viewType == 7) {
            Intent intent = new Intent(owner.context, StockpileNew.class);
            intent.putExtra("header",owner.title);
            intent.putExtra("pid", owner.items.get(position).getPid());
            intent.putExtra("history", 1);
            owner.context.startActivity(intent);
        } else if (owner.viewType == 8) {
            Intent intent = new Intent(owner.context, SoilStockpileNew.class);
            intent.putExtra("header",owner.title);
            intent.putExtra("pid", owner.items.get(position).getPid());
            intent.putExtra("history", 1);
            owner.context.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.context, LandClearingNew.class);
            intent.putExtra("header",owner.title);
            intent.putExtra("pid", owner.items.get(position).getPid());
            intent.putExtra("mode", "update");
            intent.putExtra("history", 1);
            owner.context.startActivity(intent);
        }

    }
}
