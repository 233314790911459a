/*
 * Toggles one WoReferenceAdapter row when its card is tapped and mirrors the choice into a task
 * form and into ListPRM.activeInstance.woReferenceSelection. It reads the adapter's items list,
 * viewMode and context. viewMode 1 writes the row's title to CreateTaskPRM's reference field, and
 * 2 writes it to ApprovalTaskPRM's; any other value updates only the shared selection.
 */
package app.lorvarel.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;
import com.calnovik.road_maintenance.activity.ListPRM;

public class TitleCardClickListener implements View.OnClickListener{

    public final WoReferenceAdapter adapter;
    public final WoReferenceAdapter.WoReferenceViewHolder holder;
    public final int position;

    public TitleCardClickListener(WoReferenceAdapter adapter, WoReferenceAdapter.WoReferenceViewHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Unchecking clears the flag, the box and the form field, sets the selection to an empty
        // string and keeps the screen open.
        if(holder.checkBox.isChecked()){
            adapter.items.get(position).setIschecked(0);
            holder.checkBox.setChecked(false);

            if(adapter.viewMode == 1){
                CreateTaskPRM.instance.edtWoReference.getText().clear();
            }else if(adapter.viewMode == 2){
                ApprovalTaskPRM.instance.woReferenceEdit.getText().clear();
            }

            ListPRM.activeInstance.woReferenceSelection = "";

        }else{
            // Checking stores the title in both the form field and the shared selection. It then
            // finishes adapter.context, which must be an Activity, with a slide-down exit.
            adapter.items.get(position).setIschecked(1);
            holder.checkBox.setChecked(true);

            if(adapter.viewMode == 1){
                CreateTaskPRM.instance.edtWoReference.setText(adapter.items.get(position).getTitle());
            }else if(adapter.viewMode == 2){
                ApprovalTaskPRM.instance.woReferenceEdit.setText(adapter.items.get(position).getTitle());
            }

            ListPRM.activeInstance.woReferenceSelection = adapter.items.get(position).getTitle();

            ((Activity)adapter.context).finish();
            ((Activity)adapter.context).overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);

        }

    }
}
