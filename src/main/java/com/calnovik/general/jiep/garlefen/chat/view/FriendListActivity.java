package com.calnovik.general.jiep.garlefen.chat.view;

/**
 * The chat's entry screen, which VerifikasiAkun opens once the account is verified: the chat list
 * of ListChatActivity (the user's conversations, each opening MainChatActivity, and "New chat" to
 * pick a chat partner), under the name VerifikasiAkun starts.
 */
public class FriendListActivity extends ListChatActivity {
}
