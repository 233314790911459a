/*
 * Records each checkbox toggle on a detail row into the hosting activity's listBatalCuti. The
 * earlier entry for the same detail id is replaced, so the list holds the latest checked state per
 * id.
 */
package app.lemon.list;

import android.widget.CompoundButton;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonBatalCutiActivity;
import com.calnovik.general.jiep.cuti_lemon.model.ClsBatalCuti;
import com.calnovik.general.jiep.cuti_lemon.model.ClsCutiDetail;

import java.util.Iterator;

public class BatalCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final BatalCutiAdapter.ViewHolder holder;
    public final ClsCutiDetail detail;

    public BatalCheckListener(BatalCutiAdapter.ViewHolder holder, ClsCutiDetail detail) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The adapter's context must be a LemonBatalCutiActivity; any other host makes this cast
        // throw ClassCastException.
        LemonBatalCutiActivity activity = (LemonBatalCutiActivity) holder.adapter.context;

        int id = detail.getId();

        //remove old data if available
        Iterator<ClsBatalCuti> iterator = activity.listBatalCuti.iterator();
        // The loop stops at the first entry with the same id. The break right after list.remove is
        // needed because calling next() again after removing through the list would throw
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            ClsBatalCuti cuti = iterator.next();
            if (cuti.getId() == id) {
                activity.listBatalCuti.remove(cuti);
                break;
            }
        }

        //add the new one to list, no matter what the status is
        ClsBatalCuti cuti = new ClsBatalCuti(id, activity.noForm, isChecked);
        activity.listBatalCuti.add(cuti);

    }
}
