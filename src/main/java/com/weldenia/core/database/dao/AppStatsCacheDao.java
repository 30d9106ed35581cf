package com.weldenia.core.database.dao;

/**
 * Holds cached app totals. The implementation reads back only the row whose id is 'global', and
 * get yields null when that row is absent.
 */
public abstract interface AppStatsCacheDao {
    
    public abstract java.lang.Object upsert(com.weldenia.core.database.entity.AppStatsCacheEntity stats, s4.d_2<? super o4.p_2> continuation);
    
    public abstract java.lang.Object get(s4.d_2<? super com.weldenia.core.database.entity.AppStatsCacheEntity> continuation);
}
