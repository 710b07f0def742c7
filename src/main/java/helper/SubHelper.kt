package helper

import com.velnono.base.greendao.GreenDaoManager
import com.velnono.base.greendao.Sub

/** Subway lines and stations from the local Sub table (a line's stations have its id as fid). */
object SubHelper {
    /** The stations of line [fid], in stored order (empty for an unknown line). */
    @JvmStatic
    fun getSubsByFid(fid: String?): List<Sub> = GreenDaoManager.getInstance().obtainSubSet("fid", fid)

    /** The line or station with id [id]; an empty Sub when there is none, so its name reads null. */
    @JvmStatic
    fun getSubById(id: String?): Sub = GreenDaoManager.getInstance().obtainSub("id", id) ?: Sub()

    /** True when the ids name one line only (a single id, or every id the same line). */
    @JvmStatic
    fun isSingleSubway(ids: Array<String>): Boolean = ids.filter { it.isNotEmpty() }.distinct().size == 1
}
