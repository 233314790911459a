/*
 * Shows a searchable list of people for a picker dialog. Each row gives a name and a line joining
 * NRP, position and department. Rows come from items, which PicFilter swaps for a subset of
 * allItems. Taps go to PicSelectClickListener, which uses tag to decide which field of the create
 * screen the chosen person fills.
 */
package app.daywork.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.cls_dw_pic;
import com.calnovik.onepama.R;

import java.util.List;

public class PicAdapter extends RecyclerView.Adapter implements Filterable {

  public List<cls_dw_pic> items;
  /**
   * Starts as the same list as items. The filter only reads allItems and reassigns items, so
   * allItems keeps every entry and each new query searches the whole set.
   */
  public List<cls_dw_pic> allItems;
  public String tag;

  public PicAdapter(List<cls_dw_pic> items, Context context, String tag) {
    super();
    this.items = items;
    this.allItems = items;
    this.tag = tag;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_gl_opr, parent, false);
    return new PicViewHolder(itemView);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PicViewHolder h = (PicViewHolder) holder;
    h.nameText.setText(items.get(position).getNama());
    // Builds the second line as "NRP - position - department".
    h.infoText.setText(items.get(position).getNrp()
        + " - "
        + items.get(position).getPosition()
        + " - "
        + items.get(position).getDept());
    // A fresh listener on each bind captures this position in items, so after a filter change the
    // rebind gives each row its new index.
    h.layout.setOnClickListener(new PicSelectClickListener(this, position));
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public Filter getFilter() {
    return new PicFilter(this);
  }

  public class PicViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText, infoText;
    public RelativeLayout layout;

    public PicViewHolder(View itemView) {
      super(itemView);
      nameText = itemView.findViewById(R.id.nama_gl);
      infoText = itemView.findViewById(R.id.info);
      layout = itemView.findViewById(R.id.rlt_master);
    }
  }
}
