/*
 * RecyclerView adapter for a menu whose rows show a name, an icon and an optional count badge. The
 * row's look is chosen by comparing the lowercased menu name with fixed titles. Four known titles
 * get their own icon and receiving propose gets none, and every known title except propose tyre
 * repair also shows the item's badge count. Every row gets a click listener built from this
 * adapter and the row's holder.
 */
package app.distro.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.distro.model.ClsMenu;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must not be null, because getItemCount calls size on it directly.
     */
    public List<ClsMenu> menus;
    public Context context;
    public String header, activityPackage = "com.calnovik.onepama.jiep.distro.activity.";

    public MenuAdapter(Context context, List<ClsMenu> menus, String header) {
        this.context = context;
        this.menus = menus;
        this.header = header;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_menu_distro, parent,false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MenuViewHolder viewHolder = (MenuViewHolder) holder;
        viewHolder.name.setText(menus.get(viewHolder.getAdapterPosition()).getNama_menu());
        // The badge is hidden first, so a recycled row only shows it when one of the branches
        // below turns it back on.
        viewHolder.badgeLayout.setVisibility(View.GONE);
        // Matching is exact after lowercasing, so "Propose Tyre Repair" and "PROPOSE TYRE REPAIR"
        // both select this branch, but extra spaces or other wording match no branch.
        if (menus.get(viewHolder.getAdapterPosition()).getNama_menu().toLowerCase().equals("propose tyre repair")){
            ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_propose_tyre, viewHolder.icon);
        }else if (menus.get(viewHolder.getAdapterPosition()).getNama_menu().toLowerCase().equals("approval proposal")){
            ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_approval_tyre, viewHolder.icon);
            viewHolder.badgeLayout.setVisibility(View.VISIBLE);
            // The count is shown as it is, including 0.
            viewHolder.badgeCount.setText(String.valueOf(menus.get(viewHolder.getAdapterPosition()).getBadge()));
        }else if (menus.get(viewHolder.getAdapterPosition()).getNama_menu().toLowerCase().equals("input waybill")){
            ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_input_waybill, viewHolder.icon);
            viewHolder.badgeLayout.setVisibility(View.VISIBLE);
            viewHolder.badgeCount.setText(String.valueOf(menus.get(viewHolder.getAdapterPosition()).getBadge()));
        }else if (menus.get(viewHolder.getAdapterPosition()).getNama_menu().toLowerCase().equals("repair progress")){
            ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_repair_progress_tyre, viewHolder.icon);
            viewHolder.badgeLayout.setVisibility(View.VISIBLE);
            viewHolder.badgeCount.setText(String.valueOf(menus.get(viewHolder.getAdapterPosition()).getBadge()));
        }else if (menus.get(viewHolder.getAdapterPosition()).getNama_menu().toLowerCase().equals("receiving propose")){
            // This title has no icon, so the drawable is cleared and a recycled row does not keep
            // another entry's icon.
            viewHolder.icon.setImageDrawable(null);
            viewHolder.badgeLayout.setVisibility(View.VISIBLE);
            viewHolder.badgeCount.setText(String.valueOf(menus.get(viewHolder.getAdapterPosition()).getBadge()));
        }
        // The listener is given the holder rather than a fixed position number.
        viewHolder.lnrUpdate.setOnClickListener(new MenuItemClickListener(this, viewHolder));

    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout lnrUpdate;
        public ImageView icon;
        public TextView name, badgeCount;
        public RelativeLayout badgeLayout;

        public MenuViewHolder(View itemView) {
            super(itemView);
            // Each view that is found is cast to an exact widget type, so a layout that used
            // another type here would fail when the holder is created.
            lnrUpdate = (LinearLayout) itemView.findViewById(R.id.lnr_update);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            name = (TextView) itemView.findViewById(R.id.tv_nama_aplikasi);
            FrameLayout frameIcon = (FrameLayout) itemView.findViewById(R.id.frame_icon);
            badgeLayout = (RelativeLayout) itemView.findViewById(R.id.rlt_badge);
            badgeCount = (TextView) itemView.findViewById(R.id.tv_badge_count);
        }
    }
}
