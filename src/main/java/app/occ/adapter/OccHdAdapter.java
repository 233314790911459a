/*
 * Lists OCC header records as cards showing the period split into day, month and year, the
 * operator name and NRP, speeds, pos name, location, unit, loader, a status badge and a sync icon.
 * The shown list and the full list start as the same object, and OccHdFilter replaces the shown
 * one when searching. A card tap goes to OperatorHeaderClickListener, which reads this adapter's
 * context and shown list and stores an operator lookup in the operators field.
 */
package app.occ.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.occ.tbl_occhd;
import com.calnovik.onepama.table.occ.tbl_operator;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.List;

public class OccHdAdapter
        extends RecyclerView.Adapter
        implements Filterable {

    /**
     * Used for colour lookups while binding and for starting the detail screen from a card tap.
     */
    public Context context;
    public List<tbl_occhd> occHds;
    /**
     * Not filled here; OperatorHeaderClickListener stores the result of its operator lookup in it
     * on each tap.
     */
    public List<tbl_operator> operators;
    public List<tbl_occhd> unfilteredOccHds;

    public OccHdAdapter(Context context, List<tbl_occhd> occHds) {
        this.context = context;
        this.occHds = occHds;
        this.unfilteredOccHds = occHds;
    }

    @Override
    public int getItemCount() {
        return occHds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OccHdViewHolder infoViewHolder = (OccHdViewHolder) holder;
        // The period string is parsed as yyyyMMdd three times, and each call keeps one part: the
        // two-digit day, the short month name and the four-digit year.
        infoViewHolder.dateDayText.setText(DateFormatter.format("yyyyMMdd", "dd", occHds.get(position).getHiveperiod()));
        infoViewHolder.dateMonthText.setText(DateFormatter.format("yyyyMMdd", "MMM", occHds.get(position).getHiveperiod()));
        infoViewHolder.dateYearText.setText(DateFormatter.format("yyyyMMdd", "yyyy", occHds.get(position).getHiveperiod()));
        infoViewHolder.nameText.setText(occHds.get(position).getOperatorname());
        infoViewHolder.infoText.setText(occHds.get(position).getOprnrp());
        // Speeds are appended through String.valueOf, so they show as plain values after their
        // fixed labels.
        infoViewHolder.travelSpeedText.setText(ViewUtils.newBuilder("Travel Speed : ").append(String.valueOf(occHds.get(position).getTravelspeed())).toString());
        infoViewHolder.optimumSpeedText.setText(ViewUtils.newBuilder("Optimum Speed : ").append(String.valueOf(occHds.get(position).getSpeed_optimum())).toString());
        // An empty or null pos name or location shows the label followed by "-" instead of a blank
        // value.
        infoViewHolder.posNameText.setText(TextUtils.isEmpty(occHds.get(position).getPos_name()) ? "Pos Name : -" : ViewUtils.newBuilder("Pos Name : ").append(occHds.get(position).getPos_name()).toString());
        infoViewHolder.locationText.setText(TextUtils.isEmpty(occHds.get(position).getLocation()) ? "Location : -" : ViewUtils.newBuilder("Location : ").append(occHds.get(position).getLocation()).toString());
        // Unit and loader show " - " when empty or null, with no label.
        infoViewHolder.cnunitText.setText(TextUtils.isEmpty(occHds.get(position).getCnunit()) ? " - " : occHds.get(position).getCnunit());
        infoViewHolder.loaderText.setText(!TextUtils.isEmpty(occHds.get(position).getLoader()) ? occHds.get(position).getLoader() : " - ");
        // Done needs a non-empty picnrp, taskstatus 2 and statuscuti other than 1, and is shown as
        // green text on a green background.
        if (!TextUtils.isEmpty(occHds.get(position).getPicnrp()) && occHds.get(position).getTaskstatus() == 2 && occHds.get(position).getStatuscuti() != 1) {
            infoViewHolder.statusText.setText("Done");
            ViewUtils.setTextViewColor(context, R.color.hijau, infoViewHolder.statusText);
            infoViewHolder.statusLayout.setBackgroundResource(R.drawable.bg_status_hijau);
        } else if (occHds.get(position).getStatuscuti() == 1) {
            infoViewHolder.statusText.setText("Cuti");
            ViewUtils.setTextViewColor(context, R.color.kuning, infoViewHolder.statusText);
            infoViewHolder.statusLayout.setBackgroundResource(R.drawable.bg_status_kuning);
        } else if ((occHds.get(position).getTaskstatus() != 2 || TextUtils.isEmpty(occHds.get(position).getPicnrp())) && occHds.get(position).getStatuscuti() != 1) {
            infoViewHolder.statusText.setText("Not Yet");
            ViewUtils.setTextViewColor(context, R.color.merah, infoViewHolder.statusText);
            infoViewHolder.statusLayout.setBackgroundResource(R.drawable.bg_status_merah);
        }

        // issubmitted 2 shows the upload icon; any other value shows the done icon.
        if (occHds.get(position).getIssubmitted() == 2)
            infoViewHolder.syncImage.setImageResource(R.drawable.ic_cloud_upload2);
        else
            infoViewHolder.syncImage.setImageResource(R.drawable.ic_cloud_done2);


        // A new listener per bind keeps its position in step with the list shown at that bind.
        infoViewHolder.cardView.setOnClickListener(new OperatorHeaderClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout and view ids come from the occ module's R class, while the colours and
        // drawables above come from the main R import.
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.occ.R.layout.rv_occhd, parent, false);
        return new OccHdViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new OccHdFilter(this);
    }

    public class OccHdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout statusLayout;
        public TextView statusText, dateDayText, dateMonthText, dateYearText, nameText,
                infoText, travelSpeedText, locationText, cnunitText, loaderText, optimumSpeedText, posNameText;
        public ImageView syncImage;
        public CardView cardView;

        public OccHdViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(com.calnovik.onepama.occ.R.id.cv_master);
            statusLayout = itemView.findViewById(com.calnovik.onepama.occ.R.id.lnr_status);
            statusText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_status);
            dateDayText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_tgl);
            dateMonthText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_bln);
            dateYearText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_thn);
            nameText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_nama);
            infoText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_info);
            travelSpeedText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_travel_speed);
            locationText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_location);
            cnunitText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_dt);
            loaderText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_ex);
            syncImage = itemView.findViewById(com.calnovik.onepama.occ.R.id.img_sync);
            optimumSpeedText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_optimum_speed);
            posNameText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_pos_name);
        }
    }
}
