/*
 * Shows the radio options of one assessment category on the registration screen. Each bind sets
 * the button's label and enabled state, then its checked state, and attaches a
 * RegistrasiOptionClickListener. The checked state is set twice: first from the option's own
 * is_selected flag, then overwritten by whether RegistrasiSSActivity.selectedItems holds an entry
 * with this category id, item id and value.
 */
package app.ss.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;
import com.calnovik.general.jiep.new_points.model.ClsItemTaskPenilaian;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class RegistrasiPenilaianAdapter extends RecyclerView.Adapter {

    public List<ClsItemTaskPenilaian> items = new ArrayList<>();
    public Context context;
    /**
     * When true, every bound button is disabled; setDisabled changes it and rebinds.
     */
    public boolean disabled = false;
    public int categoryId;
    public RegistrasiPenilaianAdapter(Context context, List<ClsItemTaskPenilaian> items, int categoryId){
        this.context = context;
        this.items = items;
        this.categoryId = categoryId;
    }

    /**
     * The argument is unboxed into the primitive flag, so it must not be null.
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
        RegistrasiOptionHolder registrasiOptionHolder = (RegistrasiOptionHolder) holder;
        registrasiOptionHolder.radioButton.setText(items.get(position).getText());
        if(items.get(position).isIs_selected()){
            registrasiOptionHolder.radioButton.setChecked(true);
        }else{
            registrasiOptionHolder.radioButton.setChecked(false);
        }
        if(disabled){
            registrasiOptionHolder.radioButton.setEnabled(false);
        }else{
            registrasiOptionHolder.radioButton.setEnabled(true);
        }

        //check if option already selected in activity
        RegistrasiSSActivity activity = (RegistrasiSSActivity) context;
        int item_id = items.get(registrasiOptionHolder.getAdapterPosition()).getItemId();
        int categoryId = this.categoryId;
        int value = items.get(registrasiOptionHolder.getAdapterPosition()).getValue();
        boolean checked = false;
        // An option is checked only when one activity entry matches all three fields. For example,
        // an entry with item id 3 and value 2 checks only the option worth 2 in the adapter whose
        // categoryId equals that entry's category id.
        for (int i = 0; i < activity.selectedItems.size(); i++) {
            if ((activity.selectedItems.get(i).getCategoryId()==categoryId)
                    &&(activity.selectedItems.get(i).getItems_id()==item_id)
                    &&(activity.selectedItems.get(i).getValue()==value)) {
                checked = true;
                break;
            }
        }

        // This result replaces the is_selected check above, so an option flagged is_selected but
        // with no matching activity entry shows unchecked.
        if(checked){
            registrasiOptionHolder.radioButton.setChecked(true);
        }else{
            registrasiOptionHolder.radioButton.setChecked(false);
        }

        // A new listener is attached on each bind and replaces the old one; it reads the holder's
        // position at tap time.
        registrasiOptionHolder.radioButton.setOnClickListener(new RegistrasiOptionClickListener(this, registrasiOptionHolder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.activity_adapter_rb_penilaian_task_ss, parent, false);
        return new RegistrasiOptionHolder(view);
    }

    /**
     * Holds the single radio button of one option row.
     */
    public class RegistrasiOptionHolder extends RecyclerView.ViewHolder{
        public RadioButton radioButton;

        public RegistrasiOptionHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.rb_penilaian);
        }
    }
}
