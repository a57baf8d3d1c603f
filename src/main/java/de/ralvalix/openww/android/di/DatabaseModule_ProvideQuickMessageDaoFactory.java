/*
 * Supplies QuickMessageDao instances to the Dagger graph. On every get() it asks the provider for
 * the current AppDatabase and lets the module's provideQuickMessageDao method derive the DAO from
 * it.
 */
package de.ralvalix.openww.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.ralvalix.openww.android.room.AppDatabase;
import de.ralvalix.openww.android.room.QuickMessageDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideQuickMessageDaoFactory implements Factory<QuickMessageDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideQuickMessageDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public QuickMessageDao get() {
    return provideQuickMessageDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideQuickMessageDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideQuickMessageDaoFactory(module, appDatabaseProvider);
  }

  public static QuickMessageDao provideQuickMessageDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null returned by the module method is rejected here with a NullPointerException, so no
    // consumer ever receives a null DAO from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideQuickMessageDao(appDatabase));
  }
}
