/*
 * Shows a list of ClsDataAFM records in a RecyclerView, one row per record, using the row layout
 * it shares with AwlAdapter and RainfallAdapter. onCreateViewHolder inflates that layout, and the
 * ViewHolder looks up its text views and background layout once. onBindViewHolder then fills them
 * from the record at the given position. The list is held by reference in the public items field,
 * so getItemCount and each bind read whatever the list holds at that moment. Rows alternate
 * between two background colours, and the state text turns red for any state other than "Now".
 */
package app.monitor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.reids.model.ClsDataAFM;

import java.util.List;

public class AfmAdapter extends RecyclerView.Adapter {
    /**
     * Read on every count and bind; a caller that changes this list must notify the adapter so
     * RecyclerView sees the new size and contents.
     */
    public List<ClsDataAFM> items;
    public Context context;

    public AfmAdapter(Context context, List<ClsDataAFM> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder vh = (ViewHolder) holder;
        ClsDataAFM item = items.get(position);

        // Holders are recycled, so each bind sets these views VISIBLE again rather than relying on
        // whatever state the layout or a previous bind left.
        vh.lineText.setVisibility(View.VISIBLE);
        vh.flowRateText.setVisibility(View.VISIBLE);
        vh.qtyText.setVisibility(View.VISIBLE);
        vh.stateText.setVisibility(View.VISIBLE);
        vh.unitText.setVisibility(View.VISIBLE);

        vh.locationText.setText(item.getEquipment_id());
        vh.lineText.setText(item.getLine_name());
        vh.unitText.setText(item.getUnit());
        vh.flowRateText.setText(String.format("Flow Rate(m2/hrs): %s", item.getFlowrate()));
        vh.qtyText.setText(String.format("Qty Data: %s", item.getQuality()));
        vh.stateText.setText(String.format("%s", item.getState_equ()));


        // Zero-based positions 1, 3, 5 give an even (position + 1) and get the soft primary
        // colour; positions 0, 2, 4 get white, so the first row is white.
        if ((position + 1) % 2 == 0) ViewUtils.setLayoutBackgroundColor(context, R.color.colorPrimarySoft, vh.awsLayout);
        else ViewUtils.setLayoutBackgroundColor(context, R.color.white, vh.awsLayout);

        // Both branches set a colour because a recycled holder keeps the colour of its previous
        // row; getState_equ must not be null here or equals throws a NullPointerException.
        if (!item.getState_equ().equals("Now")) ViewUtils.setTextViewColor(context, R.color.colorIconRed, vh.stateText);
        else ViewUtils.setTextViewColor(context, R.color.text1, vh.stateText);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.reids.R.layout.view_rv_ids_device_mon_aws_awl_afm, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView locationText;
        public TextView lineText;
        public TextView flowRateText;
        public TextView qtyText;
        public TextView stateText;
        public TextView unitText;
        public LinearLayout awsLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            locationText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvLoc);
            lineText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvSub1);
            flowRateText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvOps1);
            qtyText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvOps2);
            stateText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvOps3);
            unitText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvSub2);
            awsLayout = itemView.findViewById(com.calnovik.onepama.reids.R.id.lnr_aws);
        }
    }
}
