package app.garlefen.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calnovik.general.jiep.garlefen.chat.model.Chat;
import com.calnovik.general.jiep.garlefen.chat.view.MainChatActivity;
import com.calnovik.onepama.general.R;

import chat.data.ChatPreferences;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseAdapter {
    public Context context;
    public ChatPreferences session;
    public List<com.calnovik.general.jiep.garlefen.chat.model.Chat> chats = new ArrayList<>();

    public ChatAdapter(Context context, List<com.calnovik.general.jiep.garlefen.chat.model.Chat> chats) {
        this.chats = chats;
        this.context = context;
        session = new ChatPreferences(context);
    }

    @Override
    public int getCount() {
        return chats.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatViewHolder holder = new ChatViewHolder();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        convertView = layoutInflater.inflate(R.layout.view_chat_garlefen, parent, false);
        holder.bubble = convertView.findViewById(R.id.lyt_thread);
        holder.contentText = convertView.findViewById(R.id.text_content);
        holder.timeText = convertView.findViewById(R.id.text_time);
        holder.statusIcon = convertView.findViewById(R.id.image_status);
        holder.rowLayout = convertView.findViewById(R.id.layout);
        holder.senderText = convertView.findViewById(R.id.tvSender);

        convertView.setTag(holder);

        if (chats.size() > 0) {
            if(chats.get(position).getText() != null) {
                holder.contentText.setText(chats.get(position).getText()); //menyisipkan data text chat
            }
            if(chats.get(position).getTimestamp() != null) {
                holder.timeText.setText(ApiContainer.formatTimestamp(Long.valueOf(chats.get(position).getTimestamp())));//menyisipkan data jam chat
            }
            if(chats.get(position).getReceiverid().equals(session.getNrp())) {
                holder.rowLayout.setGravity(Gravity.LEFT);
                holder.senderText.setText(session.getFriendName()+",");
                holder.bubble.setCardBackgroundColor(Color.parseColor("#fdeada")); //custom orange
                holder.statusIcon.setImageResource(android.R.color.transparent);
            }
            else {
                holder.rowLayout.setGravity(Gravity.RIGHT);
                holder.senderText.setText("Me,");
                holder.bubble.setCardBackgroundColor(Color.parseColor("#dbeef4")); //custom biru muda
                holder.statusIcon.setImageResource(R.drawable.ic_baseline_done_24);
                holder.statusIcon.setColorFilter(context.getColor(R.color.gray_garlefen));
                if(chats.get(position).isRead()) {
                    holder.statusIcon.setImageResource(R.drawable.ic_baseline_done_all_24);
                    holder.statusIcon.setColorFilter(context.getColor(android.R.color.holo_green_dark));
                }
            }

            if(chats.get(position).isSelected()) {
                holder.rowLayout.setBackgroundColor(Color.parseColor("#8C8C8C"));
            }

            holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(chats.get(position).isSelected()) {
                        ((MainChatActivity) context).threadChats.get(position).setSelected(false);
                        Chat chat = new Chat();
                        chat.setRef(chats.get(position).getRef());
                        chat.setChild(chats.get(position).getChild());
                        ((MainChatActivity) context).toggleSelection(false, chat);
                        chats.get(position).setSelected(false);
                        notifyDataSetChanged();
                    } else {
                        ((MainChatActivity) context).threadChats.get(position).setSelected(true);
                        Chat chat = new Chat();
                        chat.setRef(chats.get(position).getRef());
                        chat.setChild(chats.get(position).getChild());
                        ((MainChatActivity) context).toggleSelection(true, chat);
                        chats.get(position).setSelected(true);
                        notifyDataSetChanged();
                    }
                    notifyDataSetChanged();
                return true;
                }
            });
        }

        return convertView;
    }

    public class ChatViewHolder {
        public CardView bubble;
        public TextView contentText;
        public TextView timeText;
        public ImageView statusIcon;
        public LinearLayout rowLayout;
        public TextView senderText;
    }
}
