/*
 * Handles a tap on a work-order row's master layout. It reads the row from
 * WODetailAdapter.allItems at the position captured at bind time and starts the validation screen
 * from the adapter's context. Because WODetailFilter replaces allItems, the position is resolved
 * against the list current at click time.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOValidate;

/**
 * Opens QuarotixWOValidate for one work order, copying its fields into intent extras.
 */
public class ValidateOrderClickListener implements View.OnClickListener {
    public final WODetailAdapter adapter;
    /**
     * An index into adapter.allItems, not into filteredItems.
     */
    public final int position;

    public ValidateOrderClickListener(WODetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, QuarotixWOValidate.class);
        // Each extra re-reads allItems.get(position); a position beyond the current list size
        // throws IndexOutOfBoundsException.
        intent.putExtra("pid", adapter.allItems.get(position).getPid());
        intent.putExtra("wo_number", adapter.allItems.get(position).getWonumber());
        intent.putExtra("wo_desc", adapter.allItems.get(position).getWodesc());
        intent.putExtra("unit_nomor", adapter.allItems.get(position).getEquipno());
        intent.putExtra("estdurasi", adapter.allItems.get(position).getEstdurasi());
        // Joins the group leader's NRP and name with " - ", so "1001" and "N" give "1001 - N"; a
        // null part appears as the text "null".
        intent.putExtra("pic", adapter.allItems.get(position).getNrpgl() + " - " + adapter.allItems.get(position).getNamaGL());
        intent.putExtra("status", adapter.allItems.get(position).getStatus());
        intent.putExtra("lokasi_unit", adapter.allItems.get(position).getLokasi());
        intent.putExtra("sftydtag", adapter.allItems.get(position).getSftydtag());
        intent.putExtra("sftyglass", adapter.allItems.get(position).getSftyglass());
        intent.putExtra("sftyglove", adapter.allItems.get(position).getSftyglove());
        intent.putExtra("sftyjsa", adapter.allItems.get(position).getSftyjsa());
        intent.putExtra("sftyloto", adapter.allItems.get(position).getSftyloto());
        intent.putExtra("rfuat", adapter.allItems.get(position).getRfuat());
        // The same validate status decides WODetailAdapter's red (null) or green (non-null)
        // indicator.
        intent.putExtra("cekstatus", adapter.allItems.get(position).getValidatestatus());

        intent.putExtra("startwoat", adapter.allItems.get(position).getStartwoat());
        intent.putExtra("exitwoat", adapter.allItems.get(position).getExitwoat());
        intent.putExtra("link", adapter.allItems.get(position).getLink());
        intent.putExtra("progress", adapter.allItems.get(position).getProgress());
        intent.putExtra("validateremark", adapter.allItems.get(position).getValidateremark());
        adapter.context.startActivity(intent);
    }
}
