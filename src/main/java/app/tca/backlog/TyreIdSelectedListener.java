package app.tca.backlog;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.table.tca.tbl_vw_mobile_tyre_list;
import com.orm.SugarRecord;

import java.util.List;

/**
 * The tyre spinner of a resumed backlog: a tyre picked fills its site, position, hours, tread and TUR
 * from the local tyre list; the placeholder clears them. The resumed header's form stays as it is.
 */
public class TyreIdSelectedListener implements AdapterView.OnItemSelectedListener {
    private final BacklogIxvoBexFragment fragment;

    public TyreIdSelectedListener(BacklogIxvoBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            fragment.selectedTyreId = fragment.tyreIdList.get(position).trim();
            List<tbl_vw_mobile_tyre_list> rows = SugarRecord.findWithQuery(tbl_vw_mobile_tyre_list.class,
                    "SELECT * FROM tblvwmobiletyrelist WHERE tyreid = ?", fragment.selectedTyreId);
            if (rows.isEmpty()) return;
            fragment.selectedTyre = rows.get(0);
            fragment.siteText.setText(fragment.selectedTyre.getSite_id());
            fragment.positionText.setText(fragment.selectedTyre.getCurrent_Position());
            fragment.tyreHoursText.setText(String.valueOf(fragment.selectedTyre.getTyre_Life_Hours()));
            fragment.currentTreadText.setText(String.valueOf(fragment.selectedTyre.getCurrent_Tread()));
            fragment.turText.setText(String.valueOf(fragment.selectedTyre.getTUR()));
        } else {
            fragment.selectedTyreId = null;
            fragment.siteText.setText("");
            fragment.positionText.setText("");
            fragment.tyreHoursText.setText("");
            fragment.currentTreadText.setText("");
            fragment.turText.setText("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
