/*
 * Declares one parameterless call that loads the app guide.
 */
package com.rj.sdhs.ui.userinfo.presenter;

public interface IStudentGuidePresenter {

    void appGuide();
}
