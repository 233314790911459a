/*
 * Shows a tyre's receive history, one row per status, with the status text and its received time.
 * A row whose text is the "Received the Tyre?" prompt shows a receive button in place of the
 * connector line. onCreateViewHolder inflates the row and the holder finds its four views once.
 * onBindViewHolder sets each of them by position from the statuses list.
 */
package app.distro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.auth.account.DateFormatter;

import com.calnovik.general.jiep.distro.model.ClsStatusReceiveTyre;
import com.calnovik.onepama.general.R;

import java.util.List;

public class TyreTrackAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference. The row count follows its size, so changes need a notify call.
     */
    public List<ClsStatusReceiveTyre> statuses;

    public TyreTrackAdapter(Context context, List<ClsStatusReceiveTyre> statuses){
        this.statuses = statuses;
    }

    public class TyreTrackHolder extends RecyclerView.ViewHolder{

        public TextView statusText,dateText;
        public View processView;
        public Button receivedButton;

        public TyreTrackHolder(View view){
            super(view);

            statusText = view.findViewById(R.id.tv_status);
            dateText = view.findViewById(R.id.tv_date);
            processView = view.findViewById(R.id.v_process_tyre);
            receivedButton = view.findViewById(R.id.btn_received);
        }
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TyreTrackHolder status = (TyreTrackHolder) holder;

        // setText accepts null, but the comparison below throws if POSITION is null.
        status.statusText.setText(statuses.get(position).getPOSITION());
        // Only the prompt row swaps the connector for the receive button. Other rows restore
        // the connector and hide the button, so recycled holders show the right state.
        if (statuses.get(position).getPOSITION().equals("Received the Tyre?")){
            status.processView.setVisibility(View.GONE);
            status.receivedButton.setVisibility(View.VISIBLE);
        } else {
            status.processView.setVisibility(View.VISIBLE);
            status.receivedButton.setVisibility(View.GONE);
        }

        // With no received time the date text is set to empty, which also clears a date left by a
        // recycled holder.
        String date = "";
        if (statuses.get(position).getRECEIVED_DATE() != null){
            // Formats the received time the same way as the step adapter: day/month/year with
            // 24-hour time.
            date = DateFormatter.formatDate(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                    "dd/MM/yyyy HH:mm:ss",
                    statuses.get(position).getRECEIVED_DATE());
        }

        status.dateText.setText(date);
    }

    /**
     * The second argument is the view type. With a single layout it is not used.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        final View view = ViewUtils.inflateLayout(parent,R.layout.rv_distro_track_tyre_temp, parent, false);

        return new TyreTrackAdapter.TyreTrackHolder(view);
    }
}
