/*
 * Lists the menu entries of one chosen profile; ProfileClickListener fills menus and notifies the
 * adapter. Each row shows the entry's description. Tapping a row runs PertamaMenuClickListener,
 * which either launches the entry's module or reports that access is missing.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsProfile;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class MenuAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * ProfileClickListener replaces this whole list with the entries that match the tapped
     * profile.
     */
    public List<ClsProfile.Menu> menus = new ArrayList<>();
    /**
     * Not set by this adapter. PertamaMenuClickListener creates it on each click on an entry that
     * has a class name, then stores that entry's employee data through it.
     */
    public SecurePreferences prefs;


    public MenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        viewHolder.text.setText(menus.get(position).getMenu_desc());

        // Each bind replaces the listener, so a recycled row acts on the position it currently
        // shows.
        viewHolder.itemView.setOnClickListener(new PertamaMenuClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.item_view_pertama_online, parent, false);

        return new MenuViewHolder(itemView);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public MenuViewHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.tv_text);
            ImageView icon = itemView.findViewById(R.id.iv_icon);

        }
    }
}
