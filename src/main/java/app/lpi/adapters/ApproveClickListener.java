/*
 * Click handler for a row's approve button. After the user confirms a yes/no dialog, it submits
 * the row's incident number with the status "Approved" and an empty comment through the ApprovalP2
 * screen.
 */
package app.lpi.adapters;

import android.view.View;

import com.calnovik.onepama.jiep.lpi.activity.ApprovalP2;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

public class ApproveClickListener implements View.OnClickListener {

    public final InsidenListAdapter adapter;
    public final int position;

    public ApproveClickListener(InsidenListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be an ApprovalP2 activity, or the cast in the confirm handler
        // fails.
        ApiContainer.showYesNoDialog(adapter.context, "Konfirmasi", "Apakah anda yakin ?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog cd) {
                ((ApprovalP2) adapter.context).SubmitApproval(adapter.items.get(position).getNo_insiden(), "Approved", "");
            }
        });
    }
}
