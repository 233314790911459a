/*
 * Lists safety-coaching track records in a RecyclerView, each card showing date, remark, GL name,
 * subordinate name, position and total progressive activity. Callers fill tasks and set callback
 * directly after construction. On a row click, OpenCoachingSafetyClickListener reads both back
 * from this adapter, so callback must be set before any row is tapped.
 */
package app.flus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.flus.model.ClsTrackSafety;
import com.calnovik.onepama.general.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TrackSafetyAdapter extends RecyclerView.Adapter {


    /**
     * Declared as the empty TrackSafetyCallback, but the row click handler needs it to be a
     * TrackSafetyListener so that it can reach the activity.
     */
    public TrackSafetyCallback callback;

    /**
     * Filled by the caller after construction; getItemCount and binding read it directly.
     */
    public List<ClsTrackSafety.Datum> tasks = new ArrayList<>();

    public TrackSafetyAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrackSafetyAdapter.TrackSafetyHolder h = (TrackSafetyAdapter.TrackSafetyHolder)holder;



        // Date and remark are shown as given, while the other four fields get a text label in
        // front of the value.
        h.tanggalText.setText(tasks.get(position).getTanggal());
        h.remarkText.setText(tasks.get(position).getRemark());
        h.glNameText.setText(ViewUtils.newBuilder("Nama GL : ").append(tasks.get(position).getGl_nama()).toString());
        h.subordinateNameText.setText(ViewUtils.newBuilder("Nama subordinat : ").append(tasks.get(position).getSubordinat_nama()).toString());
        h.jabatanText.setText(ViewUtils.newBuilder("Jabatan : ").append(tasks.get(position).getSubordinat_jabatan()).toString());
        h.progressText.setText(ViewUtils.newBuilder("Total Progressive Activity : ").append(tasks.get(position).getTotal_progressive_activity()).toString());

        // A new listener is attached on every bind, replacing the one left on a recycled view.
        h.itemView.setOnClickListener(new OpenCoachingSafetyClickListener(this, h));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_track_safety, parent, false);

        return new TrackSafetyHolder(view);
    }


     public class TrackSafetyHolder extends RecyclerView.ViewHolder {
        public TextView tanggalText, remarkText, glNameText, subordinateNameText, jabatanText, progressText;
        public TrackSafetyHolder(View view) {
            super(view);

            CircleImageView g = view.findViewById(R.id.ci_head);
            CircleImageView s = view.findViewById(R.id.ci_sub);

            tanggalText = view.findViewById(R.id.tv_one);
            remarkText = view.findViewById(R.id.tv_two);
            glNameText = view.findViewById(R.id.tv_three);
            subordinateNameText = view.findViewById(R.id.tv_four);
            jabatanText = view.findViewById(R.id.tv_five);
            progressText = view.findViewById(R.id.tv_six);

        }
    }

    /**
     * This interface has no methods; the adapter only stores an instance for the click handler to
     * cast.
     */
    public interface TrackSafetyCallback{

    }
}
