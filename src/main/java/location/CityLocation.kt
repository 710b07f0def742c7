package location

/** One row of the city location table: ids/codes, name and centre point. */
data class CityLocation(
    var cityId: String = "",
    var cityCode: String = "",
    var areaCode: String = "",
    var cityName: String = "",
    var center_lon: String = "0",
    var center_lat: String = "0",
)
