/*
 * Serializable holder of two house entity lists and integer search types, each defaulting to
 * empty.
 */
package com.velnono.homemodule.bean

import java.io.Serializable

class SearchEntity:Serializable {
   var r:List<HouseSearchEntity> = arrayListOf()
   var rc:List<HouseSearchEntity> = arrayListOf()
   var search_type: List<Int> = arrayListOf()
}
