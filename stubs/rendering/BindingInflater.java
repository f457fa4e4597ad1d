// Stand-in for media3's RendererCapabilities.create (media3 is not served): the support flags in one int.
package rendering;

public final class BindingInflater {
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
