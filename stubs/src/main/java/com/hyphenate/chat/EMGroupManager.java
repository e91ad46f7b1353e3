// Stand-in for the Hyphenate chat SDK: EMGroupManager; groups live in memory only, so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
        // no local database: the in-memory groups are already loaded
    }
}
