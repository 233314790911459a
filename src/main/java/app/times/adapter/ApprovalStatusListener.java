/*
 * Opens the TimesApprovalStatus screen for one header row of an ApprovalTimesheetAdapter, filling
 * the same extras as the items-based click listener. It differs in that it reads from the
 * adapter's headerList and uses getApproval_status. The row index is fixed when the listener is
 * built and looked up in headerList only when the click happens.
 */
package app.times.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesApprovalStatus;

public class ApprovalStatusListener implements View.OnClickListener {
    public final ApprovalTimesheetAdapter holder;
    /**
     * Index into holder.headerList, not items; if the list is shorter at click time, get throws.
     */
    public final int position;

    public ApprovalStatusListener(ApprovalTimesheetAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(holder.context, TimesApprovalStatus.class);
        mIntent.putExtra("kodelagi", holder.flags);
        mIntent.putExtra("approval_status", holder.headerList.get(position).getApproval_status());
        mIntent.putExtra("approval_remark", holder.headerList.get(position).getApproval_remark());
        mIntent.putExtra("tanggal", holder.headerList.get(position).getTanggal());
        mIntent.putExtra("shift", holder.headerList.get(position).getShift());
        mIntent.putExtra("unit", holder.headerList.get(position).getUnit());
        mIntent.putExtra("hmawal", holder.headerList.get(position).getHm_awal());
        mIntent.putExtra("produksikode", holder.headerList.get(position).getProduksiKode());
        mIntent.putExtra("", holder.headerList.get(position).getEgi());
        holder.context.startActivity(mIntent);
    }
}
