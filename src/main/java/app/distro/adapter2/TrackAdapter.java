/*
 * Renders the receive-tracking history of a tyre, one row per ClsStatusReceiveTyre, showing its
 * position text and a formatted received date. A row whose position text is exactly the receive
 * question gets a visible receive button in place of the connector view. No click listener is set
 * on that button here. Only the statuses list from the constructor is kept.
 */
package app.distro.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.distro.model.ClsStatusReceiveTyre;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.List;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackViewHolder>{

    public List<ClsStatusReceiveTyre> statuses;

    public TrackAdapter(Context context, List<ClsStatusReceiveTyre> statuses) {
        this.statuses = statuses;
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        // The position text is both shown and compared with equals, so a null value would throw.
        holder.status.setText(statuses.get(position).getPOSITION());
        // The "Received the Tyre?" row swaps the connector for a receive button; other rows
        // restore the connector and hide the button on rebind.
        if (statuses.get(position).getPOSITION().equals("Received the Tyre?")) {
            holder.v_process_tyre.setVisibility(View.GONE);
            holder.btn_received.setVisibility(View.VISIBLE);
        } else {
            holder.v_process_tyre.setVisibility(View.VISIBLE);
            holder.btn_received.setVisibility(View.GONE);
        }
        // Converted from the server layout, with milliseconds and offset, to day/month/year
        // 24-hour time. A null date sets the text to empty rather than leaving a recycled row's
        // old value.
        String received_date = "";
        if (statuses.get(position).getRECEIVED_DATE() != null) {
            received_date = DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy HH:mm:ss", statuses.get(position).getRECEIVED_DATE());
        }
        holder.date.setText(received_date);
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = ViewUtils.inflateLayout(parent, R.layout.rv_distro_track_tyre, parent, false);
        return new TrackViewHolder(v);
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder {
        public TextView status, date;
        public View v_process_tyre;
        public Button btn_received;
        public TrackViewHolder(View v) {
            super(v);
            status = (TextView) v.findViewById(R.id.tv_status);
            date = (TextView) v.findViewById(R.id.tv_date);
            v_process_tyre = (View) v.findViewById(R.id.v_process_tyre);
            btn_received = (Button) v.findViewById(R.id.btn_received);
        }
    }

}
