package de.ralvalix.openww.android.room;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class QuickMessageDao_Impl implements QuickMessageDao {
  private final RoomDatabase __db;

  public QuickMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
