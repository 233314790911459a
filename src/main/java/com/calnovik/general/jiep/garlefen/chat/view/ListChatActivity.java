package com.calnovik.general.jiep.garlefen.chat.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.garlefen.chat.model.Chat;
import com.calnovik.onepama.general.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import app.garlefen.chat.adapter.ChatListAdapter;
import chat.data.ChatLoadListener;
import chat.data.ChatPreferences;
import chat.data.ChatRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The garleFen chat list: one row per conversation under "messages" that the user takes part in
 * (ChatListAdapter: the other party, the newest message, its time, the unread count), filtered by the
 * search box. A tap opens the conversation (MainChatActivity); long taps select rows, which the
 * delete button removes (every message of the conversation marked deleted, ChatLoadListener);
 * "New chat" picks a chat partner (SelectCategoryActivity, opened from the list).
 */
public class ListChatActivity extends AppCompatActivity {
    public ArrayList<Chat> chats = new ArrayList<>();
    public List<Chat> selectedChats = new ArrayList<>();
    public ChatListAdapter adapter;
    public ChatPreferences preferences;
    public ChatRepository repository;
    public RecyclerView recyclerView;
    public EditText searchInput;
    public Button deleteButton;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_chat_garlefen);
        setTitle("Chat");
        preferences = new ChatPreferences(this);
        repository = new ChatRepository(this);
        recyclerView = findViewById(R.id.rvListChat);
        searchInput = findViewById(R.id.etSearchChat);
        deleteButton = findViewById(R.id.btnDeleteChat);
        emptyText = findViewById(R.id.tvEmptyChat);
        adapter = new ChatListAdapter(this, chats);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(adapter);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.getFilter().filter(s.toString());
            }
        });
        findViewById(R.id.btnNewChat).setOnClickListener(v -> {
            startActivity(new Intent(this, SelectCategoryActivity.class).putExtra("isList", true));
            finish();
        });
        deleteButton.setOnClickListener(v -> deleteSelected());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        loadChats();
    }

    /** Reads every conversation and keeps, for each one the user is in, its newest message. */
    public void loadChats() {
        FirebaseDatabase.getInstance().getReference("messages").get().addOnCompleteListener(task -> {
            chats.clear();
            selectedChats.clear();
            if (task.isSuccessful() && task.getResult() != null) {
                String nrp = preferences.getNrp();
                for (DataSnapshot conversation : task.getResult().getChildren()) {
                    Chat newest = null;
                    int count = 0;
                    for (Chat chat : repository.loadChats(conversation.getKey(), conversation)) {
                        if (!nrp.equals(chat.getSenderId()) && !nrp.equals(chat.getReceiverid())) {
                            continue;
                        }
                        count++;
                        if (newest == null || Long.parseLong(chat.getTimestamp()) >= Long.parseLong(newest.getTimestamp())) {
                            newest = chat;
                        }
                    }
                    if (newest != null) {
                        newest.setChatNode(conversation.getKey());
                        newest.countChat = count;
                        chats.add(newest);
                    }
                }
                chats.sort((a, b) -> Long.compare(Long.parseLong(b.getTimestamp()), Long.parseLong(a.getTimestamp())));
            }
            adapter.allChats = chats;
            adapter.chats = chats;
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(chats.isEmpty() ? View.VISIBLE : View.GONE);
            deleteButton.setVisibility(View.GONE);
        });
    }

    /** Called by a row's long tap: the conversation joins or leaves the selection. */
    public void toggleSelection(boolean selected, Chat chat) {
        if (selected) {
            selectedChats.add(chat);
        } else {
            for (int i = selectedChats.size() - 1; i >= 0; i--) {
                if (selectedChats.get(i).getChatNode().equals(chat.getChatNode())) {
                    selectedChats.remove(i);
                }
            }
        }
        deleteButton.setVisibility(selectedChats.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Marks every message of each selected conversation deleted, then lists again. */
    public void deleteSelected() {
        final int[] remaining = {selectedChats.size()};
        if (remaining[0] == 0) {
            loadChats();
            return;
        }
        for (Chat chat : selectedChats) {
            FirebaseDatabase.getInstance().getReference("messages").get()
                    .addOnCompleteListener(new ChatLoadListener(repository, new ArrayList<Chat>(), chat.getChatNode()))
                    .addOnCompleteListener(task -> {
                        remaining[0]--;
                        if (remaining[0] == 0) {
                            loadChats();
                        }
                    });
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
