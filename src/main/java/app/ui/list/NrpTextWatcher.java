/*
 * Copies the text of an nrp field into the row model as the user types, for rows of
 * FatigueCheckAdapter or FatigueCheckAdapter2. The constructor used picks the mode: one
 * owner/holder pair is set and the other pair is null. For FatigueCheckAdapter2 only the model is
 * updated. For FatigueCheckAdapter the watcher also switches the row back to the nrp button when
 * the text is empty or differs from the row's oprnrp.
 */
package app.ui.list;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class NrpTextWatcher implements TextWatcher
{
    public final int position;
    public final FatigueCheckAdapter.FatigueCheckViewHolder holder;
    public final FatigueCheckAdapter owner;

    public final FatigueCheckAdapter2 mandiriOwner;
    public final FatigueCheckAdapter2.FatigueViewHolder mandiriHolder;

    public NrpTextWatcher(FatigueCheckAdapter owner, int position, FatigueCheckAdapter.FatigueCheckViewHolder holder)
    {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
        this.mandiriOwner = null;
        this.mandiriHolder = null;
    }

    /** FatigueCheckAdapter2's rows have no scan button: the typed nrp is only kept on the row. */
    public NrpTextWatcher(FatigueCheckAdapter2 owner, int position, FatigueCheckAdapter2.FatigueViewHolder holder)
    {
        this.owner = null;
        this.position = position;
        this.holder = null;
        this.mandiriOwner = owner;
        this.mandiriHolder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // This check selects the FatigueCheckAdapter2 path and returns early, so the null owner
        // and holder below are never touched on that path.
        if (mandiriOwner != null)
        {
            mandiriOwner.displayedList.get(position).setNrpoperator(mandiriHolder.nrpEdit.getText().toString());
            return;
        }
        // Each step has its own try block, so an exception in one, such as from a null field or a
        // stale position, does not stop the later ones.
        try
        {
            owner.visibleItems.get(position).setNrpoperator(holder.nrpEdit.getText().toString());
        }
        catch (Exception c)
        {

        }

        try
        {
            if (holder.nrpEdit.getText().toString().equals(""))
            {
                holder.nrpButton.setVisibility(View.VISIBLE);
                holder.nrpEdit.setVisibility(View.GONE);
            }
        }
        catch (Exception c)
        {

        }

        // Example: oprnrp "100" and typed "10" differ, so the button shows and the edit field
        // hides; typing "100" leaves both as they are, and an empty oprnrp skips this check.
        try
        {
            if (!owner.visibleItems.get(position).getOprnrp().equals(""))
            {
                if (!owner.visibleItems.get(position).getOprnrp().equals(owner.visibleItems.get(position).getNrpoperator()))
                {
                    holder.nrpButton.setVisibility(View.VISIBLE);
                    holder.nrpEdit.setVisibility(View.GONE);
                }
            }
        }
        catch (Exception c)
        {

        }
    }
}
