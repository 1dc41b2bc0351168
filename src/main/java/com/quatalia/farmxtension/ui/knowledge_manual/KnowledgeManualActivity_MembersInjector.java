/*
 * Static setters that put the injected manual presenter and tracking presenter into
 * KnowledgeManualActivity's presenter and trackingPresenter fields.
 */
package com.quatalia.farmxtension.ui.knowledge_manual;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

public final class KnowledgeManualActivity_MembersInjector {
  public static void injectMPresenter(KnowledgeManualActivity instance, KnowledgeManualPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMTrackPresenter(KnowledgeManualActivity instance, TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
