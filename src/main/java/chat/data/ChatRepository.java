package chat.data;

import android.content.Context;
import android.util.Log;

import com.calnovik.general.jiep.garlefen.chat.model.Chat;

import app.text.ViewUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRepository {
    public ChatPreferences preferences;

    public ChatRepository(Context context) {
        preferences = new ChatPreferences(context);
    }

    /**
     * Builds a Chat for each child of snapshotParent that has isDeleted equal to "false". A
     * missing isread counts as read.
     */
    public List<Chat> loadChats(String childId, DataSnapshot snapshotParent) {
        List<Chat> chats = new ArrayList<>();

        for (DataSnapshot snapshot : snapshotParent.getChildren()) {

            String text = ViewUtils.getFieldString(snapshot, "text");
            String timestamp = ViewUtils.getFieldString(snapshot, "timestamp");
            String senderid = ViewUtils.getFieldString(snapshot, "senderid");
            String sendername = ViewUtils.getFieldString(snapshot, "sendername");
            String receiverid = ViewUtils.getFieldString(snapshot, "receiverid");
            String receiverName = ViewUtils.getFieldString(snapshot, "receiverName");
            String category = ViewUtils.getFieldString(snapshot, "category");
            Boolean isread = snapshot.child("isread").getValue() == null || Boolean.parseBoolean(snapshot.child("isread").getValue().toString());
            String ref = snapshot.getKey();
            Log.d("children ini apa", "apa ya - " + ref);

            // A missing isDeleted makes c() return null and toString() throw, so every message
            // needs this field.
            Boolean notDeleted = snapshot.child("isDeleted").getValue().toString().equals("false");

            if (notDeleted) {
                Chat chat = new Chat();
                chat.setText(text);
                chat.setTimestamp(timestamp);
                chat.setSenderId(senderid);
                chat.setSenderName(sendername);
                chat.setReceiverid(receiverid);
                chat.setReceiverName(receiverName);
                chat.setRead(isread);
                chat.setCategory(category);
                chat.setRef(ref);
                chat.setSelected(false);
                chat.setChild(childId);

                chats.add(chat);
            }

        }

        return chats;
    }


    /**
     * For each conversation, returns the messages addressed to this user that are unread and carry
     * the conversation's newest timestamp.
     */
    public List<Chat> loadUnreadChats(DataSnapshot snapshot) {
        List<Chat> listChat = new ArrayList<>();
        for (DataSnapshot snapshotParent : snapshot.getChildren()) {
            List<Chat> a2Chat = new ArrayList<>();
            long timestamps = 0;
            for (DataSnapshot snapshot2 : snapshotParent.getChildren()) {
                String time = ViewUtils.getFieldString(snapshot2, "timestamp");

                // keep the newest timestamp of the conversation
                if (Long.parseLong(time) > timestamps)
                    timestamps = Long.parseLong(time);

                String text2 = ViewUtils.getFieldString(snapshot2, "text");
                String senderid2 = ViewUtils.getFieldString(snapshot2, "senderid");
                String sendername2 = ViewUtils.getFieldString(snapshot2, "sendername");
                String receiverid2 = ViewUtils.getFieldString(snapshot2, "receiverid");
                String receiverName2 = ViewUtils.getFieldString(snapshot2, "receiverName");
                String category2 = ViewUtils.getFieldString(snapshot2, "category");
                String timestamp2 = ViewUtils.getFieldString(snapshot2, "timestamp");
                Boolean isread2 = snapshot2.child("isread").getValue() == null || Boolean.parseBoolean(snapshot2.child("isread").getValue().toString());
                Boolean isDeleted = Boolean.parseBoolean(snapshot2.child("isDeleted").getValue().toString());

                Chat chat = new Chat();
                chat.setReceiverid(receiverid2);
                chat.setReceiverName(receiverName2);
                chat.setText(text2);
                chat.setSenderId(senderid2);
                chat.setSenderName(sendername2);
                chat.setRead(isread2);
                chat.setCategory(category2);
                chat.setTimestamp(timestamp2);
                chat.setDeleted(isDeleted);

                a2Chat.add(chat);
            }

            // If several messages share the newest timestamp, each one that qualifies is added.
            for (Chat listChat2 : a2Chat) {
                if (preferences.getNrp().equals(listChat2.getReceiverid()) &&
                        listChat2.getTimestamp().equals(String.valueOf(timestamps)) && !listChat2.isRead())
                    listChat.add(listChat2);
            }
        }

        return listChat;
    }

    /**
     * For each chat, merges isDeleted=true into messages/<child>/<ref> with
     * updateChildren. It always returns true and does not wait for the writes.
     */
    public Boolean markChatsDeleted(List<Chat> chats) {
        for (Chat chat : chats) {
            Map<String, Object> map = new HashMap<>();
            map.put("isDeleted", true);

            // getChild and getRef must both be set, as loadChats sets them; null path segments
            // make this fail.
            DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("messages").child(chat.getChild());
            DatabaseReference ref = mDatabase.child(chat.getRef());

            // writes isDeleted = true into the message node
            ref.updateChildren(map);

        }

        return true;
    }
}
