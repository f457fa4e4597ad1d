package app.binding.frames;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import app.databinding.RemoveScheduleBinding;
import app.queuemode.QueueModeViewModel;

/**
 * Two-way binding callback; kind names the binding that owns it. Kind 23 writes the remove-schedule
 * checkbox into the view model's isLoadingStudents flag. Nothing is written while the binding has no
 * view model.
 */
public final class FrameListener implements InverseBindingListener {
    public final int kind;
    public final Object owner;

    public FrameListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        switch (kind) {
            case 23: {
                RemoveScheduleBinding binding = (RemoveScheduleBinding) owner;
                boolean checked = binding.checkBox.isChecked();
                QueueModeViewModel state = binding.state;
                if (state != null) {
                    ObservableBoolean flag = state.isLoadingStudents;
                    if (flag != null) {
                        flag.set(checked);
                    }
                }
                return;
            }
            default:
                throw new IllegalArgumentException("FrameListener kind " + kind);
        }
    }
}
