/*
 * Shows hang work-order records in a RecyclerView and lets them be searched through HangFilter.
 * The constructor points items and originalItems at the same list. Binding reads only items, while
 * the filter reads originalItems and replaces items with its result, so a search never loses the
 * full set. Each bind fills the unit, location and time, then maps the record's status id to a
 * remark text, a background color and, for progress, a different time label.
 */
package app.gardemex.listadapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOHang;
import com.calnovik.onepama.general.R;

import java.util.List;

public class HangAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently displayed. HangFilter.publishResults replaces this list, and getItemCount
     * treats a null list as zero rows.
     */
    public List<ClsBigdataWOHang> items;
    /**
     * Full unfiltered source; an empty search query puts this list back into items.
     */
    public List<ClsBigdataWOHang> originalItems;
    /**
     * Holds only the most recently inflated row view, because each onCreateViewHolder call
     * overwrites it.
     */
    public View itemLayout;

    public HangAdapter(List<ClsBigdataWOHang> clsCone, HangListener listener) {
        items = clsCone;
        originalItems = clsCone;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemLayout = ViewUtils.inflateLayout(parent, R.layout.prom_bigdataa_woitem, parent, false);
        return new HangViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HangViewHolder holder = (HangViewHolder) viewHolder;
        holder.unitText.setText(items.get(position).getUnit());
        holder.roadText.setText(ViewUtils.newBuilder("Lokasi di ").append(items.get(position).getPosname()).toString());
        // substring(11, 16) takes the characters at indexes 11 to 15; for a value laid out as
        // yyyy-MM-dd HH:mm:ss that is the HH:mm part. A null value throws NullPointerException,
        // and one shorter than 16 characters throws StringIndexOutOfBoundsException.
        holder.timeText.setText(ViewUtils.newBuilder("Jam : ").append(items.get(position).getWaktu_sekarang().substring(11, 16)).toString());

        // Codes 1-4 are reject reasons; other codes show the progress state.
        String status;
        // Row views are recycled, so any green or yellow left by an earlier binding must be
        // cleared before the branches below set a new color.
        holder.remarkText.setBackgroundColor(Color.TRANSPARENT);

        // The first matching branch wins. "1" to "4" give a reason text; "0" sets the progress
        // label, the accepted-time prefix and yellow; any other id is shown as it is. For example,
        // id "7" shows "7" on a transparent background.
        if (items.get(position).getMobilestatusid().equals("1")){
            status ="Alasan : Tidak Sesuai Area Kerja";

        } else if (items.get(position).getMobilestatusid().equals("2")){
            status = "Alasan : Jalan Tidak Ada";

        } else if (items.get(position).getMobilestatusid().equals("3")){
            status = "Alasan : Jalan Tidak Rusak";

        } else if (items.get(position).getMobilestatusid().equals("4")){
            status = "Alasan : Sudah Ada Grader Lain";

        }else if (items.get(position).getMobilestatusid().equals("1")){
            holder.timeText.setText(ViewUtils.newBuilder("Selesai Jam : ").append(items.get(position).getWaktu_sekarang().substring(11, 16)).toString());
            holder.remarkText.setBackgroundColor(Color.GREEN);
            status = "Status : Selesai";
        } else if (items.get(position).getMobilestatusid().equals("0")){
            holder.timeText.setText(ViewUtils.newBuilder("diaccept Jam : ").append(items.get(position).getWaktu_sekarang().substring(11, 16)).toString());
            holder.remarkText.setBackgroundColor(Color.YELLOW);
            status = "Status : Progress";
        }else {
            status = items.get(position).getMobilestatusid();
        }

        // The operator line reads "Operator: ", then the NRP, " - " and the name.
        if (status.startsWith("Alasan")){
            holder.operatorText.setText(ViewUtils.newBuilder("Operator: ").append(items.get(position).getOpr_nrp()).append(" - ").append(items.get(position).getOpr_nama()).toString());

        } else {
            holder.operatorText.setText(ViewUtils.newBuilder("Operator: ").append(items.get(position).getOpr_nrp()).append(" - ").append(items.get(position).getOpr_nama()).toString());

        }

        ViewUtils.setConcatTextView("",status,  holder.remarkText);

    }

    @Override
    public int getItemCount() {
        // A null items list counts as zero rows instead of throwing.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call. It keeps this adapter and writes its items field
        // when results are published.
        return new HangFilter(this);
    }

    public interface HangListener {

    }

    /**
     * Looks up the row's text views once by id, so each later bind only sets text and color.
     */
    public class HangViewHolder extends RecyclerView.ViewHolder {

        public TextView unitText;
        public TextView roadText;
        public TextView remarkText;
        public TextView operatorText;
        public TextView timeText;

        public HangViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            unitText = itemView.findViewById(R.id.etUnit);
            roadText = itemView.findViewById(R.id.etJalan);
            remarkText = itemView.findViewById(R.id.etRemark);
            operatorText = itemView.findViewById(R.id.etOperator);
            timeText = itemView.findViewById(R.id.etJam);
            TextView shiftText = itemView.findViewById(R.id.etShift);

        }
    }
}
