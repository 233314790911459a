/*
 * Binds modelEPPItem training records to the same card layout the EEP list uses, showing district,
 * name, training, position and the training period. When approvalEnabled is true, cards whose EPP
 * input status is "on scheduled" or "Outstanding" get an EppInputClickListener, which opens
 * InputEPPActivity for that row. The side indicator is red for "Close" and yellow for "On
 * approve". Any other status gets back the background the layout gave it, which each holder
 * captures once.
 */
package otms.evaluation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelEPPItem;

import app.text.ViewUtils;

import java.util.List;

public class EppAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<modelEPPItem> items;
    /**
     * Gates the input click on rows whose status matches.
     */
    public boolean approvalEnabled;

    public EppAdapter(Context context, List<modelEPPItem> items, EppCallback callback, boolean approvalEnabled) {
        this.context = context;
        this.items = items;
        this.approvalEnabled = approvalEnabled;
    }

    public interface EppCallback {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final EppViewHolder h = (EppViewHolder) holder;

        h.tvDistrict.setText(items.get(i).getDistrict());
        h.tvName.setText(items.get(i).getNama());
        h.tvTraining.setText(items.get(i).getTraining_name());
        h.tvPosition.setText(items.get(i).getPosition_title());
        // Keeps the first ten characters of each training date and joins them with " s/d "; a
        // shorter date throws StringIndexOutOfBoundsException, and a null date or status throws
        // NullPointerException.
        h.tvStartEnd.setText(items.get(i).getStart_training().substring(0, 10) + " s/d " + items.get(i).getEnd_training().substring(0, 10));

        String status = items.get(i).getStatus_input_epp();

        // Cards get a click only when the status matches, ignoring case, and approvalEnabled is
        // set. Other rows have the listener cleared on rebind.
        if ((status.equalsIgnoreCase("on scheduled") || status.equalsIgnoreCase("Outstanding")) && approvalEnabled) {
            // The listener holds this adapter and position and reads the item from the list only
            // when clicked.
            h.card.setOnClickListener(new EppInputClickListener(this, i));
        } else {
            h.card.setOnClickListener(null);
        }

        // Unmatched statuses restore the layout's indicator background.
        if (items.get(i).getStatus_input_epp().equalsIgnoreCase("Close")) {
            h.v.setBackgroundResource(R.drawable.bg_half_rect_round_red);
        } else if (items.get(i).getStatus_input_epp().equalsIgnoreCase("On approve")) {
            h.v.setBackgroundResource(R.drawable.bg_half_rect_round_yellow);
        } else {
            h.v.setBackground(h.defaultIndicator);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.item_adapter_eep, viewGroup, false);
        return new EppViewHolder(v);
    }

    public class EppViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDistrict, tvName, tvPosition, tvTraining, tvStartEnd;
        public CardView card;
        public View v;
        /**
         * The indicator's background as inflated, saved before any bind changes it so it can be
         * restored later.
         */
        private Drawable defaultIndicator;

        public EppViewHolder(@NonNull View itemView) {
            super(itemView);
            // Overwrites the adapter's shared context with this row's view context, which
            // EppInputClickListener later uses to start the activity.
            context = itemView.getContext();

            tvDistrict = itemView.findViewById(R.id.txv_distrik);
            tvName = itemView.findViewById(R.id.txv_nama);
            tvPosition = itemView.findViewById(R.id.txv_posisi);
            tvTraining = itemView.findViewById(R.id.txv_pelatihan);
            tvStartEnd = itemView.findViewById(R.id.txv_start_end);
            card = itemView.findViewById(R.id.crv_item);
            v = itemView.findViewById(R.id.v_indicator);
            defaultIndicator = v.getBackground();
        }
    }
}
