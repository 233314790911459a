/*
 * Lists PustakaRisalah records as cards in a paged list, with a load-more footer at the end.
 * getItemViewType picks type 1 for a card and type 2 for the footer. onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills whichever holder it receives. The owner drives
 * paging through the public hasMore and loadFailed flags and the two listeners. itemClickListener
 * receives the tapped position, and retryListener is called when the footer's retry button is
 * tapped.
 */
package app.adapter2;

import android.content.Context;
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
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class RisalahAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<PustakaRisalah> risalahList;
    public AdapterItemClickListener itemClickListener;
    public AdapterRetryListener retryListener;
    /**
     * When true, the last entry of risalahList is drawn as the footer instead of as a card.
     */
    public boolean hasMore = false;
    /**
     * Chooses the footer's look on its next bind: an error message when true, a spinner when
     * false.
     */
    public boolean loadFailed = false;

    public RisalahAdapter(Context context, List<PustakaRisalah> list, String nama) {
        this.context = context;
        risalahList = list;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView
                nomorText,
                dateText,
                descriptionText,
                ketuaText,
                divisiText,
                nrpKetuaText,
                pelatihText,
                teamText;
        public CardView itemCard;

        public ItemViewHolder(View view) {
            super(view);
            nomorText = view.findViewById(com.calnovik.onepama.cdo.R.id.tvNomor);
            dateText = view.findViewById(com.calnovik.onepama.cdo.R.id.tvDateRegistration);
            descriptionText = view.findViewById(com.calnovik.onepama.cdo.R.id.tvDescription);
            ketuaText = view.findViewById(com.calnovik.onepama.cdo.R.id.tvKetua);
            divisiText = view.findViewById(com.calnovik.onepama.cdo.R.id.tvDivisi);
            nrpKetuaText = view.findViewById(com.calnovik.onepama.cdo.R.id.tvNrpKetua);
            pelatihText = view.findViewById(com.calnovik.onepama.cdo.R.id.tvPelatih);
            teamText = view.findViewById(com.calnovik.onepama.cdo.R.id.tvTeam);
            itemCard = view.findViewById(com.calnovik.onepama.cdo.R.id.cvItem);
        }
    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public SpinKitView progressView;
        public ImageButton retryButton;
        public TextView errorText;
        public LinearLayout errorLayout;

        public LoadMoreViewHolder(View view) {
            super(view);
            progressView = view.findViewById(com.calnovik.onepama.cdo.R.id.loadmore_progress);
            retryButton = view.findViewById(com.calnovik.onepama.cdo.R.id.loadmore_retry);
            errorText = view.findViewById(com.calnovik.onepama.cdo.R.id.loadmore_errortxt);
            errorLayout = view.findViewById(com.calnovik.onepama.cdo.R.id.loadmore_errorlayout);
            FrameLayout frameLayout = view.findViewById(com.calnovik.onepama.cdo.R.id.frameLoad);

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared first so that the rebind below shows the spinner again before the
                    // owner is asked to reload.
                    loadFailed = false;
                    // The footer sits at the last position, so this rebinds just that slot.
                    notifyItemChanged(risalahList.size() - 1);
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // getItemViewType returns only 1 or 2; any other value throws, with the value in the
        // message.
        if (i == 1) {
            View view = LayoutInflater.from(context)
                    .inflate(com.calnovik.onepama.cdo.R.layout.view_task_list_atasan, viewGroup, false);
            return new ItemViewHolder(view);
        } else if (i == 2) {
            View view = LayoutInflater.from(context).inflate(com.calnovik.onepama.cdo.R.layout.page_load, viewGroup, false);
            return new LoadMoreViewHolder(view);
        } else throw new RuntimeException(ViewUtils.concatInt("No match for ", i, "."));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;

            PustakaRisalah risalah = risalahList.get(i);
            holder.nomorText.setText(risalah.getNILAI_INTI_ID());
            holder.ketuaText.setText(risalah.getKETUA_SEL_NAME());
            holder.descriptionText.setText(risalah.getJUDUL());
            // The registration date is converted between the two-digit-month and short-month-name
            // patterns before display.
            holder.dateText.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", risalah.getREGISTERATION_DATE()));
            // Division and department codes share one field; for example, "D1" and "P2" show as
            // "D1/P2".
            holder.divisiText.setText(risalah.getDIV_CODE() + "/" + risalah.getDEPT_CODE());
            holder.nrpKetuaText.setText(risalah.getKETUAL_SEL_ID());
            holder.pelatihText.setText(risalah.getPU_SEL_NAME());
            holder.teamText.setText(risalah.getNAMA_SEL());

            // The listener reports the position captured at bind time; while itemClickListener is
            // null, a tap does nothing.
            holder.itemCard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(i);
                }
            });

        } else if (viewHolder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder holder = (LoadMoreViewHolder) viewHolder;
            // On failure the error layout with the failed_desc text replaces the spinner;
            // otherwise the spinner shows and the error layout is hidden.
            if (loadFailed) {
                holder.errorLayout.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);

                holder.errorText.setText(context.getResources().getString(R.string.failed_desc));
            } else {
                holder.errorLayout.setVisibility(View.GONE);
                holder.progressView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 11 entries and hasMore true, positions 0–9 are cards and 10 is the footer.
        // With hasMore false, all 11 are cards. An empty list never yields a footer, since size -
        // 1 is -1.
        if (position == risalahList.size() - 1 && hasMore) {
            return 2;
        } else return 1;
    }

    @Override
    public int getItemCount() {
        return risalahList.size();
    }

}
