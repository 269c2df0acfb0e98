/*
 * Contract for building one CoroutineWorker from the application Context and the WorkerParameters
 * of a single WorkManager run.
 */
package com.dornero.cart.interaction.worker;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

public interface ChildWorkerFactory {
	CoroutineWorker createWorker(Context appContext, WorkerParameters params);
}
