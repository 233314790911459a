/*
 * Lists HRGA menu entries as rv_menu_hrga rows, each showing a display name and an icon that Glide
 * loads from the entry's icon value. Binding attaches a MenuClickListener that holds this adapter
 * and the row position. On click, that listener reads the adapter's context and menus to open the
 * matching module through ModuleLauncher. On any exception it logs the error and shows a toast.
 * The context given to the constructor is used both for Glide and for launching.
 */
package app.talrevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.model.ClsMenuHrga;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsMenuHrga> menus;

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout menuLayout;
        public ImageView iconImage;
        public TextView menuText;

        public MenuViewHolder(View view) {
            super(view);
            this.menuLayout = view.findViewById(R.id.lnr_master);
            this.iconImage = view.findViewById(R.id.img_menu);
            this.menuText = view.findViewById(R.id.tv_menu);
            TextView textView = view.findViewById(R.id.tv_new);
            View findViewById = view.findViewById(R.id.v_new);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_menu_hrga, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        ViewUtils.logDebugConcat("OnBindVIewHolder jalan", position, "hrga");
        // The name and, below, the icon value each go through ApiContainer.nullToBlank before use.
        menuViewHolder.menuText.setText(ApiContainer.nullToBlank(this.menus.get(position).getDisplay_name()));
        // Turns on AppCompat's support for vector drawables from resources. It is a process-wide
        // static switch, so calling it on each bind only repeats the same setting.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Load the menu icon with placeholder, error image and a 300 ms cross-fade
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // Glide is started with this.context, so the request follows that context's lifecycle
        // rather than the row view's.
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> imageRequest = com.bumptech.glide.Glide.with(this.context).load(ApiContainer.nullToBlank(this.menus.get(position).getIcon()))
                .placeholder(R.drawable.bg_circle2).error(R.drawable.bg_circle_crash1);
        imageRequest.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(crossFadeFactory));
        imageRequest.into(menuViewHolder.iconImage);
        // The position is fixed at bind time. The listener looks the entry up again in menus when
        // clicked, so it gets whatever item sits at that index then.
        menuViewHolder.menuLayout.setOnClickListener(new MenuClickListener(this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.menus.size();
    }

    public MenuAdapter(Context context, List<ClsMenuHrga> list) {
        this.context = context;
        this.menus = list;
    }
}
