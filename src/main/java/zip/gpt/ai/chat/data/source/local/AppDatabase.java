package zip.gpt.ai.chat.data.source.local;

import e1.w_2;

import dao.BranchDao;
import dao.ChatDao;

/**
 * Each accessor returns the DAO bound to this database.
 */
public abstract class AppDatabase extends w_2 {

	public abstract ChatDao chatDao();
	public abstract BranchDao branchDao();

}
