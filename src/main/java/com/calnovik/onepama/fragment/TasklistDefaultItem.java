/*
 * Shows the item lines of a task and lets the user approve or reject it. onCreateView takes the
 * task data from the hosting TasklistDetailDefault activity, binds the views and decides from the
 * app id whether to show the comment box and profile picture. It then loads the items
 * asynchronously and attaches the approve and reject handlers. The approval bar appears only once
 * a non-empty item list has loaded. A tap goes through a yes/no confirmation to Submit, which
 * writes the user's action into the shared task object and posts it. On success the hosting
 * activity closes.
 */
package com.calnovik.onepama.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.TasklistDetailDefault;
import com.calnovik.onepama.adapter.AdapterTasklistDefaultItem;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.model.ClsTasklistDefaultItem;
import com.calnovik.onepama.model.ClsTasklistDetail;
import com.calnovik.onepama.table.app.tbl_data_emp;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.core.widget.progress.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasklistDefaultItem extends Fragment {

    public RecyclerView rv_list_data;
    public LinearLayout lnr_prgs_master,lnr_failed_connect,lnr_no_data,lnr_comment,lnr_approve,lnr_reject,lnr_approval;
    public TextView tv_failed_desc,tv_failed_code;
    public Button btn_try_again;
    public SecurePreferences pref;
    /**
     * Replaced in onCreateView by the activity's Data instance. Submit later writes the user's
     * notes and action into that same object.
     */
    public ClsTasklistDetail.Data data_object = new ClsTasklistDetail.Data();
    public CustomSwipeToRefresh csr_master;
    public List<ClsTasklistDefaultItem> list_data = new ArrayList<>();
    public AdapterTasklistDefaultItem adapterTasklistDefaultItem;
    public ImageView img_icon;
    public CircleImageView cv_profile;
    public EditText edt_comment;
    public View v_comment;

    /**
     * Copies the comment text, the action code, its label and the "nrp" preference into
     * data_object, then posts the whole object with the token. When the request fails or the reply
     * is unusable, the lost-connection dialog calls Submit again with the same arguments. The
     * retry re-reads the comment box, so the user can edit it before retrying.
     */
    private void Submit(int actions, String action_descs) {
        ProgressDialogUtil.showProgressDialog(getActivity(), getResources().getString(R.string.please_wait), getResources().getString(R.string.submit_data));
        data_object.setUser_notes(ApiContainer.nullToBlank(edt_comment.getText().toString()));
        data_object.setUser_action(actions);
        data_object.setUser_action_desc(ApiContainer.nullToBlank(action_descs));
        data_object.setUser_by(pref.getString("nrp"));
        Call<ClsReturnValue> ls = ApiContainer.createAppService().approveAction(pref.getString("token"), data_object);
        ls.enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                // The progress dialog is dismissed inside try/catch, so a missing or already
                // closed dialog cannot stop the response handling.
                try {
                    ProgressDialogUtil.progressDialog.dismiss();
                } catch (Exception ignored) {

                }

                // The body is read before the success check. A successful status with a null body
                // goes to the lost-connection branch, which offers a retry.
                ClsReturnValue mData = response.body();
                if (response.isSuccessful() && mData != null) {
                    // The server's status flag decides the result: true shows its remarks and
                    // closes the activity on confirm, false shows its remarks as an error and
                    // leaves the screen open.
                    if (mData.isStatus()) {
                        ApiContainer.showSuccessWithCallback(getActivity(), mData.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(@NonNull SweetAlertDialog confirmDialog) {
                                // Finishing the host activity ends the whole task detail screen,
                                // not just this fragment.
                                getActivity().finish();
                            }
                        });
                    } else {
                        ApiContainer.showErrorDialog(getActivity(), mData.getRemarks());
                    }
                } else {
                    ApiContainer.showLostDialog(getActivity(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            Submit(actions,action_descs);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                try {
                    ProgressDialogUtil.progressDialog.dismiss();
                } catch (Exception ignored) {

                }

                ApiContainer.showLostDialog(getActivity(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        Submit(actions,action_descs);
                    }
                });
            }
        });
    }

    /**
     * Asks for confirmation with the prefix string followed by the label, for example the prefix
     * plus "Approve". Only a confirmed answer reaches Submit.
     */
    private void action_approve(final int action, final String action_desc) {
        ApiContainer.showYesNoDialog(getActivity(), getActivity().getResources().getString(R.string.confirmation), getActivity().getResources().getString(R.string.you_want) + action_desc, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog confirmDialog) {
                Submit(action,action_desc);
            }
        });
    }

    /**
     * Each call shows only the progress panel and also hides the approval bar, so approve and
     * reject cannot be tapped while items are loading or after a failed load.
     */
    private void loadData() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_no_data.setVisibility(View.GONE);
        rv_list_data.setVisibility(View.GONE);
        lnr_approval.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));

        // The item request adds the task id to the notification key and app id used for the
        // lookup.
        Call<List<ClsTasklistDefaultItem>> ls = ApiContainer.createCoreService().getDefaultItemDetail(pref.getString("token"), data_object.getNotif_key(), data_object.getId(), data_object.getApp_id());
        ls.enqueue(new Callback<List<ClsTasklistDefaultItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<ClsTasklistDefaultItem>> call, @NonNull Response<List<ClsTasklistDefaultItem>> response) {
                lnr_prgs_master.setVisibility(View.GONE);
                csr_master.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A null body counts as an empty list and shows the no-data panel with the
                    // approval bar still hidden.
                    list_data = response.body() != null ? response.body() : new ArrayList<>();
                    if (list_data.size() > 0) {
                        rv_list_data.setVisibility(View.VISIBLE);
                        // The approval bar is shown only together with a non-empty item list.
                        lnr_approval.setVisibility(View.VISIBLE);
                        adapterTasklistDefaultItem = new AdapterTasklistDefaultItem(getActivity(), list_data);
                        rv_list_data.setAdapter(adapterTasklistDefaultItem);
                        adapterTasklistDefaultItem.notifyDataSetChanged();
                    } else {
                        lnr_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    // Passes the HTTP status of the unsuccessful response to the failure panel.
                    ApiContainer.setErrorCode(getActivity(),response.raw().code(),tv_failed_code);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ClsTasklistDefaultItem>> call, @NonNull Throwable t) {
                lnr_prgs_master.setVisibility(View.GONE);
                csr_master.setRefreshing(false);
                lnr_failed_connect.setVisibility(View.VISIBLE);
                // A network failure has no HTTP status, so the fixed value 522 is shown.
                ApiContainer.setErrorCode(getActivity(),522,tv_failed_code);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tasklist_default_item, container, false);

        pref = new SecurePreferences(getActivity());
        // Shares the activity's Data object by reference, so the values Submit sets are visible to
        // the activity as well.
        data_object = ((TasklistDetailDefault) getActivity()).data;

        lnr_prgs_master = v.findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = v.findViewById(R.id.lnr_failed_connect);
        lnr_no_data = v.findViewById(R.id.lnr_no_data);
        lnr_approval = v.findViewById(R.id.lnr_approval);
        lnr_comment = v.findViewById(R.id.lnr_comment);
        lnr_approve = v.findViewById(R.id.lnr_approve);
        lnr_reject = v.findViewById(R.id.lnr_reject);
        csr_master = v.findViewById(R.id.csr_master);
        rv_list_data = v.findViewById(R.id.rv_list_data);
        tv_failed_desc = v.findViewById(R.id.tv_failed_desc);
        tv_failed_code = v.findViewById(R.id.tv_failed_code);
        btn_try_again = v.findViewById(R.id.btn_try_again);
        img_icon = v.findViewById(R.id.img_icon);
        cv_profile = v.findViewById(R.id.cv_profile);
        edt_comment = v.findViewById(R.id.edt_comment);
        v_comment = v.findViewById(R.id.v_comment);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_list_data.setLayoutManager(layoutManager);

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

        ApiContainer.setRefreshColors(csr_master);
        csr_master.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // The comment box and the user's profile picture are only shown for apps other than ap01-ap03
        String app_id = ApiContainer.nullToBlank(data_object.getApp_id()).toLowerCase();
        // A null app id becomes blank and lowercased, so it matches none of the three ids and the
        // comment section is shown. The comparison ignores case: "AP02" hides the section just
        // like "ap02".
        if (!app_id.equals("ap01") && !app_id.equals("ap02") && !app_id.equals("ap03")) {
            lnr_comment.setVisibility(View.VISIBLE);
            v_comment.setVisibility(View.VISIBLE);

            // Only the first stored employee row supplies the picture. With no rows the path stays
            // blank and the plain icon is shown.
            List<tbl_data_emp> list = SugarRecord.listAll(tbl_data_emp.class);
            String profile_picture = "";
            if (list.size() > 0) {
                profile_picture = ApiContainer.nullToBlank(list.get(0).getProfile_picture());
            }

            if (!TextUtils.isEmpty(profile_picture)) {
                cv_profile.setVisibility(View.VISIBLE);
                img_icon.setVisibility(View.GONE);
                AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
                // Glide caches by URL plus this signature value, so changing the stored
                // "sign_profile_picture" preference forces the picture to reload even when the URL
                // is the same.
                Glide.with(getActivity())
                        .load(profile_picture)
                        .placeholder(R.color.bg1)
                        .error(R.drawable.bg_circle_crash1)
                        .centerCrop()
                        .signature(new ObjectKey(pref.getString("sign_profile_picture")))
                        .into(cv_profile);
            } else {
                cv_profile.setVisibility(View.GONE);
                img_icon.setVisibility(View.VISIBLE);
            }
        } else {
            lnr_comment.setVisibility(View.GONE);
            v_comment.setVisibility(View.GONE);
        }

        // Loading starts before the approve and reject listeners are attached. Both are set within
        // this same method, before the view is returned.
        loadData();

        lnr_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approve sends the action code 1 with the label "Approve", which is also the text
                // shown in the confirmation prompt.
                action_approve(1, "Approve");
            }
        });

        lnr_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reject sends the action code 3 with the label "Reject" through the same
                // confirmation and submit path.
                action_approve(3, "Reject");
            }
        });

        return v;
    }
}
