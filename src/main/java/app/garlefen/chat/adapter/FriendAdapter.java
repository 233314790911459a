package app.garlefen.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.garlefen.chat.model.Friend;
import com.calnovik.onepama.general.R;

import chat.data.ChatPreferences;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter {
    public Context context;
    public ChatPreferences session;
    public List<Friend.data> friends = new ArrayList<>();

    public FriendAdapter(Context context, List<Friend.data> friends) {
        this.context = context;
        this.friends = friends;
        session = new ChatPreferences(context);
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FriendViewHolder vh = (FriendViewHolder) holder;

        if(!session.getAccountStatus()){
            vh.nameText.setText(friends.get(position).getNama()+" ("+friends.get(position).getKategori_chat()+")");
        } else{
            vh.nameText.setText(friends.get(position).getNama());
        }

        vh.itemView.setOnClickListener(new CategoryPickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.row_friend_chat_garlefen, parent, false);
        return new FriendViewHolder(view);
    }

    public class FriendViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public FriendViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvName);
        }
    }
}
