/*
 * Opens the GalritoProduksiDetilHourly screen for a row of DetilDashboardAdapter. It is created
 * during binding with a fixed position. On click it reads the loader and shift from the adapter's
 * items list at that index and passes them as extras, along with a "header" built from both.
 */
package app.galrito.dashboard;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.sensitivityindex.activity.GalritoProduksiDetilHourly;

public class HourlyDetailClickListener implements View.OnClickListener {
    private  final  DetilDashboardAdapter dapter;
    private final int position ;



    public HourlyDetailClickListener(DetilDashboardAdapter adapter,int position){
        this.dapter = adapter;
        this.position = position;


    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(dapter.context, GalritoProduksiDetilHourly.class);
        // The header reads "loader / shift"; with loader "EX01" and shift "1" it becomes "EX01 /
        // 1".
        intent.putExtra("header",dapter.items.get(position).getLoader() +" / "+ dapter.items.get(position).getShift() ) ;
        intent.putExtra("loader",dapter.items.get(position).getLoader());
        intent.putExtra("shift",dapter.items.get(position).getShift());

        // The screen starts from the adapter's stored context, so that context must still be able
        // to start activities.
        dapter.context.startActivity(intent);
    }
}
