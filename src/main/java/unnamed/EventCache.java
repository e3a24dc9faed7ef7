/*
 * Buffers log events in two static queues and sends them to ConfigCenter on flush. addEvent keeps
 * the pending queue bounded by moving its oldest event into the overflow queue. flush sends
 * pending events unchanged and rewrites overflow events as ActionEvents.
 */
package unnamed;

import java.util.LinkedList;

public class EventCache
{
    public static final LinkedList<LogEvent> pendingEvents = new LinkedList();
    public static final LinkedList<LogEvent> overflowEvents = new LinkedList();


    public static void flush()
    {
        LinkedList tempList = new LinkedList();
        LinkedList tempList2 = new LinkedList();
        // pendingEvents is the lock for both lists. The snapshot is taken and cleared under it,
        // and dispatch runs outside it so addEvent is not blocked meanwhile.
        synchronized (pendingEvents)
        {
            tempList.addAll(pendingEvents);
            tempList2.addAll(overflowEvents);
            pendingEvents.clear();
            overflowEvents.clear();
        }
        for (; !tempList.isEmpty(); )
            ConfigCenter.dispatch((LogEvent) tempList.poll());
        for (; !tempList2.isEmpty(); )
        {
            LogEvent event = (LogEvent) tempList2.poll();
            ActionEvent converted;

            if (event instanceof ActionEvent) {
                converted = (ActionEvent) event;
            } else if (event instanceof CompositeEvent) {
                CompositeEvent origin = (CompositeEvent) event;
                String sid = origin.getFirstId() + origin.getSecondId();
                converted = new ActionEvent(sid, "16", 1);
            } else if (event instanceof SimpleEvent){
                SimpleEvent origin = (SimpleEvent) event;
                String sid = origin.getId();
                converted = new ActionEvent(sid, "16", 1);
            } else {
                // Any event type not matched above is dispatched as null.
                converted = null;
            }

            ConfigCenter.dispatch(converted);
        }
    }

    public static void addEvent(LogEvent event) {
        synchronized (pendingEvents) {
            // The check runs before adding, so the queue first grows to 201 events. Each later add
            // moves the oldest event to the unbounded overflow list, and the size stays at 201.
            if (pendingEvents.size() > 200)
            {
                LogEvent dropped = pendingEvents.poll();
                Trace.log("drop event in cache", null);
                overflowEvents.add(dropped);
            }
            pendingEvents.add(event);
        }
    }
}
