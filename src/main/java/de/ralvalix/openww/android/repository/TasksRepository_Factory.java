/*
 * Builds TasksRepository objects around an IgnoredTaskDao. Each get() asks the stored provider for
 * a DAO, so sharing across repositories follows that provider. newInstance() builds a repository
 * from a DAO the caller already holds.
 */
package de.ralvalix.openww.android.repository;

import dagger.internal.Factory;

import de.ralvalix.openww.android.room.IgnoredTaskDao;

import javax.inject.Provider;

public final class TasksRepository_Factory implements Factory<TasksRepository> {
  private final Provider<IgnoredTaskDao> ignoredTaskDaoProvider;

  public TasksRepository_Factory(Provider<IgnoredTaskDao> ignoredTaskDaoProvider) {
    this.ignoredTaskDaoProvider = ignoredTaskDaoProvider;
  }

  @Override
  public TasksRepository get() {
    return newInstance(ignoredTaskDaoProvider.get());
  }

  public static TasksRepository_Factory create(Provider<IgnoredTaskDao> ignoredTaskDaoProvider) {
    return new TasksRepository_Factory(ignoredTaskDaoProvider);
  }

  public static TasksRepository newInstance(IgnoredTaskDao ignoredTaskDao) {
    return new TasksRepository(ignoredTaskDao);
  }
}
