/*
 * Opens a detail screen for one row of CheckInAdapter's filtered list, choosing the screen and the
 * extras from the adapter's mode string. A mode of exactly "ijin" opens MessExGeoFormIjinActivity.
 * Any mode containing "review" opens MessExGeoFormApprovalActivity with status fixed to "review".
 * Any other mode opens the same approval screen with a status worked out from the row's two
 * approval flags. The position is fixed when the listener is built, and the row is read from
 * adapter.filteredList only when the click happens.
 */
package adapters;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExGeoFormApprovalActivity;
import com.calnovik.general.mtbu.mess.activity.MessExGeoFormIjinActivity;

public class GeoFormClickListener implements View.OnClickListener {
    public final CheckInAdapter adapter;
    public final int position;

    public GeoFormClickListener(CheckInAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // adapter.mode must not be null. This first test is an exact, case-sensitive match, so a
        // mode such as "ijin_review" skips it and is caught by the contains("review") test below.
        if (adapter.mode.equals("ijin")) {
            Intent intent = new Intent(adapter.context, MessExGeoFormIjinActivity.class);
            intent.putExtra("tanggal", adapter.filteredList.get(position).getTanggal());
            intent.putExtra("status", adapter.filteredList.get(position).getTanggal());
            adapter.context.startActivity(intent);
        } else if (adapter.mode.contains("review")) {
            Intent intent = new Intent(adapter.context, MessExGeoFormApprovalActivity.class);
            // Only this branch sends the permit status as "statusijin"; the branch below leaves
            // that extra out.
            intent.putExtra("statusijin", adapter.filteredList.get(position).getStatusizin());
            intent.putExtra("tanggal", adapter.filteredList.get(position).getTanggal());
            intent.putExtra("tanggal_in", adapter.filteredList.get(position).getTanggal_in());
            intent.putExtra("status", "review");
            intent.putExtra("tujuan", adapter.filteredList.get(position).getTujuan());
            intent.putExtra("keperluan", adapter.filteredList.get(position).getKeperluan());
            intent.putExtra("keterangan", adapter.filteredList.get(position).getKeterangan());
            intent.putExtra("cekin", adapter.filteredList.get(position).getCek_in());
            intent.putExtra("cekout", adapter.filteredList.get(position).getCek_out());
            intent.putExtra("pid", adapter.filteredList.get(position).getPid());
            intent.putExtra("ketdh", adapter.filteredList.get(position).getApp_atasan_remark());
            intent.putExtra("ketpm", adapter.filteredList.get(position).getApp_pm_remark());
            // "jm" joins NRP and name with " - " between them; a null part appears as the text
            // "null" through string concatenation.
            intent.putExtra("jm", adapter.filteredList.get(position).getNrp() + " - " + adapter.filteredList.get(position).getNama());
            intent.putExtra("dh", adapter.filteredList.get(position).getApp_atasan_by());
            intent.putExtra("pm", adapter.filteredList.get(position).getApp_pm_by());
            adapter.context.startActivity(intent);
        } else {
            // This opens the same approval screen as the review branch, but the status comes from
            // the row's approval flags instead of being fixed.
            Intent intent = new Intent(adapter.context, MessExGeoFormApprovalActivity.class);
            intent.putExtra("tanggal", adapter.filteredList.get(position).getTanggal());
            intent.putExtra("tanggal_in", adapter.filteredList.get(position).getTanggal_in());
            // A null flag counts as not approved, and the first stage still open wins. An atasan
            // status that is false or null gives "DH", then a PM status that is false or null
            // gives "PM", and only both true gives "review". For example, atasan true and PM null
            // sends "PM".
            if (adapter.filteredList.get(position).getApp_atasan_status() == null || adapter.filteredList.get(position).getApp_atasan_status().equals(false)) {
                intent.putExtra("status", "DH");
            } else if (adapter.filteredList.get(position).getApp_pm_status() == null || adapter.filteredList.get(position).getApp_pm_status().equals(false)) {
                intent.putExtra("status", "PM");
            } else {
                intent.putExtra("status", "review");
            }

            intent.putExtra("tujuan", adapter.filteredList.get(position).getTujuan());
            intent.putExtra("keperluan", adapter.filteredList.get(position).getKeperluan());
            intent.putExtra("keterangan", adapter.filteredList.get(position).getKeterangan());
            intent.putExtra("cekin", adapter.filteredList.get(position).getCek_in());
            intent.putExtra("cekout", adapter.filteredList.get(position).getCek_out());
            intent.putExtra("pid", adapter.filteredList.get(position).getPid());
            intent.putExtra("ketdh", adapter.filteredList.get(position).getApp_atasan_remark());
            intent.putExtra("ketpm", adapter.filteredList.get(position).getApp_pm_remark());
            intent.putExtra("jm", adapter.filteredList.get(position).getNrp() + " - " + adapter.filteredList.get(position).getNama());
            intent.putExtra("dh", adapter.filteredList.get(position).getApp_atasan_by());
            intent.putExtra("pm", adapter.filteredList.get(position).getApp_pm_by());
            adapter.context.startActivity(intent);
        }

    }
}
