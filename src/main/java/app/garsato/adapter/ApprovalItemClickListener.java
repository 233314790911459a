/*
 * Opens the approval detail screen for one tapped row and picks the activity from the item's claim
 * code. It holds the adapter and the row position rather than the item itself. At click time it
 * reads adapter.items, then starts the chosen activity from adapter.context.
 */
package app.garsato.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.garsato.activity.GarsatoApproval1up;
import com.calnovik.general.jiep.garsato.activity.GarsatoApprovalSTR;

public class ApprovalItemClickListener implements View.OnClickListener {

    public final ApprovalAdapter adapter;
    public final int position;

    public ApprovalItemClickListener(ApprovalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The claim code is compared in lower case, so "STR" and "str" both take this branch.
        if (adapter.items.get(position).getKode_klaim().toLowerCase().equals("str")) {
            Intent strukturalIntent = new Intent(adapter.context, GarsatoApprovalSTR.class);
            strukturalIntent.putExtra("header", "Detail Klaim Komunikasi");
            // Both screens get the same three extras: a fixed header, the claim's
            // pid_pengajuan_klaim, and its kode_klaim as stored, not lower-cased.
            strukturalIntent.putExtra("pid_pengajuan_klaim", adapter.items.get(position).getPid_pengajuan_klaim());
            strukturalIntent.putExtra("kode_klaim", adapter.items.get(position).getKode_klaim());
            adapter.context.startActivity(strukturalIntent);
        } else if (adapter.items.get(position).getKode_klaim().toLowerCase().equals("1up")
            || adapter.items.get(position).getKode_klaim().toLowerCase().equals("4up-fl")) {
            // Codes 1up and 4up-fl share the GarsatoApproval1up screen. A code that matches none
            // of the three checks falls through both branches, and the click does nothing.
            Intent oneUpIntent = new Intent(adapter.context, GarsatoApproval1up.class);
            oneUpIntent.putExtra("header", "Detail Klaim Komunikasi");
            oneUpIntent.putExtra("pid_pengajuan_klaim", adapter.items.get(position).getPid_pengajuan_klaim());
            oneUpIntent.putExtra("kode_klaim", adapter.items.get(position).getKode_klaim());
            adapter.context.startActivity(oneUpIntent);
        }
    }
}
