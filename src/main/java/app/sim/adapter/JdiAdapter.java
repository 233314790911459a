/*
 * Shows JDI records (code, date, delay code, activity, detail, start, stop) and forwards delete
 * taps to a JdiClickListener supplied by the caller. Timestamps arrive with a literal T separator
 * and are reformatted for display. The editable flag, read when each holder is created, hides the
 * delete icon. The adapter never removes items itself; it only passes the tapped record and its
 * position to the listener.
 */
package app.sim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.models.ClsSim.ClsWoJDI;

import app.auth.account.DateFormatter;

import java.util.List;

public class JdiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ClsWoJDI> jdiList;
    /**
     * Read only in the holder constructor, so changing it later affects only holders created
     * afterwards.
     */
    public boolean editable;
    public JdiClickListener listener;

    public JdiAdapter(Context context, List<ClsWoJDI> jdiList, boolean editable, JdiClickListener listener) {
        this.jdiList = jdiList;
        this.editable = editable;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.jdiList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        JdiViewHolder mHolder = (JdiViewHolder) holder;

        mHolder.jdiCode.setText(this.jdiList.get(position).getJdi_code());
        // The JDI date is cut to year-month-day; the time part is dropped.
        mHolder.jdiDate.setText(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", this.jdiList.get(position).getJdi_date()));
        mHolder.delayCode.setText(this.jdiList.get(position).getDelay_code());
        mHolder.activity.setText(this.jdiList.get(position).getActivity());
        mHolder.detail.setText(this.jdiList.get(position).getActivity_detail());
        // Start and stop keep the time to the second, with the T separator replaced by a space.
        mHolder.start.setText(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", this.jdiList.get(position).getStart()));
        mHolder.stop.setText(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", this.jdiList.get(position).getStop()));
        // The listener gets the position captured at bind time and the item at that index in
        // jdiList.
        mHolder.deleteImage.setOnClickListener(view -> listener.onDeleteClick(jdiList.get(position), position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_sim_lwo_jdi, parent, false);
        return new JdiViewHolder(view);
    }

    public class JdiViewHolder extends RecyclerView.ViewHolder {
        public TextView jdiCode;
        public TextView jdiDate;
        public TextView delayCode;
        public TextView activity;
        public TextView detail;
        public TextView start;
        public TextView stop;
        public ImageView deleteImage;

        public JdiViewHolder(View view) {
            super(view);
            jdiCode = view.findViewById(R.id.tv_jdi_code);
            jdiDate = view.findViewById(R.id.tv_jdi_date);
            delayCode = view.findViewById(R.id.tv_delay_code);
            activity = view.findViewById(R.id.tv_activity);
            detail = view.findViewById(R.id.tv_detail);
            start = view.findViewById(R.id.tv_start);
            stop = view.findViewById(R.id.tv_stop);
            deleteImage = view.findViewById(R.id.img_delete);
            // The inner holder reads the enclosing adapter's editable; the icon is only ever
            // hidden here, never made visible again, so a holder created while not editable stays
            // without it.
            if (!editable) {
                deleteImage.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Callback for delete taps; the implementer receives the record and its bound position and
     * decides what to remove.
     */
    public interface JdiClickListener {
        void onDeleteClick(ClsWoJDI jdi, int position);
    }
}
