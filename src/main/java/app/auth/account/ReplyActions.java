package app.auth.account;

/**
 * Reply and comment input: the listener gets the text the user sends.
 */
public class ReplyActions {

    public interface ReplyListener {
        void onClick(String text);
    }
}
