/*
 * Binds the forum post row by recording which inputs changed in a bit mask and, on the next
 * binding pass, updating only the views those inputs feed. The setters for the menu listener, post
 * and selected flag store the value, set their bit under the object lock, notify property
 * listeners and request a rebind, while group and parent ids are only stored. executeBindings
 * snapshots and clears the mask, reads title, pinned and locked flags, creation date and author
 * name with null checks, then writes texts, icon, icon visibility, background and click listener
 * in blocks gated by masks. setVariable lets generic code set any of the five values by BR id.
 */
package de.ralvalix.openww.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralvalix.openww.android.BR;
import de.ralvalix.openww.android.R;

import java.util.Date;

public class ListItemForumPostBindingImpl extends ListItemForumPostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id, so mapBindings finds every child by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemForumPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 view slots from the inflated root, slot 0 being the
        // RelativeLayout root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemForumPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked; the seven slots are handed
        // over in the order the abstract constructor declares its views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tags mapBindings used to locate each view, leaving the tags free for other
        // code.
        this.forumPostAuthor.setTag(null);
        this.forumPostDate.setTag(null);
        this.forumPostImage.setTag(null);
        this.forumPostLocked.setTag(null);
        this.forumPostPinned.setTag(null);
        this.forumPostTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreButton.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the full-refresh bit so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is the full-refresh bit, and each mask in
                // executeBindings (0x24, 0x30, 0x22) includes it, so every block runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the mask, and again after any setter that
            // sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this row does not declare, so the caller can tell the value was
        // ignored; a wrong object type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.group == variableId) {
            setGroup((de.ralvalix.openww.api.model.IGroup) variable);
        }
        else if (BR.menuClickListener == variableId) {
            setMenuClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.post == variableId) {
            setPost((de.ralvalix.openww.api.model.feature.forum.IForumPost) variable);
        }
        else if (BR.parentIds == variableId) {
            setParentIds((java.lang.String[]) variable);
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
    public void setGroup(@Nullable de.ralvalix.openww.api.model.IGroup Group) {
        // Only stores the group: executeBindings never reads mGroup, so no bit is set and no
        // rebind is requested.
        this.mGroup = Group;
    }
    @Override
    public void setMenuClickListener(@Nullable android.view.View.OnClickListener MenuClickListener) {
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            // Bit 0x2 gates only the click listener block in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menuClickListener);
        super.requestRebind();
    }
    @Override
    public void setPost(@Nullable de.ralvalix.openww.api.model.feature.forum.IForumPost Post) {
        this.mPost = Post;
        synchronized(this) {
            // Bit 0x4 gates the post block: author, date, icon, lock and pin visibility, and
            // title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }
    @Override
    public void setParentIds(@Nullable java.lang.String[] ParentIds) {
        // Only stored, like the group; no binding pass reads mParentIds.
        this.mParentIds = ParentIds;
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x10 gates only the row background.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Date postCreatedDate = null;
        java.lang.Boolean postPinned = null;
        java.lang.String postTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPostPinned = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        android.view.View.OnClickListener menuClickListener = null;
        de.ralvalix.openww.api.model.RemoteScope postCreatedMember = null;
        java.lang.Boolean postLocked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPostLocked = false;
        java.lang.String postCreatedMemberName = null;
        int androidxDatabindingViewDataBindingSafeUnboxPostPinnedInt0Int4 = 0;
        java.lang.Boolean selected = null;
        int androidxDatabindingViewDataBindingSafeUnboxPostLockedInt0Int4 = 0;
        de.ralvalix.openww.api.model.feature.Modification postCreated = null;
        int colorTransparentSelected = 0;
        de.ralvalix.openww.api.model.feature.forum.IForumPost post = null;

        // The fields are read once into locals, so every block below works from the same values
        // even if a setter runs meanwhile.
        menuClickListener = mMenuClickListener;
        post = mPost;
        selected = mSelected;

        // Runs when the post changed (0x4) or on a full refresh (0x20); a null post leaves every
        // derived local null, and safeUnbox turns the null flags into false.
        if ((dirtyFlags & 0x24L) != 0) {
            if (post != null) {
                // read post.title
                postTitle = post.getTitle();
                // read post.pinned
                postPinned = post.isPinned();
                // read post.locked
                postLocked = post.isLocked();
                // read post.created
                postCreated = post.getCreated();
            }


            // read safeUnbox(post.pinned)
            androidxDatabindingViewDataBindingSafeUnboxPostPinned = androidx.databinding.ViewDataBinding.safeUnbox(postPinned);
            // read safeUnbox(post.locked)
            androidxDatabindingViewDataBindingSafeUnboxPostLocked = androidx.databinding.ViewDataBinding.safeUnbox(postLocked);
            // The branch bits 0x800/0x400 for pinned and 0x200/0x100 for locked are set only on
            // the local copy, so they never reach mDirtyFlags.
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPostPinned) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPostLocked) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // A post without creation info leaves date and member null, and those nulls are what
            // reach the date and author views.
            if (postCreated != null) {
                // read post.created.date
                postCreatedDate = postCreated.getDate();
                // read post.created.member
                postCreatedMember = postCreated.getMember();
            }


            // read safeUnbox(post.pinned) ? 0 : 4
            androidxDatabindingViewDataBindingSafeUnboxPostPinnedInt0Int4 = ((androidxDatabindingViewDataBindingSafeUnboxPostPinned) ? (0) : (4));
            // read safeUnbox(post.locked) ? 0 : 4
            androidxDatabindingViewDataBindingSafeUnboxPostLockedInt0Int4 = ((androidxDatabindingViewDataBindingSafeUnboxPostLocked) ? (0) : (4));

            // The author name is read only when the creation entry has a member; otherwise it
            // stays null.
            if (postCreatedMember != null) {
                // read post.created.member.name
                postCreatedMemberName = postCreatedMember.getName();
            }
        }
        // Runs when selected changed (0x10) or on a full refresh; a null selected unboxes to false
        // and yields the transparent colour.
        if ((dirtyFlags & 0x30L) != 0) {

                // read safeUnbox(selected)
                androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            // Branch bits 0x80/0x40 also stay in the local copy; the colour itself is resolved
            // through the root view's resources.
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read safeUnbox(selected) ? @color/colorAccent : @android:color/transparent
            colorTransparentSelected = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (getColorFromResource(mboundView0, R.color.colorAccent)) : (getColorFromResource(mboundView0, android.R.color.transparent)));
        }

        // Example: after only setPost, dirtyFlags is 0x4; 0x4 & 0x24 is non-zero so this block
        // runs, while 0x4 & 0x30 and 0x4 & 0x22 are zero, leaving background and listener as they
        // were.
        if ((dirtyFlags & 0x24L) != 0) {

                // read post.created.member.name
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forumPostAuthor, postCreatedMemberName);
                // read post.created.date
                de.ralvalix.openww.android.BindingAdapters.dateText(this.forumPostDate, postCreatedDate);
                // read post
                de.ralvalix.openww.android.BindingAdapters.forumPostIcon(this.forumPostImage, post);
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden icon keeps its space; for
            // example locked = null unboxes to false and gives 4.
            this.forumPostLocked.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPostLockedInt0Int4);
            this.forumPostPinned.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPostPinnedInt0Int4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forumPostTitle, postTitle);
        }
        // The colour int is wrapped in a ColorDrawable to serve as the row background.
        if ((dirtyFlags & 0x30L) != 0) {

                // read safeUnbox(selected) ? @color/colorAccent : @android:color/transparent
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(
            colorTransparentSelected));
        }
        // Runs on a listener change (0x2) or a full refresh; a null listener is passed on as is.
        if ((dirtyFlags & 0x22L) != 0) {

                // read menuClickListener
                this.moreButton.setOnClickListener(menuClickListener);
        }
    }

    /**
     * With a local field count of 0 nothing is observed, so there is never a field change to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
