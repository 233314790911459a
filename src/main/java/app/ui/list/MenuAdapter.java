/*
 * Shows each ClsMenuFTW's title as one row of a RecyclerView; the adapter keeps the caller's list
 * and reads it on every bind, with no click handling or filtering.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsMenuFTW;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {
    public List<ClsMenuFTW> menus;

    public MenuAdapter(List<ClsMenuFTW> menus) {
        // The list is kept as given, so the caller must call a notify method after changing it, or
        // the row count and contents fall out of step with it.
        this.menus = menus;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_ftw_seconds, parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        // The title is set on every bind, replacing any text a recycled holder still shows.
        ClsMenuFTW menu = menus.get(position);
        menuViewHolder.titleText.setText(menu.getTitle());
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public MenuViewHolder(final View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txtmenu);

        }

    }
}
