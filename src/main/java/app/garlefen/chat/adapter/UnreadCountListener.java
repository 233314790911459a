package app.garlefen.chat.adapter;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.calnovik.general.jiep.garlefen.chat.model.Chat;

import java.util.ArrayList;

public class UnreadCountListener implements OnCompleteListener<DataSnapshot> {
    public final ChatListAdapter adapter;
    public final ChatListAdapter.ChatViewHolder holder;

    public UnreadCountListener(ChatListAdapter adapter, ChatListAdapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // counts unread, not deleted messages addressed to the current user
    @Override
    public void onComplete(Task<DataSnapshot> task) {
        ArrayList<Chat> tempChats = new ArrayList<>();

        for (DataSnapshot chatNodes : task.getResult().getChildren()) {
            DataSnapshot threadChats = chatNodes;
            Log.d("hitung", "berapa = 11");
            if (!Boolean.parseBoolean(threadChats.child("isread").getValue().toString()) && !Boolean.parseBoolean(threadChats.child("isDeleted").getValue().toString())) {
                if (adapter.preferences.getNrp().equals(threadChats.child("receiverid").getValue().toString())){
                    Chat tempChat = new Chat();
                    tempChat.setRead(false);
                    tempChats.add(tempChat);
                }
            }
        }

        holder.tvCountChat.setText(String.valueOf(tempChats.size()));
    }
}
