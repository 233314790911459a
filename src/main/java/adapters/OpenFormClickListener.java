/*
 * Opens a form activity for the row at a fixed position in a CheckInMultiAdapter, choosing the
 * screen and extras from the adapter's mode. Mode "ijin" opens MessExGeoFormIjinActivity. Any
 * other mode opens MessExGeoFormApprovalActivity with the record's fields as extras. The row is
 * read from filteredList only when clicked, so the position must still index the same record at
 * that time.
 */
package adapters;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExGeoFormApprovalActivity;
import com.calnovik.general.mtbu.mess.activity.MessExGeoFormIjinActivity;

public class OpenFormClickListener implements  View.OnClickListener{
    private final CheckInMultiAdapter adapter;
    private final int position;
    public OpenFormClickListener(CheckInMultiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(final View v) {
        // equals is exact, so a mode such as "ijin_x" falls through to the approval form.
        if(adapter.mode.equals("ijin")) {
            Intent intent = new Intent(adapter.context, MessExGeoFormIjinActivity.class);
            intent.putExtra("tanggal", adapter.filteredList.get(position).getTanggal());
            intent.putExtra("status",  adapter.filteredList.get(position).getTanggal());
            adapter.context.startActivity(intent);
        }
        else{


            // Review mode fixes status to "review" and is the only branch that also sends
            // "statusijin".
            if(adapter.mode.contains("review")){

                Intent intent = new Intent(adapter.context,MessExGeoFormApprovalActivity.class);
                intent.putExtra("statusijin",adapter.filteredList.get(position).getStatusizin());
                intent.putExtra("tanggal",adapter.filteredList.get(position).getTanggal());
                intent.putExtra("tanggal_in",adapter.filteredList.get(position).getTanggal_in());
                intent.putExtra("status",  "review");
                intent.putExtra("tujuan",adapter.filteredList.get(position).getTujuan());
                intent.putExtra("keperluan",adapter.filteredList.get(position).getKeperluan());
                intent.putExtra("keterangan",adapter.filteredList.get(position).getKeterangan());
                intent.putExtra("cekin",adapter.filteredList.get(position).getCek_in());
                intent.putExtra("cekout",adapter.filteredList.get(position).getCek_out());
                intent.putExtra("pid",adapter.filteredList.get(position).getPid());
                intent.putExtra("ketdh",adapter.filteredList.get(position).getApp_atasan_remark());
                intent.putExtra("ketpm",adapter.filteredList.get(position).getApp_pm_remark());
                // jm joins nrp and nama with " - ", the same text the row shows in nameText.
                intent.putExtra("jm",adapter.filteredList.get(position).getNrp()+" - "+adapter.filteredList.get(position).getNama());
                intent.putExtra("dh",adapter.filteredList.get(position).getApp_atasan_by());
                intent.putExtra("pm",adapter.filteredList.get(position).getApp_pm_by());
                adapter.context.startActivity(intent);
            }
            else {
                Intent intent = new Intent(adapter.context, MessExGeoFormApprovalActivity.class);
                intent.putExtra("tanggal", adapter.filteredList.get(position).getTanggal());
                intent.putExtra("tanggal_in", adapter.filteredList.get(position).getTanggal_in());
                // Status names the first stage not yet approved. A null or false atasan flag gives
                // "DH"; otherwise a null or false pm flag gives "PM"; otherwise "review". Example:
                // atasan true and pm null give "PM", while atasan false gives "DH" whatever pm
                // holds.
                if(adapter.filteredList.get(position).getApp_atasan_status()==null || adapter.filteredList.get(position).getApp_atasan_status().equals(false)){
                    intent.putExtra("status",  "DH");
                }
                else if (adapter.filteredList.get(position).getApp_pm_status()==null|| adapter.filteredList.get(position).getApp_pm_status().equals(false)){
                    intent.putExtra("status",  "PM");
                }
                else {
                    intent.putExtra("status",  "review");
                }
                // From here the extras match the review branch key for key, without statusijin.
                intent.putExtra("tujuan",adapter.filteredList.get(position).getTujuan());
                intent.putExtra("keperluan",adapter.filteredList.get(position).getKeperluan());
                intent.putExtra("keterangan",adapter.filteredList.get(position).getKeterangan());
                intent.putExtra("cekin",adapter.filteredList.get(position).getCek_in());
                intent.putExtra("cekout",adapter.filteredList.get(position).getCek_out());
                intent.putExtra("pid",adapter.filteredList.get(position).getPid());
                intent.putExtra("ketdh",adapter.filteredList.get(position).getApp_atasan_remark());
                intent.putExtra("ketpm",adapter.filteredList.get(position).getApp_pm_remark());
                intent.putExtra("jm",adapter.filteredList.get(position).getNrp()+" - "+adapter.filteredList.get(position).getNama());
                intent.putExtra("dh",adapter.filteredList.get(position).getApp_atasan_by());
                intent.putExtra("pm",adapter.filteredList.get(position).getApp_pm_by());
                adapter.context.startActivity(intent);

            }
        }
    }
}
