/*
 * Assigns each name that the layouts can bind a dense integer id from 0 to 35, in alphabetical
 * order after _all. DataBinderMapperImpl's InnerBrLookup holds the same numbers and names and
 * turns an id back into its name. Any added, removed or renumbered constant here must be changed
 * there in the same way.
 */
package de.ralvalix.openww.android;

public class BR {
    /**
     * Id 0 goes to _all rather than to a named variable. The remaining ids run from 1 to 35
     * without gaps, matching the indices used by the reverse table.
     */
    public static final int _all = 0;
    public static final int alignRight = 1;
    public static final int attachment = 2;
    public static final int attachmentClickListener = 3;
    public static final int chatContact = 4;
    public static final int clickListener = 5;
    public static final int contact = 6;
    public static final int currentScope = 7;
    public static final int detail = 8;
    public static final int editClickListener = 9;
    public static final int editable = 10;
    public static final int email = 11;
    public static final int file = 12;
    public static final int folder = 13;
    public static final int group = 14;
    public static final int hasChildren = 15;
    public static final int longClickListener = 16;
    public static final int menuClickListener = 17;
    public static final int message = 18;
    public static final int navController = 19;
    public static final int note = 20;
    public static final int notification = 21;
    public static final int notificationSetting = 22;
    public static final int openClickListener = 23;
    public static final int parentIds = 24;
    public static final int post = 25;
    public static final int quota = 26;
    public static final int readable = 27;
    public static final int recentlyCreated = 28;
    public static final int removeClickListener = 29;
    public static final int saveClickListener = 30;
    public static final int scope = 31;
    public static final int selected = 32;
    public static final int showMoreClickListener = 33;
    public static final int task = 34;
    public static final int value = 35;
}
