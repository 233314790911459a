package chat.data;

import android.content.Context;

import com.calnovik.onepama.helper.SecurePreferences;

/**
 * Reads and writes chat settings through SecurePreferences. The "ChatGarlefen" shared preferences
 * file is opened, but its result is discarded.
 */
public class ChatPreferences {
    public Context context;
    public SecurePreferences securePrefs;

    public ChatPreferences(Context context) {
        this.context = context;
        securePrefs = new SecurePreferences(context);
        this.context.getSharedPreferences("ChatGarlefen",
                Context.MODE_PRIVATE);
    }


    public String getFriendName() {
        return securePrefs.getString("namafriendChatGarlefen");
    }

    public String getFriendNrp() {
        return securePrefs.getString("nrpfriendChatGarlefen");
    }

    public void setFriendNrp(String nrpfriendChatGarlefen) {
        securePrefs.putString2("nrpfriendChatGarlefen", nrpfriendChatGarlefen);
    }

    /**
     * This is the current user's id, which the adapter and repository compare against sender and
     * receiver ids.
     */
    public String getNrp() {
        return securePrefs.getString("nrp");
    }

    public String getCategory() {
        return securePrefs.getString("categoryipeakchat");
    }

    public void setCategory(String category) {
        securePrefs.putString2("categoryipeakchat", category);
    }

    public void setFriendName(String namafriendChatGarlefen) {
        securePrefs.putString2("namafriendChatGarlefen", namafriendChatGarlefen);
    }

    /**
     * Returns a Boolean object. The adapter unboxes it in an if, so a null value would throw
     * there.
     */
    public Boolean getAccountStatus() {
        return securePrefs.getBoolean("status_akun_garlefen");
    }
}
