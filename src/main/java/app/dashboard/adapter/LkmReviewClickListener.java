/*
 * Opens QuarotixLKMReview for one LkmFormListAdapter row, copying that row's fields into string
 * extras. The row is taken from the adapter's filteredItems at the position captured at
 * construction, so it is whatever item sits at that index when the click happens. Date and time
 * fields are reformatted to HH:mm with DateFormatter.reformat. Work order, equipment, trouble,
 * activities and approval description are passed as they are.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import app.util.DateFormatter;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMReview;

class LkmReviewClickListener implements View.OnClickListener {
  private final LkmFormListAdapter adapter;
  private final int position;

  LkmReviewClickListener(LkmFormListAdapter adapter, int position) {
   this.adapter = adapter;
   this.position = position;
  }

  @Override
  public void onClick(View v) {
   Intent intent = new Intent(adapter.context, QuarotixLKMReview.class);
   intent.putExtra("tanggal", new StringBuilder("").append(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", adapter.filteredItems.get(position).getLKM_DATE())).toString());
   intent.putExtra("start", "" + DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", adapter.filteredItems.get(position).getLKM_START()));
   intent.putExtra("stop", "" + DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", adapter.filteredItems.get(position).getLKM_STOP()));
   intent.putExtra("nowo", adapter.filteredItems.get(position).getWORK_ORDER());
   intent.putExtra("equipno", adapter.filteredItems.get(position).getLKM_EQUIPNO());
   intent.putExtra("trouble", adapter.filteredItems.get(position).getLKM_TROUBLE());
   intent.putExtra("activities", adapter.filteredItems.get(position).getLKM_ACTIVITIES());
   intent.putExtra("duration", "" + DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", adapter.filteredItems.get(position).getLKM_DURATION()));
   intent.putExtra("remark", adapter.filteredItems.get(position).getApprove_desc());
   try {
    // Only the adjusted duration is guarded: an exception while reformatting it sends "-" as adj.
    // A failure in any earlier field ends the click before startActivity.
    intent.putExtra("adj", "" + DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", adapter.filteredItems.get(position).getLKM_ADJ_DURATION()));
   } catch (Exception e) {
    intent.putExtra("adj", "-");
   }

   adapter.context.startActivity(intent);

  }
 }
