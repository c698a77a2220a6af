package evreria.quotesme.helper;

public class Utils {

    /**
     * Intent extra holding the title of the screen that is opened.
     */
    public static final String TYPE = "type";
}
