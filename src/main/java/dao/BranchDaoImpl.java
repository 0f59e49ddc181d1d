/*
 * Keeps the Room database for BranchDao, which declares no queries.
 */
package dao;

import androidx.room.RoomDatabase;

public final class BranchDaoImpl implements BranchDao {
    private final RoomDatabase db;

    public BranchDaoImpl(RoomDatabase db) {
        this.db = db;
    }
}
