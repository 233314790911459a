/*
 * Binds joint-survey records to RecyclerView rows and provides text filtering over them. The rows
 * come from items, while allItems keeps the full list that the filter searches. Filtering replaces
 * items with a matching subset and refreshes the list. Each row shows the payload, joint survey,
 * location and percentage, and a green or red status block. A click on a row is passed to the
 * action listener through SurveyClickListener. In approval mode, rows not yet approved also get a
 * second click target.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsPayloadJointSurvey;
import com.calnovik.onepama.omas.R;

import java.util.List;

public class PayloadJointSurveyAdapter extends RecyclerView.Adapter implements Filterable {
   /**
    * Both constructors point items and allItems at the same list object. Only a published filter
    * result makes them differ, and an empty query points items back at allItems.
    */
   public List<ClsPayloadJointSurvey> items;
   public List<ClsPayloadJointSurvey> allItems;
   public ItemActionListener listener;
   public String mode;
   /**
    * v holds the row view inflated most recently, and each onCreateViewHolder call replaces it.
    */
   public View v;

   public interface ItemActionListener {
      void toAdvanceSearch(ClsPayloadJointSurvey survey);

      void approveSurvey(String pid, ClsPayloadJointSurvey survey);
   }

   public PayloadJointSurveyAdapter(Context context, List<ClsPayloadJointSurvey> items, String mode, ItemActionListener actionListener) {
      ViewUtils.createDates();
      this.allItems = items;
      this.items = items;
      this.listener = actionListener;
      this.mode = mode;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PayloadJointSurveyViewHolder viewholder = (PayloadJointSurveyViewHolder) holder;
      // Row text is built by concatenating the getter results, so a null field shows as the word
      // "null" after the label.
      viewholder.payload.setText("Payload : " + items.get(position).getPayload());
      viewholder.joint_survey.setText("Joint Survey : " + items.get(position).getJoint_survey());
      viewholder.lokasi.setText("Lokasi : " + items.get(position).getLokasi());
      viewholder.persen.setText(items.get(position).getPersentase());

      // A null status is shown as not approved, so both indicator sets are always reset.
      try {
         // Only the exact string "Approved" counts as approved. An approved row shows its status
         // in the green block's text view, and any other row in the red block's text view.
         if ("Approved".equals(items.get(position).getStatus())) {
            viewholder.vhijau.setVisibility(View.VISIBLE);
            viewholder.vmerah.setVisibility(View.GONE);
            viewholder.rlhijau.setVisibility(View.VISIBLE);
            viewholder.rlmerah.setVisibility(View.GONE);
            viewholder.status.setText(items.get(position).getStatus());
         } else {
            viewholder.vhijau.setVisibility(View.GONE);
            viewholder.vmerah.setVisibility(View.VISIBLE);
            viewholder.rlhijau.setVisibility(View.GONE);
            viewholder.rlmerah.setVisibility(View.VISIBLE);
            viewholder.status2.setText(items.get(position).getStatus());
         }
      } catch (Exception e){

      }

      ClsPayloadJointSurvey selectedItem = items.get(position);
      ItemActionListener lis = listener;
      // The listener and item are captured now, at bind time, so a click reports the record this
      // row was last bound to.
      viewholder.itemView.setOnClickListener(new SurveyClickListener(this, lis, selectedItem));

      // Only rows not yet approved get the extra click target in approval mode; other rows have
      // it cleared.
      if ("approval".equals(mode) && !("Approved".equals(items.get(position).getStatus()))){
         // SurveyItemClickListener gets the adapter position, not the record. It therefore reads
         // whichever record sits at that index in the adapter's list when it runs.
         viewholder.lnr.setOnClickListener(new app.omas.ui.SurveyItemClickListener(this, position));
      } else {
         viewholder.lnr.setOnClickListener(null);
         viewholder.lnr.setClickable(false);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // A single layout is inflated for every row, whatever the viewType.
      v = ViewUtils.inflateLayout(parent, R.layout.rv_list_payload_joint_survey,
         parent, false);
      return new PayloadJointSurveyViewHolder(v);
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   private Filter filter;

   @Override
   public Filter getFilter() {
      // The filter is created on first request and then reused, so every later call returns the
      // same instance tied to this adapter.
      if (filter == null) filter = new PayloadJointSurveyFilter(this);
      return filter;
   }

   public class PayloadJointSurveyViewHolder extends RecyclerView.ViewHolder {
      public TextView payload;
      public TextView joint_survey;
      public TextView lokasi;

      public TextView status;
      public TextView status2;
      public View vhijau;
      public View vmerah;
      public RelativeLayout rlhijau;
      public RelativeLayout rlmerah;
      public LinearLayout lnr;
      public TextView persen;

      public PayloadJointSurveyViewHolder(View itemView) {
         super(itemView);
         persen = itemView.findViewById(R.id.txt_persentase);
         payload = itemView.findViewById(R.id.txt_payload);
         joint_survey = itemView.findViewById(R.id.txt_joint_survey);
         status = itemView.findViewById(R.id.tv_status);
         status2 = itemView.findViewById(R.id.tv_status2);
         lokasi = itemView.findViewById(R.id.txt_lokasi);
         vmerah = itemView.findViewById(R.id.v_indicatormerah);
         vhijau = itemView.findViewById(R.id.v_indicatorhijau);
         rlhijau = itemView.findViewById(R.id.rlt_hijau);
         rlmerah = itemView.findViewById(R.id.rlt_merah);
         lnr = itemView.findViewById(R.id.lnr);

      }
   }

   /**
    * This constructor leaves mode null, so rows bound through it get no approval click target.
    */
   public PayloadJointSurveyAdapter(Context context, List<ClsPayloadJointSurvey> items) {
      // listener is also left null here, so SurveyClickListener receives null for every row bound
      // through this constructor.
      ViewUtils.createDates();
      this.allItems = items;
      this.items = items;
   }


}
