/*
 * Shows ClsDataAWL records as rows of the same layout used by AfmAdapter and RainfallAdapter, one
 * row per record. The ViewHolder binds its fields to the shared view ids once at creation, and
 * onBindViewHolder writes the record's text into them. Its only state is the list and context
 * passed to the constructor, both read on each bind. Row backgrounds alternate, and the status
 * line turns red when the connection value is "RTO".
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
import com.calnovik.reids.model.ClsDataAWL;

import java.util.List;

public class AwlAdapter extends RecyclerView.Adapter {
    public List<ClsDataAWL> items;
    public Context context;

    public AwlAdapter(Context context, List<ClsDataAWL> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        ClsDataAWL item = items.get(position);

        // Holders are recycled, so the fields this adapter fills are set VISIBLE on every bind
        // instead of relying on the layout's initial state.
        vh.equipmentText.setVisibility(View.VISIBLE);
        vh.fixQualityText.setVisibility(View.VISIBLE);
        vh.statusText.setVisibility(View.VISIBLE);
        vh.elevationText.setVisibility(View.VISIBLE);
        vh.lastDataText.setVisibility(View.VISIBLE);

        vh.sumpText.setText(item.getSump_name());
        vh.equipmentText.setText(item.getEquipment_id());
        vh.fixQualityText.setText(String.format("Fixquality: %s", item.getFixquality()));
        vh.statusText.setText(String.format("Status: %s", item.getConnection()));
        vh.elevationText.setText(String.format("Elevation: %s", item.getElevation()));
        // Keeps the first 19 characters and swaps the T for a space, so a value shaped like
        // yyyy-MM-ddTHH:mm:ss.SSS shows as yyyy-MM-dd HH:mm:ss; a last_data shorter than 19
        // characters makes substring throw StringIndexOutOfBoundsException.
        vh.lastDataText.setText(String.format("Last Data: %s", item.getLast_data().substring(0, 19).replace("T", " ")));

        // Position 0 gives (0 + 1) % 2 == 1 and a white row; position 1 gives 0 and the soft
        // primary colour, so rows alternate starting with white.
        if ((position + 1) % 2 == 0) ViewUtils.setLayoutBackgroundColor(context, R.color.colorPrimarySoft, vh.awlLayout);
        else ViewUtils.setLayoutBackgroundColor(context, R.color.white, vh.awlLayout);

        // The match is exact and case-sensitive, and both branches set a colour so a recycled
        // holder never keeps the red of an earlier row; a null connection would throw here.
        if (item.getConnection().equals("RTO")) ViewUtils.setTextViewColor(context, R.color.colorIconRed, vh.statusText);
        else ViewUtils.setTextViewColor(context, R.color.text1, vh.statusText);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.reids.R.layout.view_rv_ids_device_mon_aws_awl_afm, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView sumpText;
        public TextView equipmentText;
        public TextView fixQualityText;
        public TextView statusText;
        public TextView elevationText;
        public TextView lastDataText;
        public LinearLayout awlLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Same ids as the other adapters' holders, but mapped to AWL fields: tvLoc carries the
            // sump name here and tvOps4 the last data time.
            sumpText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvLoc);
            equipmentText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvSub1);
            fixQualityText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvOps1);
            statusText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvOps2);
            elevationText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvOps3);
            lastDataText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvOps4);
            awlLayout = itemView.findViewById(com.calnovik.onepama.reids.R.id.lnr_aws);
        }
    }
}
