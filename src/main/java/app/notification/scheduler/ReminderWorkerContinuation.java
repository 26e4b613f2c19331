/*
 * Holds the suspended state of CheckInReminderWorker.doWork. The fields keep values saved across
 * suspension points, the last resumed result and the state label. On resume it stores the result,
 * flags the label and calls doWork again with itself.
 */
package app.notification.scheduler;

import com.drarivan.areyouok.data.model.AppSettings;
import com.drarivan.areyouok.notification.CheckInReminderWorker;

import coroutines.SuspendContinuation;

public final class ReminderWorkerContinuation extends SuspendContinuation {
    public String reminderType;
    public AppSettings settings;
    public CheckInReminderWorker reminderWorker;
    public Object result;
    public int state;
    public final CheckInReminderWorker worker;

    public ReminderWorkerContinuation(CheckInReminderWorker checkInReminderWorker, SuspendContinuation completion) {
        super(completion);
        this.worker = checkInReminderWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended worker
        this.state |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
