/*
 * Lists image-page approval requests with a checkbox, a remark field and approve and reject
 * buttons on each row. onBindViewHolder fills each row and attaches listener objects to its views,
 * several of which read or write the adapter's public fields. The pid, nomor, statusApp, modul and
 * remark fields are the state that submitApproval turns into a ClsImPageUpdateApprv. That request
 * is sent with the token from the "opage" preferences while a progress dialog shows.
 * ImageApprovalFilter narrows items from allItems for the search box.
 */
package app.ui.list;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.general.model.ClsImPageUpdateApprv;
import com.calnovik.general.model.ClsImpageApprv;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ImageApprovalAdapter extends RecyclerView.Adapter implements Filterable {
   public List<ClsImpageApprv> items;
   /**
    * The constructor stores the same list object in items and allItems. A filter later points
    * items at a new list and leaves allItems as the full source.
    */
   public List<ClsImpageApprv> allItems;

   public ApprovalListener listener;

   public Context context;
   public SharedPreferences prefs;
   /**
    * These hold one row's values for the next submission. Binding overwrites them, and so does
    * forRow when a button is tapped.
    */
   public String key,
           pid,
           nomor,
           statusApp,
           modul,
           remark;
   public View rootView;

   /**
    * ctx comes from the constructor, while context is set in onAttachedToRecyclerView and is the
    * one that prefs, the dialogs and submitApproval use.
    */
   public Context ctx;
   public interface ApprovalListener {
      //ini method untuk intenact user ketika tap
      void onItemClick(ClsImpageApprv item);
   }


   public ImageApprovalAdapter(Context ctx,List<ClsImpageApprv> item) {
      this.items = item;
      this.allItems = item;
      this.listener = listener;
      this.ctx = ctx;
   }
   @Override
   public int getItemViewType(int position) {
      // Returning the position gives every row its own view type. RecyclerView only reuses a
      // holder for a row with the same type, so in practice holders are not shared between
      // positions.
      return position;
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
      // This has to run before any holder is built, because the ApprovalViewHolder constructor
      // reads context to open the preferences. RecyclerView attaches the adapter before it creates
      // holders.
      context = recyclerView.getContext();
   }
   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
      ApprovalViewHolder itemHolder = (ApprovalViewHolder) holder;
      itemHolder.approveButton.setOnClickListener(new LogClickListener(this));
      itemHolder.title.setText(items.get(position).getAplikasi());
      itemHolder.subtitle.setText(items.get(position).getModul());
      itemHolder.description.setText(items.get(position).getDeskripsi());
      itemHolder.date.setText(items.get(position).getTanggal());
      itemHolder.remarkInput.setText(items.get(position).getApprove_remark());

      // These adapter-wide fields are overwritten on every bind, so they hold the last bound row.
      // The approve and reject buttons set them to their own row when pressed. submitApproval
      // sends whatever they hold.
      pid=items.get(position).getPid();
      nomor=items.get(position).getNomor();
      statusApp=items.get(position).getStatus_app();
      modul=items.get(position).getModul();
      items.get(position).getApprove_remark();

      ClsImpageApprv item = items.get(position);
      // The item is captured here, so a tap reports the row bound at that moment even if items is
      // later swapped by the filter.
      itemHolder.itemView.setOnClickListener(new ApprovalClickListener(this, listener, item));

      // forRow first copies this row's values into the adapter fields and then runs the dialog
      // listener.
      itemHolder.rejectButton.setOnClickListener(forRow(item, new RejectDialogClickListener(this, itemHolder)));

      itemHolder.approveButton.setOnClickListener(forRow(item, new ApproveClickListener(this, itemHolder)));

      // The approval flag is cleared and then set again just below from allChecked. The end state
      // of the item depends only on allChecked.
      items.get(position).setApproval(false);
      itemHolder.checkBox.setOnCheckedChangeListener(new ApprovalCheckedListener(this, itemHolder, position));


      // The checkbox listener is attached before setChecked. A change of checked state made here
      // therefore reaches ApprovalCheckedListener for this position. allChecked must not be null,
      // since equals is called on it.
      if(allChecked.equals(false)){
         itemHolder.checkBox.setChecked(false);
         items.get(position).setApproval(false);
      }else{
         itemHolder.checkBox.setChecked(true);
         items.get(position).setApproval(true);
      }

      itemHolder.remarkInput.addTextChangedListener(new RemarkTextWatcher(this, position, itemHolder));
      // container taps go to ImpageUpdateClickListener with the bound position, not with the item.
      itemHolder.container.setOnClickListener(new ImpageUpdateClickListener(this, position));
   }
   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
      // rootView keeps only the most recently inflated row.
      rootView = ViewUtils.inflateLayout(parent, R.layout.rv_impage_approval, parent, false);
      return new ApprovalViewHolder(rootView);
   }

   /**
    * The row's pid, nomor, statusApp and modul are copied before the delegate runs, so anything
    * reading the fields during that click sees the tapped row. remark is not touched here and
    * keeps whatever was last assigned to it.
    */
   private View.OnClickListener forRow(final ClsImpageApprv row, final View.OnClickListener delegate) {
      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            pid = row.getPid();
            nomor = row.getNomor();
            statusApp = row.getStatus_app();
            modul = row.getModul();
            delegate.onClick(v);
         }
      };
   }

   public class ApprovalViewHolder extends RecyclerView.ViewHolder {
      public TextView title;
      public TextView subtitle,description, date;
      public CheckBox checkBox;
      public Button approveButton, rejectButton;
      public EditText remarkInput;
      public RelativeLayout container;
      public ApprovalViewHolder(View view) {
         super(view);
         itemView.getContext();

         this.checkBox = view.findViewById(R.id.rdCheck);
         this.title= view.findViewById(R.id.title);
         this.subtitle = view.findViewById(R.id.subtitle);
         this.description = view.findViewById(R.id.deskripsi);
         this.date = view.findViewById(R.id.txt_tanggal);
         this.remarkInput= view.findViewById(R.id.txt_remark);
         this.container= view.findViewById(R.id.rlt_value);

         this.approveButton= view.findViewById(R.id.btn_tumb_up);
         this.rejectButton= view.findViewById(R.id.btn_tumb_down);

         // prefs is adapter-wide and is reassigned by each holder to the same "opage" file. It
         // depends on context already being set by onAttachedToRecyclerView.
         prefs = context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
      }
   }
   /**
    * Builds a non-cancelable info dialog on the attached context. The Ok button is given no
    * handler, so the dialog only stays until the user presses it.
    */
   public void showDialogIfo(String msg){
      com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog;
      dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
      dialog.setTopColorRes(R.color.rejected);
      dialog.setCancelable(false);
      dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
      com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog;
      messageDialog.setTitle("Info");
      messageDialog.setMessage(msg);
      messageDialog.setPositiveButton("Ok", null);
      messageDialog.show();
   }
   /**
    * Read on every bind to check or uncheck all rows together. It is boxed, so it must stay
    * non-null.
    */
   public Boolean allChecked = false;
   public String approvalFlag;
   @Override
   public Filter getFilter() {
      // Each call returns a new ImageApprovalFilter bound to this adapter. Results replace items
      // but never allItems.
      return new ImageApprovalFilter(this);
   }

   /**
    * Builds the update from the adapter's row fields plus the decision, then shows a progress
    * dialog. The request is sent with the stored token, or an empty string if none is stored.
    * ApprovalUpdateCallback receives the dialog so it can close it.
    */
   public static void submitApproval(final ImageApprovalAdapter impageApprovalAdapter, final boolean approval) {
      // Every value comes from the adapter fields at call time, so they must already hold the
      // intended row, as forRow arranges before its delegate runs.
      ClsImPageUpdateApprv update = new ClsImPageUpdateApprv();
      update.setNomor(impageApprovalAdapter.nomor);
      update.setStatus_app(impageApprovalAdapter.statusApp);
      update.setModul(impageApprovalAdapter.modul);
      update.setRemark(impageApprovalAdapter.remark);
      update.setPid(impageApprovalAdapter.pid);
      update.setDecision(approval);

      // The spinner found under android.R.id.progress is tinted with a fixed color. The cast
      // assumes ViewUtils returns that view.
      ProgressDialog
              lastUpdatePrgress = new ProgressDialog(impageApprovalAdapter.context);
      ((ProgressBar) ViewUtils.showProgressDialogWithMessage(lastUpdatePrgress, "Loading...", ProgressDialog.STYLE_SPINNER, android.R.id.progress))
              .getIndeterminateDrawable()
              .setColorFilter(
                      Color.parseColor("#0065B3"),
                      PorterDuff.Mode.SRC_IN);

      // The token is read when the request is sent, not when the adapter is built. enqueue returns
      // at once, so this method ends while the request is still in flight.
      ApiContainer.createAuthService()
              .doInputPageApprovalnya(impageApprovalAdapter.prefs.getString("token", ""), update)
              .enqueue(new ApprovalUpdateCallback(impageApprovalAdapter, lastUpdatePrgress));
   }

   /**
    * Copies the remark typed in the row into the item at the position it was bound for.
    */
   public static class RemarkTextWatcher implements TextWatcher {
      public final ImageApprovalAdapter adapter;
      public final int position;
      public final ApprovalViewHolder holder;

      public RemarkTextWatcher(ImageApprovalAdapter adapter, int position, ApprovalViewHolder holder) {
         this.adapter = adapter;
         this.position = position;
         this.holder = holder;
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
         // The whole field text is copied into the item at the position captured at bind. That is
         // an index into whichever list items points to when the text changes.
         adapter.items.get(position).setApprove_remark(holder.remarkInput.getText().toString());
      }
   }
}
