package com.quatalia.koltipaylib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.quatalia.koltipaylib.model.PaymentMethodTrace;
import com.quatalia.koltipaylib.ui.payment.KpPaymentMvpView;
import com.quatalia.koltipaylib.ui.payment.KpPaymentPresenter;
import com.quatalia.koltipaylib.ui.payment.bulky.KpPaymentListActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentReference;
import com.quatalia.koltipaylib.ui.payment.model.KpPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stub.backend.BackendServer;

/**
 * The payment part's caller, as an example (not one of the tests:
 * `mvn -B test -Dtest=KpPaymentExample`). {@link Host} is the caller's part: KpPaymentPresenter
 * fetches and stores the payment reference, then KpPaymentListActivity opens and its screens run
 * as they are. KoltiPayApp.init, the caller's other part, is done by the application here. The run
 * starts the backend stand-in with stubs/backend/data.json, then the host under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class KpPaymentExample {

    public static class Host extends Activity implements KpPaymentMvpView {
        private KpPaymentPresenter presenter;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            presenter = new KpPaymentPresenter(KoltiPayApp.getComponent().dataManager());
            presenter.attachView(this);
            presenter.getPaymentReference();
        }

        @Override
        protected void onDestroy() {
            presenter.detachView();
            super.onDestroy();
        }

        // An empty reference is the one stored before; the server's comes after it.
        @Override
        public void KpshowSuccessPaymentReference(JsonObject paymentReference) {
            if (paymentReference.size() > 0) {
                startActivity(new Intent(this, KpPaymentListActivity.class));
                finish();
            }
        }

        @Override
        public void showConnectionError(String message, int code) {
            System.out.println("No payment reference: " + message);
            finish();
        }

        // The single-payment screen's callbacks: this host pays through the list's screens.
        @Override public void KpshowSuccessPayStatus(KpPayment payment) {}
        @Override public void KpshowSuccess(KpPayment payment) {}
        @Override public void KpshowFailed(String message) {}
        @Override public void KpshowSuccessCharge(JsonObject serviceCharge, boolean sendData) {}
        @Override public void KpshowSuccessBankAccount(JsonObject bankAccount) {}
        @Override public void KpshowChoosePayMethod(PaymentMethodTrace payMethod, boolean isSplitPay) {}
    }

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0, Paths.get("stubs/backend/data.json"));
        System.setProperty("farmx.backend", server.url());
        try {
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            for (int i = 0; i < 500 && !host.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            Intent next = shadowOf(host).getNextStartedActivity();
            if (next != null) {
                Activity shown = Robolectric.buildActivity(KpPaymentListActivity.class, next).setup().get();
                System.out.println("The host opened " + shown.getClass().getSimpleName() + " with a reference of "
                        + KpEPaymentReference.findListPaymentStatus().size() + " statuses and "
                        + KpEPaymentReference.findListPaymentMethod().size() + " methods");
            }
        } finally {
            System.clearProperty("farmx.backend");
            server.stop();
        }
    }
}
