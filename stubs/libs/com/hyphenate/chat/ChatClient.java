package com.hyphenate.chat;

/**
 * Stand-in for the hyphenate (Easemob) helpdesk SDK's ChatClient, which can't be had from the registries here.
 * A sign-in service is not rebuilt: login takes any non-empty user name and password and keeps the user
 * logged in for the life of the process. Only the members the app calls.
 */
public class ChatClient {

    private static final ChatClient instance = new ChatClient();
    private String currentUser;

    public interface Callback {
        void onSuccess();

        void onError(int code, String error);
    }

    public static ChatClient getInstance() {
        return instance;
    }

    public void login(String userName, String password, Callback callback) {
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(-1, "user name or password is empty");
            return;
        }
        currentUser = userName;
        callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }
}
