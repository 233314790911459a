/*
 * Toggles an agenda item's is_chekbox flag between 0 and 1 when its checkbox is tapped, then
 * rebinds the whole list so every checkbox matches its flag.
 */
package app.meeting.adapter;

import android.view.View;

public class AgendaCheckListener implements View.OnClickListener {

    public final AgendaAdapter adapter;
    public final int position;

    public AgendaCheckListener(AgendaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.agendaList.get(position).getIs_chekbox()==1){
            adapter.agendaList.get(position).setIs_chekbox(0);
        }else{
            if (adapter.singleChoice) {
                // For example, rows [1,0,0] with a tap on index 2 become [0,0,1]; unchecking
                // leaves no row checked.
                for (int i = 0; i < adapter.agendaList.size(); i++) {
                    adapter.agendaList.get(i).setIs_chekbox(0);
                }
            }
            adapter.agendaList.get(position).setIs_chekbox(1);
        }
        adapter.notifyDataSetChanged();
    }
}
