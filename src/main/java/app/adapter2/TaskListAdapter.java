/*
 * Shows a paged list of PustakaRisalah tasks whose last position can act as a loading footer.
 * getItemViewType returns 2 for the last position while hasMore is true and 1 everywhere else;
 * onCreateViewHolder inflates the task card or the page-load view for those types.
 * onBindViewHolder fills the card from the task, or shows the footer's spinner or error according
 * to retryShown. Expanded state lives in each task's EXPANDED flag, so toggling a card changes the
 * model and rebinds every row. showRetry and removeLoadingFooter change the footer state and can
 * report the list size to the hosting TaskListAtasanList.
 */
package app.adapter2;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.cdo.model.pustakaRisalah.PustakaRisalah;
import com.calnovik.cdo.model.registrasi.LangkahDua;
import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.cdo.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TaskListAdapter extends RecyclerView.Adapter<
        RecyclerView.ViewHolder> {

    /**
     * Used for inflating and reading resources, and cast to TaskListAtasanList in showRetry and
     * removeLoadingFooter, so those two methods need the host to be that activity.
     */
    public Context context;

    public List<PustakaRisalah> risalahList;
    /**
     * In this adapter it is only cleared, each time a card is expanded.
     */
    public List<LangkahDua> langkahDuaList = new ArrayList<>();

    /**
     * Optional; a null listener makes row clicks do nothing.
     */
    public AdapterItemClickListener itemClickListener;
    /**
     * Optional; the footer's retry button calls it only when it is set.
     */
    public AdapterRetryListener retryListener;

    /**
     * While true, the last position of risalahList is shown as the footer instead of a task;
     * removeLoadingFooter sets it back to false.
     */
    public boolean hasMore = false;

    /**
     * Keeps the caller's list itself, so items the caller adds to it show after a notify call on
     * this adapter.
     */
    public TaskListAdapter(Context context, List<PustakaRisalah> risalahList, String ignored) {
        this.context = context;
        this.risalahList = risalahList;

    }

    /**
     * Card for one task; its fields are the views onBindViewHolder fills, plus the expandable area
     * and the drop-down row that toggles it.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {

        public TextView descriptionText, nomorText, datelineText, progressSelText,
                statusText, divisiText, teamText, ketuaText, progressIdealText;
        public LinearLayout noteLayout;
        public TextView noteRevisionText;
        public float statusTextSize;


        public ExpandableLayout expandableLayout;
        public RelativeLayout dropDownLayout;

        public TaskViewHolder(View itemView) {
            super(itemView);

            ProgressBar progressBar = itemView.findViewById(R.id.progressBarTasklist);

            noteLayout = itemView.findViewById(R.id.lNote);
            noteRevisionText = itemView.findViewById(R.id.tvNoteRevisi);

            nomorText = itemView.findViewById(R.id.tvNomor);
            progressIdealText = itemView.findViewById(R.id.tvProgressIdeal);
            descriptionText = itemView.findViewById(R.id.tvDescription);
            ketuaText = itemView.findViewById(R.id.tvKetua);
            divisiText = itemView.findViewById(R.id.tvDivisi);
            datelineText = itemView.findViewById(R.id.tvDateline);
            progressSelText = itemView.findViewById(R.id.tvProgressSel);
            teamText = itemView.findViewById(R.id.tvTeam);
            CardView cvItem = itemView.findViewById(R.id.cvItem);
            statusText = itemView.findViewById(R.id.tvStatus);
            // getTextSize returns pixels, so the layout's size is kept here and restored with
            // COMPLEX_UNIT_PX on each bind before the one status that shrinks the text is handled.
            statusTextSize = statusText.getTextSize();
            expandableLayout = itemView.findViewById(R.id.expLangkah);
            ImageView imgDrop = itemView.findViewById(R.id.imgDrop);
            dropDownLayout = itemView.findViewById(R.id.rltDown);

            RelativeLayout lViewUpdateL1 = itemView.findViewById(R.id.lViewUpdateL1);
            RelativeLayout lViewUpdateL2 = itemView.findViewById(R.id.lViewUpdateL2);
            RelativeLayout lViewUpdateL3 = itemView.findViewById(R.id.lViewUpdateL3);
            RelativeLayout lViewUpdateL4 = itemView.findViewById(R.id.lViewUpdateL4);

            RelativeLayout lViewInputL1 = itemView.findViewById(R.id.lViewInputL1);
            RelativeLayout lViewInputL2 = itemView.findViewById(R.id.lViewInputL2);
            RelativeLayout lViewInputL3 = itemView.findViewById(R.id.lViewInputL3);
            RelativeLayout lViewInputL4 = itemView.findViewById(R.id.lViewInputL4);

            TextView tvProblemPerformanceL1 = itemView.findViewById(R.id.tvProblemPerformanceL1);
            TextView tvProblemPerilakuL1 = itemView.findViewById(R.id.tvProblemPerilakuL1);
            TextView tvObjectPerubahanL1 = itemView.findViewById(R.id.tvObjectPerubahanL1);
            TextView tvTargetPerilakuL1 = itemView.findViewById(R.id.tvTargetPerilakuL1);
            TextView tvChangeMgtL1 = itemView.findViewById(R.id.tvChangeMgtL1);
            TextView tvPerformanceL1 = itemView.findViewById(R.id.tvPerformanceL1);

            TextView tvLangkah2 = itemView.findViewById(R.id.tvLangkah2);
            TextView tvLangkah3 = itemView.findViewById(R.id.tvLangkah3);

            RelativeLayout lViewL1 = itemView.findViewById(R.id.lViewL1);
            RelativeLayout lViewL2 = itemView.findViewById(R.id.lViewL2);
            RelativeLayout lViewL3 = itemView.findViewById(R.id.lViewL3);
            RelativeLayout lViewL4 = itemView.findViewById(R.id.lViewL4);


            RelativeLayout lViewDisableL1 = itemView.findViewById(R.id.lViewDisableL1);
            RelativeLayout lViewDisableL2 = itemView.findViewById(R.id.lViewDisableL2);
            RelativeLayout lViewDisableL3 = itemView.findViewById(R.id.lViewDisableL3);
            RelativeLayout lViewDisableL4 = itemView.findViewById(R.id.lViewDisableL4);

            //Langkah 2 PLAN
            EditText edtEndLPlanL2 = itemView.findViewById(R.id.edtEndLPlanL2);
            EditText edtStartLPlanL2 = itemView.findViewById(R.id.edtStartLPlanL2);

            //Langkah 4 PLAN
            EditText edtEndLPlanL4 = itemView.findViewById(R.id.edtEndLPlanL4);
            EditText edtStartLPlanL4 = itemView.findViewById(R.id.edtStartLPlanL4);

            EditText edtProblemPerformanceL1 = itemView.findViewById(R.id.edtProblemPerformanceL1);
            EditText edtProblemPrilakuL1 = itemView.findViewById(R.id.edtProblemPrilakuL1);
            EditText edtObjectPerubahanL1 = itemView.findViewById(R.id.edtObjectPerubahanL1);
            EditText edtPrilakuAfterL1 = itemView.findViewById(R.id.edtPrilakuAfterL1);
            EditText edtMgtBeforeL1 = itemView.findViewById(R.id.edtMgtBeforeL1);
            EditText edtMgtAfterL1 = itemView.findViewById(R.id.edtMgtAfterL1);
            EditText edtPerformanceBeforeL1 = itemView.findViewById(R.id.edtPerformanceBeforeL1);
            EditText edtPerformanceAfterL1 = itemView.findViewById(R.id.edtPerformanceAfterL1);
            EditText edtStartLPlanL1 = itemView.findViewById(R.id.edtStartLPlanL1);
            EditText edtEndLPlanL1 = itemView.findViewById(R.id.edtEndLPlanL1);
            EditText edtStartLActL1 = itemView.findViewById(R.id.edtStartLActL1);
            EditText edtEndLActL1 = itemView.findViewById(R.id.edtEndLActL1);

            Button btnSubmitL1 = itemView.findViewById(R.id.btnSubmitL1);
            Button btnReviewL1 = itemView.findViewById(R.id.btnReviewL1);

            RecyclerView rvLangkah2 = itemView.findViewById(R.id.rvLangkah2);
            RecyclerView rvLangkah3 = itemView.findViewById(R.id.rvLangkah3);

            EditText edtStartLActL2 = itemView.findViewById(R.id.edtStartLActL2);
            EditText edtEndLActL2 = itemView.findViewById(R.id.edtEndLActL2);



            EditText edtStartLActL3 = itemView.findViewById(R.id.edtStartLActL3);
            EditText edtEndLActL3 = itemView.findViewById(R.id.edtEndLActL3);

            EditText edtStartLActL4 = itemView.findViewById(R.id.edtStartLActL4);
            EditText edtEndLActL4 = itemView.findViewById(R.id.edtEndLActL4);

            Button btnAddRowL2 = itemView.findViewById(R.id.btnAddRowL2);
            Button btnAddRowL3 = itemView.findViewById(R.id.btnAddRowL3);

            EditText edtStartLPlanL3 = itemView.findViewById(R.id.edtStartLPlanL3);
            EditText edtEndLPlanL3 = itemView.findViewById(R.id.edtEndLPlanL3);

            //Langkah 4
            EditText edtPrilakuBeforeL4 = itemView.findViewById(R.id.edtPrilakuBeforeL4);
            EditText edtTargetPrilakuL4 = itemView.findViewById(R.id.edtTargetPrilakuL4);
            EditText edtPrilakuAfterL4 = itemView.findViewById(R.id.edtPrilakuAfterL4);
            EditText edtMgtBeforeL4 = itemView.findViewById(R.id.edtMgtBeforeL4);
            EditText edtTargetMgtL4 = itemView.findViewById(R.id.edtTargetMgtL4);
            EditText edtMgtAfterL4 = itemView.findViewById(R.id.edtMgtAfterL4);
            EditText edtPerformanceBeforeL4 = itemView.findViewById(R.id.edtPerformanceBeforeL4);
            EditText edtTargetPerformancel4 = itemView.findViewById(R.id.edtTargetPerformancel4);
            EditText edtPerformanceAfterL4 = itemView.findViewById(R.id.edtPerformanceAfterL4);


            Button btnSubmitL2 = itemView.findViewById(R.id.btnSubmitL2);
            Button btnReviewL2 = itemView.findViewById(R.id.btnReviewL2);

            Button btnSubmitL3 = itemView.findViewById(R.id.btnSubmitL3);
            Button btnReviewL3 = itemView.findViewById(R.id.btnReviewL3);
        }
    }

    /**
     * Footer ViewHolder class
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public SpinKitView progressBar;
        public LinearLayout errorLayout;
        public ImageButton retryButton;

        public TextView errorText;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            // Footer views: the spinner shows while loading and the error layout with its retry
            // button after a failure; onBindViewHolder picks which one is visible.
            progressBar = itemView.findViewById(R.id.loadmore_progress);
            retryButton =  itemView.findViewById(R.id.loadmore_retry);

            errorText =  itemView.findViewById(R.id.loadmore_errortxt);

            errorLayout =  itemView.findViewById(R.id.loadmore_errorlayout);

            FrameLayout frameLayout = itemView.findViewById(R.id.frameLoad);

            // Retry first calls showRetry(false, null), which clears retryShown and rebinds the
            // last position so the spinner comes back, then asks the listener to load again; the
            // null message leaves the host count untouched.
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetry(false, null);
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The footer is not an extra row: the count is the task list size, and the footer reuses
        // its last position.
        return risalahList.size();
    }

    @Override
    public int getItemViewType(int i) {

        // For example, with 10 tasks and hasMore true, positions 0 to 8 are type 1 and position 9
        // is type 2; with hasMore false all ten are type 1. An empty list gives -1 here, which no
        // position equals.
        if (i == risalahList.size() - 1 && hasMore) {
            return 2; // footer
        }
        return 1; // item
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // Dispatch is by holder class; both classes come only from onCreateViewHolder.
        if (holder instanceof TaskViewHolder) {

            final TaskViewHolder vh = (TaskViewHolder) holder;

            PustakaRisalah risalahModel = risalahList.get(i);

            // Every text field is set on each bind, so a recycled card never shows values from its
            // previous task.
            vh.nomorText.setText(risalahModel.getNILAI_INTI_ID());
            vh.datelineText.setText(ApiContainer.formatDate("dd-MM-yyyy", "dd-MMM-yyyy", risalahModel.getDUE_DATE()));
            vh.descriptionText.setText(risalahModel.getJUDUL());
            vh.progressIdealText.setText(risalahModel.getPROGRESS_IDEAL());
            // String concatenation turns a null code into the text "null", e.g. DIV_CODE "ABC"
            // with a null DEPT_CODE shows "ABC/null".
            vh.divisiText.setText(risalahModel.getDIV_CODE() + "/" + risalahModel.getDEPT_CODE());
            vh.progressSelText.setText(risalahModel.getPROGRESS_AKTUAL());
            vh.statusText.setText(risalahModel.getSTATUS_SEL());
            vh.teamText.setText(risalahModel.getNAMA_SEL());
            vh.ketuaText.setText(risalahModel.getKETUA_SEL_NAME());

            // The note text is emptied first and set only when the current task has a note, so a
            // recycled holder does not keep a note from an earlier task.
            vh.noteRevisionText.setText("");
            // Both a null note and an empty note leave the layout's visibility as it was and the
            // text empty.
            if (risalahModel.getNOTE_APPROVAL() != null) {
                if (!risalahModel.getNOTE_APPROVAL().equals("")) {
                    vh.noteLayout.setVisibility(View.VISIBLE);
                    vh.noteRevisionText.setText(risalahModel.getNOTE_APPROVAL());
                }
            }


            // A null status matches no case. Unlisted statuses keep whatever
            // background the recycled view already had. The text size is restored to the layout
            // size first, and the smaller 8dp size is set only for "SEL ON THE TRACK".
            vh.statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, vh.statusTextSize);
            switch (String.valueOf(risalahModel.getSTATUS_SEL())) {
                case "ON THE TRACK":
                    vh.statusText.setBackgroundResource(R.color.blue_coral_v1);
                    break;
                case "IDLE":
                    vh.statusText.setBackgroundResource(R.color.red_v1);
                    break;
                case "SEL ON THE TRACK":
                    vh.statusText.setBackgroundResource(R.color.pink_v1);
                    // COMPLEX_UNIT_DIP sets 8 density-independent pixels, unlike the pixel size
                    // restored above.
                    vh.statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                    break;
                case "SEL WARNING":
                    vh.statusText.setBackgroundResource(R.color.red_v2);
                    break;
            }

            // Boolean.TRUE.equals treats a null EXPANDED as collapsed; the second argument sets
            // the state without animation, so a rebind after a toggle jumps straight to the new
            // state.
            vh.expandableLayout.setExpanded(Boolean.TRUE.equals(risalahModel.getEXPANDED()), false);

            vh.dropDownLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Collapses only when the card is open and its model flag is true; any other
                    // combination expands. The model flag is what the setExpanded call in bind
                    // reads, and notifyDataSetChanged rebinds every row so that call applies it.
                    // The full rebind also gives every listener a fresh position. Expanding
                    // additionally empties langkahDuaList.
                    if (vh.expandableLayout.isExpanded() && risalahList.get(i).getEXPANDED()) {
                        risalahList.get(i).setEXPANDED(false);
                        notifyDataSetChanged();
                    } else {
                        risalahList.get(i).setEXPANDED(true);
                        notifyDataSetChanged();
                        langkahDuaList.clear();
                    }

                }
            });

            // Passes the bound position, not the task, to the optional item listener.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(i);
                }
            });
        } else if (holder instanceof LoadMoreViewHolder) {

            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;

            // retryShown is adapter-wide, so the bound footer shows either the error layout with
            // the failed_desc text or, when it is false, the spinner.
            if (retryShown) {
                loadMoreViewHolder.errorLayout.setVisibility(View.VISIBLE);
                loadMoreViewHolder.progressBar.setVisibility(View.GONE);

                loadMoreViewHolder.errorText.setText(context.getResources().getString(com.calnovik.onepama.R.string.failed_desc));
            } else {
                loadMoreViewHolder.errorLayout.setVisibility(View.GONE);
                loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder vh = null;

        // The types match getItemViewType: 1 builds a task card, 2 the page-load footer, and any
        // other value throws a RuntimeException.
        switch (i) {
            case 1: // item
                View itemView1 = LayoutInflater.from(context).inflate(R.layout.view_tasklist_user, viewGroup, false);
                vh = new TaskViewHolder(itemView1);
                break;
            case 2: // footer
                View itemView2 = LayoutInflater.from(context).inflate(R.layout.page_load, viewGroup, false);
                vh = new LoadMoreViewHolder(itemView2);
                break;
            default:
                throw new RuntimeException(ViewUtils.concatInt("No match for ", i, "."));
        }

        return vh;
    }

    /**
     * Read only when the footer is bound; changed through showRetry.
     */
    public boolean retryShown = false;

    /**
     * Sets the footer state and rebinds just the last position, where the footer sits while
     * hasMore is true. A non-null message also makes the host TaskListAtasanList update its count
     * with the current list size.
     */
    public void showRetry(boolean retryShown, String message) {
        this.retryShown = retryShown;
        notifyItemChanged(risalahList.size() - 1);

        if (message != null) {

            final TaskListAtasanList conCon = (TaskListAtasanList) context;
            conCon.updateSelectCount(risalahList.size());
        }
    }

    /**
     * Ends paging: with hasMore false the last position becomes an ordinary task again. Because
     * that position's view type changes, a full notifyDataSetChanged is used; the host count is
     * updated first with the list size.
     */
    public void removeLoadingFooter() {
        hasMore = false;

        final TaskListAtasanList conCon = (TaskListAtasanList) context;
        conCon.updateSelectCount(risalahList.size());
        notifyDataSetChanged();
    }
}
