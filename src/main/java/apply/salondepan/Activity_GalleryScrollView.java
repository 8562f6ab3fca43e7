package apply.salondepan;

// SKELETON: to be written
public class Activity_GalleryScrollView extends android.app.Activity {

}
