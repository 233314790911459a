/*
 * Shows the radio options of one category on the revision screen, each bound from its own
 * is_selected flag and the shared disabled flag. Unlike the registration and task lists, it pushes
 * state to the activity while binding: whenever the selected option is bound, its value and item
 * id go to RevisiSSActivity.updateItemValue. Taps are handled by RevisiOptionClickListener, which
 * changes the selection and triggers a full rebind.
 */
package app.ss.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;
import com.calnovik.general.jiep.new_points.model.ClsItemTaskPenilaian;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class RevisiPenilaianAdapter extends RecyclerView.Adapter {

    public List<ClsItemTaskPenilaian> items = new ArrayList<>();
    public Context context;
    /**
     * Set directly by the category checkbox listener, which then calls notifyDataSetChanged; when
     * true, every option button is disabled.
     */
    public boolean disabled = false;
    public int categoryId;
    public RevisiPenilaianAdapter(Context context, List<ClsItemTaskPenilaian> items, int categoryId){
        this.context = context;
        this.items = items;
        this.categoryId = categoryId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RevisiOptionHolder revisiOptionHolder = (RevisiOptionHolder) holder;
        revisiOptionHolder.radioButton.setText(items.get(position).getText());
        if(items.get(position).isIs_selected()){
            revisiOptionHolder.radioButton.setChecked(true);
        }else{
            revisiOptionHolder.radioButton.setChecked(false);
        }
        if(disabled){
            revisiOptionHolder.radioButton.setEnabled(false);
        }else{
            revisiOptionHolder.radioButton.setEnabled(true);
        }


        // Only the selected row reports its value to the activity, so it sets the stored value
        // for that item id.
        RevisiSSActivity activity = (RevisiSSActivity) context;
        // This runs on every bind, so each rebind or scroll repeats the same update; when no
        // option is selected, nothing is sent.
        if(items.get(position).isIs_selected()){
            activity.updateItemValue(
                    items.get(revisiOptionHolder.getAdapterPosition()).getValue(),
                    items.get(revisiOptionHolder.getAdapterPosition()).getItemId()
            );
        }

        // setOnClickListener replaces any listener left on a recycled button.
        revisiOptionHolder.radioButton.setOnClickListener(new RevisiOptionClickListener(this, revisiOptionHolder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.activity_adapter_rb_penilaian_task_ss, parent, false);
        return new RevisiOptionHolder(view);
    }

    public class RevisiOptionHolder extends RecyclerView.ViewHolder{
        public RadioButton radioButton;

        public RevisiOptionHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.rb_penilaian);
        }
    }
}
