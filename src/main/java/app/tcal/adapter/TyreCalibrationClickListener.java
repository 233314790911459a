/*
 * Opens TcalGantiWaktuKalibrasiTyre for a tapped tyre row and passes along its pid and sn.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasiTyre;

public class TyreCalibrationClickListener implements View.OnClickListener {

    public final TyreListAdapter adapter;
    public final int position;

    public TyreCalibrationClickListener(TyreListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, TcalGantiWaktuKalibrasiTyre.class);
        // The tyre is read from tyreList at tap time by the stored position, so the lookup uses
        // whatever list the adapter holds at that moment.
        i.putExtra("pid", adapter.tyreList.get(position).getPid());
        i.putExtra("sn", adapter.tyreList.get(position).getSn());
        adapter.context.startActivity(i);
    }
}
