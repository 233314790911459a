/*
 * A RecyclerView adapter that shows ClsHistoryLereng records in rv_lereng rows. Each row holds the
 * date, then type and location joined by " | ", then a sync badge. The badge reads "Synchronized"
 * with back_accept and hijau text when status is 1. It reads "Not Synchronized" with back_reject
 * and merah text for any other status. The list given to the constructor is shown as it is, and
 * the stored context is used to colour the badge text.
 */
package app.pit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.p2h.model.ClsHistoryLereng;
import com.calnovik.onepama.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * No filtering or copying is done, so changes to this list appear after the adapter is
     * notified.
     */
    public List<ClsHistoryLereng> items;
    public Context context;

    public HistoryAdapter(Context context, List<ClsHistoryLereng> items, final int currentPage, final String search) {
        this.context = context;
        this.items = items;

    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView tgl, info, status;

        public HistoryViewHolder(final View itemView) {
            super(itemView);
            final Context context = itemView.getContext();
            tgl = itemView.findViewById(R.id.tgl);
            info = itemView.findViewById(R.id.info);
            status = itemView.findViewById(R.id.status);

            View btn = itemView.findViewById(R.id.body);
        }

    }


    @Override
    public int getItemCount() {
        // The count comes straight from items, so an empty list shows no rows.
        return items.size();
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        HistoryViewHolder vh = (HistoryViewHolder) holder;
        vh.tgl.setText(items.get(position).getTanggal());
        // For jenis "Cut" and location "Pit A" the label reads "Cut | Pit A".
        vh.info.setText(items.get(position).getJenis()+" | "+items.get(position).getLocation());

        // Only the exact value 1 counts as synchronized; 0, 2 or a negative status all take the
        // else branch.
        if (items.get(position).getStatus() == 1) {
            vh.status.setText("Synchronized");
            vh.status.setBackgroundResource(R.drawable.back_accept);
            // Both branches set text, background and colour, so a recycled row never keeps the
            // other state's look.
            ViewUtils.setTextViewColor(context, R.color.hijau, vh.status);

        } else {
            vh.status.setText("Not Synchronized");
            vh.status.setBackgroundResource(R.drawable.back_reject);
            ViewUtils.setTextViewColor(context, R.color.merah, vh.status);
        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Every row uses the same rv_lereng layout, whatever the view type.
        final View view = ViewUtils.inflateLayout(parent, R.layout.rv_lereng, parent, false);
        return new HistoryViewHolder(view);
    }

}
