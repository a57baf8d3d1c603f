/*
 * Builds NotesRepository objects that need no dependencies: get() makes a new instance on each
 * call, and create() always returns the single factory kept in InstanceHolder.
 */
package de.ralvalix.openww.android.repository;

import dagger.internal.Factory;

public final class NotesRepository_Factory implements Factory<NotesRepository> {
  @Override
  public NotesRepository get() {
    return newInstance();
  }

  public static NotesRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotesRepository newInstance() {
    return new NotesRepository();
  }

  private static final class InstanceHolder {
    private static final NotesRepository_Factory INSTANCE = new NotesRepository_Factory();
  }
}
