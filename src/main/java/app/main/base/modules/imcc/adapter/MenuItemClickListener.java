/*
 * Starts WebViewActivity for one menu row. It passes the entry's navactivity as "urls" and its
 * navdesc as "header", looking the entry up in adapter.items at click time by the position
 * captured at bind time.
 */
package app.main.base.modules.imcc.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.WebViewActivity;

public class MenuItemClickListener
        implements View.OnClickListener {

    public final MenuAdapter adapter;
    public final int position;

    public MenuItemClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The Intent is built with the application context but started through adapter.context.
        Intent intent = new Intent(adapter.context.getApplicationContext(), WebViewActivity.class);
        intent.putExtra("urls", adapter.items.get(position).getNavactivity());

        intent.putExtra("header", adapter.items.get(position).getNavdesc());
        adapter.context.startActivity(intent);
    }
}
