package contract

import com.dc.tc101_ancel.mvp.model.ExpandBean

/** Album screens: the files grouped by day. */
interface AlbumListView {
    /**
     * Receives the whole grouped list in one call, not group by group.
     */
    fun onGroupsLoaded(expandBean: List<ExpandBean>)
}
