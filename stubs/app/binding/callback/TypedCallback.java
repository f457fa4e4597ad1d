// Stand-in for the Flurry callback lambda of MultiTypeHolder type 28 (Flurry is not served): its kind and target.
package app.binding.callback;

public final class TypedCallback {
    public final int kind;
    public final Object target;

    public TypedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
