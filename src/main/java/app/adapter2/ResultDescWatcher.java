/*
 * TextWatcher that copies the field's text into the RESULT_DESC of the CreateICELLActivity
 * resultList entry at the stored position on every change, so the list entry follows each
 * keystroke in the edit field.
 */
package app.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;

public class ResultDescWatcher implements TextWatcher {
    public final ResultCellAdapter owner;
    public final int position;

    public ResultDescWatcher(ResultCellAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        ((CreateICELLActivity) owner.context).resultList.get(position).setRESULT_DESC(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
