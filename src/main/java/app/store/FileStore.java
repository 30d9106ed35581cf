/*
 * A final BaseStore subclass that only forwards its three constructor arguments unchanged.
 */
package app.store;

import app.base.BaseStore;

import java.io.File;

public final class FileStore extends BaseStore {

    public FileStore(File dataDir, File backupDir, String storeName) {
        super(dataDir, backupDir, storeName);
    }
}
