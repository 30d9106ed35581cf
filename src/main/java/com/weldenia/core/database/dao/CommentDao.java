package com.weldenia.core.database.dao;

/**
 * Every method is keyed by postId and touches only that post's comments.
 */
public abstract interface CommentDao {
    
    /**
     * Gives the post's comments oldest first, and again after each change to the comments table.
     */
    public abstract P4.h_2 observeComments(java.lang.String postId);
    
    public abstract java.lang.Object getComments(java.lang.String postId, s4.d_2<? super java.util.List<com.weldenia.core.database.entity.CommentEntity>> continuation);
    
    public abstract java.lang.Object insertComments(java.util.List<com.weldenia.core.database.entity.CommentEntity> comments, s4.d_2<? super o4.p_2> continuation);
    
    public abstract java.lang.Object clearComments(java.lang.String postId, s4.d_2<? super o4.p_2> continuation);
}
