/*
 * Maps a spinner selection back to a part id. Position 0 is the placeholder and leaves sparepartId
 * as it was; any other position p reads parts.get(p - 1).
 */
package app.zaldara.repair;

import android.view.View;
import android.widget.AdapterView;

public class SparepartItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final RequestedSparepartFragment fragment;

    public SparepartItemSelectedListener(RequestedSparepartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        if (position != 0) {
            fragment.sparepartId = fragment.parts.get(position - 1).getSparepart_id();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
