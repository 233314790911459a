/*
 * Lists ClsMenu entries with name, description and an icon loaded by Glide. Tapping a row gives
 * MenuClickListener this adapter and the row position, and the listener uses them to start the
 * item's module.
 */
package app.fentevia.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.calnovik.general.jiep.off_hire.model.ClsMenu;
import com.calnovik.onepama.R;

import static app.text.ViewUtils.inflateLayout;

import java.util.List;

public class SubMenuAdapter extends RecyclerView.Adapter<SubMenuAdapter.SubMenuViewHolder> {

    public List<ClsMenu> items;

    public Context context;

    public SubMenuAdapter(Context context, List<ClsMenu> items) {
        this.context = context;
        this.items = items;
        // These are the same "opage" preferences the upload adapter uses.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubMenuViewHolder holder, final int position) {

        holder.nameText.setText(items.get(position).getMenu_name());

        holder.descText.setText(items.get(position).getMenu_desc());

        // Glide is bound to the application context, so the load follows the app lifecycle rather
        // than the screen's. into() starts the load and replaces any earlier request on the same
        // ImageView, which matters for recycled rows.
        RequestBuilder<Drawable> request = Glide.with(context.getApplicationContext()).load(items.get(position).getIcons());
        // transition changes this same builder, so its return value can be ignored.
        request.transition(DrawableTransitionOptions.withCrossFade());
        request.into(holder.icon);

        // A new listener per bind keeps the index in step with the item just shown.
        holder.layout.setOnClickListener(new MenuClickListener(
                SubMenuAdapter.this,
                position));
    }

    @NonNull
    @Override
    public SubMenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = inflateLayout(viewGroup, R.layout.rv_sub_menu, viewGroup, false);
        return new SubMenuViewHolder(view);
    }

    /**
     * Each child view is looked up once when the row is created.
     */
    public class SubMenuViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;
        public ImageView icon;
        public TextView nameText;
        public TextView descText;

        public SubMenuViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.lnr_master);
            icon = itemView.findViewById(R.id.img_menu);
            nameText = itemView.findViewById(R.id.tv_menu);
            descText = itemView.findViewById(R.id.tv_menu_desc);
        }
    }
}
