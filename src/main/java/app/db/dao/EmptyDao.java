/*
 * Reports an immutable empty list of entity classes, in the same way as the other DAO classes
 * here.
 */
package app.db.dao;

import java.util.Collections;
import java.util.List;

/**
 * 实现 {@link DaoMarker} 的空 DAO，不提供任何访问方法。
 */
public final class EmptyDao implements DaoMarker {

    public static List<Class<?>> getEntityClasses() {
        return Collections.emptyList();
    }

}
