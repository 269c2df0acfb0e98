/*
 * Retrofit interface that POSTs a batch of log entries and yields a Completable without data.
 */
package com.garrinia.logger;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoggerRetrofitService {

	@POST("/v1/batch")
	io.reactivex.Completable sendBatch(@Body List<LogParams> logs);
}
