/*
 * Holds a WorkDatabase and a task executor given at construction; the constructor only stores
 * them, and no other methods are declared.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    public static final String LOG_TAG = S2.s_2.f("WorkProgressUpdater");
    public final e3.a_2 mTaskExecutor;
    public final WorkDatabase mWorkDatabase;

    public WorkProgressUpdater(
            WorkDatabase workDatabase,
            e3.a_2 taskExecutor) {
        mWorkDatabase = workDatabase;
        mTaskExecutor = taskExecutor;
    }

}
