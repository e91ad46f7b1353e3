// Stand-in for the Hyphenate chat SDK: EMChatManager; conversations live in memory only, so there is nothing to load.
package com.hyphenate.chat;

public class EMChatManager {

    EMChatManager() {
    }

    public void loadAllConversations() {
        // no local database: the in-memory conversations are already loaded
    }
}
