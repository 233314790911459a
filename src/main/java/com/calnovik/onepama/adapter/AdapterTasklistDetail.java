/*
 * Shows a paged list of task detail records in a RecyclerView, where the last row becomes a
 * loading or retry footer while more pages load. Each task row shows a header, a date line, an
 * HTML body and an avatar. It also picks which action areas (approval, approve, reject, revise,
 * redirect, evidence, detail) are visible, either from an encoded visibility string on the record
 * or, when that string is empty, from its app id and document status. Binding writes comment flags
 * and action codes back into the record, and tap_action reads them when a button is tapped before
 * calling SubmitListener. The host sets listeners through the setters and calls addLoadingFooter,
 * removeLoadingFooter and showRetry around each page load.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.R;
import com.calnovik.onepama.TasklistRedirect;
import com.calnovik.onepama.WebviewMaster;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.model.ClsTasklistDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import app.util.ApiContainer;
import app.net.insecure.ApiUrls;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.core.ui.widget.InputDialog;
import app.auth.account.ModuleLauncher;
import app.auth.account.SnackbarHelper;

import java.util.List;

/**
 * Keeps the list reference passed to the constructor, so add, addAll and the footer methods change
 * that same list. Task rows and the single footer row share it, and the footer occupies the last
 * index while isLoadingAdded is true.
 */
