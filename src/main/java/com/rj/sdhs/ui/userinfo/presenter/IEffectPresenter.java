/*
 * Contract for four lookups, each with a same-named code; only affectWho is paged.
 */
package com.rj.sdhs.ui.userinfo.presenter;

public interface IEffectPresenter {

    int effect = 1;
    int affectWho = 2;
    int attend = 3;
    int honor = 4;

    void effect();
    void affectWho(int curPage, int pageSize);
    void attend();
    void honor();

}
