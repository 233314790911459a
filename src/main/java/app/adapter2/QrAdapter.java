/*
 * Binds QR task records to cards in a RecyclerView, with the last slot used as a load-more footer
 * while loadingFooter is set. getItemViewType chooses between card and footer, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the card or sets the footer's spinner
 * and error state. Tapping a card opens either the step-two or the step-one QR screen, depending
 * on the record. The retry button resets showError and calls retryListener.
 */
package app.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.cdo.model.qr.Qr;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap2Activity;
import com.calnovik.cdo.views.menu.qr.QrTasklistActivity;
import com.calnovik.onepama.cdo.R;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class QrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Held by reference, so the caller's changes show only after a notify call.
     */
    public List<Qr.Data> items;

    public AdapterRetryListener retryListener;

    public boolean loadingFooter = false;

    /**
     * Selects what the footer shows when bound: error text if true, spinner if false.
     */
    public boolean showError = false;

    /**
     * Request code sent with the step-two screen launch, so the hosting activity can recognise
     * that result.
     */
    public int requestCode=14;

    public QrAdapter(Context context, List<Qr.Data> items) {
        this.context = context;
        this.items = items;
    }


    /**
     * Returning the size of items
     * The last item doubles as the load more progressbar/retry while loadingFooter is set
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * If it's the last item and loadingFooter is true, the type is the load more footer (2)
     * Otherwise the type is a QR item (1)
     **/
    @Override
    public int getItemViewType(int position) {

        // Example: with three items and the flag set, position 2 is the footer and positions 0 and
        // 1 are cards.
        if (position == items.size() - 1 && loadingFooter) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof QrViewHolder) {
            QrViewHolder holderItem = (QrViewHolder) holder;
            // Every field is written on each bind, so a recycled card carries nothing from its
            // previous record.
            holderItem.description.setText(items.get(position).getPROBLEM_INSIDEN());
            holderItem.number.setText(items.get(position).getKODE_DOKUMEN_QUICK_RESPONSE());
            // Only the first ten characters, the yyyy-MM-dd part of the timestamp, are
            // reformatted. A shorter value throws StringIndexOutOfBoundsException and a null one
            // throws NullPointerException.
            holderItem.start.setText(ApiContainer.reformatDate2("yyyy-MM-dd","dd-MMM-yyyy",items.get(position).getTANGGAL_AWAL_PROGRAM().substring(0,10)));
            holderItem.name.setText(items.get(position).getNAMA_AGEN());
            holderItem.position.setText(items.get(position).getKODE_POSISI_OBJEK_PERUBAHAN());
            holderItem.division.setText(items.get(position).getDEPARTEMEN_AGEN());
            // The earliest date for step two is cut and reformatted the same way as the start
            // date.
            String rawDate = items.get(position).getMIN_DATE_TO_STEP_2().substring(0,10);
            String DATE = ApiContainer.reformatDate2("yyyy-MM-dd","dd-MMM-yyyy",rawDate);
            holderItem.startDate.setText(DATE);
            // The record is read again when tapped, using the position captured at this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Step two wins when it is allowed: the step-two screen opens for a result
                    // with the header pid. Otherwise a record with no creation date opens step one
                    // with its problem, location and category. Any other record ignores the tap.
                    if (items.get(position).isIS_ALLOW_TO_STEP_2() == true){
                        Intent intent = new Intent(context, CreateQrTahap2Activity.class);
                        // The result returns to the hosting activity through
                        // startActivityForResult, which requires the context to be a
                        // QrTasklistActivity.
                        intent.putExtra("pid",items.get(position).getPID_QUICK_RESPONSE_HEADER());
                        ((QrTasklistActivity) context).startActivityForResult(intent, requestCode);
                    }
                    else if (items.get(position).getCREATED_DATE() == null){
                        Intent intent = new Intent(context, CreateQrTahap1Activity.class);
                        intent.putExtra("problem", items.get(position).getPROBLEM_INSIDEN());
                        intent.putExtra("lokasi", items.get(position).getLOKASI_INSIDEN());
                        intent.putExtra("kategori", items.get(position).getNAMA_CATEGORY_QR_INSIDEN());
                        intent.putExtra("flex",1);
                        context.startActivity(intent);
                    }
                }
            });

        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder holderLoadMore = (LoadMoreViewHolder) holder;
            // Each branch sets both views, so a reused footer always reflects showError.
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

        // Type 1 inflates a QR card and type 2 the page_load footer. Any other value throws.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.view_item_qr, parent, false);
                holder = new QrViewHolder(view);
                break;

            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.page_load, parent, false);
                holder = new LoadMoreViewHolder(view);
                break;

            default:
                throw new RuntimeException(ViewUtils.concatInt("No match for ",viewType,"."));
        }
        return holder;
    }

    public class QrViewHolder extends RecyclerView.ViewHolder {
        public TextView number, description, division, startDate, position, name, start;

        public QrViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.tvNomor);
            description = itemView.findViewById(R.id.tvDesc);
            division = itemView.findViewById(R.id.tvDivisi);
            startDate = itemView.findViewById(R.id.TglThp2);
            position = (TextView) itemView.findViewById(R.id.tvPosisi);
            name = itemView.findViewById(R.id.tvNama);
            start = itemView.findViewById(R.id.tvAwal);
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

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clearing the flag and rebinding the last position turns the footer back into
                    // a spinner before the listener reloads.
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
