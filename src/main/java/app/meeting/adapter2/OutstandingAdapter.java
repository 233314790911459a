/*
 * Lists outstanding QC documents with text fields, a remote icon and a tappable action area, and
 * supports search through OutstandingFilter. Two lists are kept: allItems is the full source the
 * filter searches, and items is what is shown and counted. Both start as the same list; the filter
 * replaces items with a new list of matches, or with allItems again when the search is empty. Each
 * bind sets an OutstandingClickListener on the action area, and that listener reads items at the
 * bound position, so a tap refers to the row as currently shown.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.calnovik.new_points.model.ClsOutstanding;
import com.calnovik.onepama.R;

import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class OutstandingAdapter extends RecyclerView.Adapter
        implements Filterable {

    public final Context context;
    /**
     * These are the displayed rows; OutstandingFilter.publishResults reassigns this field, so
     * other code must not keep its own reference as the shown list.
     */
    public List<ClsOutstanding> items;
    /**
     * This is the unfiltered source. The constructor makes it the same reference as items, so
     * edits through either name affect both until a filter runs.
     */
    public List<ClsOutstanding> allItems;

    public OutstandingAdapter(Context context, List<ClsOutstanding> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // A fresh filter is made on each call; it keeps no state of its own and works directly on
        // this adapter's two lists.
        return new OutstandingFilter(OutstandingAdapter.this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final OutstandingViewHolder vh = (OutstandingViewHolder) holder;
        vh.tvNoQc.setText(ApiContainer.nullToBlank(items.get(position).getNO_QC()));
        vh.tvJudul.setText(ApiContainer.nullToBlank(items.get(position).getJUDUL()));
        vh.tvTim.setText(ApiContainer.nullToBlank(items.get(position).getNAMA_TIM_QC()));
        vh.tvDistrik.setText(ApiContainer.nullToBlank(items.get(position).getDISTRIK()));
        vh.tvStatus.setText(ApiContainer.nullToBlank(items.get(position).getDOC_POSITION_STATUS()));
        vh.tvIcon.setText(ApiContainer.nullToBlank(items.get(position).getICON_TEXT()));
        vh.tvTindakLanjut.setText(ApiContainer.nullToBlank(items.get(position).getTINDAK_LANJUT()));

        // allow vector drawables as placeholders
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // This sets a 300 ms cross-fade from placeholder to loaded image. With cross-fade enabled,
        // the placeholder fades out as the image fades in, instead of staying drawn beneath it.
        DrawableCrossFadeFactory transitionFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

        // load icon
        RequestBuilder<Drawable> request = Glide.with(context).load(ApiContainer.nullToBlank(items.get(position).getICON())).placeholder(R.drawable.bg_circle2).error(R.drawable.bg_circle_crash1);
        request.transition(DrawableTransitionOptions.withCrossFade(transitionFactory)); //add transition
        // Glide cancels any earlier request aimed at the same view, so a recycled row does not end
        // up showing the icon of the row it held before.
        request.into(vh.ivIcon);

        // Action
        vh.actionLayout.setOnClickListener(new OutstandingClickListener(OutstandingAdapter.this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout and view IDs come from the new_points R class, while the placeholder and
        // error drawables above come from the onepama R class.
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.new_points.R.layout.rv_tasklist_new_points, parent, false);
        return new OutstandingViewHolder(view);
    }

    /**
     * Each view is looked up once when the holder is created, so binding only sets values.
     */
    private static class OutstandingViewHolder extends RecyclerView.ViewHolder {

        TextView tvNoQc, tvJudul, tvTim, tvDistrik, tvStatus, tvTindakLanjut, tvIcon;
        ImageView ivIcon;
        LinearLayout actionLayout;

        public OutstandingViewHolder(View itemView) {
            super(itemView);
            tvNoQc = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_no_qc);
            tvJudul = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_judul);
            tvTim = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_tim);
            tvDistrik = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_distrik);
            tvStatus = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_status);
            tvTindakLanjut = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_tindak_lanjut);
            tvIcon = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_icon);
            ivIcon = itemView.findViewById(com.calnovik.onepama.new_points.R.id.iv_icon);
            RelativeLayout masterLayout = itemView.findViewById(com.calnovik.onepama.new_points.R.id.rlt_master);
            actionLayout = itemView.findViewById(com.calnovik.onepama.new_points.R.id.lnr_action);
        }
    }
}
