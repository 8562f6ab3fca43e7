package apply.salondepan;

// SKELETON: to be written
public class ShopappSetting extends android.app.Activity {

}
