package app.db.dao;

/**
 * 由 {@link MutableDao} 实现的空 DAO 接口。
 */
public interface EntityDao {

}
