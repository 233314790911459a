/*
 * Shows a picker where the user chooses News or Video, then a category and a district, and hands
 * the choice to a bottom-navigation tab. onCreateView binds the views, wires the clicks and starts
 * the category load. The news and watch icons update type_filter and is_picked_type and call
 * setCategoryType, which redraws the picker and fetches the district list for that type.
 * Categories and districts each load through Retrofit with their own shimmer, error and empty
 * panels. setFilter, reached through the static instance, collects the picks, and once both are
 * set it stores them in SecurePreferences and switches the bottom tab.
 */
package com.calnovik.onepama.fragment.updatenews;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterPickCategory;
import com.calnovik.onepama.adapter.AdapterPickDistrictNews;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsDistrictUpdateNews;
import com.calnovik.onepama.model.ClsKategoriUpdateNews;

import app.util.ApiContainer;

import java.text.MessageFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryUpdateNews extends Fragment {
    public static CategoryUpdateNews instance;

    /**
     * Supplies the token sent with every request and receives the saved picks in setFilter.
     */
    public SecurePreferences pref;

    public Toolbar toolbar;
    public ActionBar actionBar;
    // Shimmer
    public ShimmerFrameLayout shmrfCategory , shmrfDistrict;
    // Error Internet
    public LinearLayout lnrFailedConnectCategory , lnrFailedConnectDistrict;
    public TextView tvFailedCodeCategory , tvFailedCodeDistrict;
    // Button Again
    public Button btnTryAgainCategory , btnTryAgainDistrict;
    // By News
    public LinearLayout lnrPickFilter;
    public TextView tvPickCategory , tvPickByDistrict;
    public LinearLayout lnrNoDataDistrict;
    // News
    public ImageView imgNews , imgWatch;
    public LinearLayout lnrNoDataCategory;
    public RecyclerView rvCategory;
    public RecyclerView rvDisctrict;
    // Adapter
    public AdapterPickCategory adapterPickCategory;
    public AdapterPickDistrictNews adapterPickDistrictNews;
    /**
     * The district request in flight, replaced on each district load so that callbacks of a
     * superseded request can see they are stale and return early.
     */
    private Call<ClsDistrictUpdateNews> districtCall;

    // Filter
    // If type news = 1 & type watch = 2
    public int type_filter;
    /**
     * True while the picker panel under the icons is shown; icon taps toggle or force it, and
     * onDestroy resets it.
     */
    public boolean is_picked_type = false;
    /**
     * Names picked through setFilter; both must be non-empty before the choice is saved.
     */
    public String category_filter , district_filter;
    /**
     * Zero-based category index from the picker, stored one higher, so index 0 is saved as "1".
     */
    public int category_position;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disabled first so that any later back event is not caught again by this callback
                // while the activity finishes.
                this.setEnabled(false);
                requireActivity().finish();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_update_news, container, false);
        // The static instance points at the newest created view, so adapters can reach setFilter.
        // It is set before any click can reach it and cleared when this fragment is destroyed.
        instance = this;

        // Created before any load, since every request reads the token from it.
        pref = new SecurePreferences(requireContext());

        // The toolbar must become the support action bar before setupActionBar reads it back, so
        // that the title and up arrow are applied to this toolbar.
        toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        setupActionBar();
        // Lets this fragment receive menu callbacks, which onOptionsItemSelected needs to see the
        // up arrow.
        setHasOptionsMenu(true);

        shmrfCategory = view.findViewById(R.id.shmrf_category);
        shmrfDistrict = view.findViewById(R.id.shmrf_district);

        lnrFailedConnectCategory = view.findViewById(R.id.lnr_failed_connect_category);
        tvFailedCodeCategory = view.findViewById(R.id.tv_failed_code_category);
        lnrFailedConnectDistrict = view.findViewById(R.id.lnr_failed_connect_district);
        lnrNoDataDistrict = view.findViewById(R.id.lnr_no_data_district);
        tvFailedCodeDistrict = view.findViewById(R.id.tv_failed_code_district);

        btnTryAgainCategory = view.findViewById(R.id.btn_try_again_category);
        btnTryAgainDistrict = view.findViewById(R.id.btn_try_again_district);

        lnrNoDataCategory = view.findViewById(R.id.lnr_no_data_category);
        lnrPickFilter = view.findViewById(R.id.lnr_pick_filter);
        tvPickCategory = view.findViewById(R.id.tv_pick_category);
        tvPickByDistrict = view.findViewById(R.id.tv_pick_by_district);
        rvCategory = view.findViewById(R.id.rv_category);
        rvDisctrict = view.findViewById(R.id.rv_disctrict);

        imgNews = view.findViewById(R.id.img_news);
        imgNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching from Video to News forces the picker open; tapping News again toggles
                // it. Example: from type 0, the first tap opens it and a second tap closes it, yet
                // setCategoryType reloads the news districts both times.
                if (type_filter == 2) {
                    is_picked_type = true;
                }else {
                    is_picked_type = !is_picked_type;
                }
                type_filter = 1;
                setCategoryType();
            }
        });

        imgWatch = view.findViewById(R.id.img_watch);
        imgWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the News icon: coming from News forces the picker open, otherwise the
                // tap toggles it.
                if (type_filter == 1) {
                    is_picked_type = true;
                } else {
                    is_picked_type = !is_picked_type;
                }
                type_filter = 2;
                setCategoryType();
            }
        });

        btnTryAgainCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataKategori();
            }
        });

        btnTryAgainDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the district list for the current type; with type 0 nothing is
                // requested.
                switch (type_filter) {
                    case 1:
                        getDistrictNews();
                        break;
                    case 2:
                        getDistrictWatch();
                        break;
                }
            }
        });

        // First runs with type_filter 0: it hides the picker, draws both icons unselected and
        // loads no districts.
        setCategoryType();

        getDataKategori();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so a newer view created after this one keeps its
        // reference.
        if (instance == this) {
            instance = null;
        }
        is_picked_type = false;
        // Picks are wiped only when both were made; a single pick stays in these fields.
        if (category_filter != null && district_filter != null) {
            category_filter = null;
            district_filter = null;
            adapterPickCategory.resetPicker();
            adapterPickDistrictNews.resetPicker();
        }
    }

    /**
     * Loads categories into a four-column grid. The shimmer shows first, and when the call ends
     * exactly one of grid, empty panel or error panel is visible. The category retry button also
     * calls this.
     */
    private void getDataKategori() {
        shmrfCategory.setVisibility(View.VISIBLE);
        lnrFailedConnectCategory.setVisibility(View.GONE);
        lnrNoDataCategory.setVisibility(View.GONE);
        rvCategory.setVisibility(View.GONE);
        ApiContainer.createCoreService().getCategoryUpdates(pref.getString("token"))
                .enqueue(new Callback<ClsKategoriUpdateNews>() {
                    @Override
                    public void onResponse(@NonNull Call<ClsKategoriUpdateNews> call,
                                           @NonNull Response<ClsKategoriUpdateNews> response) {
                        // Read before the checks; a successful response with no body falls to the
                        // outer else branch, which shows its HTTP code, such as 200.
                        ClsKategoriUpdateNews model = response.body();
                        shmrfCategory.setVisibility(View.GONE);
                        if (response.isSuccessful() && model != null) {
                            if (model.isStatus()) {
                                if (model.getData().size() > 0) {
                                    rvCategory.setVisibility(View.VISIBLE);
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                                    rvCategory.setLayoutManager(gridLayoutManager);
                                    // Replaces adapterPickCategory on each successful load;
                                    // onDestroy resets whichever adapter is current.
                                    adapterPickCategory = new AdapterPickCategory(getActivity(), model.getData());
                                    rvCategory.setAdapter(adapterPickCategory);
                                } else {
                                    lnrNoDataCategory.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A well-formed reply whose status flag is false is shown with a
                                // fixed 500 code rather than its HTTP code.
                                lnrFailedConnectCategory.setVisibility(View.VISIBLE);
                                tvFailedCodeCategory.setText("Error Code: 500");
                            }
                        } else {
                            lnrFailedConnectCategory.setVisibility(View.VISIBLE);
                            tvFailedCodeCategory.setText(MessageFormat.format("Error Code: {0}", response.code()));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ClsKategoriUpdateNews> call,
                                          @NonNull Throwable t) {
                        shmrfCategory.setVisibility(View.GONE);
                        lnrFailedConnectCategory.setVisibility(View.VISIBLE);
                        // Network-level failures, where no HTTP response exists, use a fixed 522
                        // code.
                        tvFailedCodeCategory.setText("Error Code: 522");
                    }
                });
    }

    /**
     * Redraws the picker for the current type and then reloads the district list, even when the
     * tap just closed the picker.
     */
    private void setCategoryType() {

        lnrPickFilter.setVisibility(is_picked_type ? View.VISIBLE : View.GONE);
        // Only the active type's icon gets the highlighted background, and only while the picker
        // is open.
        imgNews.setBackgroundResource(is_picked_type && type_filter == 1 ? R.drawable.bg_circle3_1 : R.drawable.bg_circle2);
        imgWatch.setBackgroundResource(is_picked_type && type_filter == 2 ? R.drawable.bg_circle3_1 : R.drawable.bg_circle2);
        // Any type other than 1 gets the video labels, including the starting 0.
        tvPickCategory.setText(type_filter == 1 ? "Kategori News" : "Kategori Video");
        tvPickByDistrict.setText(type_filter == 1 ? "News By District" : "Videos By District");

        switch (type_filter) {
            case 1:
                getDistrictNews();
                break;
            case 2:
                getDistrictWatch();
                break;
            default:
                break;
        }
    }

    /**
     * Loads news districts. It shares districtCall, the district panels and the adapter field with
     * getDistrictWatch, so only the latest of the two requests reaches the screen.
     */
    private void getDistrictNews() {
        shmrfDistrict.setVisibility(View.VISIBLE);
        lnrFailedConnectDistrict.setVisibility(View.GONE);
        lnrNoDataDistrict.setVisibility(View.GONE);
        rvDisctrict.setVisibility(View.GONE);
        // Cancelling the previous request makes Retrofit report it to onFailure; the identity
        // checks in both callbacks then drop it instead of showing a 522 error.
        if (districtCall != null) {
            districtCall.cancel();
        }
        districtCall = ApiContainer.createCoreService().getDistrictNews(pref.getString("token"));
        districtCall
                .enqueue(new Callback<ClsDistrictUpdateNews>() {
                    @Override
                    public void onResponse(@NonNull Call<ClsDistrictUpdateNews> call,
                                           @NonNull Response<ClsDistrictUpdateNews> response) {
                        // A stale callback from a superseded request no longer matches
                        // districtCall, so it must not touch the shared views.
                        if (call != districtCall) {
                            return;
                        }
                        ClsDistrictUpdateNews model = response.body();
                        shmrfDistrict.setVisibility(View.GONE);
                        // As in the category load, a null body is treated like an HTTP error.
                        if (response.isSuccessful() && model != null) {
                            if (model != null) {
                                if (model.isStatus()) {
                                    if (model.getData().size() > 0) {
                                        rvDisctrict.setVisibility(View.VISIBLE);
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                                        rvDisctrict.setLayoutManager(gridLayoutManager);
                                        // Replaced on every district load, including when the type
                                        // switches between news and video.
                                        adapterPickDistrictNews = new AdapterPickDistrictNews(getActivity(), model.getData());
                                        rvDisctrict.setAdapter(adapterPickDistrictNews);
                                    } else {
                                        rvDisctrict.setVisibility(View.GONE);
                                        lnrNoDataDistrict.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    lnrFailedConnectDistrict.setVisibility(View.VISIBLE);
                                    tvFailedCodeDistrict.setText("Error Code: 500");
                                }
                            }
                        } else {
                            lnrFailedConnectDistrict.setVisibility(View.VISIBLE);
                            tvFailedCodeDistrict.setText(MessageFormat.format("Error Code: {0}", response.code()));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ClsDistrictUpdateNews> call,
                                          @NonNull Throwable t) {
                        if (call != districtCall) {
                            return;
                        }
                        shmrfDistrict.setVisibility(View.GONE);
                        lnrFailedConnectDistrict.setVisibility(View.VISIBLE);
                        tvFailedCodeDistrict.setText("Error Code: 522");
                    }
                });
    }

    /**
     * Same flow as getDistrictNews but against the video district endpoint; the result fills the
     * same grid and adapter field, and the same staleness checks apply.
     */
    private void getDistrictWatch() {
        shmrfDistrict.setVisibility(View.VISIBLE);
        lnrFailedConnectDistrict.setVisibility(View.GONE);
        lnrNoDataDistrict.setVisibility(View.GONE);
        rvDisctrict.setVisibility(View.GONE);
        if (districtCall != null) {
            districtCall.cancel();
        }
        districtCall = ApiContainer.createCoreService().getDistrictVideos(pref.getString("token"));
        districtCall
                .enqueue(new Callback<ClsDistrictUpdateNews>() {
                    @Override
                    public void onResponse(@NonNull Call<ClsDistrictUpdateNews> call,
                                           @NonNull Response<ClsDistrictUpdateNews> response) {
                        // Drops results from any request that a later district load has replaced.
                        if (call != districtCall) {
                            return;
                        }
                        ClsDistrictUpdateNews model = response.body();
                        shmrfDistrict.setVisibility(View.GONE);
                        if (response.isSuccessful() && model != null) {
                            if (model != null) {
                                if (model.isStatus()) {
                                    if (model.getData().size() > 0) {
                                        rvDisctrict.setVisibility(View.VISIBLE);
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                                        rvDisctrict.setLayoutManager(gridLayoutManager);
                                        adapterPickDistrictNews = new AdapterPickDistrictNews(getActivity(), model.getData());
                                        rvDisctrict.setAdapter(adapterPickDistrictNews);
                                    } else {
                                        rvDisctrict.setVisibility(View.GONE);
                                        lnrNoDataDistrict.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    lnrFailedConnectDistrict.setVisibility(View.VISIBLE);
                                    tvFailedCodeDistrict.setText("Error Code: 500");
                                }
                            }
                        } else {
                            lnrFailedConnectDistrict.setVisibility(View.VISIBLE);
                            tvFailedCodeDistrict.setText(MessageFormat.format("Error Code: {0}", response.code()));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ClsDistrictUpdateNews> call,
                                          @NonNull Throwable t) {
                        if (call != districtCall) {
                            return;
                        }
                        shmrfDistrict.setVisibility(View.GONE);
                        lnrFailedConnectDistrict.setVisibility(View.VISIBLE);
                        tvFailedCodeDistrict.setText("Error Code: 522");
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow closes the activity, just like Back.
        if (item.getItemId() == android.R.id.home) {
            requireActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives a pick: type 1 sets the category name and index, type 2 the district, and other
     * types change nothing but still run the check below. When both names are non-empty, it
     * selects the bottom tab for the current type_filter and saves the picks under that type's
     * keys; with type_filter 0 nothing is saved.
     */
    public void setFilter(int type, String filter, int position) {
        switch (type) {
            case 1:
                category_filter = filter;
                category_position = position;
                break;
            case 2:
                district_filter = filter;
                break;
        }

        if (!TextUtils.isEmpty(category_filter) && !TextUtils.isEmpty(district_filter)) {
            switch (type_filter) {
                case 1:
                    BottomNavigationView navigation = requireActivity().findViewById(R.id.bottom_menu);
                    navigation.setSelectedItemId(R.id.home_update_news);
                    // Example: category index 2 is saved as "3", the one-based tab position.
                    pref.putString2("tab_position_picked_news", String.valueOf(category_position + 1));
                    pref.putString2("district_news_filter", this.district_filter);
                    break;
                case 2:
                    BottomNavigationView navigation2 = requireActivity().findViewById(R.id.bottom_menu);
                    navigation2.setSelectedItemId(R.id.watch_update_news);
                    // Video picks use their own keys, so news and video filters are kept apart.
                    pref.putString2("tab_position_picked_watch", String.valueOf(category_position + 1));
                    pref.putString2("district_watch_filter", this.district_filter);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Swaps the fragment in R.id.frame_layout of the host activity; commit schedules the
     * transaction, so the swap happens after this method returns.
     */
    public void setFragment(Fragment fragment) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_layout, fragment);
        transaction.commit();
    }

    /**
     * Reads back the action bar set from the toolbar in onCreateView; if the activity has none,
     * nothing is configured.
     */
    public void setupActionBar() {
        actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Acme Update News");
        }
    }
    
}
