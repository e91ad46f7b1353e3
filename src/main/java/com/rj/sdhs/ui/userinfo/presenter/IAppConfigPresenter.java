/*
 * Contract for loading app configuration by user type and checking for updates.
 */
package com.rj.sdhs.ui.userinfo.presenter;

public interface IAppConfigPresenter {

    int appCheckUpdate = 1;

    void appConfig(String userType);

    void appCheckUpdate();
}
