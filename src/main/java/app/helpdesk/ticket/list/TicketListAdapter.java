/*
 * Shows a paged list of help desk tickets as expandable cards, with a footer row that shows either
 * loading progress or a retry message. The tickets list also holds the footer. addLoadingFooter
 * appends an entry with no ticket, getItemViewType maps the last position to the footer type while
 * loadingFooterShown is set, and removeLoadingFooter takes the entry out before addAll appends the
 * next page. Each card can expand to show its history through a nested TicketDetailAdapter, and
 * the expand state is stored on the ticket. A take-up button asks for confirmation and then sends
 * a request. Tapping a card that has been taken up opens TakeUp.
 */
package app.helpdesk.ticket.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.tiket.callback.TiketDetailCallback;
import app.util.ApiContainer;

import com.calnovik.general.jiep.help_desk.activity.ListTiket;
import com.calnovik.general.jiep.help_desk.activity.TakeUp;
import com.calnovik.general.model.ClsHelpDesk;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Holds the views of one ticket card. The nested detail list gets its layout manager here,
     * once per holder, built from the adapter's context. Nested scrolling is turned off so the
     * outer list does all the scrolling.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder{
        public TextView noTicketText;
        public TextView issueByText;
        public TextView issueDateText;
        public TextView siteText;
        public TextView useCaseText;
        public TextView problemText;
        public TextView categoryText;
        public TextView statusText;
        public RelativeLayout moreLayout;
        public RelativeLayout statusLayout;
        public ExpandableLayout expandLayout;
        public ImageView arrowImage;
        public RecyclerView detailList;
        public TicketDetailAdapter detailAdapter;
        public Button takeUpButton;
        public CardView cardView;
        public TicketViewHolder(View v){
            super(v);
            statusLayout = v.findViewById(R.id.lnr_status);
            moreLayout = v.findViewById(R.id.lnr_more);

            statusText = v.findViewById(R.id.tv_status);
            noTicketText = v.findViewById(R.id.tv_no_tiket);
            issueByText = v.findViewById(R.id.tv_issue_by);
            issueDateText = v.findViewById(R.id.tv_issue_date);
            siteText = v.findViewById(R.id.tv_site);
            useCaseText = v.findViewById(R.id.tv_use_case);
            problemText = v.findViewById(R.id.tv_problem);
            categoryText = v.findViewById(R.id.tv_kategori_problem);
            takeUpButton = v.findViewById(R.id.btn_takeup);
            expandLayout = v.findViewById(R.id.exp_list);
            arrowImage = v.findViewById(R.id.img_arrow_down);
            cardView = v.findViewById(R.id.cv_master);

            detailList = v.findViewById(R.id.rv_list_detail);
            detailList.setHasFixedSize(true);
            detailList.setLayoutManager(new LinearLayoutManager(context));
            detailList.setNestedScrollingEnabled(false);
        }
    }
    /**
     * Footer holder. Tapping the error area or the retry button both call showRetry(false, null),
     * which switches the footer back to progress. Because the message argument is null, the stored
     * errorMessage is kept.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder{
        public ImageButton retryButton;
        public TextView errorText;
        public LinearLayout errorLayout;
        public AVLoadingIndicatorView progressView;
        public LoadMoreViewHolder(View v){
            super(v);
            progressView = v.findViewById(R.id.loadmore_progress);
            retryButton = v.findViewById(R.id.loadmore_retry);
            errorText = v.findViewById(R.id.loadmore_errortxt);
            errorLayout = v.findViewById(R.id.loadmore_errorlayout);
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetry(false, null);
                }
            });
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetry(false, null);
                }
            });
        }
    }
    /**
     * Captures the adapter and the position at bind time. A click shows a yes/no banner and hands
     * it a TakeUpRequestListener to carry out the request.
     */
    private class ConfirmTakeUpListener implements View.OnClickListener{
        final TicketListAdapter adapter;
        final int position;
        public ConfirmTakeUpListener(TicketListAdapter adapter, int position){
            this.adapter = adapter;
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            ApiContainer.showProblemBanner(adapter.context, "Konfirmasi", "Anda yakin ingin mengambil tiket ini?", "Ya", "Tidak", new TakeUpRequestListener(this));
        }
        /**
         * Sends the take-up request for the ticket at the captured position. The adapter's context
         * must be a ListTiket, or the cast throws. Its prefs supply the user name, display name,
         * token and profile, and a missing key falls back to an empty string or 0. The response is
         * handled by TiketDetailCallback with the same ticket.
         */
        private class TakeUpRequestListener implements View.OnClickListener{
            final ConfirmTakeUpListener listener;
            public TakeUpRequestListener(ConfirmTakeUpListener listener){
                this.listener = listener;
            }
            @Override
            public void onClick(View view) {
                ListTiket activity = (ListTiket) listener.adapter.context;
                // The index is read when the click happens, so it refers to whatever entry sits at
                // that position in the list at that moment.
                ClsHelpDesk.ClsTiket tiket = listener.adapter.tickets.get(listener.position).getTiket();
                ApiContainer.showMainProgress(activity, "Takeup tiket...");
                HashMap<String, Object> params = new HashMap<>();
                params.put("pid", tiket.getPid());
                params.put("take_up_by", activity.prefs.getString("username", ""));
                params.put("modified_by", activity.prefs.getString("username", ""));
                params.put("modified_by_name", activity.prefs.getString("help_desk_name", ""));
                ApiClient.getService().takeUpTiket(activity.prefs.getString("token", ""), params, activity.prefs.getInt("help_desk_profile", 0)).enqueue(new TiketDetailCallback(activity, tiket));
            }
        }
    }
    /**
     * Row source for every position, footer included. Ticket rows read getTiket() without a null
     * check, so only the footer entry may lack a ticket.
     */
    public List<ClsHelpDesk.ClsTiketList> tickets;
    public Context context;
    /**
     * While true, the last position is bound as the footer. It is set by addLoadingFooter and
     * cleared by removeLoadingFooter.
     */
    public boolean loadingFooterShown = false;
    /**
     * Chooses what the footer shows: the error layout when true, the progress indicator when
     * false.
     */
    public boolean retryShown = false;
    /**
     * Holds the last non-null message passed to showRetry. While it is null, the footer shows a
     * fixed fallback text.
     */
    public String errorMessage;
    /**
     * Values 1 and 2 select the take-up button rules in onBindViewHolder. Any other value hides
     * the button.
     */
    public int mode;
    public int userRole;

    /**
     * These values must match the literal case labels 1 and 2 in onCreateViewHolder.
     */
    private static int ITEM = 1;
    private static int LOADING = 2;

    /**
     * The list is kept by reference, so the add and remove methods below change the caller's list
     * in place, and it must be mutable.
     */
    public TicketListAdapter(Context context, List<ClsHelpDesk.ClsTiketList> list, int mode, int userRole){
        this.context = context;
        this.tickets = list;
        this.mode = mode;
        this.userRole = userRole;
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    /**
     * Appends an empty ClsTiketList as the footer placeholder. The notified index is the new size
     * minus one, the inserted element's; with 3 tickets, the footer lands at index 3 and index 3
     * is notified.
     */
    public void addLoadingFooter(){
        loadingFooterShown = true;
        // ClsTiketList is an inner class, so it needs an outer ClsHelpDesk instance to be created.
        // removeLoadingFooter recognises this entry by its null ticket.
        ClsHelpDesk holder = new ClsHelpDesk();
        tickets.add(holder.new ClsTiketList());
        notifyItemInserted(tickets.size() - 1);
    }
    /**
     * Drops the footer placeholder (the last entry, which has no ticket) before the next page's rows go in.
     */
    public void removeLoadingFooter(){
        loadingFooterShown = false;
        int position = tickets.size() - 1;
        // Removes the entry only when the last one has no ticket. With no footer present, or with
        // an empty list (position -1), only the flag changes.
        if(position >= 0 && tickets.get(position).getTiket() == null){
            tickets.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Appends one page of tickets after the rows already shown.
     */
    public void addAll(List<ClsHelpDesk.ClsTiketList> list){
        // Each element gets its own insertion notice at its new index. With 5 rows and a page of
        // 2, indices 5 and 6 are notified, and an empty page notifies nothing.
        for(ClsHelpDesk.ClsTiketList ticket : list){
            tickets.add(ticket);
            notifyItemInserted(tickets.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }
    @Override
    public int getItemViewType(int position) {
        // With the footer on and 4 entries, position 3 is LOADING and positions 0 to 2 are ITEM.
        if(loadingFooterShown) return (position == tickets.size() - 1 ? LOADING : ITEM);
        return ITEM;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof TicketListAdapter.TicketViewHolder){
            final TicketViewHolder tcholder = (TicketViewHolder)holder;

            // Rows reaching this branch must hold a ticket, because every field below is read from
            // getTiket() without a check.
            tcholder.noTicketText.setText(tickets.get(position).getTiket().getNo_tiket());
            tcholder.issueByText.setText(tickets.get(position).getTiket().getIssue_by_nama()+" ("+tickets.get(position).getTiket().getIssue_by_nrp()+")");
            tcholder.issueDateText.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy HH:mm", tickets.get(position).getTiket().getRaised_issue_date()));
            tcholder.siteText.setText(tickets.get(position).getTiket().getSite());
            tcholder.useCaseText.setText(tickets.get(position).getTiket().getUsecase());
            tcholder.problemText.setText(tickets.get(position).getTiket().getProblem());
            tcholder.categoryText.setText(tickets.get(position).getTiket().getKategori_problem());
            tcholder.statusText.setText(tickets.get(position).getTiket().getStatus());
            // Status strings are matched exactly, including case. Any other value, such as
            // Eskalasi, gets back_status6.
            if(tickets.get(position).getTiket().getStatus().equals("Open")){
                tcholder.statusLayout.setBackgroundResource(R.drawable.back_status2);
            }
            else if(tickets.get(position).getTiket().getStatus().equals("In Progress")){
                tcholder.statusLayout.setBackgroundResource(R.drawable.back_status3);
            }
            else if(tickets.get(position).getTiket().getStatus().equals("Close")){
                tcholder.statusLayout.setBackgroundResource(R.drawable.back_status4);
            }
            else if(tickets.get(position).getTiket().getStatus().equals("Done")){
                tcholder.statusLayout.setBackgroundResource(R.drawable.back_status1);
            }
            else{
                tcholder.statusLayout.setBackgroundResource(R.drawable.back_status6);
            }

            // Take-up button only for tickets nobody has taken up yet; always hidden for user role 3
            if(mode == 1 && !tickets.get(position).getTiket().getStatus().equals("Eskalasi") && TextUtils.isEmpty(tickets.get(position).getTiket().getTake_up_by())){
                tcholder.takeUpButton.setVisibility(View.VISIBLE);
                if(userRole==3) {
                    tcholder.takeUpButton.setVisibility(View.GONE);
                }else{
                    tcholder.takeUpButton.setVisibility(View.VISIBLE);
                }
            }
            else if(mode == 2 && TextUtils.isEmpty(tickets.get(position).getTiket().getTake_up_by())){
                tcholder.takeUpButton.setVisibility(View.VISIBLE);
                if(userRole==3) {
                    tcholder.takeUpButton.setVisibility(View.GONE);
                }else{
                    tcholder.takeUpButton.setVisibility(View.VISIBLE);
                }
            }
            else{
                tcholder.takeUpButton.setVisibility(View.GONE);
            }

            // The expand state is restored from the ticket without animation. A recycled holder
            // therefore shows the state of the ticket it now binds, not the state of the one it
            // showed before.
            tcholder.expandLayout.setExpanded(tickets.get(position).getTiket().isExpand(), false);
            // A collapsed card gets an empty adapter instead of its history, so no nested rows are
            // bound while it is hidden. Passing true to swapAdapter removes and recycles the views
            // the previous adapter created.
            if(tickets.get(position).getTiket().isExpand()){
                tcholder.detailAdapter = new TicketDetailAdapter(context, tickets.get(position).getHistory());
                tcholder.detailList.setLayoutFrozen(false);
                tcholder.detailList.swapAdapter(tcholder.detailAdapter, true);
                tcholder.detailList.requestLayout();
            }
            else{
                tcholder.detailAdapter = new TicketDetailAdapter(context, new ArrayList<ClsHelpDesk.ClsTiketDetail>());
                tcholder.detailList.setLayoutFrozen(false);
                tcholder.detailList.swapAdapter(tcholder.detailAdapter, true);
                tcholder.detailList.requestLayout();
            }

            // The toggle writes the new state to the ticket before animating, so a later rebind
            // agrees with what the card shows. The position used is the one captured at this bind.
            tcholder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(tcholder.expandLayout.isExpanded()){
                        tickets.get(position).getTiket().setExpand(false);
                        tcholder.expandLayout.collapse();
                        tcholder.detailAdapter = new TicketDetailAdapter(context, new ArrayList<ClsHelpDesk.ClsTiketDetail>());
                        tcholder.detailList.swapAdapter(tcholder.detailAdapter, true);
                    }
                    else{
                        tickets.get(position).getTiket().setExpand(true);
                        tcholder.expandLayout.setExpanded(true, true);
                        tcholder.detailAdapter = new TicketDetailAdapter(context, tickets.get(position).getHistory());
                        tcholder.detailList.swapAdapter(tcholder.detailAdapter, true);
                    }
                }
            });

            // The arrow turns with the animation: fraction 0 gives 0 degrees, 0.5 gives 90, and a
            // fully expanded 1 gives 180.
            tcholder.expandLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
                @Override
                public void onExpansionUpdate(float expansionFraction, int state) {
                    tcholder.arrowImage.setRotation(expansionFraction*180f);
                }
            });

            // A new listener is created on each bind so that it carries that bind's position.
            tcholder.takeUpButton.setOnClickListener(new ConfirmTakeUpListener(this, position));

            tcholder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only tickets that have been taken up open the detail screen. A tap on any
                    // other card does nothing.
                    if(!TextUtils.isEmpty(tickets.get(position).getTiket().getTake_up_by())) {
                        ListTiket activity = (ListTiket) context;
                        ClsHelpDesk.ClsTiket tiket = tickets.get(position).getTiket();

                        Log.e("username", activity.prefs.getString("username", ""));
                        Log.e("getStatus", tiket.getStatus());
                        Log.e("getTake_up_by", tiket.getTake_up_by());
                        // TakeUp gets mode 1 only when the current user took the ticket up (names
                        // compared ignoring case) and the status is In Progress. A ticket taken up
                        // by someone else, or one with status Done, gives mode 2.
                        int mode = 2;
                        if (tiket.getTake_up_by().toLowerCase().equals(activity.prefs.getString("username", "").toLowerCase()) && tiket.getStatus().equals("In Progress"))
                            mode = 1;

                        // Each extra is copied from a field of the ticket under a fixed key, and
                        // the action key carries the ticket's solution.
                        Intent intent = new Intent(activity, TakeUp.class);
                        intent.putExtra("mode", mode);
                        intent.putExtra("header", "Tiket Detail");
                        intent.putExtra("pid", tiket.getPid());
                        intent.putExtra("no_tiket", tiket.getNo_tiket());
                        intent.putExtra("issue_by_nrp", tiket.getIssue_by_nrp());
                        intent.putExtra("issue_by_nama", tiket.getIssue_by_nama());
                        intent.putExtra("issue_date", tiket.getRaised_issue_date());
                        intent.putExtra("site", tiket.getSite());
                        intent.putExtra("usecase", tiket.getUsecase());
                        intent.putExtra("problem", tiket.getProblem());
                        intent.putExtra("no_hp", tiket.getNo_hp());
                        intent.putExtra("no_ext", tiket.getNo_ext());
                        intent.putExtra("status", tiket.getStatus());
                        intent.putExtra("kategori", tiket.getKategori_problem());
                        intent.putExtra("closed_issue_date", tiket.getClosed_issue_date());
                        intent.putExtra("lead_time", tiket.getLead_time());
                        intent.putExtra("resolution_time", tiket.getResolution_time());
                        intent.putExtra("assignee", tiket.getAssignee());
                        intent.putExtra("takeup_date", tiket.getTake_up_date());
                        intent.putExtra("action", tiket.getSolution());
                        activity.startActivity(intent);
                    }
                }
            });
        }
        else if(holder instanceof TicketListAdapter.LoadMoreViewHolder){
            LoadMoreViewHolder lholder = (LoadMoreViewHolder)holder;
            // The footer reads retryShown and errorMessage at bind time, so a change shows only
            // after its position is rebound, as showRetry does.
            if(retryShown){
                lholder.errorLayout.setVisibility(View.VISIBLE);
                lholder.progressView.setVisibility(View.GONE);
                lholder.errorText.setText(errorMessage == null ? "Failed connectiong to server" : errorMessage);
            }
            else{
                lholder.errorLayout.setVisibility(View.GONE);
                lholder.progressView.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The viewType comes from getItemViewType. Any value other than 1 or 2 throws.
        switch(viewType){
            case 1:
                View ticketView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_help_desk_list, viewGroup, false);
                return new TicketListAdapter.TicketViewHolder(ticketView);
            case 2:
                View progressView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sap_progress, viewGroup, false);
                return new TicketListAdapter.LoadMoreViewHolder(progressView);
        }
        throw new RuntimeException("No match for " + viewType + ".");
    }
    /**
     * Marks the last position changed, on the basis that it is the footer. The message is stored
     * after the notify, and the rebind happens on a later layout pass rather than inside
     * notifyItemChanged, so it still sees the new message. A null message leaves the previous one
     * in place.
     */
    public void showRetry(boolean show, String errorMessage) {
        retryShown = show;
        notifyItemChanged(tickets.size() - 1);
        if (errorMessage != null) this.errorMessage = errorMessage;
    }
}
