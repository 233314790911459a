/*
 * Opens DetailStockCasingActivity for a tapped casing row and passes a fixed header title and the
 * district of the item at the captured position.
 */
package app.distro.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.distro.activity.DetailStockCasingActivity;

public class StockCasingClickListener implements View.OnClickListener {

    public final StockCasingAdapter adapter;
    public final int position;

    public StockCasingClickListener(StockCasingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, DetailStockCasingActivity.class);
        intent.putExtra("header", "Detail Stock");
        // The district is read from items at tap time, not at bind time, so the tap uses whatever
        // item sits at that index then.
        intent.putExtra("district", adapter.items.get(position).getDISTRICT());
        adapter.context.startActivity(intent);
    }
}
