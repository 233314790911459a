/*
 * Opens BelnoTixAssignGL for one review row. When the row is clicked, it reads the item at the
 * stored position from the adapter's current tlList. It copies nine of that item's fields into the
 * Intent as string-keyed extras and adds "ubah" with a fixed value. It then starts the activity
 * from the adapter's context.
 */
package belnotix.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;

public class OpenAssignClickListener implements View.OnClickListener {
        public final BelnoTixReviewAdapter adapter;
        public final int position;

        public OpenAssignClickListener(final BelnoTixReviewAdapter adapter, final int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(final View view) {
            // The Intent names BelnoTixAssignGL by class, so it always opens that activity.
            Intent i = new Intent(adapter.context, BelnoTixAssignGL.class);
            // The position is resolved at click time, not at bind time, so it must still be within
            // tlList when the row is tapped.
            i.putExtra("tlid", adapter.tlList.get(position).getTlid());
            i.putExtra("tlname", adapter.tlList.get(position).getTlname());
            i.putExtra("pid", adapter.tlList.get(position).getPid());
            i.putExtra("statusres", adapter.tlList.get(position).getStatusres());
            i.putExtra("suhu", adapter.tlList.get(position).getSuhu());
            i.putExtra("lux", adapter.tlList.get(position).getLux());
            i.putExtra("fuel", adapter.tlList.get(position).getFuel());
            i.putExtra("lokasi", adapter.tlList.get(position).getLokasi());
            i.putExtra("district", adapter.tlList.get(position).getDistrict());
            // Every launch from this listener sets "ubah" to the same constant.
            i.putExtra("ubah", "towerlampreview");
            adapter.context.startActivity(i);
        }
    }
