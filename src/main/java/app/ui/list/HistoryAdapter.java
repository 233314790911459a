/*
 * Shows history records in a RecyclerView, one rv_flor row per record. onCreateViewHolder inflates
 * the row and HistoryViewHolder looks up its four views. onBindViewHolder fills in the date, an
 * info line and a sync-status badge, then wires the row body to an OpenActivityListener holding
 * the adapter and the position. The viewType passed to the constructor is a single adapter-wide
 * value that decides whether the code goes into the info line; it is not RecyclerView's per-row
 * view type.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsHistory3CI;
import com.calnovik.onepama.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

   public List<ClsHistory3CI> items;
   public int viewType;
   public String title;
   public Context context;

   public class HistoryViewHolder extends RecyclerView.ViewHolder {
      public TextView dateText;
      public TextView infoText;
      public TextView statusText;
      public View bodyView;

      public HistoryViewHolder(View view) {
         super(view);
         itemView.getContext();
         this.dateText = view.findViewById(R.id.tgl);
         this.infoText = view.findViewById(R.id.info);
         this.statusText = view.findViewById(R.id.status);
         this.bodyView = view.findViewById(R.id.body);
      }
   }

   public HistoryAdapter(Context ctx, List<ClsHistory3CI> item, int viewtype, String title) {
      this.context = ctx;

      this.items = item;
      this.viewType = viewtype;
      this.title = title;
   }

   @Override
   public int getItemCount() {
      // items must not be null here, because size() is called on it without a check.
      return items.size();
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      HistoryViewHolder itemHolder = (HistoryViewHolder) holder;
      itemHolder.dateText.setText(items.get(position).getTangal());
      // With viewType 9 the code is left out. For shift "A" and pengamatan "X", 9 gives "A | X",
      // and any other value gives "A | X | K" for code "K".
      if (viewType == 9) {
         itemHolder.infoText.setText(items.get(position).getShift() + " | " + items.get(position).getPengamatan());
      } else {
         itemHolder.infoText.setText(items.get(position).getShift() +
            " | " + items.get(position).getPengamatan() + " | " + items.get(position).getKode());
      }
      // Only status 1 counts as synchronized; 0 or any other value gets the red badge. Both
      // branches set the text, the background and the color, so a recycled holder never keeps the
      // previous row's badge.
      if (items.get(position).getStatus() == 1) {
         itemHolder.statusText.setText("Synchronized");
         itemHolder.statusText.setBackgroundResource(R.drawable.back_accept);
         TextView textView = itemHolder.statusText;
         int cHijau = com.calnovik.onepama.general.R.color.hijau;
         ViewUtils.setTextViewColor(this.context, cHijau, textView);
      } else {
         itemHolder.statusText.setText("Not Synchronized");
         itemHolder.statusText.setBackgroundResource(R.drawable.back_reject);
         TextView textView = itemHolder.statusText;
         int cMerah = com.calnovik.onepama.general.R.color.merah;
         ViewUtils.setTextViewColor(this.context, cMerah, textView);
      }

      // The listener captures the position at bind time and replaces the one set at any earlier
      // bind of this holder.
      itemHolder.bodyView.setOnClickListener(new OpenActivityListener(this, position));
   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
      // The int parameter is the view type despite its name. This class does not override
      // getItemViewType, so every row inflates the same layout.
      View view = ViewUtils.inflateLayout(parent, R.layout.rv_flor, parent, false);
      return new HistoryViewHolder(view);
   }

}
