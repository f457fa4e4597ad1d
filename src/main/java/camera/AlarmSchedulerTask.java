package camera;

/**
 * Does nothing for any kind, like the alarm receiver's upload-done callback.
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
    	        break;
    	}
    }
}
