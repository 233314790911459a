/*
 * RecyclerView adapter that lists Intervensi items as numbered rows, each showing its
 * PERILAKU_DESC. onCreateViewHolder inflates view_perilakuinsiden, and the holder looks up the
 * text and number views once. onBindViewHolder fills them for the given position. Rows get no
 * click handling here.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.Intervensi;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class IntervensiAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Intervensi> items;

    public IntervensiAdapter(Context context, List<Intervensi> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates IntervensiViewHolder. The row
        // number comes from the position, so when items are inserted or removed, the rows whose
        // position changed must be rebound to show the right number.
        IntervensiViewHolder holder = (IntervensiViewHolder) viewHolder;
        holder.memberName.setText(items.get(i).getPERILAKU_DESC());
        // Row numbers start at 1: i=0 shows 1 and i=1 shows 2.
        holder.numberText.setText(String.valueOf(i + 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.view_perilakuinsiden, viewGroup, false);
        RecyclerView.ViewHolder holder = new IntervensiViewHolder(v);

        return holder;
    }

    public class IntervensiViewHolder extends RecyclerView.ViewHolder {
        public TextView memberName, numberText;

        public IntervensiViewHolder(View v) {
            super(v);
            memberName = v.findViewById(R.id.tvAnggota);
            numberText = v.findViewById(R.id.tvNumber);
        }
    }
}
