// WorkManager's insertion of a Preference under the name the app's code uses, over Room's real
// EntityInsertionAdapter and WorkManager's Preference table.
package o1

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.Preference

class f_2(database: RoomDatabase) : EntityInsertionAdapter<Preference>(database) {
    override fun createQuery() = "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement?, entity: Preference) {
        statement!!.bindString(1, entity.key)
        entity.value?.let { statement.bindLong(2, it) } ?: statement.bindNull(2)
    }

    /**
     * WorkManager's DAO runs this insert inside a database transaction; here it runs without one.
     */
    fun f(preference: Preference) = insert(preference)
}
