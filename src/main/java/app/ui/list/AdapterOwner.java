package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateFormatter;
import com.calnovik.general.model.ClsDetailEvent;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The schedule rows of a new event on CreateEvent (the screen RemoveItemClickListener calls DetailEventHeader), before
 * they are sent: the day (kept as yyyy-MM-dd), hours, time zone and place. A row's tap opens nothing yet
 * (NoopClickListener, the row has no id on the server); its delete drops it (RemoveItemClickListener). Written from
 * its two row listeners.
 */
public class AdapterOwner extends RecyclerView.Adapter<AdapterOwner.DetailHolder> {
    public Context context;
    public List<ClsDetailEvent> items;

    public AdapterOwner(Context context, List<ClsDetailEvent> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_detail_event_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, int position) {
        ClsDetailEvent item = items.get(position);
        holder.dayText.setText(DateFormatter.format("yyyy-MM-dd", "dd", item.getEvent_date()));
        holder.monthText.setText(DateFormatter.format("yyyy-MM-dd", "MMM", item.getEvent_date()));
        holder.yearText.setText(DateFormatter.format("yyyy-MM-dd", "yyyy", item.getEvent_date()));
        holder.startText.setText(item.getEvent_start());
        holder.endText.setText(item.getEvent_end());
        holder.timezoneText.setText(item.getTimezone());
        holder.locationText.setText(item.getEvent_location());
        holder.cardBody.setOnClickListener(new NoopClickListener(this));
        holder.deleteButton.setOnClickListener(new RemoveItemClickListener(this, position));
    }

    public static class DetailHolder extends RecyclerView.ViewHolder {
        public TextView dayText, monthText, yearText, startText, endText, timezoneText, locationText;
        public CardView cardBody;
        public ImageView deleteButton;

        public DetailHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.tv_tgl);
            monthText = itemView.findViewById(R.id.tv_bln);
            yearText = itemView.findViewById(R.id.tv_thn);
            startText = itemView.findViewById(R.id.tv_jam_mulai);
            endText = itemView.findViewById(R.id.tv_selesai);
            timezoneText = itemView.findViewById(R.id.tv_timezone);
            locationText = itemView.findViewById(R.id.tv_lokasi);
            cardBody = itemView.findViewById(R.id.cv_body);
            deleteButton = itemView.findViewById(R.id.img_delete);
        }
    }
}
