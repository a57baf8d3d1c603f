/*
 * Turns an inflated list-item view into its generated binding object, and answers the name and id
 * lookups that the data-binding base class asks for. getDataBinder maps an Android layout resource
 * id through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 17. It then checks the root
 * view's tag against the expected "layout/<name>_0" string before constructing the matching
 * BindingImpl. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString maps a BR id to its name through InnerBrLookup. All
 * three tables are static, are filled once when their class is initialised, and are only read
 * afterwards.
 */
package de.ralvalix.openww.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.ralvalix.openww.android.databinding.ListItemAttachmentBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemChatContactBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemChatMessageBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemContactBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemContactDetailBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemFileBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemFileStorageBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemForumBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemForumCommentBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemForumPostBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemMailBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemNoteBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemNotificationBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemScopeBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemSystemNotificationBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemSystemNotificationSettingBindingImpl;
import de.ralvalix.openww.android.databinding.ListItemTaskBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers are dense and start at 1, not 0, because SparseIntArray.get returns 0
     * for a missing key. getDataBinder relies on that by treating any result above 0 as a known
     * layout. A new layout needs a new number here, an entry in both layout tables and its own
     * switch case.
     */
    private static final int LAYOUT_LISTITEMATTACHMENT = 1;
    private static final int LAYOUT_LISTITEMCHATCONTACT = 2;
    private static final int LAYOUT_LISTITEMCHATMESSAGE = 3;
    private static final int LAYOUT_LISTITEMCONTACT = 4;
    private static final int LAYOUT_LISTITEMCONTACTDETAIL = 5;
    private static final int LAYOUT_LISTITEMFILE = 6;
    private static final int LAYOUT_LISTITEMFILESTORAGE = 7;
    private static final int LAYOUT_LISTITEMFORUM = 8;
    private static final int LAYOUT_LISTITEMFORUMCOMMENT = 9;
    private static final int LAYOUT_LISTITEMFORUMPOST = 10;
    private static final int LAYOUT_LISTITEMMAIL = 11;
    private static final int LAYOUT_LISTITEMNOTE = 12;
    private static final int LAYOUT_LISTITEMNOTIFICATION = 13;
    private static final int LAYOUT_LISTITEMSCOPE = 14;
    private static final int LAYOUT_LISTITEMSYSTEMNOTIFICATION = 15;
    private static final int LAYOUT_LISTITEMSYSTEMNOTIFICATIONSETTING = 16;
    private static final int LAYOUT_LISTITEMTASK = 17;
    /**
     * Keyed by the R.layout resource id, with the local numbers above as values. The initial
     * capacity of 17 matches the seventeen entries put in the static block, so the array does not
     * need to grow.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        // Each resource id is paired with exactly one local number. If two layouts shared a
        // number, the switch in getDataBinder would compare one layout's tag against the other's
        // expected string and throw.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_attachment, LAYOUT_LISTITEMATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_contact, LAYOUT_LISTITEMCHATCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_message, LAYOUT_LISTITEMCHATMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_contact, LAYOUT_LISTITEMCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_contact_detail, LAYOUT_LISTITEMCONTACTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_file, LAYOUT_LISTITEMFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_file_storage, LAYOUT_LISTITEMFILESTORAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_forum, LAYOUT_LISTITEMFORUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_forum_comment, LAYOUT_LISTITEMFORUMCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_forum_post, LAYOUT_LISTITEMFORUMPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_mail, LAYOUT_LISTITEMMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_note, LAYOUT_LISTITEMNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_scope, LAYOUT_LISTITEMSCOPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_system_notification, LAYOUT_LISTITEMSYSTEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_system_notification_setting, LAYOUT_LISTITEMSYSTEMNOTIFICATIONSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_task, LAYOUT_LISTITEMTASK);
    }

    /**
     * Builds the binding for a single root view. It returns null when layoutId is not one of the
     * seventeen list-item layouts, throws a RuntimeException when the view has no tag, and throws
     * an IllegalArgumentException when the tag names a different layout. For example,
     * R.layout.list_item_note gives local number 12, so the tag must equal
     * "layout/list_item_note_0" and a ListItemNoteBindingImpl is returned; a view tagged
     * "layout/list_item_task_0" fails that same case.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields the SparseIntArray default of 0, which skips the whole block
        // and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so views from layouts this mapper
            // does not handle are never required to carry a tag.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case calls equals on the string literal, so a tag of another type, or a string
            // with a different suffix, counts as invalid instead of causing a ClassCastException
            // or NullPointerException.
            switch (localizedLayoutId) {
                case LAYOUT_LISTITEMATTACHMENT:
                    if ("layout/list_item_attachment_0".equals(tag)) {
                        return new ListItemAttachmentBindingImpl(component, view);
                    }
                    // The message includes the received tag, so a mismatch between the view and
                    // the requested layout can be traced from the exception alone.
                    throw new IllegalArgumentException("The tag for list_item_attachment is invalid. Received: " + tag);
                case LAYOUT_LISTITEMCHATCONTACT:
                    if ("layout/list_item_chat_contact_0".equals(tag)) {
                        return new ListItemChatContactBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_chat_contact is invalid. Received: " + tag);
                case LAYOUT_LISTITEMCHATMESSAGE:
                    if ("layout/list_item_chat_message_0".equals(tag)) {
                        return new ListItemChatMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_chat_message is invalid. Received: " + tag);
                case LAYOUT_LISTITEMCONTACT:
                    if ("layout/list_item_contact_0".equals(tag)) {
                        return new ListItemContactBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_contact is invalid. Received: " + tag);
                case LAYOUT_LISTITEMCONTACTDETAIL:
                    if ("layout/list_item_contact_detail_0".equals(tag)) {
                        return new ListItemContactDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_contact_detail is invalid. Received: " + tag);
                case LAYOUT_LISTITEMFILE:
                    if ("layout/list_item_file_0".equals(tag)) {
                        return new ListItemFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_file is invalid. Received: " + tag);
                case LAYOUT_LISTITEMFILESTORAGE:
                    if ("layout/list_item_file_storage_0".equals(tag)) {
                        return new ListItemFileStorageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_file_storage is invalid. Received: " + tag);
                case LAYOUT_LISTITEMFORUM:
                    if ("layout/list_item_forum_0".equals(tag)) {
                        return new ListItemForumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_forum is invalid. Received: " + tag);
                case LAYOUT_LISTITEMFORUMCOMMENT:
                    if ("layout/list_item_forum_comment_0".equals(tag)) {
                        return new ListItemForumCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_forum_comment is invalid. Received: " + tag);
                case LAYOUT_LISTITEMFORUMPOST:
                    if ("layout/list_item_forum_post_0".equals(tag)) {
                        return new ListItemForumPostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_forum_post is invalid. Received: " + tag);
                case LAYOUT_LISTITEMMAIL:
                    if ("layout/list_item_mail_0".equals(tag)) {
                        return new ListItemMailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_mail is invalid. Received: " + tag);
                case LAYOUT_LISTITEMNOTE:
                    if ("layout/list_item_note_0".equals(tag)) {
                        return new ListItemNoteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_note is invalid. Received: " + tag);
                case LAYOUT_LISTITEMNOTIFICATION:
                    if ("layout/list_item_notification_0".equals(tag)) {
                        return new ListItemNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
                case LAYOUT_LISTITEMSCOPE:
                    if ("layout/list_item_scope_0".equals(tag)) {
                        return new ListItemScopeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_scope is invalid. Received: " + tag);
                case LAYOUT_LISTITEMSYSTEMNOTIFICATION:
                    if ("layout/list_item_system_notification_0".equals(tag)) {
                        return new ListItemSystemNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_system_notification is invalid. Received: " + tag);
                case LAYOUT_LISTITEMSYSTEMNOTIFICATIONSETTING:
                    if ("layout/list_item_system_notification_setting_0".equals(tag)) {
                        return new ListItemSystemNotificationSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_system_notification_setting is invalid. Received: " + tag);
                case LAYOUT_LISTITEMTASK:
                    if ("layout/list_item_task_0".equals(tag)) {
                        return new ListItemTaskBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_task is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Each of the local
        // numbers 1 to 17 has a case that either returns a binding or throws.
        return null;
    }

    /**
     * Overload for a layout inflated as several root views. Null or empty input returns null at
     * once. Otherwise, when the layout is one of the seventeen known ones, the first view must
     * carry a tag. No branch in this method builds a binding, so it returns null whenever it does
     * not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is examined; the other views in the array are never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a view tag such as "layout/list_item_mail_0" back to R.layout.list_item_mail. A null
     * tag, or a string absent from the table, gives 0, which matches no entry in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first read of this field initialises InnerLayoutIdLookup and fills its map, so the
        // map is not built until a tag lookup is made.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw a NullPointerException, so the null check must come
        // before the value is returned as an int.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Returns the name stored for a BR id; for example, 18 gives "message". SparseArray.get
     * returns null for any id outside 0 to 35.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Returns a one-element list holding a freshly created mapper from the baseAdapters package.
     * This reports it as the only mapper this one depends on, and a new instance is made on every
     * call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The reverse of the tag check in getDataBinder: each key is the exact string a root view's
     * tag must hold, and each value is its R.layout id. Entries must stay consistent with
     * INTERNAL_LAYOUT_ID_LOOKUP and the switch, or getLayoutId and getDataBinder would disagree
     * about which tag belongs to which layout.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(17);

        static {
            sKeys.put("layout/list_item_attachment_0", R.layout.list_item_attachment);
            sKeys.put("layout/list_item_chat_contact_0", R.layout.list_item_chat_contact);
            sKeys.put("layout/list_item_chat_message_0", R.layout.list_item_chat_message);
            sKeys.put("layout/list_item_contact_0", R.layout.list_item_contact);
            sKeys.put("layout/list_item_contact_detail_0", R.layout.list_item_contact_detail);
            sKeys.put("layout/list_item_file_0", R.layout.list_item_file);
            sKeys.put("layout/list_item_file_storage_0", R.layout.list_item_file_storage);
            sKeys.put("layout/list_item_forum_0", R.layout.list_item_forum);
            sKeys.put("layout/list_item_forum_comment_0", R.layout.list_item_forum_comment);
            sKeys.put("layout/list_item_forum_post_0", R.layout.list_item_forum_post);
            sKeys.put("layout/list_item_mail_0", R.layout.list_item_mail);
            sKeys.put("layout/list_item_note_0", R.layout.list_item_note);
            sKeys.put("layout/list_item_notification_0", R.layout.list_item_notification);
            sKeys.put("layout/list_item_scope_0", R.layout.list_item_scope);
            sKeys.put("layout/list_item_system_notification_0", R.layout.list_item_system_notification);
            sKeys.put("layout/list_item_system_notification_setting_0", R.layout.list_item_system_notification_setting);
            sKeys.put("layout/list_item_task_0", R.layout.list_item_task);
        }
    }

    /**
     * Index i holds the name of the BR constant whose value is i, so this table must be edited
     * together with BR. The capacity of 36 covers ids 0 through 35.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(36);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "alignRight");
            sKeys.put(2, "attachment");
            sKeys.put(3, "attachmentClickListener");
            sKeys.put(4, "chatContact");
            sKeys.put(5, "clickListener");
            sKeys.put(6, "contact");
            sKeys.put(7, "currentScope");
            sKeys.put(8, "detail");
            sKeys.put(9, "editClickListener");
            sKeys.put(10, "editable");
            sKeys.put(11, "email");
            sKeys.put(12, "file");
            sKeys.put(13, "folder");
            sKeys.put(14, "group");
            sKeys.put(15, "hasChildren");
            sKeys.put(16, "longClickListener");
            sKeys.put(17, "menuClickListener");
            sKeys.put(18, "message");
            sKeys.put(19, "navController");
            sKeys.put(20, "note");
            sKeys.put(21, "notification");
            sKeys.put(22, "notificationSetting");
            sKeys.put(23, "openClickListener");
            sKeys.put(24, "parentIds");
            sKeys.put(25, "post");
            sKeys.put(26, "quota");
            sKeys.put(27, "readable");
            sKeys.put(28, "recentlyCreated");
            sKeys.put(29, "removeClickListener");
            sKeys.put(30, "saveClickListener");
            sKeys.put(31, "scope");
            sKeys.put(32, "selected");
            sKeys.put(33, "showMoreClickListener");
            sKeys.put(34, "task");
            sKeys.put(35, "value");
        }
    }
}
