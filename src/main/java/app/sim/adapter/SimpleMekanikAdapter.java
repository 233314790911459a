/*
 * Shows a read-only list of mechanics by name and number, reusing GlAdapter's row layout with the
 * check mark hidden. There are no click handlers, so the list only displays whatever the caller
 * passes.
 */
package app.sim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.models.ClsSim.ClsMekanik;

import java.util.List;

public class SimpleMekanikAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ClsMekanik> mekanikList;

    public SimpleMekanikAdapter(Context context, List<ClsMekanik> mekanikList) {
        this.mekanikList = mekanikList;
    }

    @Override
    public int getItemCount() {
        return this.mekanikList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SimpleMekanikViewHolder mHolder = (SimpleMekanikViewHolder) holder;

        mHolder.name.setText(this.mekanikList.get(position).getMekanik_name());
        mHolder.nrp.setText(this.mekanikList.get(position).getMekanik_nrp());


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout as GlAdapter, so the views are found by the same ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_sim_lwo_gl, parent, false);
        return new SimpleMekanikViewHolder(view);
    }

    public class SimpleMekanikViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView nrp;
        public LinearLayout checkLayout;

        public SimpleMekanikViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            nrp = view.findViewById(R.id.tv_nrp);
            checkLayout = view.findViewById(R.id.lnr_check);
            LinearLayout contentLayout = view.findViewById(R.id.content);
            // Hidden once at creation; binding never touches it, so every row stays without a
            // check mark.
            checkLayout.setVisibility(View.GONE);
        }
    }
}
