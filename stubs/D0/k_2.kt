// Room's RoomDatabase under the name the app's code uses; it hands on to the real androidx.room one.
package D0

import androidx.room.RoomDatabase

abstract class k_2 : RoomDatabase() {
    fun b() = assertNotMainThread()

    @Suppress("DEPRECATION")
    fun c() = beginTransaction()

    @Suppress("DEPRECATION")
    fun m() = setTransactionSuccessful()

    @Suppress("DEPRECATION")
    fun j() = endTransaction()
}
