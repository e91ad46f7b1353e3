/*
 * Holds one phone contact: id, display name, number and photo, plus an invite flag that the
 * constructor does not set.
 */
package com.rj.sdhs.ui.friends.model;

import android.graphics.Bitmap;

public class ContactVo {

    /**
     * The constructor leaves this unset, so it starts false until something marks the contact as
     * invited.
     */
    public boolean isInvited;
    public Long id;
    public String name;
    public String number;
    public Bitmap bitmap;

    public ContactVo(Long contactId, String displayName, String fullNumber, Bitmap bitmap) {
        this.id = contactId;
        this.name = displayName;
        this.number = fullNumber;
        this.bitmap = bitmap;
    }
}
