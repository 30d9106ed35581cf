package com.weldenia.data.local;

import com.weldenia.core.database.entity.CommentEntity;
import com.weldenia.domain.model.Comment;

public final class RoomCacheDataSourceKt {
    
    /**
     * Copies the cached comment field by field into the domain model, in the order of Comment's
     * constructor.
     */
    static final Comment toDomain(CommentEntity $this$toDomain) {
        return new Comment($this$toDomain.getId(), $this$toDomain.getPostId(), $this$toDomain.getUserId(),
                $this$toDomain.getUsername(), $this$toDomain.getText(), $this$toDomain.getCreatedAt());
    }
}
