package app.safety.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.general.jiep.flds.activity.GoShMappingDetail;
import com.calnovik.general.jiep.flds.model.ClsGoSHGL;

/**
 * A row of the "Pilih GL / Instructur" picker: the group leader picked is mapped to the GoSH coach of the
 * mapping screen that opened the picker (its NRP, name, position, district and period), added to that
 * screen's list (sent by its Submit), and the picker closes.
 */
public class TaskAdapter implements View.OnClickListener {
    public final GlListAdapter adapter;
    public final int position;

    public TaskAdapter(GlListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GoShMappingDetail detail = GoShMappingDetail.instance;
        ClsGoSHGL picked = adapter.items.get(position);
        picked.gosh_nrp = detail.section.getGosh_nrp();
        picked.gosh_name = detail.section.getGosh_name();
        picked.gosh_pos_id = detail.section.gosh_pos_id;
        picked.gosh_pos_title = detail.section.getGosh_pos_title();
        picked.gosh_dstrct_code = detail.section.gosh_dstrct_code;
        picked.gosh_dept_code = detail.section.getGosh_dept_code();
        picked.id_period = detail.section.getId_period();
        picked.is_mapped = 1;
        detail.mappingList.add(picked);
        detail.adapter.notifyDataSetChanged();
        detail.toggleListState();
        ((Activity) adapter.context).finish();
    }
}
