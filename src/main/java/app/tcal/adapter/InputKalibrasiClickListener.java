/*
 * Opens the TcalInputKalibrasiOld form for a tapped AlatAdapter row.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasiOld;

public class InputKalibrasiClickListener implements View.OnClickListener {
    public final AlatAdapter adapter;
    public final int position;

    public InputKalibrasiClickListener(AlatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, TcalInputKalibrasiOld.class);
        // Along with the fixed screen title, the row's pid and sn are read from alatList at tap
        // time, using the position stored when the row was bound.
        i.putExtra("header", "Form Kalibrasi Alat");
        i.putExtra("pid", adapter.alatList.get(position).getPid());
        i.putExtra("sn", adapter.alatList.get(position).getSn());
        adapter.context.startActivity(i);
    }
}
