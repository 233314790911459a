/*
 * Binds a list of modelEEPItem records to cards in a RecyclerView, filling five text views per row
 * and colouring a side indicator by the item's EEP input status. A row whose status is "on
 * scheduled" or "Outstanding", compared ignoring case, opens InputEEPActivity with the item as the
 * "eep_object" extra when clickable is true, and then notifies the EepCallback. Each holder looks
 * up its views once when inflated, and onBindViewHolder refills them for whatever position the
 * RecyclerView asks for. The holder constructor also replaces the adapter's context with the item
 * view's context, and later intents use that context.
 */
package otms.evaluation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.otms_evaluation.activity.InputEEPActivity;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelEEPItem;

import app.text.ViewUtils;

import java.util.List;

public class EepAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<modelEEPItem> items;
    /**
     * Invoked from the click handler with no null check, so it must be non-null whenever clickable
     * is true and some row has a matching status.
     */
    public EepCallback callback;
    /**
     * When false, no card gets a click listener, whatever its status.
     */
    public boolean clickable;

    public EepAdapter(Context context, List<modelEEPItem> items, EepCallback callback, boolean clickable) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.clickable = clickable;
    }

    public interface EepCallback {
        void onInputStarted();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        final EepViewHolder h = (EepViewHolder) holder;

        h.tvDistrict.setText(items.get(i).getDistrict());
        h.tvName.setText(items.get(i).getNama());
        h.tvTraining.setText(items.get(i).getTraining_name());
        h.tvPosition.setText(items.get(i).getPosition_title());
        // Keeps the first ten characters of each training date and joins them with " s/d "; a date
        // shorter than ten characters throws StringIndexOutOfBoundsException, and a null date
        // throws NullPointerException.
        h.tvStartEnd.setText(items.get(i).getStart_training().substring(0, 10) + " s/d " + items.get(i).getEnd_training().substring(0, 10));

        // A null status throws NullPointerException in the checks below.
        String status = items.get(i).getStatus_input_eep();

        if ((status.equalsIgnoreCase("on scheduled") || status.equalsIgnoreCase("Outstanding")) && clickable) {
            // The listener is cleared for every other row, so a recycled holder does not keep the
            // click action from an earlier row whose status allowed it.
            h.card.setOnClickListener(v -> {
                Intent intent = new Intent(context, InputEEPActivity.class);
                // The item is read from the list when the card is tapped, at the index captured
                // during this bind; putExtra only accepts it because the model type is
                // Serializable or Parcelable.
                intent.putExtra("eep_object", items.get(i));

                context.startActivity(intent);
                // Runs right after the launch request is issued, not after the input screen
                // returns.
                callback.onInputStarted();
            });
        } else {
            h.card.setOnClickListener(null);
        }

        // Any status other than "Close" or "On approve" gets the layout's green indicator back.
        if (items.get(i).getStatus_input_eep().equalsIgnoreCase("Close")) {
            h.v.setBackgroundResource(R.drawable.bg_half_rect_round_red);
        } else if (items.get(i).getStatus_input_eep().equalsIgnoreCase("On approve")) {
            h.v.setBackgroundResource(R.drawable.bg_half_rect_round_yellow);
        } else {
            h.v.setBackgroundResource(R.color.colorIconGreen);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.item_adapter_eep, viewGroup, false);
        return new EepViewHolder(v);
    }

    public class EepViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDistrict, tvName, tvPosition, tvTraining, tvStartEnd;
        public CardView card;
        public View v;

        public EepViewHolder(@NonNull View itemView) {
            super(itemView);
            // Overwrites the adapter's shared context with this row's view context; the click
            // handler's Intent is built with whichever context was set last.
            context = itemView.getContext();

            tvDistrict = itemView.findViewById(R.id.txv_distrik);
            tvName = itemView.findViewById(R.id.txv_nama);
            tvPosition = itemView.findViewById(R.id.txv_posisi);
            tvTraining = itemView.findViewById(R.id.txv_pelatihan);
            tvStartEnd = itemView.findViewById(R.id.txv_start_end);
            card = itemView.findViewById(R.id.crv_item);
            v = itemView.findViewById(R.id.v_indicator);
        }
    }
}
