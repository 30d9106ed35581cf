package com.weldenia.core.database.dao;

/**
 * Methods with a trailing continuation are Kotlin suspend functions seen from Java. observeFeed
 * has no continuation and returns at once.
 */
public abstract interface FeedDao {
    
    public abstract P4.h_2 observeFeed();
    
    public abstract java.lang.Object getFeed(s4.d_2<? super java.util.List<com.weldenia.core.database.entity.FeedPostEntity>> continuation);
    
    public abstract java.lang.Object getPost(java.lang.String postId, s4.d_2<? super com.weldenia.core.database.entity.FeedPostEntity> continuation);
    
    public abstract java.lang.Object insertPosts(java.util.List<com.weldenia.core.database.entity.FeedPostEntity> posts, s4.d_2<? super o4.p_2> continuation);
    
    public abstract java.lang.Object updateLike(java.lang.String postId, boolean isLiked, int likeCount, s4.d_2<? super o4.p_2> continuation);
    
    public abstract java.lang.Object updateCommentCount(java.lang.String postId, int count, s4.d_2<? super o4.p_2> continuation);
    
    public abstract java.lang.Object clearFeed(s4.d_2<? super o4.p_2> continuation);
}
