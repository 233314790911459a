package app.module.general.tsmi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.tsmi.activity.AddMemberTSMIActivity;
import com.calnovik.general.jiep.tsmi.activity.CreateTSMIActivity;
import com.calnovik.general.jiep.tsmi.model.ClsEmployee;
import com.calnovik.onepama.general.R;

import app.core.general.tsmi.create.data.DataStore;
import app.core.general.tsmi.create.data.UploadHelper;

import java.util.List;

/**
 * Search results of the TSMI member picker. A tapped employee joins the list of the TSMI being
 * created that the pick code names (0 the inspector team, 1 the GL list), and that list is shown
 * again on the create screen.
 */
public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {
    public final AddMemberTSMIActivity activity;
    public final List<ClsEmployee> members;
    public final int pickCode;

    public MemberAdapter(AddMemberTSMIActivity activity, List<ClsEmployee> members, int pickCode) {
        this.activity = activity;
        this.members = members;
        this.pickCode = pickCode;
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_tsmi_member, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        final ClsEmployee employee = members.get(position);
        holder.nameText.setText(employee.NAME);
        holder.nrpText.setText(employee.NRP);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick(employee);
            }
        });
    }

    public final void pick(ClsEmployee employee) {
        CreateTSMIActivity create = CreateTSMIActivity.instance;
        if (pickCode == 0) {
            create.teamList.add(employee);
            create.db = new DataStore(create, create.teamList);
            create.teamInspectorRV.setAdapter(create.db);
        } else {
            create.glList.add(employee);
            create.uploadHelper = new UploadHelper(create, create.glList);
            create.glInspectorRV.setAdapter(create.uploadHelper);
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView nrpText;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            nrpText = itemView.findViewById(R.id.tv_nrp);
        }
    }
}