public class AdapterTasklistDetail extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. getItemViewType returns only these two values, and onCreateViewHolder maps
     * each one to a layout.
     */
    public static final int TYPE_ITEM = 1;
    public static final int LOADING = 2;
    /**
     * True from addLoadingFooter until removeLoadingFooter. While it is set, the last entry of
     * listData is an empty placeholder that is bound as the footer, not as a task.
     */
    public boolean isLoadingAdded = false;
    /**
     * When true, the footer shows the error layout and hides the spinner. Only showRetry changes
     * it.
     */
    public boolean retryPageLoad = false;
    /**
     * Last non-null message given to showRetry. While it is null, the footer falls back to the
     * failed_desc string.
     */
    public String errorMsg;
    public AdapterItemClickListener itemClickListener;
    public SubmitListener submitListener;
    public List<ClsTasklistDetail.Data> listData;
    public AdapterRetryListener retryListener;

    public Context context;

    /**
     * Stores the list without copying it. The context is used later for resources, Glide, dialogs
     * and starting activities.
     */
    public AdapterTasklistDetail(Context context, List<ClsTasklistDetail.Data> listData) {
        this.context = context;
        this.listData = listData;
    }

    /**
     * Looks up every row view once per inflated layout. Holders are reused for other positions, so
     * each bind has to set again every text and visibility it depends on.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lnr_master, lnr_evidance, lnr_approval, lnr_approve, lnr_reject, lnr_revisi, lnr_redirect;
        public View v_line;
        public TextView tv_header, tv_sub_header, tv_body, tv_nama_file, tv_reject, tv_approve;
        public CircleImageView cv_profile;
        public ImageView img_icon, img_file, img_action;
        public RelativeLayout rlt_detail;

        public ItemViewHolder(View itemView) {
            super(itemView);

            lnr_master = itemView.findViewById(R.id.lnr_master);
            lnr_evidance = itemView.findViewById(R.id.lnr_evidance);
            lnr_approval = itemView.findViewById(R.id.lnr_approval);
            lnr_approve = itemView.findViewById(R.id.lnr_approve);
            lnr_reject = itemView.findViewById(R.id.lnr_reject);
            lnr_revisi = itemView.findViewById(R.id.lnr_revisi);
            lnr_redirect = itemView.findViewById(R.id.lnr_redirect);
            tv_header = itemView.findViewById(R.id.tv_header);
            tv_sub_header = itemView.findViewById(R.id.tv_sub_header);
            tv_body = itemView.findViewById(R.id.tv_body);
            tv_nama_file = itemView.findViewById(R.id.tv_nama_file);
            tv_reject = itemView.findViewById(R.id.tv_reject);
            tv_approve = itemView.findViewById(R.id.tv_approve);
            cv_profile = itemView.findViewById(R.id.cv_profile);
            img_icon = itemView.findViewById(R.id.img_icon);
            img_file = itemView.findViewById(R.id.img_file);
            img_action = itemView.findViewById(R.id.img_action);
            rlt_detail = itemView.findViewById(R.id.rlt_detail);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * Footer row holding a spinner for loading and an error layout with a retry button.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView mProgressBar;
        public ImageButton mRetryBtn;
        public TextView mErrorTxt;
        public LinearLayout mErrorLayout;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            // The error layout and the retry button do the same thing. They first call
            // showRetry(false, null) so the footer rebinds with the spinner, then ask the host to
            // reload. A host without a retry listener only gets the spinner back.
            mErrorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });

            mRetryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 5 entries and the footer added: position 4 is LOADING and positions 0 to 3
        // are TYPE_ITEM. Without the footer, all 5 are TYPE_ITEM.
        return (position == listData.size() - 1 && isLoadingAdded) ? LOADING : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View itemView = null;
        switch (viewType) {
            case TYPE_ITEM:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_tasklist_detail, parent, false);
                vh = new ItemViewHolder(itemView);
                break;
            case LOADING:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_retry, parent, false);
                vh = new LoadingViewHolder(itemView);
                break;
            default:
                // Reached only if a view type other than the two constants arrives, which
                // getItemViewType never returns.
                throw new RuntimeException("No match for " + viewType + ".");
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // Null or empty fields are shown as "N/A" instead of "null". The sub header joins date
            // and main view text with " - ", so with both empty it shows "N/A - N/A".
            itemHolder.tv_header.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(listData.get(position).getText_header(), "")));
            itemHolder.tv_sub_header.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(listData.get(position).getText_date(), "") + " - " + ApiContainer.valueOrNotAvailable(listData.get(position).getText_main_view(), "")));

            String bodyHTML;
            // A null or empty body becomes "N/A", so the HTML parser always gets a string.
            bodyHTML = ApiContainer.valueOrNotAvailable(listData.get(position).getText_body(), "");

            Spanned styledResult;
            // On API 24 and above, the two-argument form with legacy mode is used. Older devices
            // only have the one-argument parser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                styledResult = Html.fromHtml(bodyHTML, Html.FROM_HTML_MODE_LEGACY);
            } else {
                styledResult = Html.fromHtml(bodyHTML);
            }
            // The header is compared from the constant side, so an item whose header is null
            // gets the layout's empty labels. Labels are set on every bind because holders are reused.
            if ("Approval Pra Welneza".equalsIgnoreCase(listData.get(position).getText_header())) {
                itemHolder.tv_approve.setText("Kompeten");
                itemHolder.tv_reject.setText("Tidak Kompeten");
            } else {
                itemHolder.tv_approve.setText("");
                itemHolder.tv_reject.setText("");
            }
            // LinkMovementMethod makes anchors in the body HTML respond to taps. Their color is
            // set to colorPrimary.
            itemHolder.tv_body.setText(styledResult);
            itemHolder.tv_body.setLinkTextColor(context.getResources().getColor(R.color.colorPrimary));
            itemHolder.tv_body.setMovementMethod(LinkMovementMethod.getInstance());
            // A non-empty picture URL switches to the circular avatar and hides the generic icon.
            // Glide shows white while it loads and bg_circle_crash2 if the load fails.
            if (!TextUtils.isEmpty(listData.get(position).getIcon_picture())) {
                itemHolder.cv_profile.setVisibility(View.VISIBLE);
                itemHolder.img_icon.setVisibility(View.GONE);
                // A static AppCompat switch that enables vector drawables from resources across
                // the app. It is called again on every bind that has a picture.
                AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
                Glide.with(context).load(ApiContainer.nullToBlank(listData.get(position).getIcon_picture()))
                        .placeholder(R.color.white)
                        .error(R.drawable.bg_circle_crash2)
                        .centerCrop().into(itemHolder.cv_profile);
            } else {
                itemHolder.cv_profile.setVisibility(View.GONE);
                itemHolder.img_icon.setVisibility(View.VISIBLE);
            }

            // A row tap reaches the item listener only when the detail section is visible. That
            // visibility is set further down in this same bind.
            itemHolder.lnr_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        if (itemHolder.rlt_detail.getVisibility() == View.VISIBLE) {
                            itemClickListener.onItemClick(listData.get(position));
                        }
                    }
                }
            });

            // Approve, reject and revise all go through tap_action. They pass the record's comment
            // flag and action code, which this bind fills in below from either the visibility
            // string or the app id tables.
            itemHolder.lnr_approve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For "Approval Pra Welneza" items, the approve action is labelled
                    // "Submit", matching the "Kompeten" and "Tidak Kompeten" texts set on bind.
                    String status_approve = "Approval Pra Welneza".equalsIgnoreCase(listData.get(position).getText_header()) ? "Submit" : context.getResources().getString(R.string.approve);
                    tap_action(itemHolder.lnr_approve, listData.get(position).getV_cmt_approve(), position, listData.get(position).getCode_approve(), status_approve);
                }
            });

            itemHolder.lnr_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reject uses the reject string as the dialog title and confirmation text,
                    // together with the record's reject flag and code.
                    tap_action(itemHolder.lnr_reject, listData.get(position).getV_cmt_reject(), position, listData.get(position).getCode_reject(), context.getResources().getString(R.string.reject));
                }
            });

            itemHolder.lnr_revisi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Revise follows the same flow with the revisi string and the record's revise
                    // flag and code.
                    tap_action(itemHolder.lnr_revisi, listData.get(position).getV_cmt_revisi(), position, listData.get(position).getCode_revisi(), context.getResources().getString(R.string.revisi));
                }
            });

            itemHolder.lnr_redirect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens TasklistRedirect with the raw header (not the "N/A" form) and the
                    // whole record as the "data_object" extra.
                    Intent intent = new Intent(context, TasklistRedirect.class);
                    intent.putExtra("header", listData.get(position).getText_header());
                    intent.putExtra("data_object", listData.get(position));
                    context.startActivity(intent);
                }
            });

            itemHolder.lnr_evidance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file name is the text after the last '/', so "docs/2/report.pdf" gives
                    // "report.pdf". A value with no '/' is used whole.
                    String fileName = listData.get(position).getUrl_evidence().substring(listData.get(position).getUrl_evidence().lastIndexOf('/') + 1);
                    // Values starting with "http" (checked case-insensitively) open in
                    // WebviewMaster, with ApiUrls.docsViewerUrl placed in front of the evidence
                    // URL. Any other value goes to ModuleLauncher.
                    if (listData.get(position).getUrl_evidence().toLowerCase().startsWith("http")) {
                        Intent intent = new Intent(context, WebviewMaster.class);
                        intent.putExtra("header", fileName);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(ApiUrls.docsViewerUrl);
                        stringBuilder.append(listData.get(position).getUrl_evidence());
                        String url = stringBuilder.toString();
                        intent.putExtra("urls", url);
                        context.startActivity(intent);
                    } else {
                        new ModuleLauncher(context, listData.get(position).getUrl_evidence());
                    }
                }
            });

            // Visibility is encoded as "key~value" pairs separated by '#'
            String str_visibility = listData.get(position).getVisibility();
            // Example: "v_approve~1#v_reject~0" shows approve and hides reject. An entry without
            // '~', such as "v_approve~" (split drops the trailing empty part), is skipped. Unknown
            // keys are ignored, and views whose key is absent keep their current visibility.
            if (!TextUtils.isEmpty(str_visibility)) {
                String[] arr_visibility, arr_sub;
                arr_visibility = str_visibility.split("#");
                for (int i = 0; i < arr_visibility.length; i++) {
                    arr_sub = arr_visibility[i].split("~");
                    if (arr_sub.length > 1) {
                        String key = ApiContainer.nullToBlank(arr_sub[0]);
                        String value = ApiContainer.nullToBlank(arr_sub[1]);
                        switch (key) {
                            case "v_approval":
                                // Only the exact value "1" makes a view visible. Any other value,
                                // such as "0" or "true", hides it. v_approval controls the
                                // approval container and its divider line together.
                                itemHolder.lnr_approval.setVisibility(value.equals("1") ? View.VISIBLE : View.GONE);
                                itemHolder.v_line.setVisibility(value.equals("1") ? View.VISIBLE : View.GONE);
                                break;
                            case "v_approve":
                                itemHolder.lnr_approve.setVisibility(value.equals("1") ? View.VISIBLE : View.GONE);
                                break;
                            case "v_reject":
                                itemHolder.lnr_reject.setVisibility(value.equals("1") ? View.VISIBLE : View.GONE);
                                break;
                            case "v_revisi":
                                itemHolder.lnr_revisi.setVisibility(value.equals("1") ? View.VISIBLE : View.GONE);
                                break;
                            case "v_redirect":
                                itemHolder.lnr_redirect.setVisibility(value.equals("1") ? View.VISIBLE : View.GONE);
                                break;
                            case "v_evidence":
                                itemHolder.lnr_evidance.setVisibility(value.equals("1") ? View.VISIBLE : View.GONE);
                                break;
                            case "v_detail":
                                itemHolder.rlt_detail.setVisibility(value.equals("1") ? View.VISIBLE : View.GONE);
                                break;
                            case "v_cmt_approve":
                                // These keys set no view. They are stored in the record so that
                                // tap_action and the evidence click read them later.
                                listData.get(position).setV_cmt_approve(value);
                                break;
                            case "v_cmt_reject":
                                listData.get(position).setV_cmt_reject(value);
                                break;
                            case "v_cmt_revisi":
                                listData.get(position).setV_cmt_revisi(value);
                                break;
                            case "code_approve":
                                listData.get(position).setCode_approve(value);
                                break;
                            case "code_reject":
                                listData.get(position).setCode_reject(value);
                                break;
                            case "code_revisi":
                                listData.get(position).setCode_revisi(value);
                                break;
                            case "url_evidence":
                                // '#' and '~' are the separators of this string, so the URL
                                // carries '*' and '%' in their place. Example: "a*b%c" is stored
                                // as "a#b~c".
                                listData.get(position).setUrl_evidence(value.replace("*", "#"));
                                listData.get(position).setUrl_evidence(listData.get(position).getUrl_evidence().replace("%", "~"));
                                String fileName = "";
                                String extension = "";

                                // The file name and extension come from the value before those
                                // replacements. The extension is the text after the last '.', so
                                // "report.pdf" gives "pdf". Non-http values show "View Evidence"
                                // and leave the extension empty.
                                if (value.toLowerCase().startsWith("http")) {
                                    fileName = value.substring(value.lastIndexOf('/') + 1);
                                    extension = value.substring(value.lastIndexOf('.') + 1);
                                    itemHolder.tv_nama_file.setText(ApiContainer.valueOrNotAvailable(fileName, ""));
                                } else {
                                    itemHolder.tv_nama_file.setText("View Evidence");
                                }

                                // A "pdf" extension (any case) gets the PDF icon tinted with the
                                // merah color. Everything else, including non-http values, gets
                                // the link icon tinted with the biru color.
                                if (extension.toLowerCase().equals("pdf")) {
                                    itemHolder.img_file.setImageResource(R.drawable.ic_file_pdf2);
                                    itemHolder.img_file.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.merah)));
                                } else {
                                    itemHolder.img_file.setImageResource(R.drawable.ic_file_link);
                                    itemHolder.img_file.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.biru)));
                                }
                                break;
                        }
                    }
                }
            } else {
                // Fallback used when no visibility string is sent. A null app id or status becomes
                // blank, and both are lowercased, so "AP11" matches "ap11" and a blank id takes
                // each switch's default branch.
                String app_id = ApiContainer.nullToBlank(listData.get(position).getApp_id()).toLowerCase();
                String status_doc = ApiContainer.nullToBlank(listData.get(position).getStatus_doc()).toLowerCase();

                //<editor-fold desc="APPROVE">
                switch (app_id) {
                    case "ap11":
                    case "ap12":
                    case "ap13":
                        itemHolder.lnr_approval.setVisibility(status_doc.equals("2") ? View.VISIBLE : View.GONE);
                        itemHolder.v_line.setVisibility(status_doc.equals("2") ? View.VISIBLE : View.GONE);
                        break;
                    case "ap14":
                    case "ap15":
                    case "ap16":
                    case "ap21":
                    case "ap28":
                    case "ap31":
                    case "a29":
                    case "a186":
                    case "ca08":
                    case "ca09":
                    case "ca13":
                    case "ca17":
                        itemHolder.lnr_approval.setVisibility(View.GONE);
                        itemHolder.v_line.setVisibility(View.GONE);
                        break;
                    default:
                        itemHolder.lnr_approval.setVisibility(View.VISIBLE);
                        itemHolder.v_line.setVisibility(View.VISIBLE);
                }
                // In this fallback path, approve and reject simply copy the approval container's
                // visibility.
                itemHolder.lnr_approve.setVisibility(itemHolder.lnr_approval.getVisibility());
                itemHolder.lnr_reject.setVisibility(itemHolder.lnr_approval.getVisibility());
                //</editor-fold>

                //<editor-fold desc="REVISI">
                switch (app_id) {
                    case "ap07":
                    case "ap17":
                        itemHolder.lnr_revisi.setVisibility(View.VISIBLE);
                        break;
                    default:
                        itemHolder.lnr_revisi.setVisibility(View.GONE);
                        break;
                }
                //</editor-fold>

                //<editor-fold desc="REDIRECT">
                switch (app_id) {
                    case "ap01":
                    case "ap02":
                    case "ap03":
                        itemHolder.lnr_redirect.setVisibility(View.VISIBLE);
                        break;
                    default:
                        itemHolder.lnr_redirect.setVisibility(View.GONE);
                        break;
                }
                //</editor-fold>

                //<editor-fold desc="DETAIL">
                switch (app_id) {
                    case "ap06":
                        itemHolder.rlt_detail.setVisibility(status_doc.equals("2") ? View.VISIBLE : View.GONE);
                        break;
                    case "ap07":
                        // Only the text after the last "|=|" decides visibility here.
                        // Any "SA" is stripped from it, and the result is then compared against a
                        // fixed set of numbers.
                        String notif_key = ApiContainer.nullToBlank(listData.get(position).getNotif_key());
                        // Example: "x|=|SA20" keeps "SA20", and removing "SA" leaves "20", which
                        // shows the detail section. Without "|=|", the whole key is used.
                        notif_key = notif_key.substring(notif_key.lastIndexOf("|=|") < 0 ? 0 : notif_key.lastIndexOf("|=|") + 3);
                        notif_key = notif_key.replace("SA", "");
                        itemHolder.rlt_detail.setVisibility(notif_key.equals("3") || notif_key.equals("4") || notif_key.equals("20") || notif_key.equals("22") || notif_key.equals("24") ? View.VISIBLE : View.GONE);
                        break;
                    case "ap09":
                    case "ap11":
                    case "ap17":
                        itemHolder.rlt_detail.setVisibility(View.GONE);
                        break;
                    default:
                        itemHolder.rlt_detail.setVisibility(View.VISIBLE);
                        break;
                }
                //</editor-fold>

                //<editor-fold desc="isi setiap variable">
                switch (app_id) {
                    case "ap06":
                    case "ap07":
                    case "ap09":
                    case "ap50":
                    case "ca05":
                    case "ca06":
                    case "ca07":
                    case "ca15":
                    case "ca016":
                        listData.get(position).setV_cmt_approve("1");
                        break;
                    default:
                        listData.get(position).setV_cmt_approve("0");
                        break;
                }

                switch (app_id) {
                    case "ap06":
                    case "ap07":
                    case "ap09":
                    case "ap13":
                    case "ap17":
                    case "ap50":
                    case "ca05":
                    case "ca06":
                    case "ca07":
                    case "ca15":
                    case "ca016":
                        listData.get(position).setV_cmt_reject("1");
                        break;
                    default:
                        listData.get(position).setV_cmt_reject("0");
                        break;
                }

                // A revise comment is required only for ap07 and ap17, the same ids that show the
                // revise button.
                switch (app_id) {
                    case "ap07":
                    case "ap17":
                        listData.get(position).setV_cmt_revisi("1");
                        break;
                    default:
                        listData.get(position).setV_cmt_revisi("0");
                        break;
                }

                // ap17 uses codes 2, 4 and 5 for approve, reject and revise, while every other id
                // uses 1, 3 and 2. The chosen code is passed unchanged to submitData as
                // code_action.
                switch (app_id) {
                    case "ap17":
                        listData.get(position).setCode_approve("2");
                        listData.get(position).setCode_reject("4");
                        listData.get(position).setCode_revisi("5");
                        break;
                    default:
                        listData.get(position).setCode_approve("1");
                        listData.get(position).setCode_reject("3");
                        listData.get(position).setCode_revisi("2");
                        break;
                }
                //</editor-fold>
            }

        } else if (holder instanceof LoadingViewHolder) {
            // The footer shows the error layout with errorMsg (or failed_desc when none was given)
            // while retryPageLoad is set, and the spinner otherwise.
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            if (retryPageLoad) {
                loadingViewHolder.mErrorLayout.setVisibility(View.VISIBLE);
                loadingViewHolder.mProgressBar.setVisibility(View.GONE);
                loadingViewHolder.mErrorTxt.setText(errorMsg != null ? errorMsg : context.getResources().getString(R.string.failed_desc));
            } else {
                loadingViewHolder.mErrorLayout.setVisibility(View.GONE);
                loadingViewHolder.mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Includes the footer placeholder while it is present.
        return listData.size();
    }

    /**
     * Appends the item and announces an insertion at the new last index. With 3 entries, the new
     * item goes to index 3.
     */
    public void add(ClsTasklistDetail.Data mc) {
        listData.add(mc);
        notifyItemInserted(listData.size() - 1);
    }

    /**
     * Each item gets its own insertion notice, one per element, in list order.
     */
    public void addAll(List<ClsTasklistDetail.Data> mcList) {
        for (ClsTasklistDetail.Data mc : mcList) {
            add(mc);
        }
    }

    /**
     * The flag is set before the empty placeholder is added, so when the new last position binds,
     * getItemViewType already reports LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new ClsTasklistDetail.Data());
    }

    /**
     * The flag is cleared first. Then the last entry, which is the placeholder, is removed if it
     * is non-null. With 6 entries, index 5 is removed and announced.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = listData.size() - 1;
        ClsTasklistDetail.Data item = listData.get(position);
        if (item != null) {
            listData.remove(position);
            notifyItemRemoved(position);
        }
    }

    // Sets a click listener on the view that confirms the action (asking for a comment first when required) and passes it to the submit listener, then runs it for the current tap
    public void tap_action(View view, String show_cmt, int pos, String code_action, String desc_action) {
        // This replaces the click listener that bind put on the button. Later taps go straight to
        // it and use the flag, code and title captured here, until the next bind sets the bind
        // listener again.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a flag of exactly "1" asks for a comment. A null flag is read as blank, so
                // the action goes straight to confirmation.
                if (ApiContainer.nullToBlank(show_cmt).equals("1")) {
                    InputDialog mInputDialog = new InputDialog(context);
                    mInputDialog.title = desc_action;
                    mInputDialog.onCommentSubmitListener = new InputDialog.OnCommentSubmitListener() {
                        @Override
                        public void onClick(String comment) {
                            // The comment is trimmed before its length is checked. "ok  " trims to
                            // "ok", which has 2 characters, so it is rejected with a snackbar. 5
                            // or more characters lead on to the yes/no confirmation.
                            if (ApiContainer.nullToBlank(comment).trim().length() < 5) {
                                new SnackbarHelper(context, context.getResources().getString(R.string.comment_approval), "merah");
                            } else {
                                ApiContainer.showYesNoDialog(context, context.getResources().getString(R.string.confirmation), context.getResources().getString(R.string.you_want) + desc_action,
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog dialog) {
                                                if (submitListener != null) {
                                                    // Confirming calls the overload that carries the
                                                    // comment. The record is looked up again at the
                                                    // captured position when confirmation happens.
                                                    submitListener.submitData(listData.get(pos), pos, code_action, desc_action, comment);
                                                }
                                            }
                                        });
                            }
                        }
                    };
                    mInputDialog.show();
                } else {
                    // Without a required comment, only the yes/no confirmation is shown, and its
                    // title ends with the action name.
                    ApiContainer.showYesNoDialog(context, context.getResources().getString(R.string.confirmation), context.getResources().getString(R.string.you_want) + desc_action,
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    if (submitListener != null) {
                                        // Confirming calls the overload without a comment. Nothing
                                        // happens if no submit listener is set.
                                        submitListener.submitData(listData.get(pos), pos, code_action, desc_action);
                                    }
                                }
                            });
                }
            }
        });
        // Runs the new listener right away, so the tap that called tap_action opens the dialog
        // too.
        view.callOnClick();
    }

    /**
     * Stores the flag and asks for the last position, the footer, to be rebound. A null message
     * keeps the previous errorMsg, so calling showRetry(true, null) repeats the earlier text.
     */
    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(listData.size() - 1);
        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * All three listeners are optional. Each call site checks for null and skips the callback when
     * none is set.
     */
    public void setItemListener(AdapterItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setRetryListener(AdapterRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Receives the record of the acted-on row as object, its position as row, the action code and
     * the action title. The five-argument form adds the comment, and it is called only when that
     * action's flag required one.
     */
    public interface SubmitListener {
        void submitData(Object object, int row, String code_action, String desc_action);

        void submitData(Object object, int row, String code_action, String desc_action, String comment);
    }

}
