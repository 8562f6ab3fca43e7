package apply.salondepan;

// SKELETON: to be written
public class Shopapp_QRCode extends android.app.Activity {

}
