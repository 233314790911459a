/*
 * Opens an assign screen for a BelnoTixHistoryAdapter row, chosen by the row's approval flags, and
 * sends the row's pid plus button "disable" in every case.
 */
package belnotix.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignForMekanik;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignMIO;

public class BelnoTixStatusClickListener implements View.OnClickListener {
    public final BelnoTixHistoryAdapter adapter;
    /**
     * Index into adapter.belnotixListFiltered, resolved at click time.
     */
    public final int position;

    public BelnoTixStatusClickListener(BelnoTixHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Flags are checked in order, so the first true one wins: apprvgl true opens
        // BelnoTixAssignForMekanik whatever apprvmio says, apprvgl false with apprvmio true opens
        // BelnoTixAssignGL, and both false open BelnoTixAssignMIO.
        if (adapter.belnotixListFiltered.get(position).getApprvgl()) {
            Intent intent = new Intent(adapter.context, BelnoTixAssignForMekanik.class);
            intent.putExtra("pid", adapter.belnotixListFiltered.get(position).getPid());
            intent.putExtra("button", "disable");
            adapter.context.startActivity(intent);
        }else if(adapter.belnotixListFiltered.get(position).getApprvmio()){
            Intent intent = new Intent(adapter.context, BelnoTixAssignGL.class);
            intent.putExtra("pid", adapter.belnotixListFiltered.get(position).getPid());
            intent.putExtra("button", "disable");
            adapter.context.startActivity(intent);
        }else{
            Intent intent = new Intent(adapter.context, BelnoTixAssignMIO.class);
            intent.putExtra("pid", adapter.belnotixListFiltered.get(position).getPid());
            intent.putExtra("button", "disable");
            adapter.context.startActivity(intent);
        }
    }
}
