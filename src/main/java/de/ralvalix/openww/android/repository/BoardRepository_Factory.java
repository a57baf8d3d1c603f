/*
 * Builds BoardRepository objects that need no dependencies: get() makes a new instance on each
 * call, and create() always returns the single factory kept in InstanceHolder.
 */
package de.ralvalix.openww.android.repository;

import dagger.internal.Factory;

public final class BoardRepository_Factory implements Factory<BoardRepository> {
  @Override
  public BoardRepository get() {
    return newInstance();
  }

  public static BoardRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BoardRepository newInstance() {
    return new BoardRepository();
  }

  private static final class InstanceHolder {
    private static final BoardRepository_Factory INSTANCE = new BoardRepository_Factory();
  }
}
