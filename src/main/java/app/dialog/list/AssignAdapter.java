/*
 * Binds ClsAssign records to rv_list_assign rows that show NRP, name and position. Each row gets a
 * delete control handled by AssignReassignListener, and the control is hidden when the
 * assignment's follow-up flag is 1. The adapter reads the list directly, so any caller that
 * changes it must notify the adapter.
 */
package app.dialog.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.onepama.plan_high_risk.R;
import com.calnovik.plan_high_risk.model.ClsAssign;

import java.util.List;

public class AssignAdapter extends RecyclerView.Adapter {

	/**
	 * This context must be a ReassignActivity, because AssignReassignListener casts it to call
	 * deleteAssign.
	 */
	public Context context;
	public List<ClsAssign> assigns;
	public AssignAdapter(Context ctx, List<ClsAssign> assigns){
		context = ctx;
		this.assigns = assigns;
	}

	@Override
	public int getItemCount() {
		return assigns.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AssignViewHolder viewHolder = (AssignViewHolder) holder;

		ClsAssign assign = assigns.get(position);
		viewHolder.nrpView.setText(ApiContainer.nullToBlank(assign.getNrp_pic()));
		viewHolder.nameView.setText(ApiContainer.nullToBlank(assign.getNAME()));
		viewHolder.positionView.setText(ApiContainer.nullToBlank(assign.getPos_pic()));

		// Both branches set the visibility because holders are recycled. Without the else branch,
		// a row reused from a followed-up assignment would keep its control hidden.
		if (assign.getIs_followup() == 1) {
			viewHolder.deleteLayout.setVisibility(View.GONE);
		} else {
			viewHolder.deleteLayout.setVisibility(View.VISIBLE);
		}
		
		viewHolder.deleteLayout.setOnClickListener(new AssignReassignListener(this, assign));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_assign,
                parent, false);

		return new AssignViewHolder(view);
	}

	public class AssignViewHolder extends RecyclerView.ViewHolder {

		public TextView nrpView;
		public TextView nameView;
		public TextView positionView;
		public LinearLayout deleteLayout;

		public AssignViewHolder(View itemView) {
			super(itemView);
			nrpView = itemView.findViewById(R.id.tv_nrp);
			nameView = itemView.findViewById(R.id.tv_nama);
			positionView = itemView.findViewById(R.id.tv_posisi);
			deleteLayout = itemView.findViewById(R.id.lnr_delete);
		}
	}
}
