/*
 * Click handler for one home menu tile that decides where the user goes from the menu row at its
 * position. A row with a class name starts the Activity of that name under com.calnovik.general,
 * and falls back to NoPage when no such class exists. A row without a class name opens its URL in
 * WebViewActivity with the stored token and user id added as query parameters. Every target
 * receives the menu name as the header extra.
 */
package app.zaldano.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.text.ViewUtils;
import com.calnovik.general.NoPage;
import com.calnovik.general.WebViewActivity;
import com.calnovik.onepama.general.R;

public class MenuItemClickListener implements View.OnClickListener {
    public final MenuHomeAdapter adapter;
    public final int position;

    public MenuItemClickListener(MenuHomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Both values default to empty strings when missing; with no stored token, the token
        // parameter in the URL is then empty.
        String token = adapter.preferences.getString("token", "");
        String userID = adapter.preferences.getString("pid_user", "");
        // menus with a class name open that activity, the others open their URL in a web view
        if (!TextUtils.isEmpty(adapter.menuList.get(position).getClass_name())) {
            try {
                // Spaces are removed and the name is resolved under the com.calnovik.general
                // package. asSubclass throws ClassCastException if the class is not an Activity,
                // and that exception is not caught here.
                String className = adapter.menuList.get(position).getClass_name().replace(" ", "");
                Class<? extends Activity> clazz = Class.forName("com.calnovik.general." + className).asSubclass(Activity.class);

                        Intent intent = new Intent(adapter.context, clazz);
                        intent.putExtra("header", adapter.menuList.get(position).getMenu_name());
                        adapter.context.startActivity(intent);
                        // Only a tile named exactly More gets the slide-up entry animation, and
                        // this cast requires the adapter's context to be an Activity.
                        if (adapter.menuList.get(position).getMenu_name().equals("More")) {
                            ((Activity) adapter.context).overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
                        }
                    } catch (ClassNotFoundException e) {
                // An unknown class name still opens a screen: NoPage, with the same header, while
                // the stack trace goes to the log.
                Intent intent = new Intent(adapter.context, NoPage.class);
                intent.putExtra("header", adapter.menuList.get(position).getMenu_name());
                adapter.context.startActivity(intent);
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(adapter.context, WebViewActivity.class);
            // The builder already holds the menu URL, ?token=, the token and &user=. It is handed
            // to ViewUtils.appendToIntentExtra together with the user id, the intent and the extra
            // key urls.
            ViewUtils.appendToIntentExtra(
                    new StringBuilder().append(adapter.menuList.get(position).getUrls()).append("?token=").append(token).append("&user="), userID, intent, "urls");
            intent.putExtra("header", adapter.menuList.get(position).getMenu_name());
            adapter.context.startActivity(intent);
        }
    }
}
