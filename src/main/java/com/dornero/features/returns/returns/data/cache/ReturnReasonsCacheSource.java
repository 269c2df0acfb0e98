/*
 * Contract for a return-reason store: saveReturnReasons takes a list, and getReturnReasons exposes
 * the stored lists as a Flowable stream.
 */
package com.dornero.features.returns.returns.data.cache;

import com.dornero.features.returns.returns.data.model.ReturnReasonTypeFrontData;

import io.reactivex.Flowable;

import java.util.List;

public interface ReturnReasonsCacheSource {

    void saveReturnReasons(List<ReturnReasonTypeFrontData> returnReasons);

    Flowable<List<ReturnReasonTypeFrontData>> getReturnReasons();

}
