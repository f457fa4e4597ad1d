/*
 * Abstract binding base for a student card: it holds the card's views passed in by the constructor
 * and public fields for the card's variables. It also declares abstract setters for five of those
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.valsavel.mobileapp.domain.model.Student;

public abstract class StudentFormBinding extends ViewDataBinding {
  /**
   * Assigning these fields directly marks nothing dirty in this class.
   */
  public Boolean selected;

  public String studentName;

  public Boolean enabledFlag;

  public String subtitle;

  public Boolean visibleFlag;

  public Student student;

  public final AppCompatImageView iconView;

  public final AppCompatButton actionButton;

  public final ConstraintLayout cardLayout;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final View dividerView;
  // The adapters read the root view under this name.
  public final View rootView;

  public StudentFormBinding(View root, AppCompatImageView iconView, AppCompatButton actionButton,
      ConstraintLayout cardLayout, AppCompatTextView titleView, AppCompatTextView subtitleView, View dividerView) {
    // No observable slots are reserved, and rootView is the same object as the root given to
    // ViewDataBinding.
    super(null, root, 0);
    this.rootView = root;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.cardLayout = cardLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setEnabledFlag(Boolean enabledFlag);

  public abstract void setVisibleFlag(Boolean visibleFlag);

  public abstract void setStudent(Student student);

  public abstract void setStudentName(String studentName);
}
