/*
 * Binds a list of PustakaRisalah records to approval cards in a RecyclerView, with an optional
 * load-more footer. getItemViewType decides per position between a data row (1) and the footer
 * (2), onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either the card
 * or the footer's spinner and error state. The public flags loadingFooter and showError are shared
 * state that callers set and that the retry button resets. Card taps and retries are passed out
 * through the two listener fields, which may stay null.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.cdo.model.pustakaRisalah.PustakaRisalah;
import com.calnovik.onepama.cdo.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

import app.util.ApiContainer;

import java.util.List;

public class ApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Backing list read directly by count, type and bind. It is held by reference, so a caller's
     * changes appear only after a notify call.
     */
    public List<PustakaRisalah> items;

    public AdapterRetryListener retryListener;
    public AdapterItemClickListener itemClickListener;
    /**
     * While true, the last entry of items is drawn as the loading footer instead of as an approval
     * card.
     */
    public boolean loadingFooter = false;
    /**
     * Chooses what the footer shows on its next bind: the error text when true, the spinner when
     * false.
     */
    public boolean showError = false;


    public ApprovalAdapter(Context context, List<PustakaRisalah> items, String userId) {
        this.context = context;
        this.items = items;
    }
    @Override
    public int getItemCount() {
        // The footer is not an extra row. It takes the last entry's slot, so the count equals the
        // list size.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Example: with five items and loadingFooter set, position 4 yields type 2 and positions 0
        // to 3 yield type 1. With the flag cleared, all five are type 1.
        if (position == items.size() - 1 && loadingFooter) {
            return 2;
        } else {
            return 1;
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ApprovalViewHolder) {
            ApprovalViewHolder holderItem = (ApprovalViewHolder) holder;
            PustakaRisalah p = items.get(position);

            // Each text is written on every bind, so a recycled card never keeps another record's
            // values.
            holderItem.number.setText(p.getNILAI_INTI_ID());
            holderItem.leader.setText(p.getKETUA_SEL_NAME());
            holderItem.description.setText(p.getJUDUL());
            holderItem.registrationDate.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", p.getREGISTERATION_DATE()));
            holderItem.uploadDate.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", p.getUPLOAD_RISALAH_DATE()));
            holderItem.status.setText(p.getSTATUS_SEL());
            // Switching on a null status throws a NullPointerException. Unlisted statuses get the
            // layout's original status color.
            switch (p.getSTATUS_SEL()) {
                case "ON THE TRACK":
                    holderItem.status.setTextColor(Color.parseColor("#36e8e8"));
                    break;
                case "SEL ON THE TRACK":
                    holderItem.status.setTextColor(Color.parseColor("#ffc1d5"));
                    break;
                case "IDLE":

                    holderItem.status.setTextColor(Color.parseColor("#fe0000"));
                    break;
                case "SEL WARNING":
                    holderItem.status.setTextColor(Color.parseColor("#F8460E"));
                    break;
                default:
                    // Restores the color read from the layout when the holder was built, so a
                    // recycled card that last showed a listed status does not keep that color.
                    holderItem.status.setTextColor(holderItem.defaultStatusColor);
                    break;
            }
            holderItem.coach.setText(p.getPU_SEL_NAME());
            holderItem.team.setText(p.getNAMA_SEL());
            // A new listener is set on each bind and reports the position passed to that bind.
            // Taps do nothing while itemClickListener is null.
            holderItem.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder holderLoadMore = (LoadMoreViewHolder) holder;
            // Both branches set both views' visibility, so a reused footer always matches
            // showError.
            if (showError) {
                holderLoadMore.errorLayout.setVisibility(View.VISIBLE);
                holderLoadMore.progressBar.setVisibility(View.GONE);
                holderLoadMore.errorText.setText(context.getResources().getString(com.calnovik.onepama.R.string.failed_desc));
            } else {
                holderLoadMore.errorLayout.setVisibility(View.GONE);
                holderLoadMore.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;

        // Type 1 builds an approval card and type 2 the shared page_load footer. Any other value
        // is rejected with an exception naming the type.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_approval_tasklist, parent, false);
                holder = new ApprovalViewHolder(view);
                break;

            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.page_load, parent, false);
                holder = new LoadMoreViewHolder(view);
                break;

            default:
                throw new RuntimeException(app.text.ViewUtils.concatInt("No match for ",viewType,"."));
        }
        return holder;
    }


    public class ApprovalViewHolder extends RecyclerView.ViewHolder {
        public TextView number, leader, description, registrationDate,
                uploadDate, status, coach, team;
        public CardView card;
        /**
         * Read right after the status view is found and before any bind, so it holds the color the
         * layout gives the status text.
         */
        final int defaultStatusColor;

        public ApprovalViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.tvNomor);
            registrationDate = itemView.findViewById(R.id.tvDateRegistration);
            description = itemView.findViewById(R.id.tvDescription);
            leader = itemView.findViewById(R.id.tvKetua);
            uploadDate = itemView.findViewById(R.id.tvUpdloadRisalahDate);
            status = itemView.findViewById(R.id.tvStatusSel);
            defaultStatusColor = status.getCurrentTextColor();
            coach = itemView.findViewById(R.id.tvPelatih);
            team = itemView.findViewById(R.id.tvTeam);
            card = itemView.findViewById(R.id.cvItem);
        }
    }


    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView progressBar;
        public ImageButton retryButton;
        public TextView errorText;
        public LinearLayout errorLayout;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.loadmore_progress);
            retryButton = itemView.findViewById(R.id.loadmore_retry);
            errorText = itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);
            FrameLayout frameLayout = itemView.findViewById(R.id.frameLoad);

            // Retry clears the error flag and rebinds the last position, so the footer switches
            // back to its spinner before retryListener is told to load again.
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showError = false;
                    notifyItemChanged(items.size() - 1);

                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        }
    }

}
