/*
 * Keeps two id-keyed maps, timerMap and timeoutRunnables, behind one shared lock; stopTimer
 * removes an id from both.
 */
package app.work;

import java.util.HashMap;

public final class WorkTimer {

    public static final String LOG_TAG = S2.s_2.f("WorkTimer");
    public final T2.c_2 runnableScheduler;
    public final HashMap timerMap = new HashMap<>();
    public final HashMap timeoutRunnables = new HashMap<>();
    // Guards both maps.
    public final Object lock = new Object();

    public WorkTimer(T2.c_2 runnableScheduler) {
        this.runnableScheduler = runnableScheduler;
    }

    public final void stopTimer(b3.j_2 id) {
        synchronized (lock) {
            Object removed = timerMap.remove(id);
            // The timeout runnable is removed and the stop is logged only when a timer entry
            // existed, so an unknown id leaves both maps unchanged.
            if (removed != null) {
                S2.s_2.d().a(LOG_TAG, "Stopping timer for " + id);
                timeoutRunnables.remove(id);
            }
        }
    }

}
