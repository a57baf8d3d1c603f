/*
 * Builds FileStorageRepository objects that need no dependencies: each get() constructs a new
 * repository, and create() always returns the single shared factory held in InstanceHolder.
 */
package de.ralvalix.openww.android.repository;

import dagger.internal.Factory;

public final class FileStorageRepository_Factory implements Factory<FileStorageRepository> {
  @Override
  public FileStorageRepository get() {
    return newInstance();
  }

  public static FileStorageRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileStorageRepository newInstance() {
    return new FileStorageRepository();
  }

  private static final class InstanceHolder {
    private static final FileStorageRepository_Factory INSTANCE = new FileStorageRepository_Factory();
  }
}
