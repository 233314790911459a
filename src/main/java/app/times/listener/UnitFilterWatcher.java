package app.times.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDay;

import app.times.adapter.UnitListAdapter;

public class UnitFilterWatcher implements TextWatcher {
    public final UnitListAdapter filterTarget;

    public UnitFilterWatcher(TimesInputDataHeaderNewDay dayFragment, UnitListAdapter unitAdapter) {
        filterTarget = unitAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        filterTarget.getFilter().filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
