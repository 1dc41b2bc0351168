/*
 * Holds the single KoltipayManager passed to its builder and hands out activity components that
 * inject presenters into the payment screens. dataManager always returns that one manager, while
 * each activityComponent call gives a new sub-component. Each injection of the list, detail, cash
 * and method screens builds a fresh KpPaymentBulkyPresenter over the shared manager.
 */
package com.quatalia.koltipaylib.injection;

import com.quatalia.koltipaylib.core.KoltipayManager;
import com.quatalia.koltipaylib.ui.payment.bulky.KpCashPaymentActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.KpCashPaymentActivity_MembersInjector;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentBulkyPresenter;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentConfirmationActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentInvoiceActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentListActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentListActivity_MembersInjector;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentListDetailActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentListDetailActivity_MembersInjector;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentMethodActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentMethodActivity_MembersInjector;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentMethodInstructionActivity;

import dagger.internal.Preconditions;

public final class DaggerKpApplicationComponent implements KpApplicationComponent {
  /**
   * Set once in initialize from the builder and never changed afterwards, so every presenter
   * shares it.
   */
  private KoltipayManager koltipayManager;

  private DaggerKpApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static KpApplicationComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.koltipayManager = builder.koltipayManager;
  }

  @Override
  public KoltipayManager dataManager() {
    return koltipayManager;
  }

  @Override
  public KpActivityComponent activityComponent() {
    // The sub-component has no state of its own, so a new instance per call behaves the same as
    // any other.
    return new KpActivityComponentImpl();
  }

  /**
   * Reached only through builder(), and typed there as the component's Builder interface.
   */
  private static final class Builder implements KpApplicationComponent.Builder {
    private KoltipayManager koltipayManager;

    @Override
    public KpApplicationComponent build() {
      // Fails fast when koltipayManager was never called, so a built component never holds null.
      if (koltipayManager == null) {
        throw new IllegalStateException(KoltipayManager.class.getCanonicalName() + " must be set");
      }
      return new DaggerKpApplicationComponent(this);
    }

    @Override
    public Builder koltipayManager(KoltipayManager koltipayManager) {
      // checkNotNull throws on null right here, before build is reached.
      this.koltipayManager = Preconditions.checkNotNull(koltipayManager);
      return this;
    }
  }

  /**
   * An inner class, so it reads the outer component's manager for every presenter it creates.
   */
  private final class KpActivityComponentImpl implements KpActivityComponent {
    private KpActivityComponentImpl() {}

    private KpPaymentBulkyPresenter getKpPaymentBulkyPresenter() {
      // A new presenter per injection: two screens never share presenter state, only the manager.
      return new KpPaymentBulkyPresenter(DaggerKpApplicationComponent.this.koltipayManager);
    }

    @Override
    public void inject(KpPaymentListActivity kpPaymentListActivity) {
      injectKpPaymentListActivity(kpPaymentListActivity);
    }

    @Override
    public void inject(KpPaymentListDetailActivity kpPaymentListDetailActivity) {
      injectKpPaymentListDetailActivity(kpPaymentListDetailActivity);
    }

    /**
     * The confirmation, instruction and invoice screens have nothing to inject, so these three
     * calls leave the activity untouched.
     */
    @Override
    public void inject(KpPaymentConfirmationActivity kpPaymentConfirmationActivity) {}

    @Override
    public void inject(KpCashPaymentActivity kpCashPaymentActivity) {
      injectKpCashPaymentActivity(kpCashPaymentActivity);
    }

    @Override
    public void inject(KpPaymentMethodActivity kpPaymentMethodActivity) {
      injectKpPaymentMethodActivity(kpPaymentMethodActivity);
    }

    @Override
    public void inject(KpPaymentMethodInstructionActivity kpPaymentMethodInstructionActivity) {}

    @Override
    public void inject(KpPaymentInvoiceActivity kpPaymentInvoiceActivity) {}

    /**
     * Each helper sets one presenter field through the screen's members injector and returns the
     * same activity.
     */
    private KpPaymentListActivity injectKpPaymentListActivity(KpPaymentListActivity instance) {
      KpPaymentListActivity_MembersInjector.injectBulkyPresenter(
          instance, getKpPaymentBulkyPresenter());
      return instance;
    }

    private KpPaymentListDetailActivity injectKpPaymentListDetailActivity(
        KpPaymentListDetailActivity instance) {
      KpPaymentListDetailActivity_MembersInjector.injectPresenter(
          instance, getKpPaymentBulkyPresenter());
      return instance;
    }

    private KpCashPaymentActivity injectKpCashPaymentActivity(KpCashPaymentActivity instance) {
      KpCashPaymentActivity_MembersInjector.injectPaymentBulkyPresenter(
          instance, getKpPaymentBulkyPresenter());
      return instance;
    }

    private KpPaymentMethodActivity injectKpPaymentMethodActivity(
        KpPaymentMethodActivity instance) {
      KpPaymentMethodActivity_MembersInjector.injectPresenter(
          instance, getKpPaymentBulkyPresenter());
      return instance;
    }
  }
}
