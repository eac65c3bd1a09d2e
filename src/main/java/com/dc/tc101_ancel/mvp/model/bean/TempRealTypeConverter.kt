/*
 * Room converter between a TempReal list and a Gson JSON string, so TempMonitorBean keeps its
 * readings in one column.
 */
package com.dc.tc101_ancel.mvp.model.bean

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class TempRealTypeConverter {
    @TypeConverter
    fun someObjectListToString(someObjects: List<TempReal>): String {
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToSomeObjectList(data: String?): List<TempReal> {
        // Null column text reads back as an empty list.
        if (data == null) {
            return emptyList()
        }

        // The TypeToken subclass keeps the element type, so Gson builds TempReal objects rather
        // than maps.
        val listType: Type = object : TypeToken<List<TempReal>>() {}.type

        return Gson().fromJson(data, listType)
    }
}
