/*
 * Dagger subcomponent that fills the injected fields of the library's seven payment activities.
 * KpBaseActivity.activityComponent() obtains it from KpApplicationComponent, and an activity is
 * injected by passing itself to the inject overload for its own class.
 */
package com.quatalia.koltipaylib.injection;

import com.quatalia.koltipaylib.ui.payment.bulky.KpCashPaymentActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentConfirmationActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentInvoiceActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentListActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentListDetailActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentMethodActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentMethodInstructionActivity;

import dagger.Subcomponent;

@Subcomponent
public interface KpActivityComponent {

    /**
     * There is one overload per activity class, so an activity not listed here cannot be injected
     * through this component.
     */
    void inject(KpPaymentListActivity kpPaymentListActivity);

    void inject(KpPaymentListDetailActivity kpPaymentListDetailActivity);

    void inject(KpPaymentConfirmationActivity kpPaymentConfirmationActivity);

    void inject(KpCashPaymentActivity kpCashPaymentActivity);

    void inject(KpPaymentMethodActivity kpPaymentMethodActivity);

    void inject(KpPaymentMethodInstructionActivity kpPaymentMethodInstructionActivity);

    void inject(KpPaymentInvoiceActivity kpPaymentInvoiceActivity);
}
