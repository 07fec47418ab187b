package belrelia.bni.internet.pojo_class;

/**
 * One member of a category, as the member grid shows it.
 */
public class MemberUserList {
    /**
     * A missing key leaves a field "" rather than null.
     */
    String user_id = "";
    String user_name = "";
    String profession = "";
    String image = "";

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getProfession() {
        return profession;
    }

    public String getImage() {
        return image;
    }
}
