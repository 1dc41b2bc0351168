/*
 * Static helpers that set the two presenters of a KnowledgeVideoActivity instance by writing its
 * package-visible fields directly, with each call only assigning and checking nothing.
 */
package com.quatalia.farmxtension.ui.knowledge_video;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

public final class KnowledgeVideoActivity_MembersInjector {
  public static void injectMPresenter(KnowledgeVideoActivity instance, KnowledgeVideoPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMTrackPresenter(KnowledgeVideoActivity instance, TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
