/*
 * Binds form checklist items to numbered rows showing each item's name, value, activity and
 * standard. Rows whose result is "1" get a green background and show follow-up, inspection and
 * checked-by lines. All other rows get a white background with those lines hidden, and the check
 * button is hidden on every row.
 */
package app.galrania.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaItemForm;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ItemFormAdapter extends RecyclerView.Adapter {

    public List<ClsGalraniaItemForm> items;
    /**
     * Overwritten with position + 1 on each bind, so it holds the number of the row bound most
     * recently, not a count of items.
     */
    public int number = 0;

    public ItemFormAdapter(Context context, List<ClsGalraniaItemForm> items, String type) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemFormViewHolder vh = (ItemFormViewHolder) holder;
        ClsGalraniaItemForm item = items.get(position);
        number = position + 1;
        // getResult() must be non-null, since equals is called on it. Any value other than exactly
        // "1", such as "0" or "", takes the white branch.
        if (item.getResult().equals("1")) {
            vh.formLayout.setBackgroundColor(Color.parseColor("#01ff90"));
            vh.josLayout.setBackgroundColor(Color.parseColor("#01ff90"));
            vh.folText.setText(ViewUtils.newBuilder("Follow Up : ").append(item.getFollow_up()).toString());
            vh.insText.setText(ViewUtils.newBuilder("Inspection : ").append(item.getInspection()).toString());
            vh.folText.setVisibility(View.VISIBLE);
            vh.insText.setVisibility(View.VISIBLE);
            vh.checkedText.setVisibility(View.VISIBLE);
        } else {
            // Both branches set background and visibility, so a recycled view that showed a
            // completed item is fully reset when reused for one that is not.
            vh.formLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            vh.josLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            vh.folText.setVisibility(View.GONE);
            vh.insText.setVisibility(View.GONE);
            vh.checkedText.setVisibility(View.GONE);
        }
        vh.checkButton.setVisibility(View.GONE);

        // Position 0 shows "1" and position 4 shows "5", so numbers follow the current list order.
        vh.numberText.setText(String.valueOf(number));
        vh.itemText.setText(item.getItem());
        vh.valueText.setText(ViewUtils.newBuilder("Value : ").append(item.getValue()).toString());
        vh.activityText.setText(ViewUtils.newBuilder("Activity :").append(item.getActivity()).toString());
        vh.planJamText.setText(ViewUtils.newBuilder("Standart : ").append(item.getStd()).toString());
        // The text is set on every bind but is only visible when the result is "1".
        vh.checkedText.setText(ViewUtils.newBuilder("Checked by ").append(item.getNrp()).toString());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.galrania_list_item_form, parent, false);
        return new ItemFormViewHolder(view);
    }

    public class ItemFormViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public TextView itemText;
        public TextView checkedText;
        public TextView activityText;
        public TextView valueText;
        public TextView planJamText;
        public RelativeLayout formLayout;
        public LinearLayout josLayout;
        public TextView insText;
        public TextView folText;
        public TextView checkButton;

        public ItemFormViewHolder(View itemView) {
            super(itemView);
            this.numberText = itemView.findViewById(R.id.myImageView1);
            this.checkedText = itemView.findViewById(R.id.checked);
            this.itemText = itemView.findViewById(R.id.txt_item);
            this.valueText = itemView.findViewById(R.id.txt_value);
            this.activityText = itemView.findViewById(R.id.txt_activity);
            this.planJamText = itemView.findViewById(R.id.txt_plan_jam_p);
            this.formLayout = itemView.findViewById(R.id.form_linear);
            RelativeLayout layout = itemView.findViewById(R.id.rel_form);
            this.josLayout = itemView.findViewById(R.id.lin_jos);
            this.insText = itemView.findViewById(R.id.txt_ins);
            this.folText = itemView.findViewById(R.id.txt_fol);
            this.checkButton = itemView.findViewById(R.id.form_btn_check);
        }
    }

}
