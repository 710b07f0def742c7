package filter

/** Which filter popup of a list page: location (area/subway/nearby/company), sort, more, commute. */
enum class FilterType { Location, Sort, More, Commute }
