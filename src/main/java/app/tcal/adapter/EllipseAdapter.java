/*
 * Lists ClsTcalEllipse records in a RecyclerView and lets a search narrow them through
 * EllipseFilter. Two list references are kept: allItems is the full set given to the constructor
 * and visibleItems is what rows are bound from. Both start as the same list, and the filter
 * replaces visibleItems with either allItems or a new list of matches before calling
 * notifyDataSetChanged. Each bound row shows district, sub-asset description, asset number, last
 * modification date and user, and a reformatted timestamp, and a click on its root layout opens
 * TcalInputAlatBaru for that asset.
 */
package app.tcal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsTcalEllipse;
import com.calnovik.onepama.general.R;

import java.util.List;

public class EllipseAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Source for getItemCount and onBindViewHolder; it must not be null, because getItemCount
     * calls size on it directly.
     */
    public List<ClsTcalEllipse> visibleItems;
    /**
     * Unfiltered list the filter always searches, so a new query starts from the full set rather
     * than from the previous result.
     */
    public List<ClsTcalEllipse> allItems;
    public Context context;

    public interface EllipseClickListener {

    }

    public EllipseClickListener listener;
    public View inflatedView;

    public EllipseAdapter(Context context, List<ClsTcalEllipse> items) {
        ViewUtils.createDates();
        this.context = context;
        this.visibleItems =  items;
        this.allItems = items;
    }

    /**
     * Same as the two-argument constructor, but also keeps the listener that each row's
     * EllipseItemClickListener receives.
     */
    public EllipseAdapter(Context context, List<ClsTcalEllipse> items, String url, EllipseClickListener listener) {
        ViewUtils.createDates();
        this.context = context;
        this.visibleItems =  items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = ViewUtils.inflateLayout(parent,R.layout.rv_tcal_list_ellipse, parent, false);
        return new EllipseViewHolder(inflatedView);
    }

    /**
     * position indexes visibleItems, so after a filter pass it is the index in the filtered list,
     * not in allItems.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((EllipseViewHolder) holder).districtText.setText(visibleItems.get(position).getDstrct_code());
        ((EllipseViewHolder) holder).assetNameText.setText(visibleItems.get(position).getSub_asset_desc());
        ((EllipseViewHolder) holder).assetNoText.setText(visibleItems.get(position).getAsset_no());
        ((EllipseViewHolder) holder).lastModDateText.setText(ApiContainer.reformatDate2("", "dd-MMM-yyyy", visibleItems.get(position).getLast_mod_date()));
        ((EllipseViewHolder) holder).lastModUserText.setText(visibleItems.get(position).getLast_mod_user());
        ((EllipseViewHolder) holder).timestampText.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'hh:mm:ss", "dd-MMM-yyyy", visibleItems.get(position).getTimestamp_ellipse() ));
        ClsTcalEllipse data = visibleItems.get(position);
        // The whole row gets an EllipseItemClickListener carrying the adapter's listener, which
        // throws when that listener is null; the inner root layout gets its own
        // InputAlatClickListener for the same position.
        holder.itemView.setOnClickListener(new EllipseItemClickListener(this, listener, data));
        ((EllipseViewHolder) holder).rootLayout.setOnClickListener(new InputAlatClickListener(this, position));
    }

    /**
     * Returns a new EllipseFilter on each call; the filter writes its result straight into this
     * adapter's visibleItems.
     */
    @Override
    public Filter getFilter() {
        return new EllipseFilter(this);
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    public class EllipseViewHolder extends RecyclerView.ViewHolder {
        public TextView districtText;
        public TextView assetNameText;
        public TextView assetNoText;
        public TextView lastModDateText;
        public TextView lastModUserText;
        public TextView timestampText;
        public RelativeLayout rootLayout;

        public EllipseViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // rootLayout is the rv_master view, which takes the asset input click apart from the
            // itemView click.
            rootLayout = itemView.findViewById(R.id.rv_master);
            districtText = itemView.findViewById(R.id.txt_distrik);
            assetNameText = itemView.findViewById(R.id.txt_nama_asset);
            assetNoText = itemView.findViewById(R.id.txt_asset_no);
            lastModDateText = itemView.findViewById(R.id.txt_last_mod_date);
            lastModUserText = itemView.findViewById(R.id.txt_last_mod_user);
            timestampText = itemView.findViewById(R.id.txt_timestamp_ellipse);
        }
    }
}
