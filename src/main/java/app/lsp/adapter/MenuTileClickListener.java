/*
 * Opens the screen for a tapped menu tile. The "Personal Data" menu always goes to
 * InputPersonalData. Otherwise, a non-empty activity name is turned into a class under
 * com.calnovik.ocel_lsp.activity and launched with the menu name as its header. A tile with no
 * activity name opens SubMenuActivity with its menu id.
 */
package app.lsp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calnovik.ocel_lsp.activity.InputPersonalData;
import com.calnovik.ocel_lsp.activity.SubMenuActivity;

public class MenuTileClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int position;

    public MenuTileClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Stays empty when the activity name is null, which routes the tile to the submenu branch.
        String className = "";

        if (adapter.menuList.get(position).getActivity_name() != null) {
            // Spaces are removed, so a name like "Input Data" becomes the class name "InputData".
            className = adapter.menuList.get(position).getActivity_name().replace(" ", "");
        }

        // The menu name is compared exactly and before the activity name, so this tile ignores
        // whatever activity name it carries.
        if (adapter.menuList.get(position).getMenu_name().equals("Personal Data")) {
            Intent intent = new Intent(adapter.context, InputPersonalData.class);
            intent.putExtra("header", "Personal Data");
            adapter.context.startActivity(intent);
        } else {
            if (!TextUtils.isEmpty(className)) {
                try {
                    // Dotted activity name: the fourth part is the class name
                    if (className.toLowerCase().contains("jiep.lsp")) {
                        // A name like "a.b.jiep.lsp.X"-shaped dotted path must have at least four
                        // parts, or index 3 throws and the catch logs it.
                        String[] splitClassName = className.split("\\.");

                        // For "jiep.lsp.activity.Login", the split gives four parts and index 3 is
                        // "Login", so com.calnovik.ocel_lsp.activity.Login is loaded.
                        Intent intent = new Intent(adapter.context, Class.forName("com.calnovik.ocel_lsp.activity." + splitClassName[3]).asSubclass(Activity.class));
                        intent.putExtra("header", adapter.menuList.get(position).getMenu_name());
                        adapter.context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(adapter.context, Class.forName("com.calnovik.ocel_lsp.activity." + className).asSubclass(Activity.class));
                        intent.putExtra("header", adapter.menuList.get(position).getMenu_name());
                        adapter.context.startActivity(intent);
                    }
                } catch (ClassNotFoundException | ArrayIndexOutOfBoundsException e) {
                    // An unknown class or a too-short name is only logged, and the tap then does nothing.
                    e.printStackTrace();
                }
            } else {
                Intent intent = new Intent(adapter.context, SubMenuActivity.class);
                intent.putExtra("menu_id", adapter.menuList.get(position).getMenu_id());
                adapter.context.startActivity(intent);
            }
        }
    }
}
