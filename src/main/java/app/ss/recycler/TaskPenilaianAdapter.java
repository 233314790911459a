/*
 * Shows the radio options of one category on the task screen. Each bind labels the button and
 * applies the disabled flag. It then sets the checked state from the option's is_selected flag and
 * overrides it by whether TaskSSActivity.inputPenilaian holds an entry with this category id, item
 * id and value. Taps go to TaskOptionClickListener, which edits inputPenilaian, requests a
 * recalculation and rebinds.
 */
package app.ss.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.new_points.activity.TaskSSActivity;
import com.calnovik.general.jiep.new_points.model.ClsItemTaskPenilaian;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class TaskPenilaianAdapter extends RecyclerView.Adapter {

    public List<ClsItemTaskPenilaian> items = new ArrayList<>();
    public Context context;
    public boolean disabled = false;
    public int categoryId;
    public TaskPenilaianAdapter(Context context, List<ClsItemTaskPenilaian> items, int categoryId){
        this.context = context;
        this.items = items;
        this.categoryId = categoryId;
    }

    /**
     * The argument is unboxed, so it must not be null; the rebind applies the new state to every
     * button.
     */
    public void setDisabled(Boolean boleh){
        disabled = boleh;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskOptionHolder taskOptionHolder = (TaskOptionHolder) holder;
        taskOptionHolder.radioButton.setText(items.get(position).getText());
        // This first checked state is overwritten below by the activity lookup.
        if(items.get(position).isIs_selected()){
            taskOptionHolder.radioButton.setChecked(true);
        }else{
            taskOptionHolder.radioButton.setChecked(false);
        }
        if(disabled){
            taskOptionHolder.radioButton.setEnabled(false);
        }else{
            taskOptionHolder.radioButton.setEnabled(true);
        }

        //check if option already selected in activity
        TaskSSActivity activity = (TaskSSActivity) context;
        int item_id = items.get(taskOptionHolder.getAdapterPosition()).getItemId();
        int categoryId = this.categoryId;
        int value = items.get(taskOptionHolder.getAdapterPosition()).getValue();
        boolean checked = false;
        // A button is checked only on a full three-way match. For example, an entry with category
        // 2, item 5 and value 3 checks only the option worth 3 with item id 5 in the adapter built
        // for category 2. If no entry matches, the option shows unchecked even when is_selected is
        // true.
        for (int i = 0; i < activity.inputPenilaian .size(); i++) {
            if ((activity.inputPenilaian.get(i).getCategoryId()==categoryId)
            &&(activity.inputPenilaian.get(i).getItems_id()==item_id)
            &&(activity.inputPenilaian.get(i).getValue()==value)) {
                checked = true;
                break;
            }
        }

        if(checked){
            taskOptionHolder.radioButton.setChecked(true);
        }else{
            taskOptionHolder.radioButton.setChecked(false);
        }


        // A new listener is attached on each bind and reads the holder's position at tap time, so
        // a recycled button acts on its current row.
        taskOptionHolder.radioButton.setOnClickListener(new TaskOptionClickListener(this, taskOptionHolder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.activity_adapter_rb_penilaian_task_ss, parent, false);
        return new TaskOptionHolder(view);
    }

    /**
     * Holds the single radio button of one option row; the registration and revision option
     * adapters inflate the same layout.
     */
    public class TaskOptionHolder extends RecyclerView.ViewHolder{
        public RadioButton radioButton;

        public TaskOptionHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.rb_penilaian);
        }
    }
}
