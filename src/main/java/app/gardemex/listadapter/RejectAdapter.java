/*
 * Shows rejected work-order records in the shared row layout, with search through RejectFilter.
 * items and originalItems begin as the same list. The filter reads originalItems and publishes its
 * matches into items, which binding reads. Each bind shows the mobile id in the unit column, the
 * road and a time from tanggal. The remark value chooses a reason text; otherwise the shift value
 * chooses a finished or progress status with a color and time label.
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
import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOReject;
import com.calnovik.onepama.general.R;

import java.util.List;

public class RejectAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently displayed, set by RejectFilter.publishResults; a null list means zero rows.
     */
    public List<ClsBigdataWOReject> items;
    /**
     * Full unfiltered source, returned as is for an empty query.
     */
    public List<ClsBigdataWOReject> originalItems;
    /**
     * Only the most recently inflated row view; overwritten on each onCreateViewHolder call.
     */
    public View itemLayout;

    public RejectAdapter(List<ClsBigdataWOReject> clsCone, RejectListener listener) {
        items = clsCone;
        originalItems = clsCone;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemLayout = ViewUtils.inflateLayout(parent, R.layout.prom_bigdataa_woitem, parent, false);
        return new RejectViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RejectViewHolder holder = (RejectViewHolder) viewHolder;
        // The unit column of this list is filled from the record's mobile id.
        holder.unitText.setText(items.get(position).getMobileid());
        holder.roadText.setText(ViewUtils.newBuilder("Lokasi di ").append(items.get(position).getJalan()).toString());
        // Takes the HH:mm part, characters 11 to 15, of tanggal. Values shorter than 16 characters
        // throw.
        holder.timeText.setText(ViewUtils.newBuilder("Jam : ").append(items.get(position).getTanggal().substring(11, 16)).toString());

        // Remarks 1-4 are reject reasons; otherwise the shift value decides the status.
        String status;
        // Resets the background of a recycled row before any branch below colors it.
        holder.remarkText.setBackgroundColor(Color.TRANSPARENT);

        // Remark "1" to "4" gives a reason text and takes priority. Otherwise shift "1" shows
        // finished in green and shift "0" shows progress in yellow. Any other case shows the raw
        // remark, so remark "x" with shift "2" shows "x".
        if (items.get(position).getRemark().equals("1")){
            status ="Alasan : Tidak Sesuai Area Kerja";

        } else if (items.get(position).getRemark().equals("2")){
            status = "Alasan : Jalan Tidak Ada";

        } else if (items.get(position).getRemark().equals("3")){
            status = "Alasan : Jalan Tidak Rusak";

        } else if (items.get(position).getRemark().equals("4")){
            status = "Alasan : Sudah Ada Grader Lain";

        }else if (items.get(position).getShift().equals("1")){
            // The finished label reads its time from tgl, not from tanggal as the default label
            // does.
            holder.timeText.setText(ViewUtils.newBuilder("Selesai Jam : ").append(items.get(position).getTgl().substring(11, 16)).toString());
            holder.remarkText.setBackgroundColor(Color.GREEN);
            status = "Status : Selesai";
        } else if (items.get(position).getShift().equals("0")){
            holder.timeText.setText(ViewUtils.newBuilder("diaccept Jam : ").append(items.get(position).getTanggal().substring(11, 16)).toString());
            holder.remarkText.setBackgroundColor(Color.YELLOW);
            status = "Status : Progress";
        }else {
            status = items.get(position).getRemark();
        }

        if (status.startsWith("Alasan")){
            holder.operatorText.setText(ViewUtils.newBuilder("Operator: ").append(items.get(position).getNrp()).append(" - ").append(items.get(position).getNama()).toString());
            // The shift line shows the raw shift value, the same field that chose the finished or
            // progress branch above.
            holder.shiftText.setText(ViewUtils.newBuilder("Shift: ").append(items.get(position).getShift()).toString());

        } else {
            holder.operatorText.setText(ViewUtils.newBuilder("Operator: ").append(items.get(position).getNrp()).append(" - ").append(items.get(position).getNama()).toString());
            holder.shiftText.setText(ViewUtils.newBuilder("Shift: ").append(items.get(position).getShift()).toString());

        }

        ViewUtils.setConcatTextView("",status,  holder.remarkText);

    }

    @Override
    public int getItemCount() {
        // A null items list makes the RecyclerView show no rows instead of throwing.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        // Returns a new RejectFilter that reads and writes this adapter's lists.
        return new RejectFilter(this);
    }

    public interface RejectListener {

    }

    /**
     * Holds the six text views of the shared row layout, found once by id.
     */
    public class RejectViewHolder extends RecyclerView.ViewHolder {

        public TextView unitText;
        public TextView roadText;
        public TextView remarkText;
        public TextView operatorText;
        public TextView timeText;
        public TextView shiftText;

        public RejectViewHolder(View itemView) {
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
