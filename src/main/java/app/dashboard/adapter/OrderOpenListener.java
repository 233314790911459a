/*
 * Opens a work-order screen for one adapter position when its view is tapped. It reads the
 * adapter's intent to choose between the review screen and the mechanic screen. It then copies
 * fifteen fields of the row into extras of a new intent and starts that intent with the adapter's
 * context. The row is looked up in displayedItems at click time, so the stored position must match
 * the list the row was last bound from.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanic;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanicReview;

public class OrderOpenListener implements View.OnClickListener {

    /**
     * Index into adapter.displayedItems captured at bind time. Filtering calls
     * notifyDataSetChanged, which rebinds rows and installs new listeners with current positions.
     */
    private final int position;
    private final OrderAdapter adapter;

    public OrderOpenListener(OrderAdapter adapter, int position

    ) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
//                Quarotix Mechanic WO
        if(adapter.intent.getStringExtra("kirimkkeadapter").equals("listreview") ){
            // Chosen only when the 'kirimkkeadapter' extra of the adapter's intent equals
            // 'listreview'. equals is called on that extra, so the intent must carry it.
            Intent intent = new Intent(adapter. context, QuarotixWOMechanicReview.class);

            intent.putExtra("pid",adapter.displayedItems.get(position).getPid());
            intent.putExtra("wo_number", adapter.displayedItems.get(position).getWonumber());
            intent.putExtra("wodesc", adapter.displayedItems.get(position).getWodesc());
            intent.putExtra("unitnomor", adapter.displayedItems.get(position).getEquipno());
            intent.putExtra("estplanwh",adapter.displayedItems.get(position).getEstwoat());
            intent.putExtra("pic",adapter.displayedItems.get(position).getNrpmek());
            intent.putExtra("lokasiunit",adapter.displayedItems.get(position).getLokasi());
            intent.putExtra("statusunit",adapter.displayedItems.get(position).getStatus());
            intent.putExtra("rfu",adapter.displayedItems.get(position).getRfuat());
            intent.putExtra("start",adapter.displayedItems.get(position).getStartwoat());
            intent.putExtra("glass",adapter.displayedItems.get(position).getSftyglass());
            intent.putExtra("dangertag",adapter.displayedItems.get(position).getSftydtag());
            intent.putExtra("loto",adapter.displayedItems.get(position).getSftyloto());
            intent.putExtra("jsa",adapter.displayedItems.get(position).getSftyjsa());
            intent.putExtra("glove",adapter.displayedItems.get(position).getSftyglove());
            // Only the review screen receives a title through the gantijudul extra.
            intent.putExtra("gantijudul","Review Job Mechanic");
            adapter.context.startActivity(intent);

        }else{
            // Any other extra value opens the mechanic screen, with the same fifteen row extras
            // and no title extra.
            Intent intent = new Intent(adapter. context, QuarotixWOMechanic.class);

            intent.putExtra("pid",adapter.displayedItems.get(position).getPid());
            intent.putExtra("wo_number", adapter.displayedItems.get(position).getWonumber());
            intent.putExtra("wodesc", adapter.displayedItems.get(position).getWodesc());
            intent.putExtra("unitnomor", adapter.displayedItems.get(position).getEquipno());
            intent.putExtra("estplanwh",adapter.displayedItems.get(position).getEstwoat());
            intent.putExtra("pic",adapter.displayedItems.get(position).getNrpmek());
            intent.putExtra("lokasiunit",adapter.displayedItems.get(position).getLokasi());
            intent.putExtra("statusunit",adapter.displayedItems.get(position).getStatus());
            intent.putExtra("rfu",adapter.displayedItems.get(position).getRfuat());
            intent.putExtra("start",adapter.displayedItems.get(position).getStartwoat());
            intent.putExtra("glass",adapter.displayedItems.get(position).getSftyglass());
            intent.putExtra("dangertag",adapter.displayedItems.get(position).getSftydtag());
            intent.putExtra("loto",adapter.displayedItems.get(position).getSftyloto());
            intent.putExtra("jsa",adapter.displayedItems.get(position).getSftyjsa());
            intent.putExtra("glove",adapter.displayedItems.get(position).getSftyglove());

            adapter.context.startActivity(intent);
        }


    }
}
