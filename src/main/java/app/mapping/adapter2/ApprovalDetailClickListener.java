/*
 * Opens the read-only detail screen for a tapped approval row by copying that row's fields into
 * Intent extras. The row is looked up in the adapter's visibleItems at click time, using the
 * position fixed when the row was bound, and the adapter's approvalFilter is sent as statusaps.
 * Rows whose approval1by is "-" take a first branch that also closes the current screen. Every
 * other row takes a second branch that keeps the screen open and fills more fields from the row.
 */
package app.mapping.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Holds the adapter rather than the item, so the row is read from whatever visibleItems is when
 * the click happens. After a filter, notifyDataSetChanged rebinds the rows, and each one gets a
 * new listener with its current position.
 */
public class ApprovalDetailClickListener implements View.OnClickListener{
        public final WosApprovalAdapter adapter;
        /**
         * Index into adapter.visibleItems; it must still be in range when the click arrives, or
         * get throws IndexOutOfBoundsException.
         */
        public final int position;

        public ApprovalDetailClickListener(WosApprovalAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

    /**
     * equals is called on approval1by, so it must be non-null. toString is called on
     * approvalFilter in both branches, so it must be non-null too.
     */
    @Override
    public void onClick(View view) {
            // Not yet approved: open the detail and close the current screen
            if (adapter.visibleItems.get(position).getApproval1by().equals("-")) {
                    Intent intent = new Intent(adapter.context, com.calnovik.general.mtbu.wos.activity.WosDetailGLReadOnlyActivity.class);
                    intent.putExtra("statusaps", adapter.approvalFilter.toString());
                    intent.putExtra("header", adapter.visibleItems.get(position).getNowo());
                    // In this branch priority carries the area first: area "A1" and priority "P2"
                    // give "A1 - P2", while the area extra itself is left blank.
                    intent.putExtra("priority", adapter.visibleItems.get(position).getArea() + " - " + adapter.visibleItems.get(position).getPriority());
                    // detail is equipno, estvolume and estwh joined by plain string concatenation,
                    // so "EQ1", 10 and 5 become "EQ1105".
                    intent.putExtra("detail", adapter.visibleItems.get(position).getEquipno() + ""
                            + adapter.visibleItems.get(position).getEstvolume() + ""
                            + adapter.visibleItems.get(position).getEstwh());
                    // area, sub and material go as empty strings here; the second branch fills
                    // them from the row.
                    intent.putExtra("area", "");
                    intent.putExtra("sub", "");

                    intent.putExtra("status", adapter.visibleItems.get(position).getStatus());

                    intent.putExtra("material", "");

                    intent.putExtra("tanggal", adapter.visibleItems.get(position).getTanggal());
                    intent.putExtra("", adapter.visibleItems.get(position).getKeterangan());
                    intent.putExtra("activity", adapter.visibleItems.get(position).getActivity());
                    intent.putExtra("activitydesc", adapter.visibleItems.get(position).getActivitydesc());
                    intent.putExtra("", adapter.visibleItems.get(position).getEgi());
                    intent.putExtra("", adapter.visibleItems.get(position).getEquipno());
                    intent.putExtra("", adapter.visibleItems.get(position).getEstvolume());
                    intent.putExtra("", adapter.visibleItems.get(position).getEstwh());
                    intent.putExtra("nowo", adapter.visibleItems.get(position).getNowo());
                    intent.putExtra("", "");
                    intent.putExtra("", "");
                    intent.putExtra("plangl", adapter.visibleItems.get(position).getPlangl());
                    intent.putExtra("", adapter.visibleItems.get(position).getProgressgl());
                    intent.putExtra("", adapter.visibleItems.get(position).getClosedgl());

                    // The pendingremark, startwo, stopwo, progresswo, actwh and actvol extras are
                    // sent empty in this branch, and foto1 to foto6 are sent as "-".
                    intent.putExtra("pendingremark", "");
                    intent.putExtra("startwo", "");
                    intent.putExtra("stopwo", "");
                    intent.putExtra("progresswo", "");
                    intent.putExtra("actwh", "");
                    intent.putExtra("actvol", "");
                    intent.putExtra("latwo", adapter.visibleItems.get(position).getLatwo());
                    intent.putExtra("lonwo", adapter.visibleItems.get(position).getLonwo());
                    intent.putExtra("foto1", "-");
                    intent.putExtra("foto2", "-");
                    intent.putExtra("foto3", "-");
                    intent.putExtra("foto4", "-");
                    intent.putExtra("foto5", "-");
                    intent.putExtra("foto6", "-");
                    intent.putExtra("shift", adapter.visibleItems.get(position).getShift());
                    // operator is nrpoperator and namaoperator joined by " - ", for example "123 -
                    // Name"; a null part appears as the text "null" through string concatenation.
                    intent.putExtra("operator", adapter.visibleItems.get(position).getNrpoperator() +" - "+ adapter.visibleItems.get(position).getNamaoperator());
                    intent.putExtra("planpa", adapter.visibleItems.get(position).getPlanpa());
                    intent.putExtra("planua", adapter.visibleItems.get(position).getPlanua());
                    intent.putExtra("", adapter.visibleItems.get(position).getPlan_wh_mtd());
                    // The detail screen is started before the current one is finished. The cast
                    // that follows requires adapter.context to be an Activity, otherwise it throws
                    // ClassCastException.
                    adapter.context.startActivity(intent);
                    ((Activity) adapter.context).finish();
                }else{
                    // Rows whose approval1by is anything but "-" open the same screen, but finish
                    // is not called, so back navigation returns to the current screen.
                    Intent intent = new Intent(adapter.context, com.calnovik.general.mtbu.wos.activity.WosDetailGLReadOnlyActivity.class);
                    intent.putExtra("statusaps", adapter.approvalFilter.toString());
                    intent.putExtra("", adapter.visibleItems.get(position).getEgi());
                    intent.putExtra("nowo", adapter.visibleItems.get(position).getNowo());
                    intent.putExtra("header", adapter.visibleItems.get(position).getNowo());
                    intent.putExtra("shift", adapter.visibleItems.get(position).getShift());
                    // Here priority is the bare priority value, without the area prefix used in
                    // the first branch.
                    intent.putExtra("priority", adapter.visibleItems.get(position).getPriority());
                    intent.putExtra("detail", adapter.visibleItems.get(position).getEquipno() + ""
                            + adapter.visibleItems.get(position).getEstvolume() + ""
                            + adapter.visibleItems.get(position).getEstwh());
                    // Prefixing "" turns the area into a String, so a null area arrives as the
                    // text "null".
                    intent.putExtra("area", "" + adapter.visibleItems.get(position).getArea());
                    intent.putExtra("sub", adapter.visibleItems.get(position).getSub());
                    intent.putExtra("status", adapter.visibleItems.get(position).getStatus());
                    intent.putExtra("material", adapter.visibleItems.get(position).getMaterial());
                    intent.putExtra("tanggal", adapter.visibleItems.get(position).getTanggal());
                    intent.putExtra("", adapter.visibleItems.get(position).getKeterangan());
                    intent.putExtra("activity", adapter.visibleItems.get(position).getActivity());
                    intent.putExtra("activitydesc", adapter.visibleItems.get(position).getActivitydesc());
                    intent.putExtra("", adapter.visibleItems.get(position).getEquipno());
                    intent.putExtra("", adapter.visibleItems.get(position).getEstvolume());
                    intent.putExtra("", adapter.visibleItems.get(position).getEstwh());
                    intent.putExtra("", adapter.visibleItems.get(position).getNamagl1());
                    intent.putExtra("", adapter.visibleItems.get(position).getNrpgl1());
                    intent.putExtra("plangl", adapter.visibleItems.get(position).getPlangl());
                    intent.putExtra("", adapter.visibleItems.get(position).getProgressgl());
                    intent.putExtra("", adapter.visibleItems.get(position).getClosedgl());

                    // As in the first branch, pendingremark through actvol are sent empty and
                    // foto1 to foto6 are sent as "-".
                    intent.putExtra("pendingremark", "");
                    intent.putExtra("startwo", "");
                    intent.putExtra("stopwo", "");
                    intent.putExtra("progresswo", "");
                    intent.putExtra("actwh", "");
                    intent.putExtra("actvol", "");
                    intent.putExtra("latwo", adapter.visibleItems.get(position).getLatwo());
                    intent.putExtra("lonwo", adapter.visibleItems.get(position).getLonwo());
                    intent.putExtra("foto1", "-");
                    intent.putExtra("foto2", "-");
                    intent.putExtra("foto3", "-");
                    intent.putExtra("foto4", "-");
                    intent.putExtra("foto5", "-");
                    intent.putExtra("foto6", "-");
                    intent.putExtra("operator", adapter.visibleItems.get(position).getNrpoperator() +" - "+ adapter.visibleItems.get(position).getNamaoperator());
                    intent.putExtra("planpa", adapter.visibleItems.get(position).getPlanpa());
                    intent.putExtra("planua", adapter.visibleItems.get(position).getPlanua());
                    intent.putExtra("", adapter.visibleItems.get(position).getPlan_wh_mtd());
                    adapter.context.startActivity(intent);
                }
        }
}
