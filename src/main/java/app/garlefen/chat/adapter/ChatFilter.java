package app.garlefen.chat.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.garlefen.chat.model.Chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the adapter by sender or receiver name or id. It writes adapter.chats only from
 * publishResults.
 */
public class ChatFilter extends Filter {
    private final ChatListAdapter adapter;

    public ChatFilter(ChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here; an empty one restores the full list.
        String charString = constraint.toString();

        FilterResults filterResults = new FilterResults();
        if (charString.isEmpty()) {
            filterResults.values = adapter.allChats;
        } else {
            List<Chat> filteredList = new ArrayList<>();

            for (Chat chat : adapter.allChats) {
                // This is a case-insensitive substring match on four fields. Any of them being
                // null throws NullPointerException.
                if (chat.getSenderName().toLowerCase().contains(charString.toLowerCase()) ||
                        chat.getSenderId().toLowerCase().contains(charString.toLowerCase()) ||
                        chat.getReceiverid().toLowerCase().contains(charString.toLowerCase()) ||
                        chat.getReceiverName().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(chat);
                }
            }

            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast is to ArrayList, so results.values must really be an ArrayList; the list given
        // to the constructor must be one too, or clearing the query throws ClassCastException.
        adapter.chats = (ArrayList<Chat>) results.values;
        adapter.notifyDataSetChanged();
    }
}
