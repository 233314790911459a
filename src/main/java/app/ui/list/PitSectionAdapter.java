package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsMapingPitSection;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

/**
 * The pit/section pairs of MapingPitSection, one row per pair (the pit as the field, its section as the value), as
 * PitSectionListCallback hands them over. Written from that caller: the twin of FleetHaulerAdapter over
 * ClsMapingPitSection; the listener the callback passes declares nothing, so a row does nothing when tapped.
 */
public class PitSectionAdapter extends RecyclerView.Adapter<PitSectionAdapter.PitSectionViewHolder> {

    /** What a row reports to its screen; the one caller hands an empty one. */
    public interface PitSectionListener {}

    public final List<ClsMapingPitSection> items;
    public final PitSectionListener listener;

    public PitSectionAdapter(List<ClsMapingPitSection> items, PitSectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public void onBindViewHolder(PitSectionViewHolder holder, int position) {
        ClsMapingPitSection item = items.get(position);
        holder.pitText.setText(item.getPit());
        holder.sectionText.setText(item.getSection());
    }

    @Override public PitSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the rv_about_me field/value layout, as the fleet/hauler rows do.
        return new PitSectionViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_about_me, parent, false));
    }

    public static class PitSectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView pitText;
        public final TextView sectionText;

        public PitSectionViewHolder(View itemView) {
            super(itemView);
            pitText = itemView.findViewById(R.id.txt_field);
            sectionText = itemView.findViewById(R.id.txt_value);
        }
    }
}
