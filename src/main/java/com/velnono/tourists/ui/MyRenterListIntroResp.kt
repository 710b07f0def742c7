package com.velnono.tourists.ui

/** The renter-list intro pop-up (TouristsApi.recordEntranceClickPop); members come with MyRenterListActivity. */
class MyRenterListIntroResp
