/*
 * Starts DetailIppa for the tapped period. It sends the period as "header", the pid_ippa key, and
 * a "detail" extra set to 1. Unlike IppaListClickListener it sends no pid_user. The item is read
 * from the adapter's list at click time.
 */
package app.lantato.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.nilai_ippa.activity.DetailIppa;

public class NilaiIppaClickListener implements View.OnClickListener {
   public final NilaiIppaAdapter adapter;
   /**
    * Index into adapter.items captured when the row was bound.
    */
   public final int position;

   public NilaiIppaClickListener(NilaiIppaAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(adapter.context, DetailIppa.class);
      intent.putExtra("header",adapter.items.get(position).getPeriode());
      intent.putExtra("pid_ippa",adapter.items.get(position).getPid_ippa());
      intent.putExtra("detail",1);
      adapter.context.startActivity(intent);
   }
}
