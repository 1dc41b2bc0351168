/*
 * Dagger members injector for ExpenseAddActivity: it holds one provider per presenter and, on each
 * injectMembers call, takes one instance from each provider and assigns it to the matching field.
 * The static inject methods write the fields directly, so those fields must stay non-private and
 * in this package.
 */
package com.quatalia.farmxtension.ui.expense;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpenseAddActivity_MembersInjector implements MembersInjector<ExpenseAddActivity> {
  private final Provider<ExpenseCategoryPresenter> mCatPresenterProvider;

  private final Provider<ExpenseAddPresenter> mAddPresenterProvider;

  public ExpenseAddActivity_MembersInjector(
      Provider<ExpenseCategoryPresenter> mCatPresenterProvider,
      Provider<ExpenseAddPresenter> mAddPresenterProvider) {
    this.mCatPresenterProvider = mCatPresenterProvider;
    this.mAddPresenterProvider = mAddPresenterProvider;
  }

  public static MembersInjector<ExpenseAddActivity> create(
      Provider<ExpenseCategoryPresenter> mCatPresenterProvider,
      Provider<ExpenseAddPresenter> mAddPresenterProvider) {
    return new ExpenseAddActivity_MembersInjector(mCatPresenterProvider, mAddPresenterProvider);
  }

  @Override
  public void injectMembers(ExpenseAddActivity instance) {
    // The category presenter is set before the add presenter, and each get() asks its provider for
    // the instance to inject.
    injectMCatPresenter(instance, mCatPresenterProvider.get());
    injectMAddPresenter(instance, mAddPresenterProvider.get());
  }

  public static void injectMCatPresenter(ExpenseAddActivity instance,
      ExpenseCategoryPresenter mCatPresenter) {
    instance.expenseCategoryPresenter = mCatPresenter;
  }

  public static void injectMAddPresenter(ExpenseAddActivity instance,
      ExpenseAddPresenter mAddPresenter) {
    instance.expenseAddPresenter = mAddPresenter;
  }
}
