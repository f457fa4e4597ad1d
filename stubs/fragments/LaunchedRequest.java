// Stand-in for fragment's FragmentManager.LaunchedFragmentInfo (package-private): who asked and with which code.
package fragments;

public class LaunchedRequest {
    public String who;
    public int requestCode;
}
