package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.FormWO;

/**
 * Opens FormWO for a waybill. The field named adapter holds a WaybillActivity.
 */
public class WoClickListener implements View.OnClickListener {
    public final WaybillActivity adapter;
    public final int position;

    public WoClickListener(WaybillActivity adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), FormWO.class);
        // The position is read when the row is clicked, so waybills must still hold that index
        // then.
        intent.putExtra("district", adapter.waybills.get(position).gl_dstrct_code);
        intent.putExtra("periode", adapter.waybills.get(position).periode);
        view.getContext().startActivity(intent);
    }
}
