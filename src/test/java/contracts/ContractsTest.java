/*
 * Checks two activity result contracts. StartActivityContract returns the given intent unchanged,
 * while StartIntentSenderContract wraps the request in an intent under a fixed action and extra.
 * Both parse a result into an ActivityResult holding the same intent and code, return no
 * synchronous result and throw NullPointerException for a null context.
 */
package contracts;

import static org.junit.Assert.*;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    @Test
    public void buildIntentsPairResultsAndRejectNullContext() {
        // The activity is built but never started; createIntent only needs a context object.
        ComponentActivity context = Robolectric.buildActivity(ComponentActivity.class).get();
        Intent intent = new Intent("open");
        IntentSenderRequest request = new IntentSenderRequest();
        ActivityResultContract start = new StartActivityContract();
        ActivityResultContract sender = new StartIntentSenderContract();
        assertSame(intent, start.createIntent(context, intent));
        Intent wrapped = sender.createIntent(context, request);
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", wrapped.getAction());
        assertSame(request, wrapped.getParcelableExtra(
                "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"));
        for (ActivityResultContract contract : new ActivityResultContract[] {start, sender}) {
            // Code 7 and the same intent must come back unchanged from both contracts.
            ActivityResult result = (ActivityResult) contract.parseResult(intent, 7);
            assertSame(intent, result.data);
            assertEquals(7, result.resultCode);
            assertNull(contract.createSynchronousResult(context, intent));
            try {
                // Each contract gets its own input type, the plain intent or the request, so only
                // the null context causes the exception.
                contract.createIntent(null, contract == start ? intent : request);
                fail();
            } catch (NullPointerException e) {
                assertTrue(e.getMessage(), e.getMessage().endsWith("createIntent, parameter context"));
            }
        }
    }
}
