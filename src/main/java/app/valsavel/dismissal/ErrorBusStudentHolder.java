package app.valsavel.dismissal;

import android.view.View;

import app.databinding.TextViewBinding;

import c5.b1_2;

/**
 * Row holder for viewType 0. The adapter assigns the binding after construction.
 */
public final class ErrorBusStudentHolder extends b1_2 {
    public TextViewBinding binding;

    public ErrorBusStudentHolder(View view) {
        super(view);
    }
}
