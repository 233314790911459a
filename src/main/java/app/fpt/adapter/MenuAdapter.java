/*
 * Shows ClsMenuWO menu entries in a RecyclerView, one rv_menu_hrga row per entry.
 * onCreateViewHolder builds a MenuHolder from the inflated row, and onBindViewHolder fills its
 * title and loads its icon with Glide. Each row's layout gets a MenuClickListener, which reads
 * this adapter's context and menus fields when the row is tapped.
 */
package app.fpt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.calnovik.general.mtbu.fpt.model.ClsMenuWO;
import com.calnovik.onepama.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Caches the row views that binding writes to; the tv_new and v_new views are looked up but
     * not kept.
     */
    public class MenuHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView icon;
        LinearLayout layout;

        public MenuHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.lnr_master);
            icon = (ImageView) view.findViewById(R.id.img_menu);
            title = (TextView) view.findViewById(R.id.tv_menu);
            TextView textView = (TextView) view.findViewById(R.id.tv_new);
            View newIndicator = view.findViewById(R.id.v_new);
        }

    }

    /**
     * Shared with MenuClickListener, which reads context and menus at click time rather than
     * copying them.
     */
    Context context;
    List<ClsMenuWO> menus;

    public MenuAdapter(Context context2, List<ClsMenuWO> modules) {
        context = context2;
        menus = modules;
    }

    public int getItemCount() {
        return menus.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MenuHolder menuHolder = (MenuHolder) viewHolder;
        ViewUtils.logDebugConcat("OnBindVIewHolder jalan", position, "hrga");
        menuHolder.title.setText(ApiContainer.nullToBlank(menus.get(position).getDisplay_name()));
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // The icon URL passes through nullToBlank. bg_circle2 shows while the image loads and
        // bg_circle_crash1 shows if the load fails, with a 300 ms cross-fade when the image
        // arrives.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(ApiContainer.nullToBlank(menus.get(position).getIcon())).placeholder(R.drawable.bg_circle2).error(R.drawable.bg_circle_crash1);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory));
        requestBuilder.into(menuHolder.icon);
        // The listener holds the position from this bind, so after the list changes the adapter
        // must be notified, so that rows are rebound with current indices.
        menuHolder.layout.setOnClickListener(new MenuClickListener(this, position));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MenuHolder(ViewUtils.inflateLayout(viewGroup, R.layout.rv_menu_hrga, viewGroup, false));
    }
}
