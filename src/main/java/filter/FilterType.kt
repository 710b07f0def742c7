package filter

/**
 * Which filter popup of a list page: location (area/subway/nearby/company), sort, more, commute, rent; the map
 * search also has house type, and reports its "more" button's state as FilterGroup.
 */
enum class FilterType { Location, Sort, More, Commute, Rent, HouseType, FilterGroup }
