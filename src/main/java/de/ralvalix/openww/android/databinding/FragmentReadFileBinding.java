/*
 * Gives typed, non-null access to the views of the read-file layout. The static inflate methods
 * build the view tree from R.layout.fragment_read_file and pass its root to bind. bind then looks
 * up each required child by ID and hands them all to the private constructor. bind either returns
 * a binding with every field set or throws, naming the first ID in its lookup order that was not
 * found, so callers never get a partly filled binding. The fields hold references to views inside
 * that tree, so a change made through a field shows in the layout.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ralvalix.openww.android.R;

/**
 * Implements ViewBinding so code written against any binding can reach the root through getRoot.
 * It is final and its constructor is private, so bind and the inflate methods that call it are the
 * only way to get an instance.
 */
public final class FragmentReadFileBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot; bind casts the view
     * it is given to this type before storing it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Material floating action button; like every public field here it is assigned once, by the
     * constructor, and is non-null on any instance bind returns.
     */
    @NonNull
    public final FloatingActionButton fabEditFile;

    @NonNull
    public final TextView fileCreatedAuthor;

    @NonNull
    public final TextView fileCreatedDate;

    @NonNull
    public final TextView fileDescription;

    @NonNull
    public final TextView fileDownloadNotificationList;

    @NonNull
    public final TextView fileDownloadNotificationListDescription;

    /**
     * The four RelativeLayout fields (header, metadata, notifications, permissions) are looked up
     * like any leaf widget, so bind fails if any one of them is absent from the layout.
     */
    @NonNull
    public final RelativeLayout fileHeader;

    /**
     * The CheckBox fields are the live widgets of the tree, so calling setChecked on one changes
     * what the layout shows.
     */
    @NonNull
    public final CheckBox fileIsMine;

    @NonNull
    public final CheckBox fileIsShared;

    @NonNull
    public final CheckBox fileIsSparse;

    @NonNull
    public final RelativeLayout fileMetadata;

    @NonNull
    public final TextView fileModifiedAuthor;

    @NonNull
    public final TextView fileModifiedDate;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final RelativeLayout fileNotifications;

    @NonNull
    public final CheckBox filePermissionEffectiveCreate;

    @NonNull
    public final CheckBox filePermissionEffectiveDelete;

    @NonNull
    public final CheckBox filePermissionEffectiveModify;

    @NonNull
    public final CheckBox filePermissionEffectiveRead;

    @NonNull
    public final CheckBox filePermissionReadable;

    @NonNull
    public final CheckBox filePermissionWritable;

    @NonNull
    public final RelativeLayout filePermissions;

    @NonNull
    public final CheckBox fileSelfDownloadNotification;

    @NonNull
    public final TextView fileSize;

    private FragmentReadFileBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton fabEditFile, @NonNull TextView fileCreatedAuthor,
            @NonNull TextView fileCreatedDate, @NonNull TextView fileDescription,
            @NonNull TextView fileDownloadNotificationList,
            @NonNull TextView fileDownloadNotificationListDescription,
            @NonNull RelativeLayout fileHeader, @NonNull CheckBox fileIsMine,
            @NonNull CheckBox fileIsShared, @NonNull CheckBox fileIsSparse,
            @NonNull RelativeLayout fileMetadata, @NonNull TextView fileModifiedAuthor,
            @NonNull TextView fileModifiedDate, @NonNull TextView fileName,
            @NonNull RelativeLayout fileNotifications, @NonNull CheckBox filePermissionEffectiveCreate,
            @NonNull CheckBox filePermissionEffectiveDelete,
            @NonNull CheckBox filePermissionEffectiveModify,
            @NonNull CheckBox filePermissionEffectiveRead, @NonNull CheckBox filePermissionReadable,
            @NonNull CheckBox filePermissionWritable, @NonNull RelativeLayout filePermissions,
            @NonNull CheckBox fileSelfDownloadNotification, @NonNull TextView fileSize) {
        this.rootView = rootView;
        this.fabEditFile = fabEditFile;
        this.fileCreatedAuthor = fileCreatedAuthor;
        this.fileCreatedDate = fileCreatedDate;
        this.fileDescription = fileDescription;
        this.fileDownloadNotificationList = fileDownloadNotificationList;
        this.fileDownloadNotificationListDescription = fileDownloadNotificationListDescription;
        this.fileHeader = fileHeader;
        this.fileIsMine = fileIsMine;
        this.fileIsShared = fileIsShared;
        this.fileIsSparse = fileIsSparse;
        this.fileMetadata = fileMetadata;
        this.fileModifiedAuthor = fileModifiedAuthor;
        this.fileModifiedDate = fileModifiedDate;
        this.fileName = fileName;
        this.fileNotifications = fileNotifications;
        this.filePermissionEffectiveCreate = filePermissionEffectiveCreate;
        this.filePermissionEffectiveDelete = filePermissionEffectiveDelete;
        this.filePermissionEffectiveModify = filePermissionEffectiveModify;
        this.filePermissionEffectiveRead = filePermissionEffectiveRead;
        this.filePermissionReadable = filePermissionReadable;
        this.filePermissionWritable = filePermissionWritable;
        this.filePermissions = filePermissions;
        this.fileSelfDownloadNotification = fileSelfDownloadNotification;
        this.fileSize = fileSize;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout; this holds because bind cast the
     * root to that type before construction.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root comes back detached; with no parent,
     * LayoutInflater does not turn the root's layout_ attributes from the XML into LayoutParams.
     */
    @NonNull
    public static FragmentReadFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call below throws NullPointerException.
     */
    @NonNull
    public static FragmentReadFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the layout's
        // own root rather than parent, while a non-null parent still supplies LayoutParams for
        // that root.
        View root = inflater.inflate(R.layout.fragment_read_file, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root pointing at the new tree, which bind needs. The view is
            // added before binding, so if bind throws, the root is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, for example one inflated elsewhere. Each
     * child is matched by ID within rootView's subtree, and rootView itself must be a
     * RelativeLayout or the final cast throws ClassCastException.
     */
    @NonNull
    public static FragmentReadFileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labelled block: each failed lookup breaks straight past the return to the error code
        // below, with id still holding the ID that was not found.
        missingId: {
            // id is assigned before the lookup rather than after, so that when this lookup fails
            // id names this view; with the order reversed the message would name the previous
            // view.
            id = R.id.fab_edit_file;
            // findChildViewById is generic, so assigning its result to FloatingActionButton casts
            // it; a view with this ID but of another type throws ClassCastException instead of
            // being reported as missing.
            FloatingActionButton fabEditFile = ViewBindings.findChildViewById(rootView, id);
            // Stops at the first missing view and skips all later checks: if both fab_edit_file
            // and file_size were absent, only fab_edit_file would be reported.
            if (fabEditFile == null) {
                break missingId;
            }

            id = R.id.file_created_author;
            TextView fileCreatedAuthor = ViewBindings.findChildViewById(rootView, id);
            if (fileCreatedAuthor == null) {
                break missingId;
            }

            id = R.id.file_created_date;
            TextView fileCreatedDate = ViewBindings.findChildViewById(rootView, id);
            if (fileCreatedDate == null) {
                break missingId;
            }

            id = R.id.file_description;
            TextView fileDescription = ViewBindings.findChildViewById(rootView, id);
            if (fileDescription == null) {
                break missingId;
            }

            id = R.id.file_download_notification_list;
            TextView fileDownloadNotificationList = ViewBindings.findChildViewById(rootView, id);
            if (fileDownloadNotificationList == null) {
                break missingId;
            }

            id = R.id.file_download_notification_list_description;
            TextView fileDownloadNotificationListDescription = ViewBindings.findChildViewById(rootView, id);
            if (fileDownloadNotificationListDescription == null) {
                break missingId;
            }

            // Containers are checked like leaf widgets, so removing file_header from the XML makes
            // bind throw even if the views it held remain elsewhere in the tree.
            id = R.id.file_header;
            RelativeLayout fileHeader = ViewBindings.findChildViewById(rootView, id);
            if (fileHeader == null) {
                break missingId;
            }

            id = R.id.file_is_mine;
            CheckBox fileIsMine = ViewBindings.findChildViewById(rootView, id);
            if (fileIsMine == null) {
                break missingId;
            }

            id = R.id.file_is_shared;
            CheckBox fileIsShared = ViewBindings.findChildViewById(rootView, id);
            if (fileIsShared == null) {
                break missingId;
            }

            id = R.id.file_is_sparse;
            CheckBox fileIsSparse = ViewBindings.findChildViewById(rootView, id);
            if (fileIsSparse == null) {
                break missingId;
            }

            id = R.id.file_metadata;
            RelativeLayout fileMetadata = ViewBindings.findChildViewById(rootView, id);
            if (fileMetadata == null) {
                break missingId;
            }

            id = R.id.file_modified_author;
            TextView fileModifiedAuthor = ViewBindings.findChildViewById(rootView, id);
            if (fileModifiedAuthor == null) {
                break missingId;
            }

            id = R.id.file_modified_date;
            TextView fileModifiedDate = ViewBindings.findChildViewById(rootView, id);
            if (fileModifiedDate == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_notifications;
            RelativeLayout fileNotifications = ViewBindings.findChildViewById(rootView, id);
            if (fileNotifications == null) {
                break missingId;
            }

            // The four effective-permission boxes have separate IDs and separate checks; a single
            // missing box fails the whole bind.
            id = R.id.file_permission_effective_create;
            CheckBox filePermissionEffectiveCreate = ViewBindings.findChildViewById(rootView, id);
            if (filePermissionEffectiveCreate == null) {
                break missingId;
            }

            id = R.id.file_permission_effective_delete;
            CheckBox filePermissionEffectiveDelete = ViewBindings.findChildViewById(rootView, id);
            if (filePermissionEffectiveDelete == null) {
                break missingId;
            }

            id = R.id.file_permission_effective_modify;
            CheckBox filePermissionEffectiveModify = ViewBindings.findChildViewById(rootView, id);
            if (filePermissionEffectiveModify == null) {
                break missingId;
            }

            id = R.id.file_permission_effective_read;
            CheckBox filePermissionEffectiveRead = ViewBindings.findChildViewById(rootView, id);
            if (filePermissionEffectiveRead == null) {
                break missingId;
            }

            id = R.id.file_permission_readable;
            CheckBox filePermissionReadable = ViewBindings.findChildViewById(rootView, id);
            if (filePermissionReadable == null) {
                break missingId;
            }

            id = R.id.file_permission_writable;
            CheckBox filePermissionWritable = ViewBindings.findChildViewById(rootView, id);
            if (filePermissionWritable == null) {
                break missingId;
            }

            id = R.id.file_permissions;
            RelativeLayout filePermissions = ViewBindings.findChildViewById(rootView, id);
            if (filePermissions == null) {
                break missingId;
            }

            id = R.id.file_self_download_notification;
            CheckBox fileSelfDownloadNotification = ViewBindings.findChildViewById(rootView, id);
            if (fileSelfDownloadNotification == null) {
                break missingId;
            }

            // Last required lookup; getting past it means all 24 child views were found.
            id = R.id.file_size;
            TextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a root of the wrong type shows up
            // as ClassCastException only once all children were found.
            return new FragmentReadFileBinding((RelativeLayout) rootView, fabEditFile,
                    fileCreatedAuthor, fileCreatedDate, fileDescription, fileDownloadNotificationList,
                    fileDownloadNotificationListDescription, fileHeader, fileIsMine, fileIsShared,
                    fileIsSparse, fileMetadata, fileModifiedAuthor, fileModifiedDate, fileName,
                    fileNotifications, filePermissionEffectiveCreate, filePermissionEffectiveDelete,
                    filePermissionEffectiveModify, filePermissionEffectiveRead,
                    filePermissionReadable, filePermissionWritable, filePermissions,
                    fileSelfDownloadNotification, fileSize);
        }
        // Reached only through a break. getResourceName turns the int ID into its full name in
        // package:id/entry form, for example one ending in id/file_size when that view is absent;
        // an ID these resources do not know would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absent view as NullPointerException carrying that resource name, so a
        // binding with a null field is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
