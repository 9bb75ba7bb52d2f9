/*
 * Checks the credit SDK's result handling. A listener is registered under a request code, and the
 * static onActivityResult for that code sorts the result. The listener is then called back
 * asynchronously with cancel, complete or error. Only one listener can be pending at a time.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.chunmian.agent.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CreditAppTest {

    private CreditApp credit;

    /**
     * Records which callback fired and the bundle it got; outcome stays null until a result
     * arrives.
     */
    private static class Recording implements ICreditListener {
        String outcome;
        Bundle bundle;

        @Override
        public void onCancel() {
            outcome = "cancel";
        }

        @Override
        public void onComplete(Bundle bundle) {
            outcome = "complete";
            this.bundle = bundle;
        }

        @Override
        public void onError(Bundle bundle) {
            outcome = "error";
            this.bundle = bundle;
        }
    }

    @Before
    public void setUp() {
        credit = CreditApp.getOrCreateInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        CreditApp.destroy();
    }

    /**
     * Registers a fresh listener under 8001, answers it and waits, since the callback arrives
     * asynchronously.
     */
    private Recording answer(int resultCode, Intent data) {
        Recording listener = new Recording();
        assertTrue(credit.addListener(listener, 8001));
        CreditApp.onActivityResult(8001, resultCode, data);
        TestSupport.waitFor(() -> listener.outcome != null);
        return listener;
    }

    @Test
    public void oneRequestPendsAtATimeUntilItsResultComes() {
        Recording first = new Recording();
        assertTrue(credit.addListener(first, 8001));
        // While the first listener is pending, a second registration is refused; a result for 8002
        // is sent before the matching 8001 one.
        assertFalse(credit.addListener(new Recording(), 8001));
        CreditApp.onActivityResult(8002, Activity.RESULT_CANCELED, null);
        CreditApp.onActivityResult(8001, Activity.RESULT_CANCELED, null);
        TestSupport.waitFor(() -> first.outcome != null);
        // Once the answer has come, the slot is free again, even for a different request code.
        assertTrue(credit.addListener(new Recording(), 7));
        assertEquals("cancel", first.outcome);
    }

    @Test
    public void resultsAreSortedIntoCompleteErrorAndCancel() {
        // RESULT_OK with params and sign completes; with an error-code extra it errors; with no
        // extras it errors with code 1999.
        Recording complete = answer(Activity.RESULT_OK, new Intent().putExtra("params", "p").putExtra("sign", "s"));
        assertEquals("complete", complete.outcome);
        assertEquals("p", complete.bundle.getString("params"));

        Recording error = answer(Activity.RESULT_OK, new Intent().putExtra(CreditApp.KEY_ERROR_CODE, "1001"));
        assertEquals("error", error.outcome);
        assertEquals("1001", error.bundle.getString(CreditApp.KEY_ERROR_CODE));

        Recording noExtras = answer(Activity.RESULT_OK, new Intent());
        assertEquals("error", noExtras.outcome);
        assertEquals("1999", noExtras.bundle.getString(CreditApp.KEY_ERROR_CODE));

        // RESULT_OK without data cancels, and so does RESULT_CANCELED even when params are
        // present.
        assertEquals("cancel", answer(Activity.RESULT_OK, null).outcome);
        assertEquals("cancel", answer(Activity.RESULT_CANCELED, new Intent().putExtra("params", "p")).outcome);
    }
}
