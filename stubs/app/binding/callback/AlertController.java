// Stand-in for appcompat's package-private AlertController: the buttons, their messages, handler and dialog its click handlers read.
package app.binding.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public class AlertController {
    public AppCompatDialog dialog;
    public Handler handler;
    public View positiveButton;
    public Message positiveMessage;
    public View negativeButton;
    public Message negativeMessage;
    public View neutralButton;
    public Message neutralMessage;
}
