/*
 * Lists divisions as icon-and-name tiles in a RecyclerView, loading each icon with Glide behind a
 * placeholder drawable. Each tile's layout gets a DivisiClickListener that holds this adapter and
 * the tile position. On a tap, that listener reads the division back from divisions and passes it
 * to the ItemAdapterListener given at construction.
 */
package app.garlefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.onepama.general.R;

import garlefen.listener.ItemAdapterListener;
import app.text.ViewUtils;

import java.util.List;

public class DivisiAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsGarlefen.ClsItemAdapter> divisions;
    public ItemAdapterListener listener;

    public DivisiAdapter(Context context, List<ClsGarlefen.ClsItemAdapter> divisions, ItemAdapterListener returnListener) {
        this.context = context;
        this.divisions = divisions;
        this.listener = returnListener;
    }

    @Override
    public int getItemCount() {
        return this.divisions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvHolder, final int position) {
        DivisiHolder holder = (DivisiHolder) rvHolder;

        // Uses the application context, so the load follows the app's lifecycle rather than the
        // hosting screen's. centerInside scales the icon to fit without cropping.
        RequestBuilder request = (RequestBuilder) Glide.with(context.getApplicationContext())
                .load(divisions.get(position).getIcon())
                .centerInside();

        // The request goes through ViewUtils.loadDrawableInto with the placeholder resource and
        // then through applyDefaults. The casts turn their results back into a RequestBuilder so
        // that into can be called on it.
        request = (RequestBuilder) ViewUtils.applyDefaults(
                (RequestBuilder) ViewUtils.loadDrawableInto(context, R.drawable.garlefen_menu_placeholder, null, request));
        request.into(holder.divisionIcon);

        holder.divisionName.setText(divisions.get(position).getText());
        // The click is attached to the whole tile layout, not only to the icon or the text.
        holder.menuLayout.setOnClickListener(new DivisiClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_garlefen_divisi, parent, false);
        return new DivisiHolder(v);
    }

    public class DivisiHolder extends RecyclerView.ViewHolder {
        public TextView divisionName;
        public ImageView divisionIcon;
        public RelativeLayout menuLayout;

        public DivisiHolder(View itemView) {
            super(itemView);
            menuLayout = itemView.findViewById(R.id.lnr_menu);
            divisionIcon = itemView.findViewById(R.id.icon_divisi);
            divisionName = itemView.findViewById(R.id.name_divisi);
        }
    }
}
