package com.weldenia.di;

import com.weldenia.data.storage.WidgetRoomCacheReader;
import com.weldenia.domain.repository.FeedRepository;
import com.weldenia.domain.repository.WidgetsRepository;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt EntryPoint для виджет-ресивера.
 *
 * Даёт доступ к зависимостям из SingletonComponent там,
 * где Hilt-инъекция недоступна.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface WidgetReceiverEntryPoint {
    WidgetsRepository widgetsRepository();
    FeedRepository feedRepository();
    WidgetRoomCacheReader widgetRoomCacheManager();
}
