/*
 * Single-method callback that receives a typed web service result.
 */
package com.garrinia.ws.callbacks;

import com.garrinia.ws.result.WsMsgResult;

public interface SuccessAction<T extends WsMsgResult> {
    void run(T result);
}
