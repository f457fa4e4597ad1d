// Stand-in for Flurry's reporter (Flurry is not served): the task owner it reports through.
package reporting;

public class Reporter {
    public final Object taskOwner;

    public Reporter(Object taskOwner) {
        this.taskOwner = taskOwner;
    }
}
