/*
 * Holds two values whose meaning depends on kind, and each method assumes its matching kind.
 * acquire opens a lock file in the app's files directory and blocks until it holds an exclusive
 * lock on that file, which also keeps other processes out. The object it returns must later get
 * release, which frees the lock and closes the channel. For the database kind, a writes a
 * Preference inside a transaction and b reads a stored long by key. get either combines the
 * results of two providers or computes a value once from a stored function and caches it.
 */
package app.utils

import android.content.Context
import android.database.Cursor
import android.util.Log

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference

import com.ai.looksmax.LooksmaxApp

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ConcurrentModificationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// kind 0: file lock (source = channel, value = lock); 1: pair of providers;
// 2: app and premium helper; 3: preference storage; 4: lazily computed value
class CrossProcessLock(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField var value: Any?
) : U3.b_2<Any>, o1.e_2 {

    constructor(app: LooksmaxApp) : this(2, app, com.zipoapps.premiumhelper.c_2(app))

    /**
     * The o1.f_2 built here is what a writes through, while b queries the database directly.
     */
    constructor(database: WorkDatabase) : this(3, database, o1.f_2(database))

    constructor(initializer: () -> Any?) : this(4, initializer, null)

    /**
     * endTransaction() sits in finally so it runs even when the write throws;
     * setTransactionSuccessful() runs only after the write succeeds.
     */
    override fun a(preference: Preference) {
        val database = source as RoomDatabase
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (value as o1.f_2).f(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun b(key: String): Long? {
        val database = source as RoomDatabase
        // The placeholder count of 1 matches the single key bound below.
        val statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        statement.bindString(1, key)
        database.assertNotMainThread()
        val cursor: Cursor = query(database, statement, false, null)
        try {
            // Returns null both when no row matches the key and when that row's long_value is
            // NULL.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            // The cursor is closed and the statement goes back to Room's pool even when reading
            // throws.
            cursor.close()
            statement.release()
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun runOnIo(): Any? =
        withContext(Dispatchers.IO, g7.g_2(this, null) as suspend CoroutineScope.() -> Any?)

    fun release() {
        try {
            (value as FileLock).release()
            (source as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    override fun get(): Any {
        when (kind) {
            1 -> {
                val first = (source as T7.a_2<*>).get() as V3.m_2
                val second = (value as T7.a_2<*>).get() as V3.m_2
                return V3.i(first, second)
            }
            else -> {
                // A null from the initializer is not kept, so this call throws and a later call
                // runs the initializer again.
                if (value == null) {
                    @Suppress("UNCHECKED_CAST")
                    value = (source as () -> Any?).invoke()
                }
                return value ?: throw ConcurrentModificationException("Set to null by another thread")
            }
        }
    }

    companion object {

        @JvmStatic
        fun acquire(context: Context): CrossProcessLock? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // lock() blocks until no other process holds the file; within this process a
                // second overlapping lock throws OverlappingFileLockException instead.
                lock = channel.lock()
                return CrossProcessLock(0, channel, lock)
            } catch (e: Throwable) {
                // Only I/O failures, Errors and overlapping-lock failures are logged and turned
                // into a null result; any other exception propagates unchanged.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e
                )
                // Anything opened before the failure is released and closed, and any further
                // IOException is swallowed, so a null result leaves no channel open.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }
    }
}
