/*
 * Fills the two @Inject fields of CustomerTrainingFragment for Dagger. injectMembers takes one
 * TrainingPresenter and one TrainingAdapter from their providers and writes them into
 * trainingPresenter and trainingAdapter. Each static inject method assigns a single field
 * directly, so those fields cannot be private. create only wraps the two providers.
 */
package com.quatalia.farmxtension.ui.customer;

import com.quatalia.farmxtension.ui.adapter.TrainingAdapter;
import com.quatalia.farmxtension.ui.training.TrainingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerTrainingFragment_MembersInjector
    implements MembersInjector<CustomerTrainingFragment> {
  private final Provider<TrainingPresenter> mPresenterProvider;

  private final Provider<TrainingAdapter> mAdapterProvider;

  public CustomerTrainingFragment_MembersInjector(
      Provider<TrainingPresenter> mPresenterProvider, Provider<TrainingAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CustomerTrainingFragment> create(
      Provider<TrainingPresenter> mPresenterProvider, Provider<TrainingAdapter> mAdapterProvider) {
    return new CustomerTrainingFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CustomerTrainingFragment instance) {
    // Each injection takes a value from each provider; whether that is a shared instance depends
    // on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(
      CustomerTrainingFragment instance, TrainingPresenter mPresenter) {
    instance.trainingPresenter = mPresenter;
  }

  public static void injectMAdapter(CustomerTrainingFragment instance, TrainingAdapter mAdapter) {
    instance.trainingAdapter = mAdapter;
  }
}
