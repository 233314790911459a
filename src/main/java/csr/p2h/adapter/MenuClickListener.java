/*
 * Opens the inspection header screen for a tapped menu entry. The entry's description is passed
 * under both the "header" and "jenis" extras, and the adapter's context starts the activity.
 */
package csr.p2h.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.p2h.activity.P2HInputHeader;
import com.calnovik.onepama.table.general.tbl_p2h_menu;

public class MenuClickListener implements View.OnClickListener {

    public final MenuAdapter adapter;
    public final tbl_p2h_menu menu;

    public MenuClickListener(MenuAdapter adapter, tbl_p2h_menu menu) {
        this.adapter = adapter;
        this.menu = menu;
    }
    @Override
    public void onClick(View v) {
        // The adapter's context is the origin of the new screen, so the menu list's hosting
        // context decides where the header screen is launched from.
        Intent to = new Intent(adapter.context, P2HInputHeader.class);
        to.putExtra("header", menu.getDESKRIPSI());
        to.putExtra("jenis", menu.getDESKRIPSI());
        adapter.context.startActivity(to);
    }
}
