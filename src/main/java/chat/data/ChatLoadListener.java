package chat.data;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;

import java.util.List;

/**
 * When the snapshot read completes, it loads that child's chats into the shared list and then
 * marks every chat in the list deleted.
 */
public class ChatLoadListener implements OnCompleteListener<DataSnapshot> {
    public final ChatRepository repository;
    public final List chats;
    public final String childId;

    public ChatLoadListener(ChatRepository repository, List chats, String childId) {
        this.repository = repository;
        this.chats = chats;
        this.childId = childId;
    }


    @Override
    public void onComplete(Task<DataSnapshot> task) {
        // Calling task.getResult() on a failed task does not give a snapshot, so a failed read
        // returns without loading anything.
        if (!task.isSuccessful()) {
            return;
        }
        chats.addAll(repository.loadChats(childId, task.getResult().child(childId)));
        repository.markChatsDeleted(chats);
    }
}
