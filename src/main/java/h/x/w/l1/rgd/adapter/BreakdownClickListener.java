/*
 * Handles a tap on a breakdown row by opening RgdErrorHistory for that row's unit. It passes three
 * extras: a header of "History Error " followed by the unit value, the unit value alone as "unit",
 * and "type" as the string "0".
 */
package h.x.w.l1.rgd.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.indo.rgd.activity.RgdErrorHistory;
import com.calnovik.onepama.indo.rgd.model.ClsBreakdown;

import app.text.ViewUtils;

public class BreakdownClickListener implements View.OnClickListener {

    public final BreakdownAdapter adapter;
    public final ClsBreakdown breakdown;

    public BreakdownClickListener(BreakdownAdapter adapter, ClsBreakdown breakdown) {
        this.adapter = adapter;
        this.breakdown = breakdown;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, RgdErrorHistory.class);
        intent.putExtra("header", ViewUtils.newBuilder("History Error ").append(breakdown.getCn()).toString());
        intent.putExtra("unit", breakdown.getCn());
        intent.putExtra("type", "0");
        adapter.context.startActivity(intent);
    }

}
