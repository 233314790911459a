package com.calnovik.general.jiep.garlefen.chat.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.garlefen.chat.model.Chat;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.garlefen.chat.adapter.ChatAdapter;
import chat.data.ChatPreferences;
import chat.data.ChatRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One garleFen conversation with the chat partner and category kept in ChatPreferences (set by
 * the partner list or the chat list): its messages under "messages/&lt;conversation&gt;" (ChatAdapter:
 * the partner's on the left, the user's on the right with a read mark), the messages addressed to
 * the user marked read when shown, a message box that adds a message, and long-tapped messages
 * deleted with the delete button (ChatRepository.markChatsDeleted).
 */
public class MainChatActivity extends AppCompatActivity {
    public List<Chat> threadChats = new ArrayList<>();
    public List<Chat> selectedChats = new ArrayList<>();
    public ChatAdapter adapter;
    public ChatPreferences session;
    public ChatRepository repository;
    public SecurePreferences preferences;
    public String conversation;
    public ListView listView;
    public EditText messageInput;
    public Button deleteButton;

    /** The conversation node of two users in a category: both NRPs in order, then the category. */
    public static String conversationNode(String nrp, String friendNrp, String category) {
        String first = nrp.compareTo(friendNrp) <= 0 ? nrp : friendNrp;
        String second = first.equals(nrp) ? friendNrp : nrp;
        return first + "_" + second + "_" + category;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_chat_garlefen);
        session = new ChatPreferences(this);
        repository = new ChatRepository(this);
        preferences = new SecurePreferences(this);
        setTitle(session.getFriendName() + " (" + session.getCategory() + ")");
        conversation = conversationNode(session.getNrp(), session.getFriendNrp(), session.getCategory());
        listView = findViewById(R.id.lvChat);
        messageInput = findViewById(R.id.etMessage);
        deleteButton = findViewById(R.id.btnDeleteMessage);
        adapter = new ChatAdapter(this, threadChats);
        listView.setAdapter(adapter);
        findViewById(R.id.btnSend).setOnClickListener(v -> send());
        deleteButton.setOnClickListener(v -> {
            repository.markChatsDeleted(selectedChats);
            loadThread();
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        loadThread();
    }

    public DatabaseReference thread() {
        return FirebaseDatabase.getInstance().getReference("messages").child(conversation);
    }

    /** Lists the conversation's messages by time and marks those sent to the user read. */
    public void loadThread() {
        thread().get().addOnCompleteListener(task -> {
            threadChats.clear();
            selectedChats.clear();
            if (task.isSuccessful() && task.getResult() != null) {
                DataSnapshot snapshot = task.getResult();
                threadChats.addAll(repository.loadChats(conversation, snapshot));
                threadChats.sort((a, b) -> Long.compare(Long.parseLong(a.getTimestamp()), Long.parseLong(b.getTimestamp())));
                for (Chat chat : threadChats) {
                    if (session.getNrp().equals(chat.getReceiverid()) && !chat.isRead()) {
                        Map<String, Object> read = new HashMap<>();
                        read.put("isread", true);
                        thread().child(chat.getRef()).updateChildren(read);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            deleteButton.setVisibility(View.GONE);
        });
    }

    /** Adds the typed message to the conversation, unread and not deleted; an empty box sends nothing. */
    public void send() {
        String text = messageInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            messageInput.setError("Tulis pesan");
            return;
        }
        long now = System.currentTimeMillis();
        Map<String, Object> message = new HashMap<>();
        message.put("text", text);
        message.put("timestamp", String.valueOf(now));
        message.put("senderid", session.getNrp());
        message.put("sendername", preferences.getString("name"));
        message.put("receiverid", session.getFriendNrp());
        message.put("receiverName", session.getFriendName());
        message.put("category", session.getCategory());
        message.put("isread", false);
        message.put("isDeleted", false);
        Map<String, Object> node = new HashMap<>();
        node.put(now + "_" + session.getNrp(), message);
        thread().updateChildren(node);
        messageInput.setText("");
        loadThread();
    }

    /** Called by a message's long tap: the message joins or leaves the selection. */
    public void toggleSelection(boolean selected, Chat chat) {
        if (selected) {
            selectedChats.add(chat);
        } else {
            for (int i = selectedChats.size() - 1; i >= 0; i--) {
                if (selectedChats.get(i).getRef().equals(chat.getRef())) {
                    selectedChats.remove(i);
                }
            }
        }
        deleteButton.setVisibility(selectedChats.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ListChatActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
