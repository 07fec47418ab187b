package belrelia.bni.internet.pojo_class;

/**
 * One gallery picture; Gson fills the field from the JSON key of the same name.
 */
public class GalleryList {
    /**
     * A missing image key leaves "" rather than null.
     */
    String image = "";

    public String getImage() {
        return image;
    }
}
