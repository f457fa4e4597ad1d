// Stands in for the u6.Summary type of the unknown library the v6 wrappers hold; no members are called.
package u6;

public class Summary {
}
