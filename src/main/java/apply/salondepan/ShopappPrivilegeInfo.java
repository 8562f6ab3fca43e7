package apply.salondepan;

// SKELETON: to be written
public class ShopappPrivilegeInfo extends android.app.Activity {

}
