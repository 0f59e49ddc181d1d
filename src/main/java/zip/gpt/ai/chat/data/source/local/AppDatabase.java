/*
 * Declares the database's three DAO accessors; AppDatabase_Impl supplies them along with the
 * schema.
 */
package zip.gpt.ai.chat.data.source.local;

import androidx.room.RoomDatabase;

import dao.BranchDao;
import dao.ChatDao;
import dao.MessageDao;

public abstract class AppDatabase extends RoomDatabase {

	public abstract ChatDao chatDao();
	public abstract BranchDao branchDao();
	public abstract MessageDao messageDao();

}
