/*
 * Opens the termo_addresses screen for one ClsTermoNetMenu from the parent adapter's context,
 * passing the menu id as a string under "id" and the getMenucidr value under "header".
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.model.ClsTermoNetMenu;
import com.calnovik.general.termo_addresses;

/**
 * Click listener for item in Termo Net Menu list.
 */
public class TermoMenuClickListener implements View.OnClickListener {
    public final NetMenuAdapter parent;
    public final ClsTermoNetMenu menu;

    public TermoMenuClickListener(NetMenuAdapter parent, ClsTermoNetMenu menu) {
        this.parent = parent;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(parent.context, termo_addresses.class);
        intent.putExtra("id", String.valueOf(menu.getNetmenuid()));
        intent.putExtra("header", menu.getMenucidr());
        parent.context.startActivity(intent);
    }
}
