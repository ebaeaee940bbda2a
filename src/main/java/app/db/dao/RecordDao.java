/*
 * Read access only: getAll returns a List of WallpaperItem, and no write method is declared.
 */
package app.db.dao;

import app.db.record.WallpaperItem;

import java.util.List;

/**
 * 查询全部记录的 DAO 接口。
 */
public interface RecordDao {

    public List<WallpaperItem> getAll();

}
