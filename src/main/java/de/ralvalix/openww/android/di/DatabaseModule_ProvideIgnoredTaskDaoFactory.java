/*
 * Supplies IgnoredTaskDao instances to the Dagger graph. Each get() fetches the AppDatabase from
 * its provider and passes it to the module's provideIgnoredTaskDao method.
 */
package de.ralvalix.openww.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.ralvalix.openww.android.room.AppDatabase;
import de.ralvalix.openww.android.room.IgnoredTaskDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideIgnoredTaskDaoFactory implements Factory<IgnoredTaskDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideIgnoredTaskDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public IgnoredTaskDao get() {
    return provideIgnoredTaskDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideIgnoredTaskDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideIgnoredTaskDaoFactory(module, appDatabaseProvider);
  }

  public static IgnoredTaskDao provideIgnoredTaskDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing DAO fails at injection time instead of at its first query.
    return Preconditions.checkNotNullFromProvides(instance.provideIgnoredTaskDao(appDatabase));
  }
}
