package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.FormWO;

/**
 * Opens FormWO for a row of the WO dashboard (DashboardWoAdapter, whose chart layout it is set on) with the row's
 * district and period.
 */
public class WoClickListener implements View.OnClickListener {
    public final DashboardWoAdapter adapter;
    public final int position;

    public WoClickListener(DashboardWoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), FormWO.class);
        // The position is read when the row is clicked, so the list must still hold that index then.
        intent.putExtra("district", adapter.dashboardWos.get(position).gl_dstrct_code);
        intent.putExtra("periode", adapter.dashboardWos.get(position).periode);
        view.getContext().startActivity(intent);
    }
}
