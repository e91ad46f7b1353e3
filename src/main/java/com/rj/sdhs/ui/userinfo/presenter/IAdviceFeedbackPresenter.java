/*
 * Declares the single operation that submits user feedback text.
 */
package com.rj.sdhs.ui.userinfo.presenter;

public interface IAdviceFeedbackPresenter {

    void adviceFeedback(String context);
}
