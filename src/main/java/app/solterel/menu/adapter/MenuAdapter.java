/*
 * Lists Solterel menu entries in a RecyclerView, with each row showing the menu text. Every bind
 * attaches a MenuItemClickListener holding this adapter and the row's menu. The listener reads
 * context from the adapter to start the target screen, so context must be able to start
 * activities.
 */
package app.solterel.menu.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.solterel.model.ClsSolterelMenu;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public Context context;
    public List<ClsSolterelMenu> menus;

    public MenuAdapter(Context context, List<ClsSolterelMenu> menus) {
        this.context = context;
        this.menus = menus;
    }


    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing. The list is used as given, so later
        // changes to it appear only after the adapter is notified.
        if (menus != null) {
            return menus.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int i) {
        ClsSolterelMenu menu = menus.get(i);
        holder.menuText.setText(menu.getMenu());
        // Logs each bound row's menu text and jenis description under the same tag.
        Log.d("header jenis", "adaptermenu" + menu.getMenu());
        Log.d("header jenis", "adaptermenu" + menu.getDesc_jenis());

        // A new listener is made on every bind, so a recycled row always opens the menu it
        // currently shows.
        holder.layout.setOnClickListener(new MenuItemClickListener(this, menu));
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_solterel_menu, parent, false);
        return new MenuViewHolder(view);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView menuText;
        public RelativeLayout layout;

        public MenuViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder rather than on every bind.
            layout = itemView.findViewById(R.id.rlt_master);
            menuText = itemView.findViewById(R.id.txt_menu);

        }
    }
}
