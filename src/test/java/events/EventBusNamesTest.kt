/*
 * Checks that an event posted through EventBus.getDefault(), EventDispatcher.getDefault() or
 * MessageBus.getDefault() reaches the one subscriber registered on EventBus's default instance, in
 * posting order. The subscriber is registered in @Before and removed in @After, so the shared
 * default bus keeps no stale subscriber between tests.
 */
package events

import com.dc.tc101_ancel.mvp.model.MsgEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class EventBusNamesTest {

    class Subscriber {
        val received = mutableListOf<Int>()

        @Subscribe
        fun onEvent(event: MsgEvent<*>) {
            received.add(event.type)
        }
    }

    private val subscriber = Subscriber()

    @Before
    fun register() {
        EventBus.getDefault().register(subscriber)
    }

    @After
    fun unregister() {
        EventBus.getDefault().unregister(subscriber)
    }

    @Test
    fun eventPostedUnderEachNameReachesTheSubscriber() {
        EventBus.getDefault().post(MsgEvent<Any>(1))
        EventDispatcher.getDefault().post(MsgEvent<Any>(2))
        MessageBus.getDefault().post(MsgEvent<Any>(3))

        // @Subscribe without a thread mode is delivered on the posting thread, so the list is
        // complete as soon as each post returns.
        assertEquals(listOf(1, 2, 3), subscriber.received)
    }
}
