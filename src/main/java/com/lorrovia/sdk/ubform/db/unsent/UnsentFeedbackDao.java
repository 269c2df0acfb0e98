package com.lorrovia.sdk.ubform.db.unsent;

import com.lorrovia.sdk.ubform.net.UnsentFeedback;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** Unsent feedback dao */
public interface UnsentFeedbackDao {

    /**
     * Gets all the stored unsent feedback.
     * @return every unsent feedback stored.
     */
    Flow<List<UnsentFeedback>> getUnsentFeedback();

    /**
     * Deletes all the unsent feedback which are provided.
     * @param feedback that we want to delete
     * @return the number of deleted feedback
     */
    Flow<Integer> deleteFeedback(List<UnsentFeedback> feedback);
}
