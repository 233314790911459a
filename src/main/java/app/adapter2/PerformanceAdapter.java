/*
 * RecyclerView adapter that shows Performance options as single-text rows in item_select, using
 * each item's TEXT_. Each bind attaches a PerformanceClickListener with this adapter and the row
 * index. That listener reads the public type field and the item's VALUE_ to decide which field of
 * the host screen receives the choice, so type has to be set before any row is clicked.
 */
package app.adapter2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.user.Performance;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class PerformanceAdapter extends RecyclerView.Adapter {
    public List<Performance> performances;
    public Context context;
    /**
     * The constructor does not set this field. It stays null until the caller assigns it, and the
     * click listener calls equals on it.
     */
    public String type;

    public PerformanceAdapter(Context context, List<Performance> performances) {
        this.context = context;
        this.performances = performances;
    }

    @Override
    public int getItemCount() {
        return performances.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PerformanceViewHolder holder = (PerformanceViewHolder) viewHolder;
        Performance perform = performances.get(i);
        Log.d("isi", "sasa " + perform.getVALUE_());
        holder.text.setText(perform.getTEXT_());

        holder.itemView.setOnClickListener(new PerformanceClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_select, viewGroup, false);
        RecyclerView.ViewHolder holder = new PerformanceViewHolder(v);
        return holder;
    }

    public class PerformanceViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public PerformanceViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.tvItem);
        }
    }
}
