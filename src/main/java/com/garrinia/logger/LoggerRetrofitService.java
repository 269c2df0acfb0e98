package com.garrinia.logger;

import java.util.List;

import retrofit2.http.a;
import retrofit2.http.o;

/**
 * Retrofit endpoint that posts logs in one batch.
 */
public interface LoggerRetrofitService {

	/**
	 * The whole list is sent as the request body, and completion carries no payload.
	 */
	@o("/v1/batch")
	io.reactivex.b sendBatch(@a List<LogParams> logs);
}
