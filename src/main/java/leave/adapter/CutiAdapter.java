/*
 * Shows a list of ClsCuti leave records in a RecyclerView. onCreateViewHolder inflates rv_cuti,
 * CutiViewHolder looks up its five text views once by id, and onBindViewHolder fills them from the
 * item at the given position. The adapter reads the public items list directly and does not watch
 * it, so whoever changes the list must notify the adapter.
 */
package leave.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.info_cuti.model.ClsCuti;
import com.calnovik.onepama.general.R;

import java.util.List;

public class CutiAdapter extends RecyclerView.Adapter {

    public List<ClsCuti> items;

    public CutiAdapter(Context context, List<ClsCuti> items) {
        super();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must be non-null, since its size is read directly; an empty list simply shows no
        // rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only CutiViewHolder instances.
        CutiViewHolder cutiViewHolder = (CutiViewHolder) viewHolder;
        cutiViewHolder.periodeView.setText(items.get(position).getPeriode_cuti());
        // String.valueOf turns the counts into text; an int passed straight to setText would be
        // treated as a string resource id. For example, a hak of 12 shows as "12".
        cutiViewHolder.hakView.setText(String.valueOf(items.get(position).getHak()));
        cutiViewHolder.diambilView.setText(String.valueOf(items.get(position).getDiambil()));
        cutiViewHolder.sisaView.setText(String.valueOf(items.get(position).getSisa()));
        cutiViewHolder.expiredView.setText(items.get(position).getExpired());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = ViewUtils.inflateLayout(parent, R.layout.rv_cuti, parent, false);
        return new CutiViewHolder(itemLayoutView);
    }

    public class CutiViewHolder extends RecyclerView.ViewHolder {

        public TextView periodeView;
        public TextView hakView;
        public TextView diambilView;
        public TextView sisaView;
        public TextView expiredView;

        /**
         * The view lookups run once per holder, so binding a recycled row only calls setText.
         */
        public CutiViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            periodeView = itemView.findViewById(R.id.periode);
            hakView = itemView.findViewById(R.id.hak);
            diambilView = itemView.findViewById(R.id.diambil);
            sisaView = itemView.findViewById(R.id.sisa);
            expiredView = itemView.findViewById(R.id.expired);
        }
    }
}
