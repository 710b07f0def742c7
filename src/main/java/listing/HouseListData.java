package listing;

/** A page of houses from House/getList528; members come with the screens that read them. */
public class HouseListData {
}
