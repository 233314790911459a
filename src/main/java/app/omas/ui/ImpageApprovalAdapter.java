/*
 * Shows ClsImpageApprvOmas approval requests in a RecyclerView where each row has a check box, a
 * remark field and approve and reject buttons, and sends a decision to the server through
 * ServiceMtbu. The decision fields pid, nomor, statusApp and modul are state shared by all rows.
 * Binding a row overwrites them, and choose copies them from one holder's row. submitApproval then
 * reads them, along with remark, into a ClsImPageUpdateApprvOmas request and hands the reply to
 * RemarksCallback. ApprovalFilter narrows items from allItems by search text.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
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
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsImPageUpdateApprvOmas;
import com.calnovik.omas.model.ClsImpageApprvOmas;
import com.calnovik.onepama.omas.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class ImpageApprovalAdapter extends RecyclerView.Adapter implements Filterable
{
    /**
     * Rows currently displayed; ApprovalFilter.publishResults replaces this reference.
     */
    public List<ClsImpageApprvOmas> items;
    /**
     * Full list that every filter pass searches.
     */
    public List<ClsImpageApprvOmas> allItems;
    /**
     * Handed to each row's ImpageApprovalClickListener.
     */
    public ApprovalListener listener;
    /**
     * Context of the attached RecyclerView, set in onAttachedToRecyclerView. The dialogs, the
     * progress dialog and the holder constructor's preferences lookup all use it, so no holder can
     * be built before the adapter is attached.
     */
    public Context recyclerContext;
    /**
     * Decision field for the next submitApproval; every bind and every choose call overwrites it.
     */
    public String pid;
    public String statusApp ;
    public String remark ;
    public Context context;
    public String extraText;
    /**
     * When true, every row bound afterwards is checked and its item marked approved; when false,
     * every row bound is cleared.
     */
    public Boolean selectAll = false;
    public String modul ;
    public String nomor;
    /**
     * items and allItems start as the same list reference.
     */
    public ImpageApprovalAdapter(Context context, List<ClsImpageApprvOmas> items) {
                this.items = items;
        this.allItems = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so an item gets a different id once filtering moves it.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each position is its own view type, so RecyclerView reuses a holder only at the same
        // position and creates one holder per distinct position.
        return position;
    }

    /**
     * Holds the most recently inflated row; each onCreateViewHolder overwrites it.
     */
    public View layoutView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerContext = recyclerView.getContext();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        layoutView = ViewUtils.inflateLayout(parent, R.layout.rv_impage_approval_omas, parent, false);
        RecyclerView.ViewHolder viewHolder = new ApprovalViewHolder(layoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        ApprovalViewHolder approvalViewHolder = (ApprovalViewHolder) holder;
        approvalViewHolder.thumbUpButton.setOnClickListener(new DebugClickListener(this));

        approvalViewHolder.title.setText(items.get(position).getAplikasi());
        approvalViewHolder.subtitle.setText(items.get(position).getModul());
        approvalViewHolder.description.setText(items.get(position).getDeskripsi());
        approvalViewHolder.date.setText(items.get(position).getTanggal());
        approvalViewHolder.remarkInput.setText(items.get(position).getApprove_remark());
        // These fields keep the values of the last bound row until a row's button chooses its own.
        pid = items.get(position).getPid();
        nomor = items.get(position).getNomor();
        statusApp =items.get(position).getStatus_app();
        modul =items.get(position).getModul();
        items.get(position).getApprove_remark();

        ClsImpageApprvOmas approvalData = items.get(position);
        // Set on this holder's own row view.
        approvalViewHolder.itemView.setOnClickListener(new ImpageApprovalClickListener(this, listener, approvalData));
        // New listeners holding this holder are installed on every bind, so the buttons act on
        // whatever row the holder currently shows.
        approvalViewHolder.thumbDownButton.setOnClickListener(new ThumbDownClickListener(this, approvalViewHolder));
        approvalViewHolder.thumbUpButton.setOnClickListener(new ConfirmClickListener(this, approvalViewHolder));

        // The flag is cleared here and then set again from selectAll below, so rebinding a row
        // drops any earlier tick on it.
        items.get(position).setApproval(false);
        // Attached before the setChecked calls below, so those programmatic changes reach
        // ApprovalCheckListener whenever they flip the box's state.
        approvalViewHolder.approveCheck.setOnCheckedChangeListener(new ApprovalCheckListener(this, approvalViewHolder, position));

        if (!selectAll)
        {
            approvalViewHolder.approveCheck.setChecked(false);
            items.get(position).setApproval(false);
        }
        else
        {
            approvalViewHolder.approveCheck.setChecked(true);
            items.get(position).setApproval(true);
        }

        // Added after the setText above, so filling in the stored remark does not reach this new
        // watcher.
        approvalViewHolder.remarkInput.addTextChangedListener(new RemarkTextWatcher(this, position, approvalViewHolder));
        approvalViewHolder.valueLayout.setOnClickListener(new ApprovalItemClickListener(this, position));
    }

    /**
     * Shows a dialog that cannot be cancelled, on the RecyclerView's context, whose Ok button only
     * closes it; the adapter must already be attached.
     */
    public void showDialogIfo(String message) {

            LovelyStandardDialog dlg = new LovelyStandardDialog(recyclerContext, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.rejected)
                    .setCancelable(false)
                    .setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);

            dlg.setTitle("Info").setMessage(message).setPositiveButton("Ok", null).show();
        }


    public class ApprovalViewHolder extends RecyclerView.ViewHolder
    {
        public CheckBox approveCheck;
        public TextView title, subtitle, description, date;
        public EditText remarkInput;
        public Button thumbUpButton, thumbDownButton;
        public RelativeLayout valueLayout;

        /**
         * Besides finding the row views, this sets the adapter's shared prefs from the "opage"
         * preferences file, which needs recyclerContext already set.
         */
        public ApprovalViewHolder(View approvalView)
        {
            super(approvalView);
            Context context =itemView.getContext();
            approveCheck = approvalView.findViewById(R.id.rdCheck);
            title = approvalView.findViewById(R.id.title);
            subtitle = approvalView.findViewById(R.id.subtitle);
            description = approvalView.findViewById(R.id.deskripsi);
            date = approvalView.findViewById(R.id.txt_tanggal);
            remarkInput = approvalView.findViewById(R.id.txt_remark);
            valueLayout = approvalView.findViewById(R.id.rlt_value);
            thumbUpButton = approvalView.findViewById(R.id.btn_tumb_up);
            thumbDownButton = approvalView.findViewById(R.id.btn_tumb_down);
            prefs=recyclerContext.getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        }
    }

    /**
     * Set by every holder constructor; submitApproval reads the token from it, so at least one
     * holder must exist before a submit.
     */
    public SharedPreferences prefs;

    /** The row whose button was pressed is the one decided (the fields otherwise hold the last bound row's). */
    public void choose(ApprovalViewHolder holder)
    {
        // The holder must still be bound; getBindingAdapterPosition gives its current index in
        // items, or NO_POSITION (-1) when it is unbound.
        ClsImpageApprvOmas item = items.get(holder.getBindingAdapterPosition());
        pid = item.getPid();
        nomor = item.getNomor();
        statusApp = item.getStatus_app();
        modul = item.getModul();
    }

    // Sends the decision for the values of the chosen row
    public void submitApproval(boolean forReject)
    {
        // Built only from the shared fields, so choose or a bind must already have pointed them at
        // the intended row; forReject is passed to setDecision unchanged.
        ClsImPageUpdateApprvOmas clsImpageApprove = new ClsImPageUpdateApprvOmas();
        clsImpageApprove.setNomor(nomor);
        clsImpageApprove.setStatus_app(statusApp);
        clsImpageApprove.setModul(modul);
        clsImpageApprove.setRemark(remark);
        clsImpageApprove.setPid(pid);
        clsImpageApprove.setDecision(forReject);

        // Spinner shown while the call runs; RemarksCallback receives it so the spinner can be
        // closed.
        final ProgressDialog progressDialog = new ProgressDialog(recyclerContext);
        ProgressBar progressBar = (ProgressBar) ViewUtils.showProgressDialogWithMessage(progressDialog, "Loading...", ProgressDialog.STYLE_SPINNER, android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The stored token goes in as the call's key; enqueue runs the request asynchronously and
        // the reply arrives in RemarksCallback.
        String apiKey = prefs.getString("token", "");
        ServiceMtbu.getClientMtbu().insertapprovalbatchtaskAzure(apiKey, clsImpageApprove).enqueue(new RemarksCallback(this, progressDialog));
    }



    /**
     * Created on the first getFilter call and reused after that.
     */
    public ApprovalFilter filter;

    @Override
    public Filter getFilter()
    {
        if (filter == null) filter = new ApprovalFilter(this);
        return filter;
    }

    /**
     * Receives the data of a selected row.
     */
    public interface ApprovalListener
    {
        void onSelect(ClsImpageApprvOmas approvalData);
    }

    public static class ApprovalFilter extends Filter
    {
        public final ImpageApprovalAdapter adapter;

        public ApprovalFilter(ImpageApprovalAdapter tripAdapter)
        {
            super();
            this.adapter = tripAdapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint)
        {
            String filterPattern = constraint.toString();
            List<ClsImpageApprvOmas> filtered;

            // An empty pattern shows the whole allItems list again.
            if (filterPattern.isEmpty())
            {
                // Items is left alone here; publishResults swaps it on the UI thread.
                filtered = adapter.allItems;
            }
            else
            {
                ArrayList<ClsImpageApprvOmas> filteredList = new ArrayList<>();

                for (ClsImpageApprvOmas approvalData : adapter.allItems)
                {
                    // A null field does not match, and the row's other fields are still checked.
                    try
                    {
                        // modul is only tested for emptiness; it is never itself matched against
                        // the pattern.
                        if (TextUtils.isEmpty(approvalData.getModul()))
                        {
                            // Case-insensitive substring test on description, date or approve
                            // remark; for example, pattern "rep" keeps a row described as "Pump
                            // Repair".
                            if ((approvalData.getDeskripsi() != null && approvalData.getDeskripsi().toLowerCase().contains(filterPattern.toLowerCase()))
                                    || (approvalData.getTanggal() != null && approvalData.getTanggal().toLowerCase().contains(filterPattern.toLowerCase()))
                                    || (approvalData.getApprove_remark() != null && approvalData.getApprove_remark().toLowerCase().contains(filterPattern.toLowerCase())))
                            {
                                filteredList.add(approvalData);
                            }
                        }
                        else if ((approvalData.getDeskripsi() != null && approvalData.getDeskripsi().toLowerCase().contains(filterPattern.toLowerCase()))
                                || (approvalData.getTanggal() != null && approvalData.getTanggal().toLowerCase().contains(filterPattern.toLowerCase()))
                                || (approvalData.getApprove_remark() != null && approvalData.getApprove_remark().toLowerCase().contains(filterPattern.toLowerCase())))
                        {
                            filteredList.add(approvalData);
                        }

                    }
                    catch (Exception ignored)
                    {
                    }
                }

                filtered = filteredList;
            }

            FilterResults results = new FilterResults();
            results.values = filtered;

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results)
        {
            // Runs on the UI thread; it swaps the shown list and redraws every row, which also
            // reapplies selectAll to each one.
            adapter.items = (ArrayList<ClsImpageApprvOmas>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
