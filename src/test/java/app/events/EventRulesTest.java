/*
 * Tests the single-consumption event types. Event hands out its content once, and EventLiveData
 * delivers one Event to every observer, so only the first observer gets the content.
 * UnitEventLiveData makes a fresh Event on each trigger or call, and two observers wrapping the
 * same callback count as one. A small LifecycleOwner is moved to RESUMED so observers are active.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventRulesTest {

    /**
     * LifecycleRegistry starts at INITIALIZED, so each test sets RESUMED itself; otherwise
     * LiveData would hold delivery.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void anEventsContentIsTakenOnceAndAfterwardsIsNull() {
        Event<String> event = new Event<>("page");
        assertEquals("page", event.getContentIfNotHandled());
        assertNull(event.getContentIfNotHandled());
        // The content field still holds the value after it was taken; only getContentIfNotHandled
        // returns null once handled.
        assertEquals("page", event.content);
    }

    @Test
    public void aSecondObserverSeesTheSameEventButNoContent() {
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        EventLiveData<Integer> events = new EventLiveData<>();
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        events.observe(owner, new CallbackObserver(0, e -> { first.add(((Event<?>) e).getContentIfNotHandled()); return Unit.INSTANCE; }));
        events.observe(owner, new CallbackObserver(0, e -> { second.add(((Event<?>) e).getContentIfNotHandled()); return Unit.INSTANCE; }));
        // Both observers receive the same Event in registration order, so the first list gets 7
        // and the second gets null.
        events.postEvent(7);
        assertEquals(1, first.size());
        assertEquals(7, first.get(0));
        assertEquals(1, second.size());
        assertNull(second.get(0));
    }

    @Test
    public void eachUnitTriggerIsANewEventCarryingUnit() {
        UnitEventLiveData events = new UnitEventLiveData();
        events.trigger();
        Event<Unit> firstEvent = events.getValue();
        assertSame(Unit.INSTANCE, firstEvent.getContentIfNotHandled());
        events.call();
        assertSame(Unit.INSTANCE, events.getValue().getContentIfNotHandled());
        // Each trigger made a separate Event, so reading the new one does not touch firstEvent,
        // which gives null because it was already read.
        assertNull(firstEvent.getContentIfNotHandled());
    }

    @Test
    public void observersAroundOneCallbackAreOneObserverWhateverTheirKind() {
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        UnitEventLiveData events = new UnitEventLiveData();
        List<Object> seen = new ArrayList<>();
        kotlin.jvm.functions.Function1<Object, Unit> callback = e -> { seen.add(e); return Unit.INSTANCE; };
        events.observe(owner, new CallbackObserver(0, callback));
        // The first arguments differ (0 and 6) but the callback object is shared, and the single
        // entry in seen shows the second observe adds no observer.
        events.observe(owner, new CallbackObserver(6, callback));
        events.trigger();
        assertEquals(1, seen.size());
    }
}
