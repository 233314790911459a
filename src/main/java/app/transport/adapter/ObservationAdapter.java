package app.transport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsObs_item;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * FormPassengerObservation's rows: each observed item with YA / TIDAK. result_int 0 is unanswered,
 * 1 YA (PassengerObservationListener), 2 TIDAK.
 */
public class ObservationAdapter extends RecyclerView.Adapter<ObservationAdapter.ObservationHolder> {

    public final Context context;
    public final List<ClsObs_item> items;

    public ObservationAdapter(Context context, List<ClsObs_item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ObservationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ObservationHolder(LayoutInflater.from(context).inflate(R.layout.rv_transport_passenger_observation, parent, false));
    }

    @Override
    public void onBindViewHolder(ObservationHolder holder, final int position) {
        final ClsObs_item item = items.get(position);
        holder.item.setText(item.getItems());
        holder.yes.setOnCheckedChangeListener(null);
        holder.no.setOnCheckedChangeListener(null);
        holder.yes.setChecked(item.getResult_int() == 1);
        holder.no.setChecked(item.getResult_int() == 2);
        holder.yes.setOnCheckedChangeListener(new PassengerObservationListener(this, position));
        holder.no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item.setResult(false);
                    item.setResult_int(2);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ObservationHolder extends RecyclerView.ViewHolder {
        public final TextView item;
        public final RadioButton yes, no;

        public ObservationHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.txv_obs_item);
            yes = itemView.findViewById(R.id.rb_yes);
            no = itemView.findViewById(R.id.rb_no);
        }
    }
}
