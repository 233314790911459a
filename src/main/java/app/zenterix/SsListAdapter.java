/*
 * Shows ClsSSList rows with name, nrp and status, plus the reward amount on rows the viewer may
 * see, and wires each row to RewardClickListener. The adapter also carries state that its
 * listeners share. The context serves dialogs and activity starts, and currentNrp and sessionId
 * feed the update request. nrp and periods are filled in by RewardClickListener before it sends.
 * ApprovalCallback and SsListOpenListener reach the context through this adapter.
 */
package app.zenterix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.impage.model.ClsSSList;
import com.calnovik.onepama.general.R;

import java.util.List;

public class SsListAdapter extends RecyclerView.Adapter
{
    public Context context;
    /**
     * Compared with each row's nrp, both to decide whether the reward is shown and whether a tap
     * opens the confirm dialog.
     */
    public String currentNrp;
    public String sessionId;
    /**
     * Written by RewardClickListener right before each update request, together with periods.
     */
    public String nrp;
    public List<ClsSSList> items;
    public String periods;

    public SsListAdapter(Context ctx, List<ClsSSList> items2, String nrp, String sessionId) {
        context = ctx;
        items = items2;
        currentNrp = nrp;
        this.sessionId = sessionId;
    }

    public View itemLayout;

    @Override
    public int getItemCount() {
        // A null items list gives zero rows instead of failing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderX, int position) {
        SsViewHolder holder = (SsViewHolder) holderX;
        String rewards = items.get(position).getReward();
        // The reward shows on the current user's own rows, or on every row when currentNrp equals
        // the fixed value "0a00000". Other rows get empty reward text, which also clears text left
        // over from a recycled holder.
        if (currentNrp.equals(items.get(position).getNrp()) || currentNrp.equals("0a00000")) {
            ViewUtils.setConcatTextView("Reward Rp.", rewards, holder.rewardText);
            holder.pengambilanText.setText(items.get(position).getStatusss());
        } else {
            holder.rewardText.setText("");
            holder.pengambilanText.setText(items.get(position).getStatusss());
        }
        holder.namaText.setText(items.get(position).getNama());
        holder.nrpText.setText(items.get(position).getNrp());
        ClsSSList m = items.get(position);
        itemLayout.setOnClickListener(new SsItemClickListener(this));
        // RewardClickListener gets the bind-time position and reads the row from items when the
        // row is tapped.
        holder.masterLayout.setOnClickListener(new RewardClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemLayout = ViewUtils.inflateLayout(parent, R.layout.rv_impage_ss, parent, false);
        return new SsViewHolder(itemLayout);
    }

    public class SsViewHolder extends RecyclerView.ViewHolder {
        public TextView rewardText, pengambilanText, nrpText, namaText;
        public RelativeLayout masterLayout;

        public SsViewHolder(View view) {
            super(view);
            itemView.getContext();
            rewardText = view.findViewById(R.id.txt_reward);
            pengambilanText = view.findViewById(R.id.txt_pengambilan);
            nrpText = view.findViewById(R.id.txt_nrp);
            namaText = view.findViewById(R.id.txt_nama);
            masterLayout = view.findViewById(R.id.lnr_master);
        }
    }

}
