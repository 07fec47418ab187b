package belrelia.bni.internet.pojo_class;

/**
 * One member category; its name is the text of its tab.
 */
public class MemberList {
    /**
     * id stays text as sent; a missing key leaves "".
     */
    String id = "";
    String category_name = "";

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
