// Room's RoomSQLiteQuery under the name the app's code uses; it hands on to the real one.
package D0

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class m_2 private constructor(@JvmField val real: RoomSQLiteQuery) : SupportSQLiteQuery by real {
    fun S(index: Int, value: String) = real.bindString(index, value)

    fun release() = real.release()

    companion object {
        /** A pooled query of sql with argCount arguments. */
        @JvmStatic
        fun c(argCount: Int, sql: String) = m_2(RoomSQLiteQuery.acquire(sql, argCount))
    }
}
