/*
 * Opens TimesInputDataHeaderNewDayDrilling prefilled with one drilling timesheet row of a
 * TimesheetAdapter. The extras carry its pid, date, shift, unit, HM start and end, location,
 * equipment class, production code and drilling values (deep hole, burden, thole, angle, spacing).
 * The row is looked up in holder.items at click time, using the position given when the listener
 * was built.
 */
package app.times.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDayDrilling;

public class DrillingIntentListener implements View.OnClickListener {
    public final TimesheetAdapter holder;
    public final int position;

    public DrillingIntentListener(TimesheetAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(holder.context, TimesInputDataHeaderNewDayDrilling.class);

        mIntent.putExtra("pid", holder.items.get(position).getPid());
        mIntent.putExtra("tanggal", holder.items.get(position).getTanggal());
        mIntent.putExtra("shift", holder.items.get(position).getShift());
        mIntent.putExtra("unit", holder.items.get(position).getUnit());
        // Both HM readings are sent as Strings through toString, so the receiving screen reads
        // them as strings. A null HM value throws here before the screen opens.
        mIntent.putExtra("hm_awal", holder.items.get(position).getHm_awal().toString());
        mIntent.putExtra("hm_akhir", holder.items.get(position).getHm_akhir().toString());
        mIntent.putExtra("lokasi", holder.items.get(position).getLokasi());
        mIntent.putExtra("eqclass", holder.items.get(position).getEqclass());
        mIntent.putExtra("", holder.items.get(position).getEgi());
        // The production code lets the opened screen know which production record it is editing
        // alongside the pid.
        mIntent.putExtra("produksikode", holder.items.get(position).getProduksiKode());
        mIntent.putExtra("", holder.items.get(position).getDr_dmtr());
        mIntent.putExtra("deephole", holder.items.get(position).getDr_deephole());
        mIntent.putExtra("burden", holder.items.get(position).getDr_burden());
        mIntent.putExtra("thole", holder.items.get(position).getDr_thole());
        mIntent.putExtra("angle", holder.items.get(position).getDr_angle());
        mIntent.putExtra("spasi", holder.items.get(position).getDr_spasi());

        holder.context.startActivity(mIntent);
    }
}
