package contracts;

import static org.junit.Assert.*;

import android.content.Intent;

import androidx.activity.m_2;
import androidx.activity.result.a_2;
import androidx.activity.result.i_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    @Test
    public void buildIntentsPairResultsAndRejectNullContext() {
        m_2 context = Robolectric.buildActivity(m_2.class).get();
        Intent intent = new Intent("open");
        i_2 request = new i_2();
        ActivityResultContract start = new StartActivityContract();
        ActivityResultContract sender = new StartIntentSenderContract();
        assertSame(intent, start.createIntent(context, intent));
        Intent wrapped = sender.createIntent(context, request);
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", wrapped.getAction());
        assertSame(request, wrapped.getParcelableExtra(
                "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"));
        for (ActivityResultContract contract : new ActivityResultContract[] {start, sender}) {
            a_2 result = (a_2) contract.parseResult(intent, 7);
            assertSame(intent, result.data);
            assertEquals(7, result.resultCode);
            assertNull(contract.createSynchronousResult(context, intent));
            try {
                contract.createIntent(null, contract == start ? intent : request);
                fail();
            } catch (NullPointerException e) {
                assertTrue(e.getMessage(), e.getMessage().endsWith("createIntent, parameter context"));
            }
        }
    }
}
