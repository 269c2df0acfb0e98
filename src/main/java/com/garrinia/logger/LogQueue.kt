/*
 * Buffers log batches for upload and keeps a JSON file per record so unsent logs survive restarts.
 * At construction it reads every readable file back and replays it; writeLog persists a new record
 * before emitting it, and enqueue re-emits batches that failed. Subscribers get batches through
 * observeBatches, and deleteAll removes the files once they are sent.
 */
package com.garrinia.logger

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.ReplaySubject
import java.io.File
import java.io.IOException

/**
 * Holds only the latest 10 batches for replay, so a subscriber arriving late sees at most 10
 * earlier emissions.
 */
internal class LogQueue(private val directory: File, private val gson: Gson) {

    // region Internal

    private val subject = ReplaySubject.createWithSize<List<QueueEntry>>(10)

    /**
     * Runs before any subscriber exists, so these chunks reach one only through the replay buffer;
     * past 10 chunks, the older ones are not replayed, though their files stay on disk.
     */
    init {
        // Publish persisted logs in batches of 10
        loadPersisted().orEmpty()
            .chunked(10)
            .forEach(subject::onNext)
    }

    // endregion

    // region Public
    @Synchronized
    fun enqueue(logToSend: List<QueueEntry>) {
        // @Synchronized keeps onNext calls serialized, as the Rx subject contract requires, since
        // callers may be on different threads.
        subject.onNext(logToSend)
    }

    /**
     * Drops empty batches, for example enqueue(emptyList()), so the sender never issues an empty
     * request.
     */
    fun observeBatches(): Observable<List<QueueEntry>> = subject
        .filter(NonEmptyPredicate)

    // endregion

    // region Persistence

    private fun loadPersisted(): List<QueueEntry>? {
        // Creates the directory on first use; if listing still fails, null is returned and the
        // caller treats it as empty.
        if (!directory.exists()) directory.mkdirs()
        val listFiles = directory.listFiles()
        return listFiles?.mapNotNull { file ->
            val params = readLogParams(file)
            if (params != null) {
                QueueEntry(params, file)
            } else {
                // Files that can't be read or parsed are deleted so they aren't retried on every
                // start.
                deleteFile(file)
                null
            }
        }
    }

    private fun deleteEntry(entry: QueueEntry) {
        // Entries whose file failed to write have a null file and need nothing removed.
        entry.file?.let(::deleteFile)
    }

    fun deleteAll(logs: List<QueueEntry>) {
        logs.forEach(::deleteEntry)
    }

    private fun deleteFile(file: File) {
        // Any exception is swallowed, and a failed delete leaves the file to be loaded again on
        // the next start.
        runCatching {
            if (file.exists()) {
                file.delete()
            }
        }
    }

    @Synchronized
    fun writeLog(logParams: LogParams) {
        // The file is written before the entry is emitted, on the calling thread; the entry is
        // emitted even when writing failed.
        val file = persistLog(logParams)
        subject.onNext(listOf(QueueEntry(logParams, file)))
    }

    private fun writeTempFile(
        tempDir: File,
        logParams: LogParams
    ): File {
        // createTempFile gives each record a unique name with the "logger" prefix, so concurrent
        // writes never overwrite each other.
        val tmp = File.createTempFile("logger", ".log", tempDir)
        tmp.writeText(gson.toJson(logParams, LogParams::class.java))
        return tmp
    }

    private fun persistLog(logParams: LogParams): File? {
        if (!directory.exists()) directory.mkdirs()
        return try {
            writeTempFile(directory, logParams)
        } catch (e: IOException) {
            // An IOException means the record lives only in memory.
            null
        }
    }

    private fun readLogParams(file: File): LogParams? {
        // Any read or parse failure, or a null result from Gson, becomes null.
        return runCatching {
            val text = file.readText()
            gson.fromJson(text, LogParams::class.java)
        }.getOrNull()
    }
    // endregion

    private object NonEmptyPredicate : Predicate<List<QueueEntry>> {
        override fun test(entries: List<QueueEntry>) = entries.isNotEmpty()
    }
}
