package app.garlefen.chat.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.garlefen.chat.model.Chat;
import com.calnovik.onepama.general.R;

import chat.data.ChatPreferences;
import com.google.firebase.database.FirebaseDatabase;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Two lists back the adapter: chats is what is displayed, allChats is the unfiltered source the
 * filter searches. The constructor points both at the same list object.
 */
public class ChatListAdapter extends RecyclerView.Adapter implements Filterable {
    public List<Chat> chats = new ArrayList<>();
    public List<Chat> allChats = new ArrayList<>();
    public ChatPreferences preferences;
    public Context context;

    /**
     * The caller's list is kept, not copied, so changes the caller makes to it show up here after
     * a notify call.
     */
    public ChatListAdapter(Context context, List<Chat> chats) {
        this.chats = chats;
        this.allChats = chats;
        preferences = new ChatPreferences(context);
        this.context = context;
    }


    @Override
    public Filter getFilter() {
        return new ChatFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(context).
                inflate(R.layout.view_row_chat_garlefen, parent, false);


        return new ChatViewHolder(itemView);

    }


    @Override
    public int getItemCount() {
        return chats.size();
    }


    /**
     * Each bind registers a new UnreadCountListener on the conversation's "messages" node, so
     * rebinding the same row adds another listener.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        ChatViewHolder viewHolder = (ChatViewHolder) holder;
        Log.d("oas", chats.get(position).getChatNode());
        FirebaseDatabase.getInstance()
                .getReference("messages")
                .child(chats.get(position).getChatNode())
                .get()
                .addOnCompleteListener(new UnreadCountListener(this, viewHolder));

        // This compares receiver id and nrp with ==, which for String is reference identity, so it
        // can differ from the equals() test further down.
        if (chats.get(position).getReceiverid() == preferences.getNrp() && !chats.get(position).isRead()) {
            viewHolder.unreadIndicator.setVisibility(View.VISIBLE);
        } else {
            viewHolder.unreadIndicator.setVisibility(View.GONE);
        }

        viewHolder.content.setText(chats.get(position).getText());

        Log.d("sizenua sakd", "asnidmae = " + chats.get(position).getCountChat());

        // The title shows the other party's name: the receiver when the user sent the chat, the
        // sender when the user received it. If the user is neither, the title is left unchanged
        // from whatever this recycled view showed before.
        if (chats.get(position).getSenderId().equals(preferences.getNrp())) {
            // When the account status flag is false, the category is appended to the name, for
            // example "Budi (HR)".
            if (preferences.getAccountStatus())
                viewHolder.title.setText(chats.get(position).getReceiverName());
            else {
                viewHolder.title.setText(chats.get(position).getReceiverName() + " (" + chats.get(position).getCategory() + ")");
            }
        } else if (chats.get(position).getReceiverid().equals(preferences.getNrp())) {
            if (preferences.getAccountStatus())
                viewHolder.title.setText(chats.get(position).getSenderName());
            else {
                viewHolder.title.setText(chats.get(position).getSenderName() + " (" + chats.get(position).getCategory() + ")");
            }
        }

        // Bold is set here but never reset for read rows, so a recycled view can keep bold text
        // from an earlier unread chat.
        if (chats.get(position).getReceiverid().equals(preferences.getNrp()) && !chats.get(position).isRead()) {
            viewHolder.content.setTypeface(null, Typeface.BOLD);
            viewHolder.unreadIndicator.setVisibility(View.VISIBLE);

        }

        if (chats.get(position).isSelected()) {
            viewHolder.selectedImage.setVisibility(View.VISIBLE);

        } else
            viewHolder.selectedImage.setVisibility(View.GONE);

        // The timestamp is stored as a string of a long; a value that is not numeric throws
        // NumberFormatException here.
        if (chats.get(position).getTimestamp() != null) {
            viewHolder.tvTime.setText(ApiContainer.formatTimestamp(Long.valueOf(chats.get(position).getTimestamp())));
        }

        // *Penanganan Klik dan Klik Panjang

        viewHolder.itemView.setOnClickListener(new ChatRowClickListener(this, position));
        // The position captured here is the one at bind time; if items move without a rebind, the
        // listeners act on the old index.
        viewHolder.itemView.setOnLongClickListener(new ChatRowLongClickListener(this, position));

    }


    /**
     * Holds the row's views. image and lyt_parent are looked up but not kept in fields.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {

        public TextView title, content, tvTime, tvCountChat;
        public ImageView selectedImage;
        public LinearLayout unreadIndicator;

        public ChatViewHolder(View view) {

            super(view);
            title = view.findViewById(R.id.title);
            content = view.findViewById(R.id.content);
            ImageView image = view.findViewById(R.id.image);
            LinearLayout lyt_parent = view.findViewById(R.id.lyt_parent);
            unreadIndicator = view.findViewById(R.id.unread);
            selectedImage = view.findViewById(R.id.imgSelected);
            tvCountChat = view.findViewById(R.id.tvCountChat);
            tvTime = view.findViewById(R.id.tvJam);

        }
    }
}
