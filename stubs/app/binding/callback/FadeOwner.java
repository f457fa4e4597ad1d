// Stand-in for appcompat's AppCompatDelegateImpl show-action-mode-popup runnable (anonymous, package-private): its delegate.
package app.binding.callback;

public class FadeOwner {
    public WindowDelegate popup;
}
