/*
 * Shows the TCA menu as rows, each with a title, a tinted rounded icon frame and, for one entry, a
 * badge. The lowercased menu name picks the icon and colour. "alert top tread" also shows how many
 * top tread rows are stored. Each row gets a MenuClickListener that holds the view holder, so the
 * screen to open is chosen when the row is clicked.
 */
package app.tca.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.tca.tca_tbl_top_tread;
import com.calnovik.general.jiep.distro.model.ClsMenu;

import java.util.List;

import app.text.ViewUtils;

public class MenuAdapter extends RecyclerView.Adapter {

    public List<ClsMenu> menus;
    public Context context;

    /**
     * Package prefix that MenuClickListener puts before a menu's class name to form the activity
     * class to open.
     */
    public String classPrefix = "com.calnovik.tca.activity.";

    public MenuAdapter(Context context, List<ClsMenu> objects, String classPrefix) {
        this.context = context;
        this.menus = objects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.tca.R.layout.rv_tca_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        // The title is the raw menu name, the same value the branches below compare in lowercase.
        viewHolder.titleText.setText(menus.get(viewHolder.getAdapterPosition()).getNama_menu());

        Resources r = context.getResources();
        // A rounded shape loaded on every bind, then tinted per entry and set as the icon frame
        // background.
        final Drawable shape = r.getDrawable(R.drawable.shape_rounded);

        // Hidden first, so a recycled holder that showed the top tread badge does not keep it on
        // another row.
        viewHolder.badgeLayout.setVisibility(View.GONE);

        // Matching uses the lowercased name, so "Tasklist" and "TASKLIST" both select this case; a
        // name that matches no case keeps whatever icon and frame the holder already had.
        if (menus.get(viewHolder.getAdapterPosition()).getNama_menu().toLowerCase().equals("tasklist")) {
            ViewUtils.setImageDrawableFromRes(context, com.calnovik.onepama.tca.R.drawable.ic_tca_tasklist, viewHolder.iconView);
            // SRC_IN paints the colour only where the shape is opaque, so the rounded outline
            // keeps its form and takes the tint.
            shape.setColorFilter(r.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            viewHolder.iconFrame.setBackground(shape);
        } else if (menus.get(viewHolder.getAdapterPosition()).getNama_menu().toLowerCase().equals("open backlog")) {
            ViewUtils.setImageDrawableFromRes(context, com.calnovik.onepama.tca.R.drawable.ic_tca_backlog, viewHolder.iconView);
            shape.setColorFilter(r.getColor(com.calnovik.onepama.tca.R.color.colorOrange), PorterDuff.Mode.SRC_IN);
            viewHolder.iconFrame.setBackground(shape);
        } else if (menus.get(viewHolder.getAdapterPosition()).getNama_menu().toLowerCase().equals("check pressure")) {
            ViewUtils.setImageDrawableFromRes(context, com.calnovik.onepama.tca.R.drawable.ic_tca_pressure, viewHolder.iconView);
            shape.setColorFilter(r.getColor(R.color.approved), PorterDuff.Mode.SRC_IN);
            viewHolder.iconFrame.setBackground(shape);
        } else if (menus.get(viewHolder.getAdapterPosition()).getNama_menu().toLowerCase().equals("under pressure")) {
            // Shares its icon with "check pressure" and differs only in tint.
            ViewUtils.setImageDrawableFromRes(context, com.calnovik.onepama.tca.R.drawable.ic_tca_pressure, viewHolder.iconView);
            shape.setColorFilter(r.getColor(R.color.rejected), PorterDuff.Mode.SRC_IN);
            viewHolder.iconFrame.setBackground(shape);
        } else if (menus.get(viewHolder.getAdapterPosition()).getNama_menu().toLowerCase().equals("period end")) {
            ViewUtils.setImageDrawableFromRes(context, com.calnovik.onepama.tca.R.drawable.ic_tca_period_end, viewHolder.iconView);
            shape.setColorFilter(r.getColor(com.calnovik.onepama.tca.R.color.stroke_financial), PorterDuff.Mode.SRC_IN);
            viewHolder.iconFrame.setBackground(shape);
        } else if (menus.get(viewHolder.getAdapterPosition()).getNama_menu().toLowerCase().equals("alert top tread")) {
            ViewUtils.setImageDrawableFromRes(context, com.calnovik.onepama.tca.R.drawable.ic_tca_toptread1, viewHolder.iconView);
            shape.setColorFilter(r.getColor(R.color.completed), PorterDuff.Mode.SRC_IN);
            viewHolder.iconFrame.setBackground(shape);

            viewHolder.badgeLayout.setVisibility(View.VISIBLE);
            // Counts all stored top tread rows each time this row is bound; with 3 stored rows the
            // badge reads "3".
            long treadCount = com.orm.SugarRecord.count(tca_tbl_top_tread.class);
            viewHolder.badgeCountText.setText(String.valueOf(treadCount));
        }

        // Passes the holder instead of the position, so the click reads the holder's current
        // adapter position.
        viewHolder.rowLayout.setOnClickListener(new MenuClickListener(MenuAdapter.this, viewHolder));
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    /**
     * Holds one menu row's views, looked up once when the row is created.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout iconFrame;
        public ImageView iconView;
        public TextView titleText;
        public RelativeLayout badgeLayout;
        public TextView badgeCountText;

        public LinearLayout rowLayout;

        public MenuViewHolder(View e) {
            super(e);

            rowLayout = e.findViewById(com.calnovik.onepama.tca.R.id.lnr_update);
            iconView = e.findViewById(com.calnovik.onepama.tca.R.id.iv_icon);
            titleText = e.findViewById(com.calnovik.onepama.tca.R.id.tv_nama_aplikasi);
            iconFrame = e.findViewById(com.calnovik.onepama.tca.R.id.frame_icon);

            // The badge container and its count text, made visible only for the top tread entry.
            badgeLayout = e.findViewById(com.calnovik.onepama.tca.R.id.rlt_badge);
            badgeCountText = e.findViewById(com.calnovik.onepama.tca.R.id.tv_badge_count);
        }

    }
}
