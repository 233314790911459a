/*
 * Opens the maintenance screen that matches the adapter's keyword for the row at a fixed position.
 * It copies that row's fields into the Intent as string-keyed extras. The keyword must be
 * non-null, because it is compared with equals. The position is captured at construction, so the
 * row read at click time is whatever then sits at that index in host.maintenanceItems.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.ApprovalMaintenanceOmas;
import com.calnovik.omas.activity.DoMaintenanceOmas;
import com.calnovik.omas.activity.PreApprovalMaintenanceOmas;
import com.calnovik.omas.activity.ReviewMaintenanceOmas;

public class MaintenanceItemClickListener implements View.OnClickListener {
   public final MaintenanceAdapter host;
   public final int position;

   public MaintenanceItemClickListener(MaintenanceAdapter adapter, int position) {
      this.host = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      // Any keyword other than do, preapproval, approval or review keeps this blank Intent. It
      // still receives the common extras below before startActivity is called.
      Intent form = new Intent();
      if (host.keyword.equals("do")) {
         form = new Intent(host.context, DoMaintenanceOmas.class);
      } else if (host.keyword.equals("preapproval")) {
         form = new Intent(host.context, PreApprovalMaintenanceOmas.class);
      } else if (host.keyword.equals("approval")) {
         form = new Intent(host.context, ApprovalMaintenanceOmas.class);
         // The approval screen also gets the closing details: repair action, obstacle, photos,
         // stop time and the person who closed the item.
         form.putExtra("tindakanperbaikan", host.maintenanceItems.get(position).getClosedesc());
         form.putExtra("kendala", host.maintenanceItems.get(position).getKendala());
         form.putExtra("fotobanyak", host.maintenanceItems.get(position).getFotobanyak());
         form.putExtra("jam_stop", host.maintenanceItems.get(position).getJam_stop());
         form.putExtra("pic", host.maintenanceItems.get(position).getClosedby());
      } else if (host.keyword.equals("review")) {
         form = new Intent(host.context, ReviewMaintenanceOmas.class);
         // Review gets the same closing extras as approval, plus the rating, the approval remark
         // and the approver.
         form.putExtra("tindakanperbaikan", host.maintenanceItems.get(position).getClosedesc());
         form.putExtra("kendala", host.maintenanceItems.get(position).getKendala());
         form.putExtra("fotobanyak", host.maintenanceItems.get(position).getFotobanyak());
         form.putExtra("jam_stop", host.maintenanceItems.get(position).getJam_stop());
         form.putExtra("pic", host.maintenanceItems.get(position).getClosedby());
         form.putExtra("rating", host.maintenanceItems.get(position).getRating());
         form.putExtra("approveremark", host.maintenanceItems.get(position).getApproveremark());
         form.putExtra("approveby", host.maintenanceItems.get(position).getApproveby());
      }
      // These extras are added for every keyword. "tampil" passes the keyword itself, so the
      // opened screen can tell which mode launched it.
      form.putExtra("tampil", host.keyword);
      form.putExtra("pid", host.maintenanceItems.get(position).getPid());
      form.putExtra("tanggal", host.maintenanceItems.get(position).getTanggal());
      form.putExtra("shift", host.maintenanceItems.get(position).getShift());
      form.putExtra("jam_start", host.maintenanceItems.get(position).getJam_start());
      form.putExtra("lokasi", host.maintenanceItems.get(position).getLokasi());
      form.putExtra("core", host.maintenanceItems.get(position).getCore());
      form.putExtra("category", host.maintenanceItems.get(position).getCatagory());
      form.putExtra("activity", host.maintenanceItems.get(position).getActivity());
      form.putExtra("unit", host.maintenanceItems.get(position).getUnit());
      form.putExtra("desc", host.maintenanceItems.get(position).getDeskripsi());
      form.putExtra("fotoproblem", host.maintenanceItems.get(position).getLink());
      form.putExtra("pelapor", host.maintenanceItems.get(position).getPelapor());
      form.putExtra("createby", host.maintenanceItems.get(position).getCreateby());
      form.putExtra("departemen", host.maintenanceItems.get(position).getDepartemen());
      host.context.startActivity(form);
   }
}
