package apply.salondepan;

// SKELETON: to be written
public class ShopappSplash extends android.app.Activity {

}
