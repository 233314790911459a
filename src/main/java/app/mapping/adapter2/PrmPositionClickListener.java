package app.mapping.adapter2;

import android.app.Activity;
import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosDetailActivity;
import com.calnovik.general.mtbu.wos.model.ClsListGL;
import com.calnovik.onepama.general.R;

/**
 * A GL's card in WosListPRMBaru (PrmListAdapter's row, the GL picker that WosDetailActivity's "Pilih GL" opens), written
 * from its adapter and the pickers of the PRM lists (RosterCardClickListener): the GL at the row's position is taken
 * as the WO's first GL in the open detail (its nrp and name fields) and the picker closes with its slide-down.
 */
public class PrmPositionClickListener implements View.OnClickListener {
    public final PrmListAdapter adapter;
    public final int position;

    public PrmPositionClickListener(PrmListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        pick(adapter, adapter.items.get(position));
    }

    /** The GL into the open WosDetailActivity's first GL fields; the picker closes. */
    static void pick(PrmListAdapter adapter, ClsListGL gl) {
        WosDetailActivity detail = WosDetailActivity.instance;
        if (detail != null) {
            detail.glNrpEditText.setText(gl.getNrp());
            detail.glName1EditText.setText(gl.getNama());
        }
        ((Activity) adapter.context).finish();
        ((Activity) adapter.context).overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
    }
}
