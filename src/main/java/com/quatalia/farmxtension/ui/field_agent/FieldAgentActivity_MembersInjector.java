/*
 * Dagger member injector that sets FieldAgentActivity's presenter field to whatever the provider
 * returns each time injectMembers runs. The static injectMPresenter does the assignment itself and
 * can be called on its own.
 */
package com.quatalia.farmxtension.ui.field_agent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FieldAgentActivity_MembersInjector implements MembersInjector<FieldAgentActivity> {
  private final Provider<FieldAgentPresenter> mPresenterProvider;

  public FieldAgentActivity_MembersInjector(Provider<FieldAgentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FieldAgentActivity> create(
      Provider<FieldAgentPresenter> mPresenterProvider) {
    return new FieldAgentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FieldAgentActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FieldAgentActivity instance,
      FieldAgentPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
