package filter

/** Which filter popup of a list page: location (area/subway/nearby/company), sort, more, commute, rent. */
enum class FilterType { Location, Sort, More, Commute, Rent }
