/*
 * Maps nine domain repository interfaces to their data-layer implementations in the
 * application-wide Hilt component. The module is abstract and holds only @Binds methods, so it
 * needs no instance and creates nothing itself. Hilt must be able to construct each
 * implementation, for example through an @Inject constructor, or the graph fails to build. Every
 * consumer of a given interface then receives one shared object.
 */
package com.weldenia.di;

import com.weldenia.data.repository.AuthRepositoryImpl;
import com.weldenia.data.repository.EditorRepositoryImpl;
import com.weldenia.data.repository.FeedRepositoryImpl;
import com.weldenia.data.repository.FriendsRepositoryImpl;
import com.weldenia.data.repository.NotificationsRepositoryImpl;
import com.weldenia.data.repository.ProfileRepositoryImpl;
import com.weldenia.data.repository.UploadRepositoryImpl;
import com.weldenia.data.repository.UserProfileRepositoryImpl;
import com.weldenia.data.repository.WidgetsRepositoryImpl;
import com.weldenia.domain.repository.AuthRepository;
import com.weldenia.domain.repository.EditorRepository;
import com.weldenia.domain.repository.FeedRepository;
import com.weldenia.domain.repository.FriendsRepository;
import com.weldenia.domain.repository.NotificationsRepository;
import com.weldenia.domain.repository.ProfileRepository;
import com.weldenia.domain.repository.UploadRepository;
import com.weldenia.domain.repository.UserProfileRepository;
import com.weldenia.domain.repository.WidgetsRepository;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * AppModule — Hilt-модуль с биндингами интерфейс→реализация.
 *
 * Содержит только @Binds-методы.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class AppModule {

    // Каждый @Binds-метод указывает Hilt:
    // «когда кто-то просит Interface, дай ему Impl».
    //
    // @Singleton — один экземпляр на всё приложение.

    @Binds
    @Singleton
    public abstract WidgetsRepository bindWidgetsRepository(WidgetsRepositoryImpl impl);

    @Binds
    @Singleton
    public abstract AuthRepository bindAuthRepository(AuthRepositoryImpl impl);

    @Binds
    @Singleton
    public abstract FeedRepository bindFeedRepository(FeedRepositoryImpl impl);

    @Binds
    @Singleton
    public abstract ProfileRepository bindProfileRepository(ProfileRepositoryImpl impl);

    @Binds
    @Singleton
    public abstract FriendsRepository bindFriendsRepository(FriendsRepositoryImpl impl);

    @Binds
    @Singleton
    public abstract NotificationsRepository bindNotificationsRepository(NotificationsRepositoryImpl impl);

    @Binds
    @Singleton
    public abstract UserProfileRepository bindUserProfileRepository(UserProfileRepositoryImpl impl);

    @Binds
    @Singleton
    public abstract EditorRepository bindEditorRepository(EditorRepositoryImpl impl);

    /**
     * A new repository needs a method of this shape. The parameter type must be a subtype of the
     * return type, and that is checked when the graph is built.
     */
    @Binds
    @Singleton
    public abstract UploadRepository bindUploadRepository(UploadRepositoryImpl impl);
}
