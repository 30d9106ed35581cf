package com.weldenia.domain.repository;

import P4.Flow;

import com.weldenia.core.utils.Result;
import com.weldenia.domain.model.AppWidget;
import com.weldenia.domain.model.WidgetType;

import o4.Unit;

import s4.Continuation;

public interface WidgetsRepository {
    Flow observeWidgets();

    Object addWidget(WidgetType widgetType, Continuation<? super Result<AppWidget>> continuation);

    /**
     * Marking by id yields only Unit; marking by type yields an AppWidget in Result.
     */
    Object markWidgetInstalled(String widgetId, Continuation<? super Result<Unit>> continuation);

    Object markWidgetInstalledByType(WidgetType widgetType, Continuation<? super Result<AppWidget>> continuation);

    Object syncHomescreenInstalledStatus(Continuation<? super Result<Unit>> continuation);

    Object removeWidget(String widgetId, Continuation<? super Result<Unit>> continuation);
}
