/*
 * Opens the detail screen for a clicked list row. The adapter passes the row position as an
 * object; its text is parsed back into an int, and the NILAI_INTI_PID of that row in pustakaList
 * is sent to PustakaRisalahView under the extra key "intiPID".
 */
package ui.pustakarisalah.callbacks;

import android.content.Intent;

import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahList;
import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahView;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;

/**
 * Opens the detail screen of the clicked risalah.
 */
public class PustakaRisalahItemClickListener implements AdapterItemClickListener {

    public final PustakaRisalahList list;

    public PustakaRisalahItemClickListener(final PustakaRisalahList pustakaRisalahList) {
        this.list = pustakaRisalahList;
    }

    @Override
    public void onItemClick(Object o) {
        // o.toString() must be a decimal integer, or parseInt throws NumberFormatException.
        int position = Integer.parseInt(o.toString());
        String intiPidId = list.pustakaList.get(position).getNILAI_INTI_PID();
        Intent intent = new Intent(list, PustakaRisalahView.class);
        intent.putExtra("intiPID", intiPidId);
        list.startActivity(intent);
    }
}
