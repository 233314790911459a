/*
 * Shows the detail of one knowledge item, identified by the "pid" argument, and reloads it on
 * pull-to-refresh or on the retry button. onCreateView wires the views, the back button and the
 * attachment grid, then calls loadData. loadData sends the saved "token" and the pid to
 * getDetailKnowledge and, when the reply arrives, fills the text fields, the banner and the shared
 * attachments list. Each load first shows the progress layout and then ends with either the
 * content layout or the failed layout visible.
 */
package app.garlefen.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import garlefen.listener.BaseListener;
import app.garlefen.adapter.AttachmentAdapter;
import app.net.insecure.ApiUrls;
import app.data.remote.api.ApiClient;
import com.bumptech.glide.Glide;
import com.calnovik.general.jiep.garlefen.activity.DetailKmDatabase;
import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GarlefenDetailFragment extends Fragment {

  public TextView titleText;
  public TextView divisionText;
  public TextView ckText;
  public TextView subCkText;
  public TextView subjectText;
  public TextView levelText;
  public TextView articleText;

  public SecurePreferences preferences;

  public ImageView ivBack;
  public ImageView ivBanner;
  public RecyclerView rvAttachment;
  public AttachmentAdapter attachmentAdapter;
  /**
   * The adapter is built over this same list instance, so loadData refills it in place and
   * notifies the adapter instead of creating a new one.
   */
  public List<ClsGarlefen.ClsAttachment> attachments = new ArrayList<>();
  public RelativeLayout progressLayout, failedLayout, contentLayout;
  public Button btnTryAgain;
  public SwipeRefreshLayout swipeRefresh;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
    View view = inflater.inflate(R.layout.fragment_garlefen_detail_km, container, false);

    // Holds the "token" that each loadData call reads for its request.
    preferences = new SecurePreferences(getActivity());

    // The fragment must be created with an arguments Bundle; pid is set here, before loadData runs
    // at the end of this method.
    pid = getArguments().getString("pid");
    getArguments().getString("text");

    titleText = view.findViewById(R.id.txt_title);
    divisionText = view.findViewById(R.id.txt_division);
    ckText = view.findViewById(R.id.txt_ck);
    subCkText = view.findViewById(R.id.txt_sck);
    subjectText = view.findViewById(R.id.txt_subject);
    levelText = view.findViewById(R.id.txt_level);
    articleText = view.findViewById(R.id.txt_article);
    progressLayout = view.findViewById(R.id.prgs_master);
    failedLayout = view.findViewById(R.id.failled_connect);
    contentLayout = view.findViewById(R.id.rlt_content);
    ivBanner = view.findViewById(R.id.image_banner);

    ivBack = view.findViewById(R.id.img_back);
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The cast requires the host activity to be DetailKmDatabase; any other host throws
        // ClassCastException after the back stack is popped.
        getActivity().getSupportFragmentManager().popBackStack();
        ((DetailKmDatabase) getActivity()).cancelTimer();
      }
    });

    rvAttachment = view.findViewById(R.id.rv_attachment);
    rvAttachment.setNestedScrollingEnabled(false);
    // The column count follows the list size when the view is built: with 2 attachments the grid
    // has 2 columns, while with 0 or 3 or more it has 3.
    int spanCount = 3;
    if (attachments.size() < 3 && attachments.size() > 0) {
      spanCount = attachments.size();
    }
    rvAttachment.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
    attachmentAdapter = new AttachmentAdapter(getActivity(), attachments, new BaseListener() {});
    rvAttachment.setAdapter(attachmentAdapter);

    swipeRefresh = view.findViewById(R.id.swipeRefresh);
    swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
    // The user must drag 600 pixels before a refresh starts.
    swipeRefresh.setDistanceToTriggerSync(600);
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        reload(GarlefenDetailFragment.this);
      }

    });

    btnTryAgain = view.findViewById(R.id.btn_try_again);
    btnTryAgain.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        reload(GarlefenDetailFragment.this);
      }
    });

    // This call comes last because loadData uses progressLayout, swipeRefresh and the other views
    // found above.
    loadData();
    return view;
  }

  public String pid;

  public final void loadData(){

    // Only the spinner is shown while the request is in flight.
    progressLayout.setVisibility(View.VISIBLE);
    failedLayout.setVisibility(View.GONE);
    contentLayout.setVisibility(View.GONE);

    // The request is queued asynchronously, and Retrofit on Android delivers the callbacks on the
    // main thread, so they can touch views directly.
    Call<ClsGarlefen.Response> call = ApiClient.getService().getDetailKnowledge(preferences.getString("token"), pid);
    call.enqueue(new Callback<ClsGarlefen.Response>() {
      @Override
      public void onResponse(Call<ClsGarlefen.Response> call, Response<ClsGarlefen.Response> response) {
        // Stops the refresh indicator on every reply, whether the load came from a pull or not.
        swipeRefresh.setRefreshing(false);
        if(response.body()!=null){
          if(response.body().isStatus()){

            //set banner
            try {
              // Glide is wrapped so that an exception while loading the banner is only printed and
              // the text fields below are still filled.
              Glide.with(getActivity())
                  .load(ApiUrls.fileBaseUrl + "GarlefenImage/" + response.body().getBannerIMG())
                  .into(ivBanner);
            } catch (Exception e){
              e.printStackTrace();
            }

            ClsGarlefen.ClsDetailKnowledge detKwl = response.body().getDetailKnowledge();

            titleText.setText(detKwl.getTITLE());
            divisionText.setText(detKwl.getDIV_CODE_DESC_INITCAP());
            ckText.setText(detKwl.getCRITICAL_KNOWLEDGE());
            subCkText.setText(detKwl.getSUB_CRITICAL_KNOWLEDGE());
            subjectText.setText(detKwl.getSUBJECT());
            levelText.setText(detKwl.getLEVEL_OF_KNOWLEDGE());
            // The article arrives as HTML and is rendered as styled text rather than as raw
            // markup.
            articleText.setText(Html.fromHtml(detKwl.getTACIT_ARTICLE()));

            // Clearing first keeps attachments from a previous load from piling up on reload.
            attachments.clear();
            attachments.addAll(response.body().getAttachment());
            attachmentAdapter.notifyDataSetChanged();

            progressLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

          } else {
            // A reply with a false status shows the same failed layout as an empty body or a
            // network failure.
            progressLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
          }
        } else {
          progressLayout.setVisibility(View.GONE);
          failedLayout.setVisibility(View.VISIBLE);
          contentLayout.setVisibility(View.GONE);
        }
      }

      @Override
      public void onFailure(Call<ClsGarlefen.Response> call, Throwable t) {
        swipeRefresh.setRefreshing(false);
        progressLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Both the swipe listener and the retry button reload through here, and each call restarts the
   * full progress-then-result cycle.
   */
  public static void reload(GarlefenDetailFragment fragment) {
    fragment.loadData();
  }

  /**
   * Receives the tap on an attachment's "view" button (AttachmentClickListener).
   */
  public interface ItemListener extends BaseListener {
    void onItemKmClick(ClsGarlefen.ClsAttachment item);
  }

}
