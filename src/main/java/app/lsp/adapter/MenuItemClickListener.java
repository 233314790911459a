package app.lsp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/**
 * Opens the activity named by a menu entry, passing the menu name as the "header" extra.
 */
public class MenuItemClickListener implements View.OnClickListener{
    public final MenuNoBadgeAdapter adapter;
    public final int position;

    public MenuItemClickListener(MenuNoBadgeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Class<?> clazz;
        // Spaces are stripped, so "Jadwal Asesmen" is resolved as "JadwalAsesmen"; a null or empty
        // name does nothing on click.
        String activity_name = "";
        if(adapter.menuList.get(position).getActivity_name() != null)
            activity_name = adapter.menuList.get(position).getActivity_name().replace(" ", "");
        if (!TextUtils.isEmpty(activity_name)) {
            try {
                if (activity_name.toLowerCase().contains("jiep.lsp")) {
                    // fully qualified name given: only the fourth segment is the activity's class name
                    String[] className = activity_name.split("\\.");
                    // With "x.y.jiep.lsp.Foo" this resolves "Foo"; a dotted name with fewer than
                    // four segments throws ArrayIndexOutOfBoundsException, which the catch logs.
                    clazz = Class.forName("com.calnovik.ocel_lsp.activity." + className[3]).asSubclass(Activity.class);

                    Intent intent = new Intent(adapter.context, clazz);
                    intent.putExtra("header", adapter.menuList.get(position).getMenu_name());
                    adapter.context.startActivity(intent);
                } else {
                    // A bare class name is resolved inside the activity package; asSubclass throws
                    // ClassCastException if the class is not an Activity.
                    clazz = Class.forName("com.calnovik.ocel_lsp.activity." + activity_name).asSubclass(Activity.class);

                    Intent intent = new Intent(adapter.context, clazz);
                    intent.putExtra("header", adapter.menuList.get(position).getMenu_name());
                    adapter.context.startActivity(intent);
                }
            } catch (ClassNotFoundException | ArrayIndexOutOfBoundsException e) {
                // An unknown class or a too-short name is only logged, and the tap has no visible effect.
                e.printStackTrace();
            }
        }
    }
}
