/*
 * Lists meeting records, one text line per row showing the date and the remark. Each row's tap
 * goes to a MomItemClickListener that holds the adapter, the OnMomClickListener passed to the
 * constructor and the item bound at that moment, so the callback receives the tapped record.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsMETMom;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MomAdapter extends RecyclerView.Adapter {
   public List<ClsMETMom> items;
   public OnMomClickListener callback;

   public class MomViewHolder extends RecyclerView.ViewHolder {
      public TextView fieldText;

      public MomViewHolder(View itemView) {
         super(itemView);
         itemView.getContext();
         this.fieldText = itemView.findViewById(R.id.txt_field);

      }
   }

   public View rootView;

   public MomAdapter(List<ClsMETMom> pItems, OnMomClickListener pCallback) {
      this.items = pItems;
      this.callback = pCallback;
   }
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // rootView is overwritten on each inflate and so refers only to the last row created.
      rootView = ViewUtils.inflateLayout(parent, R.layout.rv_ruang_meeting, parent, false);
      return new MomViewHolder(rootView);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      MomViewHolder itemHolder = (MomViewHolder) holder;

      // String concatenation turns a null date or remark into the text "null" rather than
      // throwing.
      itemHolder.fieldText.setText(items.get(position).getTanggal() + " | " + items.get(position).getRemark());

      final ClsMETMom item = items.get(position);
      // A new listener is made on each bind, so a recycled holder reports the item it currently
      // shows.
      itemHolder.itemView.setOnClickListener(new MomItemClickListener(this, callback, item));
   }

   @Override
   public int getItemCount() {
      // A null list counts as zero rows, so the adapter works before any data has been assigned.
      return items != null ? items.size() : 0;
   }

   public interface OnMomClickListener {
      void onMomClick(ClsMETMom mom);
   }
}
