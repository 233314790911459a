/*
 * Opens WosDetailGLActivity for the ExpiredWosAdapter row at the stored position. It copies nearly
 * every field of that ClsWosListProgg into intent extras, so the detail screen needs no lookup of
 * its own. The row is read from adapter.items at tap time, which after a filter pass is the
 * filtered list the row was bound from.
 */
package app.mapping.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosDetailGLActivity;

public class WosDetailClickListener implements View.OnClickListener {
    public final ExpiredWosAdapter adapter;
    public final int position;

    public WosDetailClickListener(ExpiredWosAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, WosDetailGLActivity.class);
        // statusFilter, hmawal and hmakhir all go through toString, so each must be non-null or
        // the tap throws a NullPointerException.
        intent.putExtra("statusaps", this.adapter.statusFilter.toString());
        intent.putExtra("header", this.adapter.items.get(this.position).getNowo());
        intent.putExtra("priority", this.adapter.items.get(this.position).getPriority());
        // Built the same way as the row's data line: equipment number, estimated volume and
        // estimated hours with no separator between them.
        intent.putExtra("detail", this.adapter.items.get(this.position).getEquipno() + "" + this.adapter.items.get(this.position).getEstvolume() + "" + this.adapter.items.get(this.position).getEstwh());
        intent.putExtra("activity", this.adapter.items.get(this.position).getActivitydesc());
        // Adding an empty string turns the area into a String whatever its type, and a null area
        // becomes the text null.
        intent.putExtra("area", "" + this.adapter.items.get(this.position).getArea());
        intent.putExtra("sub", this.adapter.items.get(this.position).getSub());
        intent.putExtra("status", this.adapter.items.get(this.position).getStatus());
        intent.putExtra("material", this.adapter.items.get(this.position).getMaterial());

        intent.putExtra("tanggal", this.adapter.items.get(this.position).getTanggal());
        intent.putExtra("",  this.adapter.items.get(this.position).getKeterangan());
        // This reuses the activity key, and an Intent keeps only the last value for each key. So
        // activity carries getActivity, while the description still arrives under activitydesc.
        intent.putExtra("activity", this.adapter.items.get(this.position).getActivity());
        intent.putExtra("activitydesc", this.adapter.items.get(this.position).getActivitydesc());
        intent.putExtra("",  this.adapter.items.get(this.position).getEgi());
        intent.putExtra("",  this.adapter.items.get(this.position).getEquipno());
        intent.putExtra("",  this.adapter.items.get(this.position).getEstvolume());
        intent.putExtra("",  this.adapter.items.get(this.position).getEstwh());
        intent.putExtra("nowo",  this.adapter.items.get(this.position).getNowo());

        intent.putExtra("",  this.adapter.items.get(this.position).getNamagl());
        intent.putExtra("",  this.adapter.items.get(this.position).getNrpgl());
        intent.putExtra("plangl",  this.adapter.items.get(this.position).getPlangl());
        intent.putExtra("",  this.adapter.items.get(this.position).getProgressgl());
        intent.putExtra("",  this.adapter.items.get(this.position).getClosedgl());
        intent.putExtra("pendingremark",  this.adapter.items.get(this.position).getPendingremark());
        // Start, stop and progress times go out under startwo, stopwo and progresswo, so the
        // receiver reads names that differ from the getters.
        intent.putExtra("startwo",  this.adapter.items.get(this.position).getStartat());
        intent.putExtra("stopwo",  this.adapter.items.get(this.position).getStopat());
        intent.putExtra("progresswo",  this.adapter.items.get(this.position).getProgressat());

        intent.putExtra("actwh",  this.adapter.items.get(this.position).getActualwh());
        intent.putExtra("actvol",  this.adapter.items.get(this.position).getActualvolum());
        intent.putExtra("latwo",  this.adapter.items.get(this.position).getLatwo());
        intent.putExtra("lonwo",  this.adapter.items.get(this.position).getLonwo());
        intent.putExtra("foto1",  this.adapter.items.get(this.position).getFoto1());
        intent.putExtra("foto2",  this.adapter.items.get(this.position).getFoto2());
        intent.putExtra("foto3",  this.adapter.items.get(this.position).getFoto3());
        intent.putExtra("foto4",  this.adapter.items.get(this.position).getFoto4());
        intent.putExtra("foto5",  this.adapter.items.get(this.position).getFoto5());
        intent.putExtra("foto6",  this.adapter.items.get(this.position).getFoto6());

        intent.putExtra("hmawal",  this.adapter.items.get(this.position).getHmawal().toString());
        intent.putExtra("hmakhir",  this.adapter.items.get(this.position).getHmakhir().toString());
        intent.putExtra("shift",  this.adapter.items.get(this.position).getShift());
        // Joins the operator number and name with " - ", for example 1234 - name.
        intent.putExtra("operator",  this.adapter.items.get(this.position).getNrpoperator() +" - "+this.adapter.items.get(this.position).getNamaoperator());

        intent.putExtra("planpa",  this.adapter.items.get(this.position).getPlanpa());
        intent.putExtra("planua",  this.adapter.items.get(this.position).getPlanua());
        this.adapter.context.startActivity(intent);
    }
}
