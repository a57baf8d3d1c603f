/*
 * Binds a forum comment row. Post fields go to the title, author, date and icon views; the post
 * text, the group's login and a NavController go to a formatted-text adapter; a Boolean drives the
 * visibility of the show-comments view; and two click listeners go to that view and to moreButton.
 * Each setter sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits under a lock, resolves the null-guarded property chains it needs, then updates
 * only the views whose mask meets a set bit. Bit 0x40 is in every mask and forces a full pass.
 */
package de.ralvalix.openww.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import de.ralvalix.openww.android.BR;
import de.ralvalix.openww.api.model.IGroup;
import de.ralvalix.openww.api.model.feature.forum.IForumPost;

public class ListItemForumCommentBindingImpl extends ListItemForumCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all eight bound views are found by tag and fill slots 0 to 7 of
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // one bit per variable, plus one for a full rebind
    private long mDirtyFlags = -1L;

    public ListItemForumCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of those slots, and the private constructor casts each slot to its
        // view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemForumCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
        );
        // Clears the lookup tags mapBindings used on each view; setRootTag then marks the root
        // with this binding.
        this.forumCommentAuthor.setTag(null);
        this.forumCommentDate.setTag(null);
        this.forumCommentHeader.setTag(null);
        this.forumCommentImage.setTag(null);
        this.forumCommentShowComments.setTag(null);
        this.forumCommentText.setTag(null);
        this.forumCommentTitle.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 drops any variable bits already set, which is harmless because
                // 0x40 alone passes every mask in executeBindings.
                mDirtyFlags = 0x40L;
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
        // These ids match the ones the setters pass to notifyPropertyChanged.
        // Any other id returns false.
        if (BR.navController == variableId) {
            setNavController((NavController) variable);
        }
        else if (BR.group == variableId) {
            setGroup((IGroup) variable);
        }
        else if (BR.menuClickListener == variableId) {
            setMenuClickListener((View.OnClickListener) variable);
        }
        else if (BR.post == variableId) {
            setPost((IForumPost) variable);
        }
        else if (BR.hasChildren == variableId) {
            // The Boolean is stored as given, null included; unboxing happens only in
            // executeBindings.
            setHasChildren((Boolean) variable);
        }
        else if (BR.showMoreClickListener == variableId) {
            setShowMoreClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavController(@Nullable NavController NavController) {
        this.mNavController = NavController;
        synchronized(this) {
            // Bit 0x1 only feeds mask 0x4b, so a new NavController re-runs just the formatted
            // comment text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.navController);
        super.requestRebind();
    }
    @Override
    public void setGroup(@Nullable IGroup Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Group bit 0x2 is also only in mask 0x4b: a new group changes the login passed to the
            // formatted text and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }
    @Override
    public void setMenuClickListener(@Nullable View.OnClickListener MenuClickListener) {
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.menuClickListener);
        super.requestRebind();
    }
    @Override
    public void setPost(@Nullable IForumPost Post) {
        this.mPost = Post;
        synchronized(this) {
            // Post bit 0x8 is in masks 0x4b and 0x48, so a new post refreshes the formatted text
            // as well as the author, date, icon and title views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }
    @Override
    public void setHasChildren(@Nullable Boolean HasChildren) {
        this.mHasChildren = HasChildren;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasChildren);
        super.requestRebind();
    }
    @Override
    public void setShowMoreClickListener(@Nullable View.OnClickListener ShowMoreClickListener) {
        this.mShowMoreClickListener = ShowMoreClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showMoreClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so field changes
        // never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.navigation.NavController navController = mNavController;
        de.ralvalix.openww.api.model.IGroup group = mGroup;
        android.view.View.OnClickListener menuClickListener = mMenuClickListener;
        de.ralvalix.openww.api.model.feature.forum.IForumPost post = mPost;
        java.lang.String groupLogin = null;
        android.view.View.OnClickListener showMoreClickListener = mShowMoreClickListener;
        java.lang.Boolean hasChildren = mHasChildren;
        java.lang.String postText = null;
        java.util.Date postCreatedDate = null;
        java.lang.String postTitle = null;
        java.lang.String postCreatedMemberName = null;
        boolean hasChildrenBoolean = false;
        de.ralvalix.openww.api.model.feature.Modification postCreated = null;
        de.ralvalix.openww.api.model.RemoteScope postCreatedMember = null;

        // Mask 0x4b is navController (0x1), group (0x2), post (0x8) and full rebind (0x40). For
        // example, setGroup alone gives 0x2: 0x2 & 0x4b is nonzero, so the login and text are read
        // and setFormattedText runs, while masks 0x48, 0x50, 0x60 and 0x44 all give zero.
        if ((dirtyFlags & 0x4bL) != 0) {



                if (group != null) {
                    // read group.login
                    groupLogin = group.getLogin();
                }
                if (post != null) {
                    // read post.text
                    postText = post.getText();
                }
        }
        // Mask 0x48 is post plus full rebind. Each step of post.created.member.name is guarded, so
        // a null post, created or member leaves the later values null instead of throwing.
        if ((dirtyFlags & 0x48L) != 0) {

                if (post != null) {
                    // read post.title
                    postTitle = post.getTitle();
                    // read post.created
                    postCreated = post.getCreated();
                }


                if (postCreated != null) {
                    // read post.created.date
                    postCreatedDate = postCreated.getDate();
                    // read post.created.member
                    postCreatedMember = postCreated.getMember();
                }


                if (postCreatedMember != null) {
                    // read post.created.member.name
                    postCreatedMemberName = postCreatedMember.getName();
                }
        }
        // Mask 0x50 is hasChildren (0x10) plus full rebind, and safeUnbox turns a null hasChildren
        // into false.
        if ((dirtyFlags & 0x50L) != 0) {


                // read safeUnbox(hasChildren)
                hasChildrenBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasChildren);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forumCommentAuthor, postCreatedMemberName);
            de.ralvalix.openww.android.BindingAdapters.dateText(this.forumCommentDate, postCreatedDate);
            // Receives the whole post, null included, rather than one of its fields.
            de.ralvalix.openww.android.BindingAdapters.forumPostIcon(this.forumCommentImage, post);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forumCommentTitle, postTitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            de.ralvalix.openww.android.BindingAdapters.setIsVisible(this.forumCommentShowComments, hasChildrenBoolean);
        }
        // Mask 0x60 is showMoreClickListener (0x20) plus full rebind.
        if ((dirtyFlags & 0x60L) != 0) {

            this.forumCommentShowComments.setOnClickListener(showMoreClickListener);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            // Takes inputs from three variables, so it re-runs when any of them changes. The text
            // and login it uses were read under the same 0x4b mask.
            de.ralvalix.openww.android.BindingAdapters.setFormattedText(this.forumCommentText, postText, groupLogin, navController);
        }
        // Mask 0x44 is menuClickListener (0x4) plus full rebind.
        if ((dirtyFlags & 0x44L) != 0) {

            this.moreButton.setOnClickListener(menuClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): navController
        flag 1 (0x2L): group
        flag 2 (0x4L): menuClickListener
        flag 3 (0x8L): post
        flag 4 (0x10L): hasChildren
        flag 5 (0x20L): showMoreClickListener
        flag 6 (0x40L): null
    flag mapping end*/
}
