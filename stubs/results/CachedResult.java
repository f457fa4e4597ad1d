// Stand-in for the GMS result object MultiTypeHolder.then hands on (not served).
package results;

public class CachedResult {
}
