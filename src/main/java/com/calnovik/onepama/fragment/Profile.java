package com.calnovik.onepama.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterMenuProfileGroup;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsMenuProfile;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile tab of MainActivity: the profile menu the server sends (ServiceHome/GetMenuProfile),
 * shown as groups of entries; each entry opens its module through ModuleLauncher
 * (AdapterMenuProfile). While the call runs only the progress view is shown; on a failure the
 * retry panel is shown with an error code, as on the other tabs.
 */
public class Profile extends Fragment {

    public RecyclerView rv_profile;
    public LinearLayout lnr_prgs_master, lnr_failed_connect;
    public TextView tv_failed_desc, tv_failed_code;
    public Button btn_try_again;
    public SecurePreferences pref;
    public AdapterMenuProfileGroup adapterMenuProfileGroup;
    public List<ClsMenuProfile.Group> listGroup = new ArrayList<>();

    public Profile() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        pref = new SecurePreferences(getActivity());

        lnr_prgs_master = view.findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = view.findViewById(R.id.lnr_failed_connect);
        tv_failed_desc = view.findViewById(R.id.tv_failed_desc);
        tv_failed_code = view.findViewById(R.id.tv_failed_code);
        btn_try_again = view.findViewById(R.id.btn_try_again);
        rv_profile = view.findViewById(R.id.rv_profile);

        rv_profile.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterMenuProfileGroup = new AdapterMenuProfileGroup(getActivity(), listGroup);
        rv_profile.setAdapter(adapterMenuProfileGroup);

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        getData();

        return view;
    }

    /**
     * Loads the profile menu and replaces the groups shown. A reply with status false shows the
     * server remarks with code 500; no reply at all shows code 522.
     */
    private void getData() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        rv_profile.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));

        ApiContainer.createCoreService().getMenuProfile(pref.getString("token")).enqueue(new Callback<ClsMenuProfile>() {
            @Override
            public void onResponse(@NonNull Call<ClsMenuProfile> call, @NonNull Response<ClsMenuProfile> response) {
                if (!isAdded()) return;
                lnr_prgs_master.setVisibility(View.GONE);

                ClsMenuProfile data = response.body();
                if (response.isSuccessful() && data != null) {
                    if (data.isStatus()) {
                        listGroup.clear();
                        if (data.getData() != null) {
                            listGroup.addAll(data.getData());
                        }
                        adapterMenuProfileGroup.notifyDataSetChanged();
                        rv_profile.setVisibility(View.VISIBLE);
                    } else {
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(ApiContainer.nullToBlank(data.getRemarks()));
                        ApiContainer.setErrorCode(getActivity(), 500, tv_failed_code);
                    }
                } else {
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(getActivity(), response.code(), tv_failed_code);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsMenuProfile> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                lnr_prgs_master.setVisibility(View.GONE);
                lnr_failed_connect.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(getActivity(), 522, tv_failed_code);
            }
        });
    }
}
