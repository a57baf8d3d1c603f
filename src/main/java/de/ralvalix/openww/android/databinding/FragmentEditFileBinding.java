/*
 * Gives typed access to the views of the fragment_edit_file layout, so callers reach each widget
 * through a field instead of repeated id lookups. The inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds each of the twenty-four required children by
 * id and only then calls the private constructor, which stores them. If any child is missing, or
 * the root is not a RelativeLayout, bind throws before an instance exists, so every field of a
 * binding is non-null and stays tied to that one view tree.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ralvalix.openww.android.R;

public final class FragmentEditFileBinding implements ViewBinding {
    /**
     * The inflated layout root, kept private and handed out only through getRoot. bind casts the
     * view it receives to RelativeLayout, so a layout whose top-level element is another type
     * fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton fabEditFile;

    @NonNull
    public final TextView fileCreatedAuthor;

    @NonNull
    public final TextView fileCreatedDate;

    @NonNull
    public final EditText fileDescription;

    @NonNull
    public final TextView fileDownloadNotificationList;

    @NonNull
    public final TextView fileDownloadNotificationListDescription;

    @NonNull
    public final RelativeLayout fileHeader;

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

    /**
     * fileName and fileDescription are EditTexts while the author, date and size fields are
     * TextViews; bind assigns each lookup to the declared type, so changing a widget's class in
     * the layout without changing the field breaks binding.
     */
    @NonNull
    public final EditText fileName;

    @NonNull
    public final RelativeLayout fileNotifications;

    /**
     * The six permission CheckBoxes share one type, so only the constructor's parameter order
     * keeps each field matched to its own id.
     */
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

    /**
     * Called only from bind after every lookup has succeeded, so each argument is non-null when
     * stored. The argument order must match the field order; swapping two arguments of the same
     * widget type would still compile but would wire the wrong view.
     */
    private FragmentEditFileBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fabEditFile,
            @NonNull TextView fileCreatedAuthor, @NonNull TextView fileCreatedDate,
            @NonNull EditText fileDescription, @NonNull TextView fileDownloadNotificationList,
            @NonNull TextView fileDownloadNotificationListDescription, @NonNull RelativeLayout fileHeader,
            @NonNull CheckBox fileIsMine, @NonNull CheckBox fileIsShared, @NonNull CheckBox fileIsSparse,
            @NonNull RelativeLayout fileMetadata, @NonNull TextView fileModifiedAuthor,
            @NonNull TextView fileModifiedDate, @NonNull EditText fileName,
            @NonNull RelativeLayout fileNotifications, @NonNull CheckBox filePermissionEffectiveCreate,
            @NonNull CheckBox filePermissionEffectiveDelete, @NonNull CheckBox filePermissionEffectiveModify,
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
     * Returns the same RelativeLayout that was passed to bind; the covariant return type spares
     * callers a cast from View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentEditFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to LayoutInflater so the call returns the layout root rather than the
     * parent, which is what bind needs; the parent is still used to build the root's layout
     * params.
     */
    @NonNull
    public static FragmentEditFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_file, parent, false);
        // Attaching is done by hand here, so a true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child surfaces as an exception from bind even
        // though the root may already sit inside parent.
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed sequence inside the labeled block; the first lookup
     * that returns null breaks out with id still holding that view's id, and the code after the
     * block turns it into an error. For example, if file_metadata is absent, the ten lookups
     * before it succeed, id is left at R.id.file_metadata, and none of the later ids are searched.
     */
    @NonNull
    public static FragmentEditFileBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives the break and identifies the view
        // that was not found.
        int id;
        missingId: {
            // Lookups run in alphabetical order of the ids, and that order decides which id is
            // reported when several are missing: only the first missing one appears in the
            // message.
            id = R.id.fab_edit_file;
            // findChildViewById returns null when nothing under rootView has the id, which the
            // null checks rely on. Its generic return is assigned straight to the declared widget
            // type, so a view of another class under the same id fails with a ClassCastException
            // instead.
            FloatingActionButton fabEditFile = ViewBindings.findChildViewById(rootView, id);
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
            EditText fileDescription = ViewBindings.findChildViewById(rootView, id);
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

            // The container RelativeLayouts (header, metadata, notifications, permissions) are
            // required like the widgets, so removing or renaming one makes bind throw even if its
            // children remain.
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
            EditText fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_notifications;
            RelativeLayout fileNotifications = ViewBindings.findChildViewById(rootView, id);
            if (fileNotifications == null) {
                break missingId;
            }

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

            id = R.id.file_size;
            TextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeeded; the cast matches the
            // RelativeLayout type of the rootView field.
            return new FragmentEditFileBinding((RelativeLayout) rootView, fabEditFile, fileCreatedAuthor,
                    fileCreatedDate, fileDescription, fileDownloadNotificationList,
                    fileDownloadNotificationListDescription, fileHeader, fileIsMine, fileIsShared, fileIsSparse,
                    fileMetadata, fileModifiedAuthor, fileModifiedDate, fileName, fileNotifications,
                    filePermissionEffectiveCreate, filePermissionEffectiveDelete, filePermissionEffectiveModify,
                    filePermissionEffectiveRead, filePermissionReadable, filePermissionWritable, filePermissions,
                    fileSelfDownloadNotification, fileSize);
        }
        // getResourceName gives the package:type/entry form of the id, so the message names the
        // layout entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding, so callers never hold a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
