/*
 * Lists Posisi entries as clickable rows, each showing the entry's TEXT_. onBindViewHolder
 * attaches a PosisiClickListener holding this adapter and the bind-time position. On a tap, that
 * listener writes the entry's VALUE_ into the host screen and hides the list.
 */
package app.adapter2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.user.Posisi;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class PosisiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Posisi> posisiList;

    public PosisiAdapter(Context context, List<Posisi> posisiList) {
        this.context = context;
        this.posisiList = posisiList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the item_satuan row layout, whose text view is tvSatuan.
        return new PosisiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_satuan, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PosisiViewHolder viewHolder = (PosisiViewHolder) holder;
        final Posisi posisi = posisiList.get(position);

        // Logs the list size at debug level on every bind.
        Log.d("isi", "sasa" + posisiList.size());

        viewHolder.label.setText(posisi.getTEXT_());

        // The position is fixed at bind time, so if rows shift without a rebind, the listener
        // still reads the old index.
        viewHolder.itemView.setOnClickListener(new PosisiClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return posisiList.size();
    }

    public class PosisiViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public PosisiViewHolder(View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.tvSatuan);

        }
    }
}
