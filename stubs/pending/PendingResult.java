// Stand-in for the pending result target of CompatWrapper's failure callbacks (not served).
package pending;

public class PendingResult {
}
