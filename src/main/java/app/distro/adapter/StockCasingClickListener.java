/*
 * Starts DetailStockCasingActivity for a clicked stock row with the header "Detail Stock" and the
 * row's district, read from the adapter's stocks list at the position captured during binding.
 */
package app.distro.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.distro.activity.DetailStockCasingActivity;

public class StockCasingClickListener implements View.OnClickListener {
    public final StockCasingAdapter parent;
    public final int position;

    public StockCasingClickListener(StockCasingAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.context, DetailStockCasingActivity.class);
        intent.putExtra("header", "Detail Stock");
        intent.putExtra("district", parent.stocks.get(position).getDISTRICT());
        parent.context.startActivity(intent);
    }
}
