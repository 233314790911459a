/*
 * Binds a list of event records into card rows of a RecyclerView, showing title, dates, creator
 * and location, and marking each row as Creator or Member from the record's is_creator value.
 * onCreateViewHolder inflates the row layout, and the view holder looks up its child views once.
 * onBindViewHolder then fills those views for a position and attaches three listeners that carry
 * this adapter and that position. The adapter keeps a reference to the list it was given, so its
 * count and rows follow whatever that list contains.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.OptionalCrudDialog;
import app.text.ViewUtils;
import com.calnovik.general.model.ClsDataEvent;
import com.calnovik.onepama.general.R;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {
    public Context context;
    public OptionalCrudDialog host;
    public List<ClsDataEvent> events;

    /**
     * Stores the list reference as given; getItemCount calls size() on it, so a null list fails on
     * the first layout pass.
     */
    public EventAdapter(Context context, List<ClsDataEvent> ev) {
        this.context = context;
        this.events = ev;
    }

    @Override public int getItemCount() {
        return events.size();
    }

    /**
     * Every text, background, arrow visibility and listener is set again on each bind, because a
     * recycled holder still carries the values of the row it showed before.
     */
    @Override public void onBindViewHolder(EventViewHolder holder, int i) {
        String creator = events.get(i).getName();
        String title = events.get(i).getEvent_title();
        String location = events.get(i).getEvent_location();
        String startDate = events.get(i).getStartdate();
        String endDate = events.get(i).getEnddate();

        holder.titleText.setText(title);
        holder.startDateText.setText(startDate);
        holder.endDateText.setText(endDate);
        holder.creatorText.setText(creator);
        holder.locationText.setText(location);

        // Only the value 1 counts as creator; any other value, such as 0 or 2, takes the Member
        // branch and hides the arrow.
        if (events.get(i).getIs_creator() == 1) {
            holder.statusText.setText("Creator");
            holder.statusLayout.setBackgroundResource(R.drawable.back_status2);
            holder.arrowImage.setVisibility(View.VISIBLE);
        } else {
            holder.statusText.setText("Member");
            holder.statusLayout.setBackgroundResource(R.drawable.back_status1);
            holder.arrowImage.setVisibility(View.GONE);
        }

        // The listeners get the bound position rather than the record, so they read the list at
        // that index when the tap happens.
        holder.statusLayout.setOnClickListener(new EventBottomSheetClickListener(this, i));
        holder.cardView.setOnClickListener(new OpenEventClickListener(this, i));
        holder.cardView.setOnLongClickListener(new EventLongClickListener(this, i));
    }

    @Override public EventViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_event_online, viewGroup, false);
        EventViewHolder viewHolder = new EventViewHolder(view);

        return viewHolder;
    }

    /**
     * Class ViewHolder yang digunakan untuk menampilkan data ke dalam bentuk card view
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView titleText, startDateText, endDateText, creatorText, locationText, statusText;
        public LinearLayout statusLayout;
        public ImageView arrowImage;

        public EventViewHolder(View v) {
            super(v);
            Context ctx = v.getContext();

            cardView = v.findViewById(R.id.cv_master);
            titleText = v.findViewById(R.id.tv_judul_acara);
            startDateText = v.findViewById(R.id.tv_tgl_mulai);
            endDateText = v.findViewById(R.id.tv_tgl_selesai);
            creatorText = v.findViewById(R.id.tv_creator);
            locationText = v.findViewById(R.id.tv_lokasi);
            statusText = v.findViewById(R.id.tv_status);
            statusLayout = v.findViewById(R.id.lnr_status);
            arrowImage = v.findViewById(R.id.img_arrow_down);
        }
    }
}
