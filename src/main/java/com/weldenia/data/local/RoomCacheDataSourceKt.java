/*
 * Converts a database CommentEntity into the domain Comment by copying id, post id, user id,
 * username, text and creation time, in that order.
 */
package com.weldenia.data.local;

import com.weldenia.core.database.entity.CommentEntity;
import com.weldenia.domain.model.Comment;

public final class RoomCacheDataSourceKt {
    
    static final Comment toDomain(CommentEntity entity) {
        return new Comment(entity.getId(), entity.getPostId(), entity.getUserId(),
                entity.getUsername(), entity.getText(), entity.getCreatedAt());
    }
}
