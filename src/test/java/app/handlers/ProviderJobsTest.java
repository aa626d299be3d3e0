/*
 * Robolectric tests of MultiRoleHandler as a provider that must be assigned exactly once, as
 * factories for a clocked context and an event store, as a time-zone lookup, as a flow that
 * forwards emitted values, and as a guard that lets a completer attach to a future only once. Each
 * test picks a role through the constructor arguments, then checks the object or the answer that
 * role produces. In the completer test, the attach-once state belongs to the future itself, so new
 * handlers around the same future still see it.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import chains.ChainedFuture;
import chains.CombinedFuture;

import completion.ResultCompleter;

import core.UnitValue;

import flow.FlowSource;

import holders.ValueHolder;

import intrinsics.SuspendMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.SchemaHelper;
import support.SqlEventStore;
import support.StoreConfig;

import time.TimeSource;

@RunWith(RobolectricTestRunner.class)
public class ProviderJobsTest {
    @Test
    public void delegatingProviderNeedsExactlyOneAssignment() {
        MultiRoleHandler provider = new MultiRoleHandler(3, false);
        // Calling get before any assignment throws, and a second assignment throws too; only a
        // single assignment in between makes get return the held value.
        assertThrows(IllegalStateException.class, provider::get);
        MultiRoleHandler.assignTargetOnce(provider, new ValueHolder("value"));
        assertEquals("value", provider.get());
        assertThrows(IllegalStateException.class, () -> MultiRoleHandler.assignTargetOnce(provider, new ValueHolder("other")));
    }

    @Test
    public void contextFactoryTakesTheWallThenTheUptimeClock() {
        Context context = RuntimeEnvironment.getApplication();
        ClockedContextFactory factory = (ClockedContextFactory) new MultiRoleHandler(new ValueHolder(context), 17).get();
        assertSame(context, factory.context);
        // Both clocks are expected in a fixed order: the wall clock has kind 18 and the monotonic
        // clock has kind 17.
        assertEquals(List.of(18, 17), List.of(factory.wallClock.kind, factory.monotonicClock.kind));
    }

    @Test
    public void eventStoreIsBuiltAroundTheSchemaHelper() {
        SchemaHelper helper = new SchemaHelper();
        SqlEventStore store = (SqlEventStore) new MultiRoleHandler(new ValueHolder(helper), 0).get();
        assertSame(helper, store.schema);
        // The store gets the helper that was passed in, the default configuration, and the same
        // pair of clocks as the context factory.
        assertSame(StoreConfig.DEFAULT, store.config);
        assertEquals(List.of(18, 17), List.of(store.wallClock.kind, store.monotonicClock.kind));
    }

    @Test
    public void lookupGivesTheTimeZoneOrNull() {
        MultiRoleHandler lookup = new MultiRoleHandler(new TimeSource(18), 0);
        assertEquals(TimeZone.getTimeZone("Europe/Paris"), lookup.lookup("Europe/Paris"));
        // An unknown id gives null here, whereas TimeZone.getTimeZone on its own would fall back
        // to GMT.
        assertNull(lookup.lookup("Nowhere/Unknown"));
    }

    @Test
    public void collectForwardsEveryValueAndPassesSuspensionOn() {
        List<Object> collected = new ArrayList<>();
        Object[] upstreamResult = {"done"};
        FlowSource upstream = (collector, continuation) -> {
            collector.emit(1, continuation);
            collector.emit(2, continuation);
            return upstreamResult[0];
        };
        MultiRoleHandler flow = new MultiRoleHandler(upstream, 0);
        // When upstream finishes with a plain result, collect returns the unit value after
        // forwarding 1 and 2 in order.
        assertSame(UnitValue.INSTANCE, flow.collect((value, continuation) -> collected.add(value), null));
        assertEquals(List.of(1, 2), collected);
        upstreamResult[0] = SuspendMarker.COROUTINE_SUSPENDED;
        // When upstream returns the suspension marker, collect returns that same marker, so the
        // caller can suspend.
        assertSame(SuspendMarker.COROUTINE_SUSPENDED, flow.collect((value, continuation) -> null, null));
    }

    @Test
    public void completerAttachesOnlyOnce() {
        ChainedFuture chain = new ChainedFuture();
        ResultCompleter completer = new ResultCompleter();
        // Attaching stores the completer on the chain and returns the chain's description.
        assertEquals("FutureChain[" + chain + "]", new MultiRoleHandler(chain, 18).attach(completer));
        assertSame(completer, chain.completer);
        IllegalStateException twice = assertThrows(IllegalStateException.class,
                () -> new MultiRoleHandler(chain, 18).attach(new ResultCompleter()));
        assertEquals("The result can only set once!", twice.getMessage());

        CombinedFuture list = new CombinedFuture();
        assertTrue(((String) new MultiRoleHandler(list, 0).attach(completer)).startsWith("ListFuture["));
        assertSame(completer, list.completer);
        // The combined future follows the same rule and refuses a second attach, even of the same
        // completer.
        assertThrows(IllegalStateException.class, () -> new MultiRoleHandler(list, 0).attach(completer));
    }
}
