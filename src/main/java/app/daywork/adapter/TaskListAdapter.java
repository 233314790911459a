/*
 * Shows the timesheet task list as cards with the id, created date, job description, notes and a
 * cloud icon for sync state. Rows come from items. TaskListFilter replaces items with matches
 * taken from allItems. TaskListItemClickListener opens a tapped card and chooses edit or view from
 * its status.
 */
package app.daywork.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_dw_list_tasklist;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter implements Filterable {

  public Context context;
  public List<tbl_dw_list_tasklist> items;
  /**
   * Same list as items at construction. Only the filter reads it, so it keeps every entry.
   */
  public List<tbl_dw_list_tasklist> allItems;

  public TaskListAdapter(Context context, List<tbl_dw_list_tasklist> items) {
    this.items = items;
    this.allItems = items;
    this.context = context;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Layout and view ids come from the general module's R, while drawables come from the app's
    // own R.
    View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.rv_dw_tasklist, parent, false);
    return new TaskListViewHolder(view);
  }

  @Override public int getItemCount() {
    // A null list shows as empty.
    return items != null ? items.size() : 0;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    TaskListViewHolder h = (TaskListViewHolder) holder;
    h.idText.setText(items.get(position).getId_dw());

    // Parses the stored created date with this pattern and redisplays it day first. parse(String)
    // ignores text after the matched part, so a value that also carries seconds still parses.
    SimpleDateFormat original = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
    try {
      Date date = original.parse(items.get(position).getCreated_date());
      h.dateText.setText(DateFormat.format("dd-MM-yyyy HH:mm", date).toString());
    } catch (ParseException e) {
      // If the stored text does not fit the pattern, the raw string is shown instead, so the date
      // cell is never left blank.
      e.printStackTrace();
      h.dateText.setText(items.get(position).getCreated_date());
    }
    h.descText.setText(items.get(position).getDesk_pekerjaan());
    h.notesText.setText(items.get(position).getNotes());
    // Synced rows get the done icon and unsynced rows get the upload icon.
    if (items.get(position).isIs_sync()) {
      h.syncImage.setImageResource(R.drawable.ic_cloud_done2);
    } else {
      h.syncImage.setImageResource(R.drawable.ic_cloud_upload2);
    }

    // Every row gets the completed color, whatever its status.
    h.statusView.setBackgroundResource(com.calnovik.onepama.general.R.color.completed);

    h.cardView.setOnClickListener(new TaskListItemClickListener(this, position));
  }

  @Override
  public Filter getFilter() {
    return new TaskListFilter(this);
  }

  public class TaskListViewHolder extends RecyclerView.ViewHolder {
    public TextView idText, dateText, descText, notesText;
    public ImageView syncImage;
    public CardView cardView;
    public View statusView;

    public TaskListViewHolder(View itemView) {
      super(itemView);
      idText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_nomor_timesheet);
      dateText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_tanggal);
      descText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_uraian_pekerjaan);
      notesText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_status_notif);
      syncImage = itemView.findViewById(com.calnovik.onepama.general.R.id.img_sync);
      cardView = itemView.findViewById(com.calnovik.onepama.general.R.id.cv_master);
      statusView = itemView.findViewById(com.calnovik.onepama.general.R.id.v_status);
    }
  }
}
