/*
 * Shows one critical-knowledge entry, chosen by the pid argument, together with its sub-entries,
 * which come from a single getSubCritical request. A successful reply fills the banner, header
 * counts, title and description, then looks up the division's icon in the local Sugar ORM table by
 * the header's alias. If that row is found, the sub-entries are turned into adapter items in a
 * grid of up to four columns; tapping one opens a SubjectFragment through the DetailKmDatabase
 * host activity. Pull-to-refresh and the retry button both go through refresh, which simply runs
 * loadData again, and each reply or failure stops the refresh spinner.
 */
package app.garlefen.fragment;

import android.os.Bundle;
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

import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.net.insecure.ApiUrls;
import garlefen.listener.ItemAdapterListener;
import app.garlefen.adapter.DivisiAdapter;
import com.calnovik.general.jiep.garlefen.activity.DetailKmDatabase;
import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_garlefen_divisi;
import com.bumptech.glide.RequestBuilder;
import com.orm.query.Select;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCriticalFragment extends Fragment {
    public SecurePreferences securePrefs;
    public TextView titleText, sckText, subjectText, descriptionText, divisionText;
    public ImageView bannerImage, divisionIcon, backButton;
    public RelativeLayout failedLayout, loadingLayout, contentLayout;
    public RecyclerView subCriticalRecycler;
    public DivisiAdapter subCriticalAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public Button tryAgainButton;
    public String pid;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garlefen_sub_critical, container, false);
        securePrefs = new SecurePreferences(getActivity());

        // Requires an arguments bundle; without one this line throws before any view is set up.
        pid = getArguments().getString("pid");
        getArguments().getString("text");
        sckText = view.findViewById(R.id.txt_sck);
        subjectText = view.findViewById(R.id.txt_subject);
        descriptionText = view.findViewById(R.id.txt_description);
        divisionText = (TextView) view.findViewById(R.id.txt_divisi);
        divisionIcon = view.findViewById(R.id.img_division);
        bannerImage = view.findViewById(R.id.image_banner);
        loadingLayout = view.findViewById(R.id.prgs_master);
        failedLayout = view.findViewById(R.id.failled_connect);
        contentLayout = view.findViewById(R.id.rlt_content);
        subCriticalRecycler = view.findViewById(R.id.rv_sub_critical);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation , R.color.financial,  R.color.human_resource , R.color.safety);
        // Sets how far the user has to pull before a refresh starts, here 600.
        swipeRefresh.setDistanceToTriggerSync(600);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SubCriticalFragment.refresh(SubCriticalFragment.this);
            }
        });
        titleText = view.findViewById(R.id.txt_title);
        backButton = view.findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });
        tryAgainButton = view.findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubCriticalFragment.refresh(SubCriticalFragment.this);
            }
        });

        loadData();
        return view;
    }

    public final void loadData(){
        // Only the spinner shows while the request runs, so a refresh hides the previous content
        // until the reply arrives.
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        Call<ClsGarlefen.Response> call = ApiClient.getService().getSubCritical(securePrefs.getString("token"), pid);
        call.enqueue(new Callback<ClsGarlefen.Response>() {
            @Override
            public void onResponse(Call<ClsGarlefen.Response> call, Response<ClsGarlefen.Response> response) {
                // Stopped on every reply, successful or not, since a pull-to-refresh may have
                // started it.
                swipeRefresh.setRefreshing(false);
                final ClsGarlefen.Response res = response.body();
                if (res != null) {
                    if (res.isStatus()) {
                        // A failure while starting the banner load is printed and skipped, so the
                        // header and grid still fill in.
                        try {
                            com.bumptech.glide.Glide.with(getActivity())
                                    .load(ApiUrls.fileBaseUrl + "GarlefenImage/" + res.getBannerIMG())
                                    .into(bannerImage);
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                        ClsGarlefen.ClsHeaderCKM header = res.getHeaderCKM();
                        // The alias is shown above the word DIVISION on a second line; for example
                        // an alias "OPS" displays as "OPS" then "DIVISION". The same string is
                        // passed on to SubjectFragment.
                        String divisi = header.getDIV_ALIAS() + "\nDIVISION";
                        List<ClsGarlefen.ClsSubCKM> data = res.getSubCKM();
                        divisionText.setText(divisi);
                        // Counts are turned into strings because setText with an int would be read
                        // as a string resource id.
                        sckText.setText(String.valueOf(header.getJml_Sck()));
                        subjectText.setText(String.valueOf(header.getJml_Sbj()));
                        titleText.setText(header.getCRITICAL_KNOWLEDGE());
                        descriptionText.setText(header.getDESKRIPSI());
                        // Looks up the local division row by alias to get its icon. When no row
                        // matches the alias, the content stays hidden.
                        tbl_garlefen_divisi div_data = Select.from(tbl_garlefen_divisi.class)
                                .where("DIVALIAS = ?", new String[]{header.getDIV_ALIAS()})
                                .first();
                        // The header texts set above stay in their views but remain hidden, and no
                        // grid is built.
                        if (div_data == null) {
                            loadingLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            return;
                        }
                        RequestBuilder iconRequest = (RequestBuilder) com.bumptech.glide.Glide.with(getActivity())
                                .load(ApiUrls.fileBaseUrl + "GarlefenImage/" + div_data.getICON()).centerInside();
                        // The Glide request is passed through ViewUtils with a placeholder
                        // drawable and then its defaults before loading into the icon view.
                        iconRequest = (RequestBuilder) ViewUtils.loadDrawableInto(getActivity(), R.drawable.garlefen_menu_placeholder, null, iconRequest);
                        ((RequestBuilder) ViewUtils.applyDefaults(iconRequest)).into(divisionIcon);

                        // Final copies so the anonymous item listener below can capture them; the
                        // local name hides the divisionText field inside this callback.
                        final String divisionText = divisi;
                        final tbl_garlefen_divisi division = div_data;

                        List<ClsGarlefen.ClsItemAdapter> listData = new ArrayList<>();
                        for (ClsGarlefen.ClsSubCKM item : data){
                            // ClsItemAdapter is an inner class, so each item needs a new
                            // ClsGarlefen as its outer instance.
                            ClsGarlefen.ClsItemAdapter dt = new ClsGarlefen().new ClsItemAdapter();
                            // The key holds the sub-entry's own pid and is what the next screen
                            // receives as its "pid"; value keeps the parent entry's pid.
                            dt.setKey(item.getPID_SUB_CRITICAL_KNOWLEDGE());
                            dt.setText(item.getSUB_CRITICAL_KNOWLEDGE());
                            dt.setValue(item.getPID_CRITICAL_KNOWLEDGE());
                            dt.setIcon(ApiUrls.fileBaseUrl + "GarlefenImage/" + item.getICON());
                            listData.add(dt);
                        }

                        // Turned off so the grid scrolls with the surrounding layout instead of on
                        // its own.
                        subCriticalRecycler.setNestedScrollingEnabled(false);
                        // One column per item up to four: 2 items give 2 columns, 7 items give 4,
                        // and an empty list keeps 4, since a zero column count is not allowed.
                        int count = 4;
                        if (listData.size() < 4 && listData.size() > 0)
                            count = listData.size();
                        subCriticalRecycler.setLayoutManager(new GridLayoutManager(getActivity(), count));

                        subCriticalAdapter = new DivisiAdapter(getActivity(), listData, new ItemAdapterListener() {
                            @Override
                            public void onItemAdapterSelected(ClsGarlefen.ClsItemAdapter item) {
                                // Each tap builds a new SubjectFragment with the item's pid and
                                // text plus the division label and icon file name, and the host
                                // activity, which must be DetailKmDatabase, shows it.
                                Fragment newFragment = new SubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("pid", item.getKey());
                                bundle.putString("text", item.getText());
                                bundle.putString("div", divisionText);
                                bundle.putString("iconDiv", division.getICON());
                                newFragment.setArguments(bundle);

                                ((DetailKmDatabase) getActivity()).showFragment(newFragment);
                            }
                        });
                        subCriticalRecycler.setAdapter(subCriticalAdapter);


                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);

                    } else {
                        // A reply with a false status and a missing body are handled the same way,
                        // with only the failure panel visible.
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                    }
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsGarlefen.Response> call, Throwable t) {
                // Network failures also stop the spinner and show the failure panel, from which
                // the retry button calls refresh.
                swipeRefresh.setRefreshing(false);
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        });
    }

    // Reloads the given fragment's data; used by the refresh and retry listeners
    public static void refresh(SubCriticalFragment fragment) {
        // Kept separate so the swipe and retry listeners share one entry point for reloading.
        fragment.loadData();
    }
}
