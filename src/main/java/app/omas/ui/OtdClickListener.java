/*
 * Opens the OPAProblemOmasOTD screen for one dashboard row and passes that row's person and answer
 * fields as intent extras. The row is read from the adapter's items by the stored position at
 * click time, so it is whichever item sits at that index when the click happens.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.OPAProblemOmasOTD;

public class OtdClickListener implements View.OnClickListener
{
    /**
     * OpaDashboardAdapter whose context starts the activity and whose items list is read.
     */
    public final OpaDashboardAdapter holder;
    public final int position;

    public OtdClickListener(OpaDashboardAdapter holder, int position)
    {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(holder.context, OPAProblemOmasOTD.class);
        intent.putExtra("nrp", holder.items.get(position).getNrp());
        intent.putExtra("nama", holder.items.get(position).getNama());
        intent.putExtra("jam_hari_ini", holder.items.get(position).getJam_hari_ini());
        intent.putExtra("jam_kemarin", holder.items.get(position).getJam_kemarin());
        intent.putExtra("minum_obat", holder.items.get(position).getMinum_obat());
        intent.putExtra("punya_masalah", holder.items.get(position).getPunya_masalah());
        // The catatan value travels under the key "cnc".
        intent.putExtra("cnc", holder.items.get(position).getCatatan());

        holder.context.startActivity(intent);
    }
}
