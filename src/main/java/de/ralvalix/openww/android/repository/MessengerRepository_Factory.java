/*
 * Builds MessengerRepository objects around a QuickMessageDao. The factory keeps the DAO provider
 * and asks it for a DAO on every get(), so whether repositories share one DAO depends on that
 * provider. newInstance() builds a repository from a DAO the caller already holds.
 */
package de.ralvalix.openww.android.repository;

import dagger.internal.Factory;

import de.ralvalix.openww.android.room.QuickMessageDao;

import javax.inject.Provider;

public final class MessengerRepository_Factory implements Factory<MessengerRepository> {
  private final Provider<QuickMessageDao> quickMessageDaoProvider;

  public MessengerRepository_Factory(Provider<QuickMessageDao> quickMessageDaoProvider) {
    this.quickMessageDaoProvider = quickMessageDaoProvider;
  }

  @Override
  public MessengerRepository get() {
    return newInstance(quickMessageDaoProvider.get());
  }

  public static MessengerRepository_Factory create(
      Provider<QuickMessageDao> quickMessageDaoProvider) {
    return new MessengerRepository_Factory(quickMessageDaoProvider);
  }

  public static MessengerRepository newInstance(QuickMessageDao quickMessageDao) {
    return new MessengerRepository(quickMessageDao);
  }
}
