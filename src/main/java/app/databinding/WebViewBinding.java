/*
 * Abstract binding base for a web page screen: it holds a toolbar view and a WebView passed in by
 * the constructor, plus a toolbar listener field, and reserves no observable slots.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import com.valsavel.mobileapp.presentation.widgets.CustomToolbarBlueView;
import listener.ToolbarListener;

public abstract class WebViewBinding extends ViewDataBinding {
  public ToolbarListener listener;

  public final CustomToolbarBlueView toolbarView;

  public final WebView webView;

  public WebViewBinding(View root, CustomToolbarBlueView toolbarView, WebView webView) {
    super(null, root, 0);
    this.toolbarView = toolbarView;
    this.webView = webView;
  }
}
