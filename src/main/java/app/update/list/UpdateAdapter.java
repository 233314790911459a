/*
 * Lists app update entries as rows built from the activity_list_button_update layout, each showing
 * the app name and an icon loaded with Glide. onBindViewHolder wires each row's container to an
 * UpdateDownloadClickListener tied to that position. When tapped, that listener reads the entry's
 * url from this adapter's items. The adapter keeps the context for Glide loads and holds the items
 * list by reference.
 */
package app.update.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.app_bigdata.model.ClsUpdate1Pama;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class UpdateAdapter extends RecyclerView.Adapter<UpdateAdapter.UpdateViewHolder>{
    public final Context context;
    public List<ClsUpdate1Pama> items;

    public UpdateAdapter(Context context, List<ClsUpdate1Pama> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(UpdateViewHolder holder, int position) {
        holder.title.setText(items.get(position).getApp_name());

        // The icon request is built on the application context and center-cropped. ViewUtils then
        // adds the placeholder drawable and its defaults before the request loads into the icon
        // view.
        RequestBuilder request = (RequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext())
                .load(items.get(position).getIcons())
                .centerCrop();
        ((RequestBuilder) ViewUtils.applyDefaults((RequestBuilder) ViewUtils.loadDrawableInto(context,
                R.drawable.temp_ic_placeholder_menu_home,
                null,
                request)))
                .into(holder.icon);

        // The listener captures the position at bind time. If items change without a rebind, a tap
        // reads whatever entry is now at that index.
        holder.container.setOnClickListener(new UpdateDownloadClickListener(this,position));
    }

    @Override
    public UpdateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.activity_list_button_update, parent, false);
        return new UpdateViewHolder(itemView);
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class UpdateViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout container;

        public UpdateViewHolder(View itemView) {
            super(itemView);
            Button btn = itemView.findViewById(R.id.btn_update);
            container = itemView.findViewById(R.id.lnr_update);
            icon = itemView.findViewById(R.id.img_ico);
            title = itemView.findViewById(R.id.tv_nama_aplikasi);


        }

    }
}
