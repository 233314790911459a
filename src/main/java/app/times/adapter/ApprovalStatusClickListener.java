/*
 * Opens the TimesApprovalStatus screen for one row of an ApprovalTimesheetAdapter. It copies that
 * row's approval status and remark, date, shift, unit, starting HM, production code and EGI into
 * the Intent as extras, along with the adapter's flags. The adapter and row index are fixed when
 * the listener is built, but the row is read from the adapter's items list only at click time.
 */
package app.times.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesApprovalStatus;

public class ApprovalStatusClickListener implements View.OnClickListener {
    public final ApprovalTimesheetAdapter holder;
    /**
     * Index into holder.items; the list must still have an entry at this index when the click
     * happens, or get throws.
     */
    public final int position;

    public ApprovalStatusClickListener(ApprovalTimesheetAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context both builds and starts the Intent, so the new screen opens from
        // whatever context the adapter was given.
        Intent mIntent = new Intent(holder.context, TimesApprovalStatus.class);
        mIntent.putExtra("kodelagi", holder.flags);
        mIntent.putExtra("approval_status", holder.items.get(position).isApproval_status());
        mIntent.putExtra("approval_remark", holder.items.get(position).getApproval_remark());
        mIntent.putExtra("tanggal", holder.items.get(position).getTanggal());
        mIntent.putExtra("shift", holder.items.get(position).getShift());
        mIntent.putExtra("unit", holder.items.get(position).getUnit());
        mIntent.putExtra("hmawal", holder.items.get(position).getHm_awal());
        mIntent.putExtra("produksikode", holder.items.get(position).getProduksiKode());
        mIntent.putExtra("", holder.items.get(position).getEgi());
        holder.context.startActivity(mIntent);
    }
}
