/*
 * Supplies dependency-free SyncScheduler objects: create returns one shared factory, yet each
 * get() builds a new scheduler.
 */
package com.weldenia.data.sync;

import dagger.internal.Factory;

public final class SyncScheduler_Factory implements Factory {
  @Override
  public SyncScheduler get() {
    return newInstance();
  }

  public static SyncScheduler_Factory create() {
    return InstanceHolder.instance();
  }

  public static SyncScheduler newInstance() {
    return new SyncScheduler();
  }

  /**
   * The holder class initializes INSTANCE lazily on the first instance() call, following Java
   * class-initialization rules.
   */
  public static final class InstanceHolder {
    private static final SyncScheduler_Factory INSTANCE = new SyncScheduler_Factory();

    private InstanceHolder() {}

    public static SyncScheduler_Factory instance() {
      return INSTANCE;
    }
  }
}
