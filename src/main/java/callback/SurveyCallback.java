package callback;

/**
 * What the survey photo grid reports to its page: a tap on the add-photo cell of a photo type, and
 * removing a photo. The grid's plain callbacks hand on to the page's own names.
 */
public interface SurveyCallback {
    void showPhotoPicker(int type);

    void deleteImage(int type, int position);

    void onUploadResult(int type, String result);

    default void onPhotoClick(int type) { showPhotoPicker(type); }

    default void onDeleteClick(int type, int position) { deleteImage(type, position); }
}
