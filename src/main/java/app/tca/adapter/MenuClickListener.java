/*
 * Opens the screen for a tapped menu row, finding the menu entry by the holder's adapter position
 * at click time. "tasklist" opens IxvoBexTasklist from the running IxvoBexActivity instance. Any
 * other entry names an activity class under the adapter's classPrefix, which is loaded by
 * reflection and started from the adapter's context.
 */
package app.tca.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.tca.activity.IxvoBexActivity;
import com.calnovik.tca.activity.IxvoBexTasklist;

public class MenuClickListener implements View.OnClickListener {

    public final MenuAdapter.MenuViewHolder holder;
    public final MenuAdapter adapter;

    public MenuClickListener(MenuAdapter adapter, MenuAdapter.MenuViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.menus.get(holder.getAdapterPosition()).getNama_menu().toLowerCase().equals("tasklist")) {
            Activity activity = IxvoBexActivity.instance;
            // With no running instance, throw null raises a NullPointerException here.
            if (activity == null) throw null;
            activity.startActivity(new Intent(activity, IxvoBexTasklist.class));
        } else {
            // With the default prefix, a class_name of IxvoBexTasklist gives
            // com.calnovik.tca.activity.IxvoBexTasklist.
            String targetClassName = this.adapter.classPrefix + adapter.menus.get(holder.getAdapterPosition()).getClass_name();
            try {
                Class clazz = Class.forName(targetClassName);
                Intent intent = new Intent(this.adapter.context, clazz);
                this.adapter.context.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
