package app.garlefen.chat.adapter;

import android.view.View;

import com.calnovik.general.jiep.garlefen.chat.model.Chat;
import com.calnovik.general.jiep.garlefen.chat.view.ListChatActivity;

public class ChatRowLongClickListener implements View.OnLongClickListener {
    public final ChatListAdapter adapter;
    public final int position;

    public ChatRowLongClickListener(ChatListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if(adapter.chats.get(position).isSelected()) {
            ((ListChatActivity) adapter.context).chats.get(position).setSelected(false);
            Chat chat = new Chat();
            chat.setRef(adapter.chats.get(position).getRef());
            chat.setChild(adapter.chats.get(position).getChild());
            chat.setChatNode(adapter.chats.get(position).getChatNode());
            ((ListChatActivity) adapter.context).toggleSelection(false, chat);
            adapter.chats.get(position).setSelected(false);
        } else {
            ((ListChatActivity) adapter.context).chats.get(position).setSelected(true);
            Chat chat = new Chat();
            chat.setRef(adapter.chats.get(position).getRef());
            chat.setChild(adapter.chats.get(position).getChild());
            chat.setChatNode(adapter.chats.get(position).getChatNode());
            ((ListChatActivity) adapter.context).toggleSelection(true, chat);
            adapter.chats.get(position).setSelected(true);
        }

        adapter.notifyDataSetChanged();
        return true;
    }
}
