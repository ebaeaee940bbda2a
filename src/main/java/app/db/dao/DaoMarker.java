package app.db.dao;

/**
 * 空标记接口，由 {@link EmptyDao} 实现。
 */
public interface DaoMarker {
}
