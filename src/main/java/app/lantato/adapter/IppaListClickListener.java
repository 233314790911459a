/*
 * Opens DetailIppa for one row of an IppaListAdapter. It passes the row's employee name as
 * "header" and its pid_ippa and pid_user as extras. The row is read from the adapter's list at
 * click time, not when the listener is made, so changes to the list affect which entry opens.
 */
package app.lantato.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.nilai_ippa.activity.DetailIppa;

public class IppaListClickListener implements View.OnClickListener {
   public final IppaListAdapter adapter;
   /**
    * Index into adapter.items captured when the row was bound.
    */
   public final int position;

   public IppaListClickListener(IppaListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(adapter.context, DetailIppa.class);
      intent.putExtra("header",adapter.items.get(position).getEmp_name());
      intent.putExtra("pid_ippa",adapter.items.get(position).getPid_ippa());
      intent.putExtra("pid_user",adapter.items.get(position).getPid_user());
      adapter.context.startActivity(intent);
   }
}
