// Stand-in for the Hyphenate EaseUI kit: EaseUser, a chat user with an avatar.
package com.hyphenate.easeui.domain;

public class EaseUser {

    private final String username;
    private String avatar;
    private String nickname;

    public EaseUser(String username) {
        this.username = username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
