package com.map.bean

/**
 * A question card the map's house sheet may show (the sheet's toker listener receives the tapped one). No caller
 * reads its fields.
 */
class QuestionListTokerInfo
