/*
 * Builds ForumRepository objects that need no dependencies: get() makes a new instance on each
 * call, and create() always returns the single factory kept in InstanceHolder.
 */
package de.ralvalix.openww.android.repository;

import dagger.internal.Factory;

public final class ForumRepository_Factory implements Factory<ForumRepository> {
  @Override
  public ForumRepository get() {
    return newInstance();
  }

  public static ForumRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForumRepository newInstance() {
    return new ForumRepository();
  }

  private static final class InstanceHolder {
    private static final ForumRepository_Factory INSTANCE = new ForumRepository_Factory();
  }
}
