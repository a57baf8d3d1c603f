/*
 * Binds one task list row. The task feeds the title, author, due date, completed icon and
 * strike-through; the selected flag picks the row background; the click listener goes to the more
 * button. Setters store a value, set a dirty bit and request a rebind. executeBindings snapshots
 * and clears the bits, derives display values and writes only the views whose masks match. The
 * constructor maps six views by index and calls invalidateAll, so the first pass fills every view.
 */
package de.ralvalix.openww.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralvalix.openww.android.BR;
import de.ralvalix.openww.android.R;

public class ListItemTaskBindingImpl extends ListItemTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views. Index 0 is the root RelativeLayout, which the base class
        // has no field for, so it is kept here as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices used are 1 for the completed icon, 2 for the title, 3 for the more
        // button, 4 for the author and 5 for the due date.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root is held so executeBindings can set the selection background on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreButton.setTag(null);
        this.taskAuthor.setTag(null);
        this.taskCompleted.setTag(null);
        this.taskDue.setTag(null);
        this.taskTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x11, 0x12 and 0x18), so
                // the next pass rewrites all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false.
        if (BR.menuClickListener == variableId) {
            setMenuClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.task == variableId) {
            setTask((de.ralvalix.openww.api.model.feature.tasks.ITask) variable);
        }
        else if (BR.scope == variableId) {
            setScope((de.ralvalix.openww.api.model.IOperatingScope) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuClickListener(@Nullable android.view.View.OnClickListener MenuClickListener) {
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            // Bit 0x1 is matched only by mask 0x11, so only the more button's listener is
            // reassigned.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuClickListener);
        super.requestRebind();
    }
    @Override
    public void setTask(@Nullable de.ralvalix.openww.api.model.feature.tasks.ITask Task) {
        this.mTask = Task;
        synchronized(this) {
            // Bit 0x2 is matched only by mask 0x12, which covers the author, completed icon, due
            // date, title and strike-through.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }
    @Override
    public void setScope(@Nullable de.ralvalix.openww.api.model.IOperatingScope Scope) {
        // The scope is only stored for getScope. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads it, so setting it alone changes no view.
        this.mScope = Scope;
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x8 is matched only by mask 0x18, so a selection change redraws just the row
            // background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during the pass
            // schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener menuClickListener = mMenuClickListener;
        de.ralvalix.openww.api.model.feature.tasks.ITask task = mTask;
        java.lang.Boolean selected = mSelected;
        // These defaults take effect when the task is null: the title and author stay null, and
        // taskCompleted stays false, so the completed icon becomes INVISIBLE (its space is kept)
        // rather than GONE.
        java.lang.String taskCreatedMemberName = null;
        java.lang.String taskTitle = null;
        java.lang.Boolean taskCompleted = false;
        int taskCompletedVisibility = 0;
        de.ralvalix.openww.api.model.feature.Modification taskCreated = null;
        de.ralvalix.openww.api.model.RemoteScope taskCreatedMember = null;

        if ((dirtyFlags & 0x12L) != 0) {



                if (task != null) {
                    // read task.created
                    taskCreated = task.getCreated();
                    // read task.completed
                    taskCompleted = task.getCompleted();
                    // read task.title
                    taskTitle = task.getTitle();
                }
                // Records in the local copy of the flags which branch was taken: 0x100 when the
                // task is completed, 0x80 when it is not.
                if((dirtyFlags & 0x12L) != 0) {
                    if(taskCompleted) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read task.created.member
                taskCreatedMember = (taskCreated != null) ? taskCreated.getMember() : null;
                // read task.completed ? View.VISIBLE : View.INVISIBLE
                taskCompletedVisibility = ((taskCompleted) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                if (taskCreatedMember != null) {
                    // read task.created.member.name
                    taskCreatedMemberName = taskCreatedMember.getName();
                }
        }
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        int selectedMboundView0AndroidColorColorAccentMboundView0AndroidColorTransparent = 0;

        // A null selected value unboxes to false here, so the row gets the transparent background.
        if ((dirtyFlags & 0x18L) != 0) {

                    // read selected, null counts as false
                    androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                if((dirtyFlags & 0x18L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read selected ? @color/colorAccent : @android:color/transparent
                    selectedMboundView0AndroidColorColorAccentMboundView0AndroidColorTransparent = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (getColorFromResource(mboundView0, R.color.colorAccent)) : (getColorFromResource(mboundView0, android.R.color.transparent)));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The color int is wrapped as a drawable because setBackground expects a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(selectedMboundView0AndroidColorColorAccentMboundView0AndroidColorTransparent));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.moreButton.setOnClickListener(menuClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskAuthor, taskCreatedMemberName);
            this.taskCompleted.setVisibility(taskCompletedVisibility);
            // The due date and strike-through adapters receive the whole task, which may be null,
            // and do their own formatting in BindingAdapters.
            de.ralvalix.openww.android.BindingAdapters.taskDueDate(this.taskDue, task);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTitle, taskTitle);
            de.ralvalix.openww.android.BindingAdapters.strikeThrough(this.taskTitle, task);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: menuClickListener
        0x2L: task
        0x8L: selected
        0x10L: null
        0x20L: selected is false
        0x40L: selected is true
        0x80L: task.completed is false
        0x100L: task.completed is true
    flag mapping end*/
}
