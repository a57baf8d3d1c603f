/*
 * Builds GroupRepository objects that need no dependencies: get() makes a new instance on each
 * call, and create() always returns the single factory kept in InstanceHolder.
 */
package de.ralvalix.openww.android.repository;

import dagger.internal.Factory;

public final class GroupRepository_Factory implements Factory<GroupRepository> {
  @Override
  public GroupRepository get() {
    return newInstance();
  }

  public static GroupRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupRepository newInstance() {
    return new GroupRepository();
  }

  private static final class InstanceHolder {
    private static final GroupRepository_Factory INSTANCE = new GroupRepository_Factory();
  }
}
