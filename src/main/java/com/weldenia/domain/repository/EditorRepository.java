package com.weldenia.domain.repository;

import com.weldenia.core.utils.Result;
import com.weldenia.domain.model.FeedPost;

import java.io.File;

import s4.Continuation;

public interface EditorRepository {
    /**
     * The edited file and caption produce a FeedPost, wrapped in Result.
     */
    Object saveEditedImage(File file, String caption, Continuation<? super Result<FeedPost>> continuation);
}
