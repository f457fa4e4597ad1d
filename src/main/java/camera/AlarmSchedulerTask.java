package camera;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Kinds 0 to 2 do nothing. Any other kind reads a static field of the receiver and discards the
 * value.
 */
public final class AlarmSchedulerTask implements Runnable {
    public final int delayType;

    public AlarmSchedulerTask(final int delayType) {
        this.delayType = delayType;
    }

    @Override
    public final void run() {
    	switch(delayType) {
    	    case 0:
    	    case 1:
    	    case 2:
    	    	break;
    	    default:
    	        final int value = AlarmManagerSchedulerBroadcastReceiver.a;
    	        break;
    	}
    }
}
