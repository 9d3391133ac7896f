/*
 * Holds one page of history results: the outer class carries paging counters and a nullable rows
 * list, and each RowsBean row can be handed between Android components as a Parcelable. A row is
 * flattened by writeToParcel and rebuilt by the Parcel constructor, which CREATOR calls. Both
 * sides must handle the same fields in the same order, because a Parcel stores values by position,
 * not by name.
 */
package com.torlevex.musen.lvy.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the RowsBean entries are parcelable; this wrapper itself does not implement Parcelable.
 */
class HomeHistoryBean {
    var currentPageSize = 0
    var records = 0
    var page = 0
    var total = 0
    /**
     * Stays null until assigned, so readers must handle a null list as well as an empty one.
     */
    var rows: List<RowsBean>? = null

    /**
     * The empty primary constructor leaves every string null and every int 0; the Parcel
     * constructor calls it first and then overwrites all 27 fields.
     */
    class RowsBean() : Parcelable {
        var terUuid: String? = null
        var terStuuuid: String? = null
        var terStuname: String? = null
        var terStuimage: String? = null
        var terStusex = 0
        var terAge: String? = null
        var terJlid: String? = null
        var birthDate: String? = null
        var terJlname: String? = null
        var terIsdelete = 0
        var terCreatetime: String? = null
        var terUpdatetime: String? = null
        var terSystemid: String? = null
        var terYuliu1: String? = null
        var terYuliu2: String? = null
        var terYuliu3: String? = null
        var terYuliu4: String? = null
        var terYuliu5: String? = null
        var terNumber = 0
        var startIndex = 0
        var pageSize = 0
        var orderBy: String? = null
        var fieldName: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var myId: String? = null
        var grade = 0

        /**
         * Reads 21 strings and 6 ints in exactly the order writeToParcel wrote them; changing a
         * field on only one side shifts every later read, so later fields get another field's
         * value or garbage.
         */
        constructor(parcel: Parcel) : this() {
            terUuid = parcel.readString()
            terStuuuid = parcel.readString()
            terStuname = parcel.readString()
            terStuimage = parcel.readString()
            terStusex = parcel.readInt()
            terAge = parcel.readString()
            terJlid = parcel.readString()
            birthDate = parcel.readString()
            terJlname = parcel.readString()
            terIsdelete = parcel.readInt()
            terCreatetime = parcel.readString()
            terUpdatetime = parcel.readString()
            terSystemid = parcel.readString()
            terYuliu1 = parcel.readString()
            terYuliu2 = parcel.readString()
            terYuliu3 = parcel.readString()
            terYuliu4 = parcel.readString()
            terYuliu5 = parcel.readString()
            terNumber = parcel.readInt()
            startIndex = parcel.readInt()
            pageSize = parcel.readInt()
            orderBy = parcel.readString()
            fieldName = parcel.readString()
            startDate = parcel.readString()
            endDate = parcel.readString()
            myId = parcel.readString()
            grade = parcel.readInt()
        }

        /**
         * Null strings are written as-is and come back null from readString, so null survives the
         * round trip; flags is not used.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(terUuid)
            parcel.writeString(terStuuuid)
            parcel.writeString(terStuname)
            parcel.writeString(terStuimage)
            parcel.writeInt(terStusex)
            parcel.writeString(terAge)
            parcel.writeString(terJlid)
            parcel.writeString(birthDate)
            parcel.writeString(terJlname)
            parcel.writeInt(terIsdelete)
            parcel.writeString(terCreatetime)
            parcel.writeString(terUpdatetime)
            parcel.writeString(terSystemid)
            parcel.writeString(terYuliu1)
            parcel.writeString(terYuliu2)
            parcel.writeString(terYuliu3)
            parcel.writeString(terYuliu4)
            parcel.writeString(terYuliu5)
            parcel.writeInt(terNumber)
            parcel.writeInt(startIndex)
            parcel.writeInt(pageSize)
            parcel.writeString(orderBy)
            parcel.writeString(fieldName)
            parcel.writeString(startDate)
            parcel.writeString(endDate)
            parcel.writeString(myId)
            parcel.writeInt(grade)
        }

        /**
         * 0 means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable requires a creator named CREATOR; createFromParcel passes the parcel to the
         * Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<RowsBean> {
            override fun createFromParcel(parcel: Parcel): RowsBean {
                return RowsBean(parcel)
            }

            override fun newArray(size: Int): Array<RowsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
