/*
 * Lists ClsMembers rows with a name line and an info line of nrp, pos_title and dstrct_code joined
 * by " - ". The mode passed at construction changes only the delete area's background, and only
 * when it is 3. Each row's master layout gets a MemberRemoveClickListener with this adapter and
 * the bound position.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsMembers;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter
{
    public List<ClsMembers> members;
    public Context context;
    /**
     * Only the value 3 is tested; any other value leaves the layout's own background.
     */
    public int mode;

    public MemberListAdapter(Context context, List<ClsMembers> list, int mode)
    {
        members = list;
        this.context = context;
        this.mode = mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View rowView = ViewUtils.inflateLayout(parent, R.layout.rv_member, parent, false);
        return new MemberViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        MemberViewHolder item = (MemberViewHolder) holder;

        // Mode is fixed for the adapter, so every row gets the same background, set again on each
        // bind.
        if (mode == 3)
            item.deleteLayout.setBackgroundResource(R.drawable.temp_ic_remove_list);

        item.nameText.setText(members.get(position).getName());
        item.infoText.setText(members.get(position).getNrp()+" - "+members.get(position).getPos_title()+" - "+members.get(position).getDstrct_code());
        // The listener keeps the bind-time position, an index into members.
        item.masterLayout.setOnClickListener(new MemberRemoveClickListener(this, position));
    }

    @Override
    public int getItemCount()
    {
        // members must be non-null; it is read without a check.
        return members.size();
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameText;
        public TextView infoText;
        public RelativeLayout masterLayout;
        public RelativeLayout deleteLayout;

        public MemberViewHolder(View itemView)
        {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_nama);
            infoText = itemView.findViewById(R.id.tv_info);
            deleteLayout = itemView.findViewById(R.id.rlt_del);
            masterLayout = itemView.findViewById(R.id.rlt_master);
        }
    }
}
