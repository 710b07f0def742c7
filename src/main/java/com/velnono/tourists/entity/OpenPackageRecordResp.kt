package com.velnono.tourists.entity

/** Response of a TouristsApi call; members come with the screens that read them. */
class OpenPackageRecordResp
