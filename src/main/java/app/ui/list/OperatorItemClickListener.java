/*
 * Passes a tapped operator row to OperatorListAdapter.ItemListener.onItemClick, using the
 * ClsFPTGammificationOperator fixed at construction; the adapter argument is accepted but not
 * stored.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsFPTGammificationOperator;

public class OperatorItemClickListener implements View.OnClickListener{
    public final OperatorListAdapter.ItemListener holder;
    public final ClsFPTGammificationOperator operator;

    public OperatorItemClickListener(OperatorListAdapter adapter,
                                     OperatorListAdapter.ItemListener holder, ClsFPTGammificationOperator operator) {
        this.holder = holder;
        this.operator = operator;
    }

    @Override
    public void onClick(View v) {
        holder.onItemClick(operator);
    }

}
