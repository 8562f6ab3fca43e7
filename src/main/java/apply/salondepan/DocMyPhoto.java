package apply.salondepan;

// SKELETON: to be written
public class DocMyPhoto implements java.io.Serializable {

}
