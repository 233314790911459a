/*
 * Shows in-process work-order records in the same row layout the hang and reject lists use, with
 * search through ProcessFilter. items and originalItems start as the same list. The filter reads
 * originalItems and republishes into items, which is all that binding reads. Each bind shows unit,
 * road and accepted time. It then picks a status from the category and the two finish flags, which
 * can swap the time label and set the remark color.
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
import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOProcess;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ProcessAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently displayed, replaced by ProcessFilter.publishResults; getItemCount treats null
     * as zero rows.
     */
    public List<ClsBigdataWOProcess> items;
    /**
     * Full unfiltered source, returned unchanged by the filter when the query is empty.
     */
    public List<ClsBigdataWOProcess> originalItems;
    /**
     * Only the last inflated row view; each onCreateViewHolder call overwrites it.
     */
    public View itemLayout;

    public ProcessAdapter(List<ClsBigdataWOProcess> clsCone, ProcessListener listener) {
        items = clsCone;
        originalItems = clsCone;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemLayout = ViewUtils.inflateLayout(parent, R.layout.prom_bigdataa_woitem, parent, false);
        return new ProcessViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProcessViewHolder holder = (ProcessViewHolder) viewHolder;
        holder.unitText.setText(items.get(position).getUnit());
        holder.roadText.setText(ViewUtils.newBuilder("Lokasi di ").append(items.get(position).getJalan()).toString());
        // Characters 11 to 15 of waktu_terima, the HH:mm part of a yyyy-MM-dd HH:mm:ss value. A
        // string shorter than 16 characters throws here.
        holder.timeText.setText(ViewUtils.newBuilder("Jam : ").append(items.get(position).getWaktu_terima().substring(11, 16)).toString());

        // Categories 1-4 are reject reasons; otherwise the finish flags decide the status.
        String status;
        // Clears any color left on a recycled row before the branches below may set green or
        // yellow.
        holder.remarkText.setBackgroundColor(Color.TRANSPARENT);

        // The order sets priority. Categories "1" to "4" win even when the record is finished.
        // Next, isfinish "1" means finished; then isnotfinish "0" means progress. Anything else
        // shows the raw category, for example "9".
        if (items.get(position).getKategori().equals("1")){
            status ="Alasan : Tidak Sesuai Area Kerja";

        } else if (items.get(position).getKategori().equals("2")){
            status = "Alasan : Jalan Tidak Ada";

        } else if (items.get(position).getKategori().equals("3")){
            status = "Alasan : Jalan Tidak Rusak";

        } else if (items.get(position).getKategori().equals("4")){
            status = "Alasan : Sudah Ada Grader Lain";

        }else if (items.get(position).getIsfinish().equals("1")){
            // A finished record replaces the accepted time set above with the finish time from
            // waktu_selesai, using the same 11 to 16 slice.
            holder.timeText.setText(ViewUtils.newBuilder("Selesai Jam : ").append(items.get(position).getWaktu_selesai().substring(11, 16)).toString());
            holder.remarkText.setBackgroundColor(Color.GREEN);
            status = "Status : Selesai";
        } else if (items.get(position).getIsnotfinish().equals("0")){
            // Reached only when isfinish is not "1"; it rewrites the time label with the
            // accepted-time prefix and marks the remark yellow.
            holder.timeText.setText(ViewUtils.newBuilder("diaccept Jam : ").append(items.get(position).getWaktu_terima().substring(11, 16)).toString());
            holder.remarkText.setBackgroundColor(Color.YELLOW);
            status = "Status : Progress";
        }else {
            status = items.get(position).getKategori();
        }

        if (status.startsWith("Alasan")){
            holder.operatorText.setText(ViewUtils.newBuilder("Operator: ").append(items.get(position).getOpr_nrp()).append(" - ").append(items.get(position).getOpr_nama()).toString());
            // The shift line shows the category value behind the "Shift: " prefix.
            holder.shiftText.setText(ViewUtils.newBuilder("Shift: ").append(items.get(position).getKategori()).toString());

        } else {
            holder.operatorText.setText(ViewUtils.newBuilder("Operator: ").append(items.get(position).getOpr_nrp()).append(" - ").append(items.get(position).getOpr_nama()).toString());
            holder.shiftText.setText(ViewUtils.newBuilder("Shift: ").append(items.get(position).getKategori()).toString());

        }

        ViewUtils.setConcatTextView("",status,  holder.remarkText);

    }

    @Override
    public int getItemCount() {
        // A null items list gives zero rows rather than an exception.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        // Each call returns a fresh ProcessFilter bound to this adapter.
        return new ProcessFilter(this);
    }

    public interface ProcessListener {

    }

    /**
     * Caches the six text views of the shared row layout, so binding does no id lookups.
     */
    public class ProcessViewHolder extends RecyclerView.ViewHolder {

        public TextView unitText;
        public TextView roadText;
        public TextView remarkText;
        public TextView operatorText;
        public TextView timeText;
        public TextView shiftText;

        public ProcessViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            unitText = itemView.findViewById(R.id.etUnit);
            roadText = itemView.findViewById(R.id.etJalan);
            remarkText = itemView.findViewById(R.id.etRemark);
            operatorText = itemView.findViewById(R.id.etOperator);
            timeText = itemView.findViewById(R.id.etJam);
            shiftText = itemView.findViewById(R.id.etShift);

        }
    }
}
