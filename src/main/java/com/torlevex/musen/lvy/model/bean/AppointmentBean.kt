/*
 * Holds one page of appointment records: the four counters describe the page, and rows carries its
 * entries. RowsBean is the entry type and is Parcelable, so a single row can travel in an Intent
 * or Bundle. The outer class is not Parcelable, so a whole page cannot be passed that way.
 * Serialization writes and reads the 21 row fields in one fixed sequence, and both sides must stay
 * in step.
 */
package com.torlevex.musen.lvy.model.bean

import android.os.Parcel
import android.os.Parcelable

class AppointmentBean {
    var currentPageSize: Int = 0
    var page: Int = 0
    var records: Int = 0
    var total: Int = 0

    /**
     * Null until assigned; callers must treat null the same as an empty list.
     */
    var rows: List<RowsBean>? = null

    /**
     * The primary no-argument constructor leaves every field at its default (0 or null), so a row
     * can be built empty and filled property by property.
     */
    class RowsBean() : Parcelable {
        var startIndex: Int = 0
        var arAge: String? = null
        var birthDate: String? = null
        var arJluuid: String? = null
        var arStuimage: String? = null
        var arUuid: String? = null
        var arJlname: String? = null
        var arIsdelete: Int = 0
        var arCreatetime: String? = null
        var arIstice: Int = 0
        var ar_yuliu3: String? = null
        var arSteeringName: String? = null
        var arUpdatetime: String? = null
        var arYuliu4: String? = null
        var arStuuuid: String? = null
        var arSteeringUuid: String? = null
        var arStuname: String? = null
        var arStusex: String? = null
        var myId: String? = null
        var pageSize: Int = 0
        var grade: Int = 0

        /**
         * Delegates to the no-argument constructor, then reads fields in exactly the order
         * writeToParcel wrote them. A Parcel stores no field names, so swapping two lines or
         * adding a field on only one side shifts every later value. For example, a string would be
         * read where an int was written.
         */
        constructor(parcel: Parcel) : this() {
            arCreatetime = parcel.readString()
            arUpdatetime = parcel.readString()
            arIsdelete = parcel.readInt()
            arIstice = parcel.readInt()
            arJlname = parcel.readString()
            arJluuid = parcel.readString()
            arSteeringName = parcel.readString()
            arSteeringUuid = parcel.readString()
            arStuname = parcel.readString()
            arStuuuid = parcel.readString()
            arUuid = parcel.readString()
            arStuimage = parcel.readString()
            arStusex = parcel.readString()
            arAge = parcel.readString()
            birthDate = parcel.readString()
            myId = parcel.readString()
            pageSize = parcel.readInt()
            startIndex = parcel.readInt()
            ar_yuliu3 = parcel.readString()
            grade = parcel.readInt()
            arYuliu4 = parcel.readString()
        }

        /**
         * Any new field must be written here and read at the same position in the parcel
         * constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(arCreatetime)
            parcel.writeString(arUpdatetime)
            parcel.writeInt(arIsdelete)
            parcel.writeInt(arIstice)
            parcel.writeString(arJlname)
            parcel.writeString(arJluuid)
            parcel.writeString(arSteeringName)
            parcel.writeString(arSteeringUuid)
            parcel.writeString(arStuname)
            parcel.writeString(arStuuuid)
            parcel.writeString(arUuid)
            parcel.writeString(arStuimage)
            parcel.writeString(arStusex)
            parcel.writeString(arAge)
            parcel.writeString(birthDate)
            parcel.writeString(myId)
            parcel.writeInt(pageSize)
            parcel.writeInt(startIndex)
            parcel.writeString(ar_yuliu3)
            parcel.writeInt(grade)
            parcel.writeString(arYuliu4)
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on RowsBean, which
         * Android looks up to rebuild a row from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<RowsBean> {
            override fun createFromParcel(parcel: Parcel): RowsBean {
                return RowsBean(parcel)
            }

            /**
             * Returns an array of nulls of the requested size; the framework fills the slots
             * itself.
             */
            override fun newArray(size: Int): Array<RowsBean?> {
                return arrayOfNulls(size)
            }
        }

    }
}
