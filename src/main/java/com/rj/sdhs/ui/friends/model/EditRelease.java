/*
 * Plain holder for one image string and two integer flags.
 */
package com.rj.sdhs.ui.friends.model;

public class EditRelease {

    public String image;

    public int gag;

    public int student;
}
