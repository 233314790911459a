package app.garlefen.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.garlefen.chat.view.MainChatActivity;
import com.calnovik.general.jiep.garlefen.chat.view.SelectCategoryActivity;

public class CategoryPickListener implements View.OnClickListener {
    public final FriendAdapter adapter;
    public final int position;

    public CategoryPickListener(FriendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.session.setFriendNrp(adapter.friends.get(position).getNrp());
        adapter.session.setFriendName(adapter.friends.get(position).getNama());
        adapter.session.setCategory(adapter.friends.get(position).getKategori_chat());
        adapter.context.startActivity(new Intent(adapter.context, MainChatActivity.class));
        ((SelectCategoryActivity) adapter.context).finish();
    }
}
