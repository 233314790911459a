package app.garlefen.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.garlefen.chat.view.ListChatActivity;
import com.calnovik.general.jiep.garlefen.chat.view.MainChatActivity;

public class ChatRowClickListener implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final int position;

    public ChatRowClickListener(ChatListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(adapter.chats.get(position).getSenderId().equals(adapter.preferences.getNrp())){
            adapter.preferences.setFriendNrp(adapter.chats.get(position).getReceiverid());
            adapter.preferences.setCategory(adapter.chats.get(position).getCategory());
            adapter.preferences.setFriendName(adapter.chats.get(position).getReceiverName());
        } else if(adapter.chats.get(position).getReceiverid().equals(adapter.preferences.getNrp())){
            adapter.preferences.setFriendNrp(adapter.chats.get(position).getSenderId());
            adapter.preferences.setCategory(adapter.chats.get(position).getCategory());
            adapter.preferences.setFriendName(adapter.chats.get(position).getSenderName());
        }

        adapter.context.startActivity(new Intent(adapter.context, MainChatActivity.class));
        ((ListChatActivity) adapter.context).finish();
    }
}
