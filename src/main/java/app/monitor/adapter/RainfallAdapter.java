/*
 * Shows ResponseAWSHujan records as rows of the layout shared with AfmAdapter and AwlAdapter, with
 * location, module, hourly rainfall, sensor status and wind in fixed text views. Below them,
 * onBindViewHolder builds a list of variable length at runtime: for each ClsDataAWSHujan in the
 * record it adds a date line, a bold total line and a thin grey separator to the hujan container.
 * The container is emptied at the start of each bind so that a recycled holder does not keep the
 * views of its previous row. The items list is held by reference and read on every count and bind.
 */
package app.monitor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.reids.model.ClsDataAWSHujan;
import com.calnovik.reids.model.ResponseAWSHujan;

import java.util.List;

public class RainfallAdapter extends RecyclerView.Adapter {
    public List<ResponseAWSHujan> items;
    public Context context;

    public RainfallAdapter(Context context, List<ResponseAWSHujan> items) {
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
        ResponseAWSHujan item = items.get(position);

        // Recycled holders keep earlier visibility, so the fields this adapter fills are made
        // visible on every bind.
        vh.moduleText.setVisibility(View.VISIBLE);
        vh.rainfallText.setVisibility(View.VISIBLE);
        vh.statusText.setVisibility(View.VISIBLE);
        vh.windText.setVisibility(View.VISIBLE);

        vh.locationText.setText(item.getLoc());
        vh.moduleText.setText(item.getModule_id());
        vh.rainfallText.setText(String.format("Rainfall: %s mm", item.getRain_hour_mm()));
        vh.statusText.setText(String.format("Status: %s", item.getStatus_sensor()));
        vh.windText.setText(String.format("Wind: %s m/s", item.getWind()));

        // Position 0 gives an odd (position + 1) and a white row; position 1 gives an even one and
        // the soft primary colour, and so on alternately.
        if ((position + 1) % 2 == 0) ViewUtils.setLayoutBackgroundColor(context, R.color.colorPrimarySoft, vh.awsLayout);
        else ViewUtils.setLayoutBackgroundColor(context, R.color.white, vh.awsLayout);

        // Clearing first is required: without it every rebind of a recycled holder would append
        // this record's entries after those of the previous row. Any exception from the call is
        // caught and binding continues.
        try {
            vh.hujanLayout.removeAllViews();
        }
        catch (Exception ignore) {
        }

        // Each entry adds exactly three children; an empty list leaves the container empty, and a
        // null list from getHujan would throw in the for-each.
        for (ClsDataAWSHujan data : item.getHujan()) {
            TextView tanggal = new TextView(context);
            TextView totalhujan = new TextView(context);

            // Keeps the first 10 characters, the date part of a value shaped like yyyy-MM-dd...; a
            // tgl_prod shorter than that throws StringIndexOutOfBoundsException.
            tanggal.setText(data.getTgl_prod().substring(0, 10));
            // For example, total_hujan 3 and rainday 12.5 produce "3x hujan 12.5 mm".
            totalhujan.setText(String.format("%sx hujan %s mm", data.getTotal_hujan(), data.getRainday()));

            ViewUtils.setTextViewColor(context, R.color.text1, tanggal);
            // Both lines end up with the text1 colour, one set through ViewUtils and one read
            // directly from the resources.
            totalhujan.setTextColor(context.getResources().getColor(R.color.text1));
            totalhujan.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // setTextSize with a plain float uses scaled pixels, so both lines are 12sp.
            tanggal.setTextSize(12);
            totalhujan.setTextSize(12);

            RelativeLayout line = new RelativeLayout(context);
            // The separator's height of 1 is in pixels, not dp, and it spans the full width of the
            // container.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1);
            // The 6-pixel top and bottom margins put space between one entry's total line and the
            // next entry's date.
            layoutParams2.setMargins(0,6,0,6);
            line.setLayoutParams(layoutParams2);
            line.setBackgroundColor(context.getResources().getColor(R.color.grey1));

            vh.hujanLayout.addView(tanggal);
            vh.hujanLayout.addView(totalhujan);
            vh.hujanLayout.addView(line);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.reids.R.layout.view_rv_ids_device_mon_aws_awl_afm, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView locationText;
        public TextView moduleText;
        public TextView rainfallText;
        public TextView statusText;
        public TextView windText;
        public LinearLayout awsLayout, hujanLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            locationText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvLoc);
            moduleText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvSub1);
            rainfallText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvOps1);
            statusText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvOps2);
            windText = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvOps3);
            awsLayout = itemView.findViewById(com.calnovik.onepama.reids.R.id.lnr_aws);
            hujanLayout = itemView.findViewById(com.calnovik.onepama.reids.R.id.lnr_hujan);
        }
    }
}
