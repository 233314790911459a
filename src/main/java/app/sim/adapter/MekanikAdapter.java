/*
 * Lists crew members for multi-selection with a captain. Each item carries an ischeck flag,
 * toggled by tapping its content area, and a posisi string in which "1" marks the captain and "0"
 * anyone else. Tapping the captain area rewrites posisi on every item and refreshes the whole
 * list, leaving at most one captain, while toggling the check only updates the tapped row's views.
 * All changes are made on the list objects passed in, so the caller reads the selections from its
 * own list.
 */
package app.sim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.models.ClsSim.ClsGL;

import java.util.List;

public class MekanikAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items are changed in place; the adapter never replaces this list.
     */
    public List<ClsGL> glList;

    public MekanikAdapter(Context context, List<ClsGL> glList) {
        this.glList = glList;
    }

    @Override
    public int getItemCount() {
        return this.glList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MekanikViewHolder mHolder = (MekanikViewHolder) holder;

        mHolder.name.setText(this.glList.get(position).getName());
        mHolder.nrp.setText(this.glList.get(position).getNrp());

        // the captain ("1") cannot be unchecked
        mHolder.contentLayout.setOnClickListener(view -> {
            if (!glList.get(position).getPosisi().equals("1")) {
                // Only this row's views change, so they are updated directly instead of through a
                // notify call.
                if (glList.get(position).getIscheck() == 1) {
                    glList.get(position).setIscheck(0);
                    mHolder.checkLayout.setVisibility(View.GONE);
                } else {
                    glList.get(position).setIscheck(1);
                    mHolder.checkLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Reset on every bind because holders are recycled.
        if (this.glList.get(position).getIscheck() == 1) {
            mHolder.checkLayout.setVisibility(View.VISIBLE);
        } else {
            mHolder.checkLayout.setVisibility(View.GONE);
        }

        // Only "1" and "0" set the radio image; any other value leaves the icon as it is.
        if (this.glList.get(position).getPosisi().equals("1")) {
            mHolder.kaptenCheck.setImageResource(R.drawable.ic_radio_checked);
        } else {
            if (this.glList.get(position).getPosisi().equals("0")) {
                mHolder.kaptenCheck.setImageResource(R.drawable.ic_radio_unchecked);
            }
        }

        // only a checked item can become the captain; all others are reset
        mHolder.kaptenLayout.setOnClickListener(view -> {
            // Only the tapped row can become captain, and only if it is checked. For example, with
            // three items where item 1 is checked, tapping row 1 gives posisi "0","1","0"; tapping
            // an unchecked row 2 sets all three to "0" and so clears the captain.
            for (int index = 0; index < glList.size(); ++index) {
                if (glList.get(index).getIscheck() == 1 && index == position) {
                    glList.get(index).setPosisi("1");
                } else {
                    glList.get(index).setPosisi("0");
                }
            }

            // Full refresh because every item's posisi may have changed.
            notifyDataSetChanged();
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_sim_lwo_mekanik, parent, false);
        return new MekanikViewHolder(view);
    }

    public class MekanikViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView nrp;
        public ImageView kaptenCheck;
        public LinearLayout checkLayout;
        public LinearLayout kaptenLayout;
        public LinearLayout contentLayout;

        public MekanikViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            nrp = view.findViewById(R.id.tv_nrp);
            kaptenCheck = view.findViewById(R.id.ck_kapten);
            checkLayout = view.findViewById(R.id.lnr_check);
            contentLayout = view.findViewById(R.id.content);
            kaptenLayout = view.findViewById(R.id.lnr_kapten);
        }
    }
}
