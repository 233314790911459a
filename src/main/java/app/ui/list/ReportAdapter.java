/*
 * Shows HSCS report rows: NRP and loader name, fleet with its "Jumlah DT" count, and the absence
 * status. Background colors come from status_fatigue, and the status badge also depends on
 * status_absen and changeshift. Taps on a row go to two listeners: HscsClickListener, which gets
 * the listener and the item, and FleetReportOpenListener on masterLayout, which gets the position.
 * ReportFilter swaps items for search results and keeps allItems as the full list.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsReportResultFTWHSCS;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter implements Filterable {

   /**
    * Because the method is a default, callers can pass a listener that overrides nothing.
    */
   public interface ReportListener {
      /** A row tapped (HscsClickListener); nothing by default. */
      default void onItemClick(ClsReportResultFTWHSCS item) {
      }
  }

   public List<ClsReportResultFTWHSCS> items,
           allItems;

   public ReportListener listener;

   public Context context;
   public View rootView;

   public class ReportViewHolder extends RecyclerView.ViewHolder{
      public RelativeLayout masterLayout;
      public TextView nameText;
      public TextView unitText;
      public TextView statusText;

      public ReportViewHolder(View view) {
         super(view);
         itemView.getContext();
         this.nameText = view.findViewById(R.id.txt_nama);

         this.unitText = view.findViewById(R.id.txt_unit);

         this.statusText= view.findViewById(R.id.txt_status_fatigue);

         this.masterLayout = view.findViewById(R.id.rv_master);
      }
   }

   /**
    * This constructor leaves listener null, and that null is what each HscsClickListener receives.
    */
   public ReportAdapter(Context ctx, List<ClsReportResultFTWHSCS> item) {
      this.items = item;
      this.allItems = item;
      this.context = ctx;
   }

   public ReportAdapter(Context ctx, List<ClsReportResultFTWHSCS> item, ReportListener listener) {
      this.context = ctx;

      this.items = item;
      this.allItems = item;
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      // items must be non-null. A filter result replaces it, and the count follows that
      // replacement.
      return items.size();
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
      ReportViewHolder itemHolder = (ReportViewHolder) holder;
      itemHolder.nameText.setText(items.get(position).getNrp_loader() + " - " + items.get(position).getNama_loader());

      itemHolder.unitText.setText(items.get(position).getFleet() +
              " ( Jumlah DT : " +items.get(position).getJumlah_dt() + " ) ");

      itemHolder.statusText.setText(items.get(position).getStatus_absen());

      ClsReportResultFTWHSCS item = items.get(position);
      itemHolder.itemView.setOnClickListener(new HscsClickListener(this, listener, item));
      itemHolder.masterLayout.setOnClickListener(new FleetReportOpenListener(this, position));

      // contains is tested in order and the first match wins, so a status holding both "BELUM" and
      // "FATIGUE" is gray. A status matching none of the three is green, including an empty one,
      // and a null status throws.
      if(items.get(position).getStatus_fatigue().contains("BELUM")){
         itemHolder.unitText.setBackgroundColor(Color.GRAY);
         itemHolder.nameText.setBackgroundColor(Color.GRAY);
      }else if(items.get(position).getStatus_fatigue().contains("FATIGUE")){
         itemHolder.unitText.setBackgroundColor(Color.RED);
         itemHolder.nameText.setBackgroundColor(Color.RED);
      }else if(items.get(position).getStatus_fatigue().contains("PENGAWASAN")){
         itemHolder.unitText.setBackgroundColor(Color.YELLOW);
         itemHolder.nameText.setBackgroundColor(Color.YELLOW);
      }else{
         itemHolder.unitText.setBackgroundColor(Color.GREEN);
         itemHolder.nameText.setBackgroundColor(Color.GREEN);
      }

      // The badge is gray when status_absen contains "BELUM FTW" or status_fatigue contains "BELUM
      // ABSEN". If status_absen equals changeshift it takes the same fatigue colors as the name
      // and unit. Any other absence status is orange.
      if(items.get(position).getStatus_absen().contains("BELUM FTW")){
         itemHolder.statusText.setBackgroundColor(Color.GRAY);
      }else if(items.get(position).getStatus_fatigue().contains("BELUM ABSEN")){
         itemHolder.statusText.setBackgroundColor(Color.GRAY);
      }else if(items.get(position).getStatus_absen().equals(items.get(position).getChangeshift())){
         if(items.get(position).getStatus_fatigue().contains("BELUM")){
            itemHolder.statusText.setBackgroundColor(Color.GRAY);
         }else if(items.get(position).getStatus_fatigue().contains("FATIGUE")){
            itemHolder.statusText.setBackgroundColor(Color.RED);
         }else if(items.get(position).getStatus_fatigue().contains("PENGAWASAN")){
            itemHolder.statusText.setBackgroundColor(Color.YELLOW);
         }else{
            itemHolder.statusText.setBackgroundColor(Color.GREEN);
         }
      }else{
         itemHolder.statusText.setBackgroundColor(Color.parseColor("#E86100"));
      }
   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      rootView = ViewUtils.inflateLayout(parent, R.layout.rv_report_result_ftw_hscs, parent, false);
      return new ReportViewHolder(rootView);
   }

   @Override
   public Filter getFilter() {
      return new ReportFilter(this);
   }
}
