/*
 * Decides what a tap on a follow-up row does, using the adapter's visible list, current NRP and
 * context. An open row owned by someone else gets a blocking red warning dialog. Every other row
 * opens MTBUPHDFollowupCreate with that row's fields passed as intent extras.
 */
package app.melvarix.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MTBUPHDFollowup;
import com.calnovik.melvarix.activity.MTBUPHDFollowupCreate;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class FollowupConfirmClickListener implements View.OnClickListener {

    /**
     * Index into adapter.visibleItems as it was when the row was bound.
     */
    public final int position;
    public final FollowupAdapter adapter;

    public FollowupConfirmClickListener(FollowupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A row is open while update_at is null; the NRP match is case-insensitive, so "ab12" and
        // "AB12" count as the same person, and a row without NRP belongs to no one.
        if (adapter.visibleItems.get(position).getUpdate_at() == null &&
                !adapter.currentNrp.equalsIgnoreCase(adapter.visibleItems.get(position).getNrp())) {
            // an open follow-up can only be confirmed by the person it belongs to
            MTBUPHDFollowup followup = MTBUPHDFollowup.instance;
            adapter.visibleItems.get(position).getNrp();
            // The dialog is hosted by the activity in the static MTBUPHDFollowup.instance, not by
            // adapter.context, so that field must point to a live activity when the warning is
            // shown.
            LovelyStandardDialog dialog = new LovelyStandardDialog(followup, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.red);
            dialog.setIcon(R.drawable.ic_opa_checklist_melvarix);
            // Because the dialog is not cancelable, the user can only leave through the OK
            // button's FollowupClickListener.
            dialog.setCancelable(false);
            dialog.setTitle("Warning");
            dialog.setMessage("Hanya orang terkait yang bisa melakukan konfirmasi!");
            dialog.setPositiveButton("OK", new FollowupClickListener(followup));
            dialog.show();
        } else {
            // Reached for closed rows by anyone, and for open rows whose NRP matches the current
            // user.
            Intent gotoform = new Intent(adapter.context, MTBUPHDFollowupCreate.class);
            // Extras are looked up by these string keys, so renaming a key breaks any reader that
            // expects the old one; update_at is put even when it is null.
            gotoform.putExtra("pid", adapter.visibleItems.get(position).getPid());
            gotoform.putExtra("nrp", adapter.visibleItems.get(position).getNrp());
            gotoform.putExtra("nama", adapter.visibleItems.get(position).getNama());
            gotoform.putExtra("link_foto", adapter.visibleItems.get(position).getLink_foto());
            gotoform.putExtra("tanggal", adapter.visibleItems.get(position).getTanggal());
            gotoform.putExtra("keterangan", adapter.visibleItems.get(position).getKeterangan());
            gotoform.putExtra("update_at", adapter.visibleItems.get(position).getUpdate_at());
            adapter.context.startActivity(gotoform);
        }
    }
}
