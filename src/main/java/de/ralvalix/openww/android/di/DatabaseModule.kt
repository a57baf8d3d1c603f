/*
 * Hilt module that supplies the app-wide Room database, named openww, and the two DAOs taken from
 * it.
 */
package de.ralvalix.openww.android.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.ralvalix.openww.android.room.AppDatabase
import de.ralvalix.openww.android.room.IgnoredTaskDao
import de.ralvalix.openww.android.room.QuickMessageDao
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * Scoped to the singleton component, so every injection shares one database instance.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return Room.databaseBuilder(context, AppDatabase::class.java, "openww").build()
    }

    /**
     * Unscoped: each injection asks the shared database for its DAO again.
     */
    @Provides
    fun provideIgnoredTaskDao(appDatabase: AppDatabase): IgnoredTaskDao = appDatabase.ignoredTaskDao()

    @Provides
    fun provideQuickMessageDao(appDatabase: AppDatabase): QuickMessageDao = appDatabase.quickMessageDao()
}
