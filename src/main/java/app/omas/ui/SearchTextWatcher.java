package app.omas.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.omas.activity.ClusterGraderSettingOmas;

public class SearchTextWatcher implements TextWatcher {
    public final ClusterGraderAdapter adapter;

    public SearchTextWatcher(ClusterGraderSettingOmas clusterGraderSettingOmas, ClusterGraderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
