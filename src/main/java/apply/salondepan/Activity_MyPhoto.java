package apply.salondepan;

// SKELETON: to be written
public class Activity_MyPhoto extends android.app.Activity {

}
