package apply.salondepan;

// SKELETON: to be written
public class Activity_MyPhotoGallery extends android.app.Activity {

}
