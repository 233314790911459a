/*
 * Shows menu entries, each with a title and an icon that Glide loads from the entry's icon value.
 * Tapping a row goes to MenuClickListener, which launches the module for that entry. menuItems is
 * a public list that starts empty, so callers fill it and notify the adapter.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnovik.new_points.model.ClsMenuNewPoint;
import com.calnovik.onepama.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so no rows show until a caller fills it. Bind positions and click positions
     * index into this list.
     */
    public List<ClsMenuNewPoint.DataMenu> menuItems = new ArrayList<>();
    public Context context;

    public MenuAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout and view ids come from the new_points R class, while the drawables below come
        // from the onepama R class.
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.new_points.R.layout.item_view_new_point, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuHolder = (MenuViewHolder) holder;
        menuHolder.titleText.setText(menuItems.get(position).getMenu_name());

        // Glide shows the placeholder while loading and the error drawable if the load fails; a
        // null icon value is passed as blank.
        Glide.with(context)
                .load(ApiContainer.nullToBlank(menuItems.get(position).getMenu_icon()))
                .placeholder(R.drawable.bg_circle2)
                .error(R.drawable.bg_circle_crash1)
                .into(menuHolder.iconView);

        // Gives the listener the bind-time position; it reads the entry from menuItems only when
        // tapped.
        menuHolder.itemView.setOnClickListener(new MenuClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView iconView;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_text);
            iconView = itemView.findViewById(com.calnovik.onepama.new_points.R.id.iv_icon);
        }
    }
}
