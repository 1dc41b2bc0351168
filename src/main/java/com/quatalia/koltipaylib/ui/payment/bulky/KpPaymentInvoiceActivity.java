/*
 * Screen that injects its dependencies through the activity component and then shows the invoice
 * layout, with no further behaviour.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.os.Bundle;

import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.ui.base.KpBaseActivity;

public class KpPaymentInvoiceActivity  extends KpBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityComponent().inject(this);
		setContentView(R.layout.activity_kp_payment_invoice);
	}
}
