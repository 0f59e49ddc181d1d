package dao;

/** The branches (tables Branch, BranchJoin); the app reads and writes none (branch ids stay 0). */
public interface BranchDao {
}
