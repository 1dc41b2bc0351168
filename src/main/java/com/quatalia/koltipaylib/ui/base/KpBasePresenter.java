/*
 * Subclasses report through getMvpView(), which returns null once detachView has run, so they
 * either test isViewAttached() or call checkViewAttached() first.
 */
package com.quatalia.koltipaylib.ui.base;

/**
 * Base class that holds the view a presenter reports to, between attachView and detachView.
 */
public class KpBasePresenter<T extends KpMvpView> {

    /**
     * Null while no view is attached; a later attachView replaces any view attached before.
     */
    private T mMvpView;

    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    public void detachView() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public T getMvpView() {
        return mMvpView;
    }

    /**
     * Throws MvpViewNotAttachedException when attachView has not run, or when detachView ran after
     * it.
     */
    public void checkViewAttached() {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before"
                    + " requesting data to the Presenter");
        }
    }
}
