/*
 * Opens a screen for one approval row when it is tapped, choosing the target from the row's
 * approval1by value. Rows whose approval1by is "-" go to WosApprvActivity with a smaller set of
 * extras, and the current activity is closed. All other rows go to WosDetailActivity with a wider
 * set of extras, and the current activity stays on the back stack. Every value is read from the
 * adapter's items list at click time, using the position fixed when the row was bound.
 */
package app.mapping.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosApprvActivity;
import com.calnovik.general.mtbu.wos.activity.WosDetailActivity;

public class WosApprvClickListener implements View.OnClickListener{
    private final WosApprvAdapter adapter;
    /**
     * Index into adapter.items captured at bind time; if a filter replaces items before the click,
     * this index is applied to the new list.
     */
    private final int position;


    public WosApprvClickListener(WosApprvAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // This test alone picks the destination; it matches the first status branch in
        // WosApprvAdapter but without that branch's statusAps check.
        if(adapter.items.get(position).getApproval1by().equals("-")){
            Intent intent = new Intent(adapter.context, WosApprvActivity.class);
            intent.putExtra("header", adapter.items.get(position).getNowo());
            // Here priority carries area and priority joined, e.g. area "A1" and priority "P2"
            // give "A1 - P2", whereas the detail branch sends priority alone.
            intent.putExtra("priority", adapter.items.get(position).getArea() + " - " + adapter.items.get(position).getPriority());
            // Same separator-free concatenation as the adapter's data row.
            intent.putExtra("detail", adapter.items.get(position).getEquipno() + "" + adapter.items.get(position).getEstvolume() + "" + adapter.items.get(position).getEstwh());
            intent.putExtra("activity", adapter.items.get(position).getActivitydesc());
            intent.putExtra("status", adapter.items.get(position).getStatus());
            intent.putExtra("remarkdh", adapter.items.get(position).getApproval1remark());
            // statusAps is forwarded so the next screen receives the same value the adapter was
            // built with.
            intent.putExtra("statusaps", adapter.statusAps.toString());
            intent.putExtra("tanggal", adapter.items.get(position).getTanggal());
            intent.putExtra("unit", adapter.items.get(position).getEquipno());
            intent.putExtra("", adapter.items.get(position).getEstwh());
            intent.putExtra("", adapter.items.get(position).getEstvolume());
            intent.putExtra("", adapter.items.get(position).getMaterial());
            intent.putExtra("remark", adapter.items.get(position).getKeterangan());

            intent.putExtra("prior", adapter.items.get(position).getPriority());
            intent.putExtra("listfoto", adapter.items.get(position).getFotolokasi());
            intent.putExtra("shift", adapter.items.get(position).getShift());
            intent.putExtra("latwo", adapter.items.get(position).getLatwo());
            intent.putExtra("lonwo", adapter.items.get(position).getLonwo());
            intent.putExtra("area", adapter.items.get(position).getArea()+"");
            intent.putExtra("nowo", adapter.items.get(position).getNowo());
            // The cast below requires the adapter's context to be an Activity; finishing it
            // removes the list screen, so the approval screen replaces it instead of stacking
            // above it.
            adapter.context.startActivity(intent);
            ((Activity) adapter.context).finish();
        }else{
            // Unlike the other branch, this one does not finish the list screen, so returning from
            // the detail screen shows the list again.
            Intent intent = new Intent(adapter.context, WosDetailActivity.class);
            intent.putExtra("statusaps", adapter.statusAps.toString());
            intent.putExtra("header", adapter.items.get(position).getNowo());
            intent.putExtra("priority", adapter.items.get(position).getPriority());
            intent.putExtra("detail", adapter.items.get(position).getEquipno() + "" + adapter.items.get(position).getEstvolume() + "" + adapter.items.get(position).getEstwh());
            intent.putExtra("activity", adapter.items.get(position).getActivitydesc());
            intent.putExtra("remarkdh", adapter.items.get(position).getApproval1remark());
            intent.putExtra("area", adapter.items.get(position).getArea()+"");
            intent.putExtra("sub", adapter.items.get(position).getSub());
            intent.putExtra("status", adapter.items.get(position).getStatus());
            intent.putExtra("material", adapter.items.get(position).getMaterial());
            intent.putExtra("tanggal", adapter.items.get(position).getTanggal());
            intent.putExtra("", adapter.items.get(position).getKeterangan());
            // Intent extras with a repeated key keep the last value put, so "activity" ends up
            // holding getActivity(), replacing the activitydesc put above; activitydesc is also
            // sent under its own key.
            intent.putExtra("activity", adapter.items.get(position).getActivity());
            intent.putExtra("activitydesc", adapter.items.get(position).getActivitydesc());
            intent.putExtra("", adapter.items.get(position).getEgi());
            intent.putExtra("", adapter.items.get(position).getEquipno());
            intent.putExtra("", adapter.items.get(position).getEstvolume());
            intent.putExtra("", adapter.items.get(position).getEstwh());
            intent.putExtra("nowo", adapter.items.get(position).getNowo());
            intent.putExtra("", adapter.items.get(position).getApproval1by());
            intent.putExtra("", adapter.items.get(position).getApproval2by());
            intent.putExtra("", adapter.items.get(position).getApproval1remark());
            intent.putExtra("ketsh", adapter.items.get(position).getApproval2remark());
            intent.putExtra("txtUpdateby", adapter.items.get(position).getUpdateby());
            intent.putExtra("", adapter.items.get(position).getNrpgl1());
            intent.putExtra("", adapter.items.get(position).getNrpgl2());
            intent.putExtra("", adapter.items.get(position).getNrpgl3());
            intent.putExtra("", adapter.items.get(position).getNamagl1());
            intent.putExtra("", adapter.items.get(position).getNamagl2());
            intent.putExtra("", adapter.items.get(position).getNamagl3());
            intent.putExtra("", adapter.items.get(position).getNamagl3());
            intent.putExtra("latwo", adapter.items.get(position).getLatwo());
            intent.putExtra("lonwo", adapter.items.get(position).getLonwo());
            intent.putExtra("listfoto", adapter.items.get(position).getFotolokasi());
            intent.putExtra("shift", adapter.items.get(position).getShift());
            // The operator extra joins nrpoperator and namaoperator with " - ".
            intent.putExtra("operator", adapter.items.get(position).getNrpoperator()+" - "+adapter.items.get(position).getNamaoperator());
            intent.putExtra("planpa",adapter.items.get(position).getPlanpa());
            intent.putExtra("planua",adapter.items.get(position).getPlanua());
            adapter.context.startActivity(intent);
        }
    }
}
