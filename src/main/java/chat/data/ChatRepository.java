package chat.data;

import android.content.Context;
import android.util.Log;

import com.calnovik.general.jiep.garlefen.chat.model.Chat;

import app.text.ViewUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import h.k.c.p.c$a;
import com.google.firebase.database.core.CompoundWrite;
import com.google.firebase.database.core.utilities.Pair;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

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

        c$a children = (c$a) snapshotParent.a();
        while (children.val$a.hasNext()) {
            NamedNode entry = (NamedNode) children.val$a.next();
            DataSnapshot snapshot = new DataSnapshot(children.this$0.b.a(entry.a_19.a_19), IndexedNode.b(entry.b_4));

            String text = ViewUtils.a(snapshot, "text");
            String timestamp = ViewUtils.a(snapshot, "timestamp");
            String senderid = ViewUtils.a(snapshot, "senderid");
            String sendername = ViewUtils.a(snapshot, "sendername");
            String receiverid = ViewUtils.a(snapshot, "receiverid");
            String receiverName = ViewUtils.a(snapshot, "receiverName");
            String category = ViewUtils.a(snapshot, "category");
            Boolean isread = snapshot.a("isread").c() == null || Boolean.parseBoolean(snapshot.a("isread").c().toString());
            String ref = snapshot.b();
            Log.d("children ini apa", "apa ya - " + ref);

            // A missing isDeleted makes c() return null and toString() throw, so every message
            // needs this field.
            Boolean notDeleted = snapshot.a("isDeleted").c().toString().equals("false");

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
        c$a conversations = (c$a) snapshot.a();

        while (conversations.val$a.hasNext()) {
            NamedNode entry = (NamedNode) conversations.val$a.next();
            DataSnapshot snapshotParent = new DataSnapshot(conversations.this$0.b.a(entry.a_19.a_19), IndexedNode.b(entry.b_4));
            List<Chat> a2Chat = new ArrayList<>();
            c$a messages = (c$a) snapshotParent.a();
            long timestamps = 0;
            while (messages.val$a.hasNext()) {
                NamedNode entry2 = (NamedNode) messages.val$a.next();
                DataSnapshot snapshot2 = new DataSnapshot(messages.this$0.b.a(entry2.a_19.a_19), IndexedNode.b(entry2.b_4));
                String time = ViewUtils.a(snapshot2, "timestamp");

                // keep the newest timestamp of the conversation
                if (Long.parseLong(time) > timestamps)
                    timestamps = Long.parseLong(time);

                String text2 = ViewUtils.a(snapshot2, "text");
                String senderid2 = ViewUtils.a(snapshot2, "senderid");
                String sendername2 = ViewUtils.a(snapshot2, "sendername");
                String receiverid2 = ViewUtils.a(snapshot2, "receiverid");
                String receiverName2 = ViewUtils.a(snapshot2, "receiverName");
                String category2 = ViewUtils.a(snapshot2, "category");
                String timestamp2 = ViewUtils.a(snapshot2, "timestamp");
                Boolean isread2 = snapshot2.a("isread").c() == null || Boolean.parseBoolean(snapshot2.a("isread").c().toString());
                Boolean isDeleted = Boolean.parseBoolean(snapshot2.a("isDeleted").c().toString());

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
     * For each chat, merges isDeleted=true into messages/<child>/<ref>, the same effect as
     * updateChildren. It always returns true and does not wait for the writes.
     */
    public Boolean markChatsDeleted(List<Chat> chats) {
        for (Chat chat : chats) {
            Map map = new HashMap();
            map.put("isDeleted", true);

            // getChild and getRef must both be set, as loadChats sets them; null path segments
            // make this fail.
            DatabaseReference mDatabase = FirebaseDatabase.b().a("messages").a(chat.getChild());
            DatabaseReference ref = mDatabase.a(chat.getRef());

            // writes isDeleted = true into the message node
            Object value = CustomClassMapper.a(map);
            Utilities.a(value instanceof Map, "");
            Map value2 = (Map) value;

            CompoundWrite merge = CompoundWrite.a(Validation.a(ref.b, value2));
            Pair completion = Utilities.a((DatabaseReference.CompletionListener) null);
            ref.a_19.b(new h.k.c.p.f_2(ref, merge, completion, value2));
            Task task = (Task) completion.a_19;

        }

        return true;
    }
}
