package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.api.model.IOperatingScope;
import de.ralvalix.openww.api.model.feature.tasks.ITask;

/**
 * Binding for the list_item_task layout. It exposes five views and four bindable variables: menu
 * click listener, task, scope and selected.
 */
public abstract class ListItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView taskAuthor;

  @NonNull
  public final ImageView taskCompleted;

  @NonNull
  public final TextView taskDue;

  @NonNull
  public final TextView taskTitle;

  @Bindable
  protected View.OnClickListener mMenuClickListener;

  @Bindable
  protected ITask mTask;

  @Bindable
  protected IOperatingScope mScope;

  /**
   * A boxed Boolean. A null value is drawn as not selected.
   */
  @Bindable
  protected Boolean mSelected;

  protected ListItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moreButton, TextView taskAuthor, ImageView taskCompleted, TextView taskDue,
      TextView taskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
    this.taskAuthor = taskAuthor;
    this.taskCompleted = taskCompleted;
    this.taskDue = taskDue;
    this.taskTitle = taskTitle;
  }

  public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

  @Nullable
  public View.OnClickListener getMenuClickListener() {
    return mMenuClickListener;
  }

  /**
   * The implementation marks the task dirty, so author, title, completion icon and due date are
   * rewritten together.
   */
  public abstract void setTask(@Nullable ITask task);

  @Nullable
  public ITask getTask() {
    return mTask;
  }

  public abstract void setScope(@Nullable IOperatingScope scope);

  @Nullable
  public IOperatingScope getScope() {
    return mScope;
  }

  /**
   * Drives the row background, colorAccent when true and transparent otherwise.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component currently set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * <p>type DataBindingComponent to avoid causing linking error to Data Binding
   * Library when this
   *
   * <p>method is used in Fragment classes. If you want to use your own
   * DataBindingComponent with this
   *
   * <p>method, pass in your DataBindingComponent instance. This method will type cast
   * it into
   *
   * <p>DataBindingComponent automatically. Otherwise, pass in "null".
   *
   *
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_task, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * <p>type DataBindingComponent to avoid causing linking error to Data Binding
   * Library when this
   *
   * <p>method is used in Fragment classes. If you want to use your own
   * DataBindingComponent with this
   *
   * <p>method, pass in your DataBindingComponent instance. This method will type cast
   * it into
   *
   * <p>DataBindingComponent automatically. Otherwise, pass in "null".
   *
   *
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_task, null, false, component);
  }

  @NonNull
  public static ListItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * <p>type DataBindingComponent to avoid causing linking error to Data Binding
   * Library when this
   *
   * <p>method is used in Fragment classes. If you want to use your own
   * DataBindingComponent with this
   *
   * <p>method, pass in your DataBindingComponent instance. This method will type cast
   * it into
   *
   * <p>DataBindingComponent automatically. Otherwise, pass in "null".
   *
   *
   * @Deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ListItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_task.
    return (ListItemTaskBinding)bind(component, view, R.layout.list_item_task);
  }
}
